/*
 * Models every user or lobby action as one immutable value under a single sealed root, so a
 * consumer can branch on it with an exhaustive when and no else branch. Each subclass carries only
 * the data its action needs. Most are data classes, so equality and copy follow their constructor
 * fields.
 */
package com.pelnetec.composelobyy.presentation

import com.pelnetec.common.filter.SortType
import com.pelnetec.db.GameDef
import com.pelnetec.lobby.domain.GameType
import com.pelnetec.redirection.DeepLinkModel

sealed class AdvanceLobbyEvent {

    data class OnAddCashClicked(val gameDef: GameDef) : AdvanceLobbyEvent()
    /**
     * initialLoad is the only defaulted field and comes before required ones, so a caller that
     * omits it must pass the later arguments by name.
     */
    data class OnGameProcessed(
        val gameType: GameType,
        val initialLoad: Boolean = false,
        val practiceLocation: Boolean,
        val l3Tag: String,
        val lastPlayedAvailable: Boolean,
        val beginnerAvailable: Boolean,
        val scheduledBetAvailable: Boolean,
        val sortType: SortType,
        val maxIconsCount: Int
    ) : AdvanceLobbyEvent()
    data class OnGameRulesClick(
        val gameSubType: String,
        val isJoker: Boolean,
        val isOwnJoker: Boolean,
        val isCashGame: Boolean
    ) : AdvanceLobbyEvent()

    /**
     * gameDef is nullable, so this event can be raised without any definition attached.
     */
    data class OnIncorrectGID(
        val gameDef: GameDef?
    ) : AdvanceLobbyEvent()

    data class OnSortClicked(
        val isDescendingOrder: Boolean,
        val sortType: SortType
    ) : AdvanceLobbyEvent()
    data class OnPlayerFilterLobbyClick(
        val numberOfPlayers: String,
        val gameType: GameType
    ) : AdvanceLobbyEvent()
    data class OnPlayPassFilterSelected(
        val isSelected: Boolean,
        val L1Tab: String,
        val L2Tab: String,
        val type: String
    ) : AdvanceLobbyEvent()
    /**
     * Carries no payload, so it is a single shared instance that compares equal only to itself.
     */
    data object OnL1TabClicked :
        AdvanceLobbyEvent()
    data class OnL2TabClicked(val gameType: GameType) :
        AdvanceLobbyEvent()
    /**
     * deepLinkModel may be null.
     */
    data class OnGameDefSelected(
        val gameDef: GameDef,
        val deepLinkModel: DeepLinkModel?,
        val distanceFromLastPlayed : Int,
        val selectedPlayerCount:String
    ) : AdvanceLobbyEvent()

    data class OnGameTableOpenRequest(
        val gameDef: GameDef
    ) : AdvanceLobbyEvent()

    data class OnPastWinningsClick(val url: String) :
        AdvanceLobbyEvent()

    /**
     * Both states of the action share one event type, told apart by isAdd.
     */
    data class OnNotifyMeClicked(val gameDef: GameDef, val isAdd: Boolean) :
        AdvanceLobbyEvent()

    data class OnGameDefIconClick(
        val gameDef: GameDef
    ) : AdvanceLobbyEvent()

}
