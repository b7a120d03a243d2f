package com.pelnetec.composelobyy.presentation

import com.pelnetec.common.filter.AllGames
import com.pelnetec.common.filter.FilterType
import com.pelnetec.common.filter.GridLobbySort
import com.pelnetec.composelobyy.model.DisplayGameDef

/**
this class will hold the state for the advanced lobby screen
 */
data class AdvancedLobbyScreenState(
    val selectedL1TabIndex: Int = 1,
    val selectedL2TabIndex: Int = 0,
    val shouldShowPlayPassFilter: Boolean = false,
    @Suppress("UNCHECKED_CAST") val selectedFilter: FilterType<DisplayGameDef> = AllGames as FilterType<DisplayGameDef>,
    val isPlayerCountSelectedByUser: Boolean = false,
    val isL2TabSelectedByUser: Boolean = false,
    val sorting: GridLobbySort<DisplayGameDef>,
    val isPlayPassFilterSelected: Boolean = false,
    val playerCountFilterOptions: List<String> = emptyList(),
    val selectedTabGameDefs: List<DisplayGameDef> = emptyList(),
    val l1Tabs: List<TabState> = emptyList(),
    val l2Tabs: List<TabState> = emptyList(),
    val gridListType: GridListType? = null,
    val snackbarInfo: SnackbarInfo = SnackbarInfo.Idle,
    val shouldHideRegCount: Boolean = false,
    val playerUpdateCount: Int = 0,
    var lastPlayedPinItTop: Boolean = true,
    val enableCustomScroll: Boolean = true,
    val enableLazyColumnKeyFeature: Boolean = false,
    val isIconAvailableForAnyGameDef: Boolean = false,
    val isSortViewAvailable: Boolean = true,
    val enableLandingPagePlotLineWidget: Boolean = true,
    val openAtGenericText: String = "",
)
