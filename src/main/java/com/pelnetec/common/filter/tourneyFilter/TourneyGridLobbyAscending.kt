/*
 * Filters and orders tournament entries for a lobby grid in ascending order. sort drops targeted
 * tourneys not named in tGLDBetsList. It orders the rest by the position of their status code in
 * tourneyStatusList and, within a status, by one numeric field picked by the flags of
 * tourneyFilterModel.
 */
package com.pelnetec.common.filter.tourneyFilter

import com.pelnetec.common.filter.Sort
import com.pelnetec.composelobyy.utils.TourneyFilterUtils
import com.pelnetec.lobby.filters.TourneyFilterModel
import com.pelnetec.lobby.pojo.lobby.TourneyGameDefStatus

data class TourneyGridLobbyAscending(
    private val tourneySubType: String,
    val tourneyFilterModel: TourneyFilterModel,
    val tourneyStatusList: List<String>,
    private val tGLDBetsList: List<String>
) : Sort<TourneyGameDefStatus> {

    /**
     * A status code absent from tourneyStatusList gets index -1 and so sorts ahead of every listed
     * status.
     */
    override fun sort(items: List<TourneyGameDefStatus>): List<TourneyGameDefStatus> {
        // Targeted tourneys are kept only when listed in tGLDBetsList
        val filteredList = items.filter { item ->
            val allowedLevels = item.tourneyAllowedLevels.split(":".toRegex()).dropLastWhile { it.isEmpty() }
            // Since && binds tighter than ||, an item passes when it is not targeted, or when it
            // is targeted and named in the list; levels "GOLD:TARGETED" split to GOLD and
            // TARGETED, so that tourney needs its name listed.
            allowedLevels.contains("TARGETED") && item.tourneyName in tGLDBetsList || !allowedLevels.contains("TARGETED")
        }

        // Base status comparator - ascending
        val comparatorByStatus = compareBy<TourneyGameDefStatus> { item ->
            tourneyStatusList.indexOf(TourneyFilterUtils.toStatusCode(item.tourneyStatus))
        }

        // Dynamic secondary comparator based on filter conditions
        val comparatorByCondition = Comparator<TourneyGameDefStatus> { o1, o2 ->
            val value1 = when {
                // The first true flag wins, in this order; with none set both values are 0 and the
                // status order alone decides.
                tourneyFilterModel.isSortEntry -> parseIntOrZero(o1.tourneyEntry)
                tourneyFilterModel.isSortNoofplayers -> parseIntOrZero(o1.tourneyMaxCount)
                tourneyFilterModel.sortRegplayers -> parseIntOrZero(o1.tourneyRegCount)
                else -> 0
            }

            val value2 = when {
                tourneyFilterModel.isSortEntry -> parseIntOrZero(o2.tourneyEntry)
                tourneyFilterModel.isSortNoofplayers -> parseIntOrZero(o2.tourneyMaxCount)
                tourneyFilterModel.sortRegplayers -> parseIntOrZero(o2.tourneyRegCount)
                else -> 0
            }

            compareValues(value1, value2)
        }

        // Combine comparators with dynamic secondary sorting
        val sortedList = filteredList.sortedWith(comparatorByStatus.thenComparing(comparatorByCondition))

        return sortedList
    }
}
