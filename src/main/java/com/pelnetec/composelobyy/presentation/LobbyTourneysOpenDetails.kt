package com.pelnetec.composelobyy.presentation

import com.pelnetec.composelobyy.utils.TourneyLobbyUtils
import com.pelnetec.lobby.pojo.lobby.TourneyGameDefStatus

/**
 * Looks up the tourney status and forwards it to the view model.
 */
internal suspend fun openTourneyDetailsFlow(
    viewModel: LobbyTourneysViewModel,
    tourneyName: String,
    tourneyTabType: String
) {
    // A null status still reaches emitDetailsClickAccessor below, after the stored tourney status is cleared so
    // stale details are not shown.
    val tourneyStatus = TourneyLobbyUtils.findTourneyStatusInTab(tourneyName, tourneyTabType)
        ?: run {
            viewModel.getApplicationContainerAccessor().setTourneyGameDefStatus(null)
            null
        }

    viewModel.emitDetailsClickAccessor(tourneyStatus, tourneyTabType)
}
