/*
 * Callbacks for tourney registration and status events; the registration callback also passes a
 * cancel flag and a subtype string.
 */
package com.pelnetec.composelobyy.presentation

import com.pelnetec.lobby.pojo.lobby.TourneyGameDefStatus

interface TLobbyListener {
    fun onTourneyRegistration(
        isRegistrationCancel: Boolean,
        tourneyGameDefStatus: TourneyGameDefStatus,
        tourneySubType: String
    )

    fun onTourneyStatus(tourneyGameDefStatus: TourneyGameDefStatus)
}
