/*
 * Filters tournament entries and then sorts them, first by the position of their status code in
 * tourneyStatusList and then by one numeric field in descending order. sort drops entries marked
 * TARGETED unless their name appears in tGLDBetsList. The remaining entries are ordered by a
 * status comparator. Ties in status fall to tourneyEntry, tourneyMaxCount or tourneyRegCount,
 * whichever flag on tourneyFilterModel is checked first and is true.
 */
package com.pelnetec.common.filter.tourneyFilter

import com.pelnetec.common.filter.Sort
import com.pelnetec.composelobyy.utils.TourneyFilterUtils
import com.pelnetec.lobby.filters.TourneyFilterModel
import com.pelnetec.lobby.pojo.lobby.TourneyGameDefStatus

/**
 * TourneyGridLobbyDescending class is defined for
 * Tourney Grid lobby - DESC sorting
 */
internal data class TourneyGridLobbyDescending(
    private val tourneySubType: String,
    val tourneyFilterModel: TourneyFilterModel,
    val tourneyStatusList: List<String>,
    private val tGLDBetsList: List<String>,
) : Sort<TourneyGameDefStatus> {


    override fun sort(items: List<TourneyGameDefStatus>): List<TourneyGameDefStatus> {
        val filteredList = items.filter {
            // Splits on ':' and drops trailing empty pieces, so "A:TARGETED:" gives [A, TARGETED].
            val allowedLevels = it.tourneyAllowedLevels.split(Regex(":")).dropLastWhile { s -> s.isEmpty() }
            // Targeted entries survive only when listed by name in tGLDBetsList; every
            // non-targeted entry is kept.
            if (allowedLevels.contains("TARGETED")) {
                if (tGLDBetsList.contains(it.tourneyName)) {
                    true
                } else {
                    false
                }
            } else {
                true
            }
        }
        // indexOf gives -1 for status codes absent from tourneyStatusList, so those entries sort
        // ahead of every listed status.
        val compareStatus =
            Comparator<TourneyGameDefStatus> { a: TourneyGameDefStatus, b: TourneyGameDefStatus ->
                val indexA =
                    tourneyStatusList.indexOf(TourneyFilterUtils.toStatusCode(a.tourneyStatus))
                val indexB =
                    tourneyStatusList.indexOf(TourneyFilterUtils.toStatusCode(b.tourneyStatus))
                indexA.compareTo(indexB)
            }

        return filteredList.sortedWith(Comparator { firstComparison, secondComparison ->
            var comparison = compareStatus.compare(firstComparison, secondComparison)
            if (comparison != 0) {
                return@Comparator comparison
            }
            // Keys come from the opposite item so larger values sort first: a entry "100" and b
            // entry "50" give compareValues(50, 100) < 0, placing a first.
            val firstComparisonKey =
                if (tourneyFilterModel.isSortEntry) parseIntOrZero(secondComparison.tourneyEntry)
                else if (tourneyFilterModel.isSortNoofplayers) {
                    parseIntOrZero(secondComparison.tourneyMaxCount)
                } else if (tourneyFilterModel.sortRegplayers) {
                    parseIntOrZero(secondComparison.tourneyRegCount)
                } else 0
            val secondComparisonKey =
                if (tourneyFilterModel.isSortEntry) {
                    parseIntOrZero(firstComparison.tourneyEntry)
                } else if (tourneyFilterModel.isSortNoofplayers) {
                    parseIntOrZero(firstComparison.tourneyMaxCount)
                } else if (tourneyFilterModel.sortRegplayers) {
                    parseIntOrZero(firstComparison.tourneyRegCount)
                } else 0
            // With no sort flag set, both keys are 0, so status ties keep their input order
            // because sortedWith is stable; non-numeric fields also count as 0.
            comparison = compareValues(firstComparisonKey, secondComparisonKey)
            comparison
        })
    }
}
