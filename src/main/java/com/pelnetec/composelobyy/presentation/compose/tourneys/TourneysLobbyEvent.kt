package com.pelnetec.composelobyy.presentation.compose.tourneys

import com.pelnetec.composelobyy.model.TourneyGameDef
import com.pelnetec.lobby.model.TourneyBannerDetailsModel
import com.pelnetec.lobby.pojo.lobby.TourneyGameDefStatus

/**
 * A sealed class representing possible events that can occur during interactions with the tourney lobby UI.
 */
sealed class TourneysLobbyEvent {

    /**
     * This event is triggered whenever user clicks on a tourney banner.
     */
    data class OnTourneyBannerClicked(
        val tourneyBannerDetailsModel: TourneyBannerDetailsModel?,
        val tourneySubType: String
    ) : TourneysLobbyEvent()

    /**
     * This event is triggered whenever deep link parameters are received.
     */
    data class OnGVReceivedFromDeepLink(
        val hashMap: HashMap<String, String>
    ) : TourneysLobbyEvent()

    /**
     * This event is triggered whenever user clicks on details.
     */
    data class OnDetailsClick(
        val tourneyGameDefStatus: TourneyGameDefStatus?, val tourneySubType: String
    ) : TourneysLobbyEvent()

    /**
     * This event is triggered whenever user clicks on registration button.
     */
    data class OnRegisterClick(
        val tourneyGameDef: TourneyGameDef,
        val tourneySubType: String
    ) : TourneysLobbyEvent()

    /**
     * This event requests showing the prize information.
     */
    data object ShowPrizeInfo : TourneysLobbyEvent()

    /**
     * This event is triggered whenever user clicks on information icon.
     */
    data class OnInfoIconClick(
        val tourneyGameDef: TourneyGameDef,
        val tourneySubType: String
    ) : TourneysLobbyEvent()

    /**
     * This event is triggered whenever user clicks on add cash button.
     */
    data class OnAddCashClick(val from: String): TourneysLobbyEvent()

    /**
     * This event is triggered for location check
     */
    data class TriggerNewLocationFlow(val deepLink: HashMap<String, String>): TourneysLobbyEvent()
}
