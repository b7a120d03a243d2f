/*
 * Holds the immutable state for a tourney pager strip: the game definitions shown, active and
 * inactive icons given as URL or resource, banner and free-roll text, filter items and the sort
 * order. Every field is a val, so a changed state means a new instance.
 */
package com.pelnetec.composelobyy.presentation.compose.tourneys

import com.pelnetec.common.filter.Sort
import com.pelnetec.common.filter.tourneyFilter.TourneyGridLobbyDefault
import com.pelnetec.composelobyy.model.TourneyFilterItemModel
import com.pelnetec.composelobyy.model.TourneyGameDef
import com.pelnetec.lobby.model.TourneyBannerDetailsModel
import com.pelnetec.lobby.pojo.lobby.TourneyGameDefStatus

/**
 * The default sorting is built from tourneyTabType only at construction, so copy(tourneyTabType =
 * x) keeps the earlier sorting unless a new one is passed.
 */
data class TourneysPagerStripState(
    val tourneyGameDef: List<TourneyGameDef> = emptyList(),
    val activeIconUrl: String? = "",
    val inActiveIconUrl: String? = "",
    val activeIconRes: Int = 0,
    val inActiveIconRes: Int = 0,
    val tourneyTabType: String = "",
    val tourneyBannerDetailsModel: TourneyBannerDetailsModel? = null,
    val showFreeRollLTCView: Boolean = false,
    val freeRollLTCDescriptionText: String = "",
    val tourneyFilterItems: List<TourneyFilterItemModel> = emptyList(),
    val sorting: Sort<TourneyGameDefStatus> = TourneyGridLobbyDefault(tourneyTabType),
    val showFilterView: Boolean = false,
    val screenUpdated: Int = 0,
    val filterApplied: Boolean = false
)
