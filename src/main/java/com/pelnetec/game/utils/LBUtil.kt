/*
 * Orders leaderboards for one game through a comparator built around its gid. Boards that are
 * running and include that gid lead, ranked by enrollment and then by descending prize. The rest
 * are ranked by status order, then enrollment, then by an end time. Every stage returns as soon as
 * the two boards differ, so later stages only break ties.
 */
package com.pelnetec.game.utils

import com.pelnetec.game.pojo.LeaderboardModel
import java.util.Locale

object LBUtil {

    /**
     * model is the left operand and model1 the right, and a negative result puts model first.
     */
    private fun compareLeaderboardModels(i: Int, model: LeaderboardModel, model1: LeaderboardModel): Int {
        val currentGID: Int = i

        // Running & containing currentGID
        val model1IsRunningAndContainingGID: Boolean = model.gameDefIDs.contains(currentGID) && model.leaderBoardStatus.equals(
            "Running",true)
        val model2IsRunningAndContainingGID: Boolean = model1.gameDefIDs.contains(currentGID) && model1.leaderBoardStatus.equals(
            "Running",true)

        if (model1IsRunningAndContainingGID != model2IsRunningAndContainingGID) {
            // Kotlin orders false before true, so comparing right against left puts the qualifying
            // board first: a true left and false right gives -1.
            return model2IsRunningAndContainingGID.compareTo(model1IsRunningAndContainingGID)
        }

        // If both are running and contain currentGID
        if (model1IsRunningAndContainingGID && model2IsRunningAndContainingGID) {
            val model1Enrolled: Boolean = model.isUserEnrolledToLb.equals("y",true)
            val model2Enrolled: Boolean = model1.isUserEnrolledToLb.equals("y",true)

            // Enrolled boards come first here too. If enrollment ties, the higher prize sorts
            // first because that comparison is reversed.
            if (model1Enrolled != model2Enrolled) {
                return model2Enrolled.compareTo(model1Enrolled)
            }

            // Both either enrolled or not
            return model1.prize.compareTo(model.prize)
        }

        // Other sorting logic
        val statusOrder: List<String> = ArrayList(listOf(
            "running",
            "upcoming",
            "completed",
            "cancelled"
        ))
        // A status outside the list gets -1 from indexOf and so sorts ahead of running; matching
        // ignores case.
        val status1Index: Int = statusOrder.indexOf(model.leaderBoardStatus.lowercase(Locale.ROOT))
        val status2Index: Int = statusOrder.indexOf(model1.leaderBoardStatus.lowercase(Locale.ROOT))

        if (status1Index != status2Index) {
            return status1Index.compareTo(status2Index)
        }

        // Enrollment sorting
        val model1Enrolled: Boolean = model.isUserEnrolledToLb.equals("y",true)
        val model2Enrolled: Boolean = model1.isUserEnrolledToLb.equals("y",true)

        if (model1Enrolled != model2Enrolled) {
            return model2Enrolled.compareTo(model1Enrolled)
        }

        // Enrolled ones sort by end time, the others by enrollment end time
        if (model1Enrolled) {
            // Both branches sort ascending, so the earliest end or enrollment deadline comes
            // first.
            return model.timeEnd.compareTo(model1.timeEnd)
        } else {
            return model.enrollEndTime.compareTo(model1.enrollEndTime)
        }
    }

    // Comparator ordering leaderboards for the given game
    fun getLeaderboardComparator(currentGID: Int): Comparator<LeaderboardModel> {
        return Comparator<LeaderboardModel> { model1, model2 ->
            compareLeaderboardModels(
                currentGID,
                model1,
                model2
            )
        }
    }
}
