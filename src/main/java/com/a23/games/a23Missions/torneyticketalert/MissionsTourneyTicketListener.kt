/*
 * Callback contract through which the tourney ticket dialog hands its action click, along with
 * itself and its mission, to the host.
 */
package com.a23.games.a23Missions.torneyticketalert

import androidx.fragment.app.DialogFragment
import com.a23.games.giftvouchers.models.GVScratchcardModel

interface MissionsTourneyTicketListener {
    fun onMissionTicketAction(missionScratchCard: DialogFragment, activeMission: GVScratchcardModel?)
}
