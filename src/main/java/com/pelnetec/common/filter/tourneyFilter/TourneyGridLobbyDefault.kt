/*
 * Filters and orders tournament entries for the default lobby grid. sort removes targeted tourneys
 * not named in tGLDBetsList and orders the rest with compareByStatusAndDate. When tourneySubType
 * is Custom, it then reorders Sit&Go tourneys within each status using compareRegistrationCounts.
 * Both comparators print and swallow exceptions, treating the pair as equal.
 */
package com.pelnetec.common.filter.tourneyFilter

import com.pelnetec.common.filter.Sort
import com.pelnetec.composelobyy.utils.TourneyFilterUtils
import com.pelnetec.lobby.pojo.lobby.TourneyGameDefStatus

data class TourneyGridLobbyDefault(
    private val tourneySubType: String,
    val tourneyStatusList: List<String> = emptyList(),
    private val tGLDBetsList: List<String> = emptyList()
) : Sort<TourneyGameDefStatus> {
    override fun sort(items: List<TourneyGameDefStatus>): List<TourneyGameDefStatus> {
        // An item passes when it is not TARGETED, or when it is TARGETED and its name is in
        // tGLDBetsList; with the default empty list every targeted tourney is dropped.
        val filteredList = items.filter { item ->
            val allowedLevels = item.tourneyAllowedLevels.split(":".toRegex()).dropLastWhile { it.isEmpty() }
            allowedLevels.contains("TARGETED") && item.tourneyName in tGLDBetsList ||
                    !allowedLevels.contains("TARGETED")
        }

        // Step 1: Sort by status, then by start or late registration end date
        var sortedList = filteredList.sortedWith { o1, o2 ->
            compareByStatusAndDate(o1!!, o2!!, tourneyStatusList)
        }

        // Step 2: For "Custom", sort Sit&Go tourneys of the same status by registration count (descending)
        if (tourneySubType.equals("Custom", ignoreCase = true)) {
            // Sit&Go tourneys of each status are reordered among their own positions from step 1,
            // so every other tourney keeps its place, including the date order within a status.
            val reordered = sortedList.toMutableList()
            // Slot indices are grouped by lowercased status, so statuses differing only in case
            // share a group; e.g. Sit&Go counts 3, 10, 7 at slots 2, 5, 6 end up as 10, 7, 3 in
            // those same slots.
            sortedList.indices.filter { sortedList[it].tourneyTabType.equals("Sit&Go", ignoreCase = true) }
                .groupBy { sortedList[it].tourneyStatus?.lowercase() }
                .values.forEach { slots ->
                    slots.map { sortedList[it] }.sortedWith { o1, o2 -> compareRegistrationCounts(o1, o2) }
                        .forEachIndexed { i, item -> reordered[slots[i]] = item }
                }
            sortedList = reordered
        }

        return sortedList
    }

    private fun compareRegistrationCounts(o1: TourneyGameDefStatus, o2: TourneyGameDefStatus): Int {
        try {
            if (o1.tourneyStatus.equals(o2.tourneyStatus, ignoreCase = true) &&
                o1.tourneyTabType.equals("Sit&Go", ignoreCase = true) &&
                o2.tourneyTabType.equals("Sit&Go", ignoreCase = true)) {
                // A non-numeric count makes toInt throw; the catch below then yields 0, so the
                // pair counts as equal.
                val reg1 = o1.tourneyRegCount.toInt()
                val reg2 = o2.tourneyRegCount.toInt()

                if (reg1 > reg2) return -1
                if (reg1 < reg2) return 1
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    private fun compareByStatusAndDate(
        o1: TourneyGameDefStatus,
        o2: TourneyGameDefStatus,
        tourneyStatusList: List<String>
    ): Int {
        try {
            // A status code absent from tourneyStatusList gets index -1, so it sorts ahead of
            // every listed status.
            val statusCompare = tourneyStatusList.indexOf(TourneyFilterUtils.toStatusCode(o1.tourneyStatus))
                .compareTo(tourneyStatusList.indexOf(TourneyFilterUtils.toStatusCode(o2.tourneyStatus)))
            if (statusCompare != 0) return statusCompare

            val o1StartDate = o1.tourneyStartDate
            val o2StartDate = o2.tourneyStartDate

            val o1DateNotValid = o1StartDate.isNullOrEmpty() || o1StartDate.equals("null", ignoreCase = true)
            val o2DateNotValid = o2StartDate.isNullOrEmpty() || o2StartDate.equals("null", ignoreCase = true)

            return when {
                o1DateNotValid && o2DateNotValid -> 0
                // A tourney without a usable start date goes after one with a date and late
                // registration, but before one with a date and none; e.g. o2 dated with late
                // registration gives 1.
                o1DateNotValid && !o2DateNotValid -> if (o2.isLateRegisterEnabled) 1 else -1
                !o1DateNotValid && o2DateNotValid -> if (o1.isLateRegisterEnabled) -1 else 1
                // When both allow late registration they are ordered by late registration end
                // time, not start time; otherwise late-registration tourneys come first and the
                // rest go by start date.
                o1.isLateRegisterEnabled && o2.isLateRegisterEnabled -> {
                    val date1 = TourneyFilterUtils.parseStartDate(o1.lateRegistrationEndTime, o1)
                    val date2 = TourneyFilterUtils.parseStartDate(o2.lateRegistrationEndTime, o2)
                    date1.compareTo(date2)
                }
                o1.isLateRegisterEnabled && !o2.isLateRegisterEnabled -> -1
                !o1.isLateRegisterEnabled && o2.isLateRegisterEnabled -> 1
                else -> {
                    val date1 = TourneyFilterUtils.parseStartDate(o1.tourneyStartDate, o1)
                    val date2 = TourneyFilterUtils.parseStartDate(o2.tourneyStartDate, o2)
                    date1.compareTo(date2)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
    }
}
