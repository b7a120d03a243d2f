/*
 * Holds the host's theme as Int resource ids fixed in the constructor. Nothing here resolves or
 * checks them, so an id of 0 or the wrong kind of id only shows up when a screen uses it. Below
 * the constructor, accessor functions and computed properties give the screens their own names for
 * these ids, and many of them return one shared entry. Changing one constructor argument therefore
 * restyles every place that reads it, under any of its names.
 */
package com.rensalia.models

/**
 * Resource ids (drawables, colours, dimensions) that the host gives the game for its footer,
 * header, lobby grid and dialogs, in the order RummyApplication.buildFooterConfig passes them.
 * The screens read them under the names below; several names read the same entry.
 */
class RummyTheme(
    val footerBackgroundRes: Int,
    val selectedTextColorRes: Int,
    val unselectedTextColorRes: Int,
    val homeActiveIcon: Int,
    val homeInactiveIcon: Int,
    val gamesActiveIcon: Int,
    val gamesInactiveIcon: Int,
    val tourneysActiveIcon: Int,
    val tourneysInactiveIcon: Int,
    val leaderboardIcon: Int,
    val moreIcon: Int,
    val carnivalIcon: Int,
    val missionsIcon: Int,
    val selectedImageRes: Int,
    val unselectedImageRes: Int,
    val selectedStrokeColor: Int,
    val unselectedStrokeColor: Int,
    val backgroundRes: Int,
    val logoRes: Int,
    val logoHeightRes: Int,
    val onlineTextColorRes: Int,
    val onlineIconRes: Int,
    val walletIconRes: Int,
    val walletTextColorRes: Int,
    val addCashDrawableRes: Int,
    val addCashTextColorRes: Int,
    val addCashBackgroundRes: Int,
    val backgroundColor: Int,
    val messageTextColor: Int,
    val titleTextColor: Int,
    val closeBackground: Int,
    val titleBackground: Int,
    val buttonBackground: Int,
    val buttonTextColor: Int,
    val headerTextColor: Int,
    val bodyTextColor: Int,
    val closeIconRes: Int,
    val yesButtonBackground: Int,
    val lobbyAlertLogoRes: Int,
    val lobbyAlertButtonTextColor: Int,
    val gameDetailsBackground: Int,
    val gameDetailsCloseIcon: Int,
    val gameDetailsHeaderTextColor: Int,
    val gameDetailsBodyBackground: Int,
    val dialogBackground: Int,
    val disconnectionBackground: Int,
    val disconnectionHeaderTextColor: Int,
    val alertTextColor: Int,
    val alertIcon: Int,
    val iconImage: Int,
    val backgroundColorRes: Int,
    val topBarColorRes: Int,
    val inactiveTabColor: Int,
    val activeTabStartColor: Int,
    val activeTabEndColor: Int,
    val inactiveTabIconColor: Int,
    val tabRowBackgroundColor: Int,
    val selectedTabStartColor: Int,
    val selectedTabEndColor: Int,
    val selectedTabTextColor: Int,
    val unselectedTabTextColor: Int,
    val pointsIcon: Int,
    val poolIcon: Int,
    val dealsIcon: Int,
    val spinIcon: Int,
    val dividerColorRes: Int,
    val rulesIconColor: Int,
    val rulesTextColor: Int,
    val segmentedBorderColor: Int,
    val defaultGradientStart: Int,
    val defaultGradientMiddle: Int,
    val defaultGradientEnd: Int,
    val defaultBorderColor: Int,
    val practiceGradientStart: Int,
    val practiceGradientEnd: Int,
    val nonCashBorderColor: Int,
    val lastPlayedGradientStart: Int,
    val lastPlayedGradientMiddle: Int,
    val lastPlayedGradientEnd: Int,
    val lastPlayedBorderColor: Int,
    val beginnerGradientStart: Int,
    val beginnerGradientMiddle: Int,
    val beginnerGradientEnd: Int,
    val beginnerBorderColor: Int,
    val playButtonStartColor: Int,
    val playButtonEndColor: Int,
    val playButtonTextColorRes: Int,
    val lockedButtonTextColorRes: Int,
    val gridLabelTextColor: Int,
    val betTextStartColor: Int,
    val betTextEndColor: Int,
    val entryTextColor: Int,
    val playingCountTextColor: Int,
    val toggleOn: Int,
    val sortDescendingIconRes: Int,
    val sortAscendingIconRes: Int,
    val sortArrowIconRes: Int,
    val sortDefaultIconRes: Int,
    val lastPlayedTagIcon: Int,
    val beginnerTagIcon: Int,
    val twentyFortyTagIcon: Int,
    val turboTagIcon: Int,
    val sngTagIcon: Int,
    val verticalDividerColor: Int,
    val buttonVerticalPaddingDimen: Int,
    val l1PaddingTopDimen: Int,
    val practiceTextStartColor: Int,
    val practiceTextEndColor: Int,
    val primaryColor: Int,
    val secondaryColor: Int,
    val addTableIcon: Int,
    val tableCardsAssistBackgroundColor: Int,
    val tableFooterBackground: Int,
    val alertBackground: Int,
    val upgradeCloseIcon: Int,
    val primaryTextColor: Int,
    val upgradeBodyTextColor: Int,
    val patternIcon: Int,
    val upgradeYesButtonBackground: Int,
    val noButtonBackground: Int,
    val yesButtonTextColor: Int,
    val noButtonTextColor: Int,
    val versionInfoBackground: Int,
    val versionInfoHeaderTextColor: Int,
    val infoTextColor: Int,
    val versionInfoIcon: Int,
    val downloadBackground: Int,
    val downloadHeaderTextColor: Int,
    val statusTextColor: Int,
    val downloadButtonBackground: Int,
    val downloadButtonTextColor: Int,
    val progressBarBackground: Int,
    val progressDrawable: Int,
    val progressTextColor: Int,
    val backgroundResource: Int,
    val iconResource: Int,
    val upgradeAlertHeaderTextColor: Int,
    val upgradeAlertBodyTextColor: Int,
    val upgradeAlertButtonBackground: Int,
    val upgradeAlertButtonTextColor: Int
) {
    // From Java these functions sit beside the property getters, so getFooterBackgroundRes() and
    // footerBackgroundRes() return the same id; Kotlin callers tell them apart by the parentheses.
    fun footerBackgroundRes(): Int = footerBackgroundRes
    fun selectedTextColorRes(): Int = selectedTextColorRes
    fun unselectedTextColorRes(): Int = unselectedTextColorRes
    // closeIcon returns the id passed as closeBackground; closeIconRes is a separate entry that
    // this getter does not read.
    val closeIcon: Int get() = closeBackground
    // closeButtonBackground returns the id passed as gameDetailsCloseIcon.
    val closeButtonBackground: Int get() = gameDetailsCloseIcon
    // These three getters return twentyFortyTagIcon, turboTagIcon and sngTagIcon unchanged.
    val i20M40Icon: Int get() = twentyFortyTagIcon
    val turboIcon: Int get() = turboTagIcon
    val snGIcon: Int get() = sngTagIcon
    // l1TabRowColor and plotlineHeaderBackground both return topBarColorRes;
    // lobbyPanelBackgroundColor returns backgroundColorRes, not backgroundColor.
    fun l1TabRowColor(): Int = topBarColorRes
    fun lobbyPanelBackgroundColor(): Int = backgroundColorRes
    // In Kotlin, rulesIconColor is the constructor property and rulesIconColor() is this function;
    // both give the same id, and the same pattern holds for the other same-named functions here.
    fun rulesIconColor(): Int = rulesIconColor
    fun rulesTextColor(): Int = rulesTextColor
    // segmentedTabBackgroundColor, tabRowBackgroundColor() and sortBackgroundColor below all
    // return tabRowBackgroundColor.
    fun segmentedTabBackgroundColor(): Int = tabRowBackgroundColor
    fun segmentedBorderColor(): Int = segmentedBorderColor
    // Returns l1PaddingTopDimen as passed, a resource id rather than a pixel value, so callers
    // resolve it through Resources.
    fun l1PaddingTop(): Int = l1PaddingTopDimen
    fun inactiveTabColor(): Int = inactiveTabColor
    fun activeTabStartColor(): Int = activeTabStartColor
    fun activeTabEndColor(): Int = activeTabEndColor
    // The tab indicator reuses the active tab's start and end colours, so the two always match.
    fun tabIndicatorStartColor(): Int = activeTabStartColor
    fun tabIndicatorEndColor(): Int = activeTabEndColor
    fun tabRowBackgroundColor(): Int = tabRowBackgroundColor
    fun selectedTabStartColor(): Int = selectedTabStartColor
    fun selectedTabEndColor(): Int = selectedTabEndColor
    fun selectedTabTextColor(): Int = selectedTabTextColor
    fun unselectedTabTextColor(): Int = unselectedTabTextColor
    fun pointsIcon(): Int = pointsIcon
    fun poolIcon(): Int = poolIcon
    fun dealsIcon(): Int = dealsIcon
    // defaultIcon returns spinIcon.
    fun defaultIcon(): Int = spinIcon
    // The dividerColor property and the dividerColor() function both return dividerColorRes.
    val dividerColor: Int get() = dividerColorRes
    fun dividerColor(): Int = dividerColorRes
    // The sort control borrows the segmented border, the tab row background and the unselected tab
    // text colour.
    fun sortBorderColor(): Int = segmentedBorderColor
    fun sortBackgroundColor(): Int = tabRowBackgroundColor
    fun sortTextColor(): Int = unselectedTabTextColor
    fun sortDescendingIcon(): Int = sortDescendingIconRes
    fun sortAscendingIcon(): Int = sortAscendingIconRes
    fun sortArrowIcon(): Int = sortArrowIconRes
    fun sortDefaultIcon(): Int = sortDefaultIconRes
    // The default card style: three gradient stops and a border.
    fun gradientDefaultStart(): Int = defaultGradientStart
    fun gradientDefaultMid(): Int = defaultGradientMiddle
    fun gradientDefaultEnd(): Int = defaultGradientEnd
    fun borderDefault(): Int = defaultBorderColor
    // The real stake pair reads only the start and end of the default gradient and skips its
    // middle; the segmented trio reads all three stops.
    val realStakeGradientStart: Int get() = defaultGradientStart
    val realStakeGradientEnd: Int get() = defaultGradientEnd
    val segmentedGradientColor1: Int get() = defaultGradientStart
    val segmentedGradientColor2: Int get() = defaultGradientMiddle
    val segmentedGradientColor3: Int get() = defaultGradientEnd
    // defaultGradientColor1 and defaultGradientColor2 return the practice gradient, not the
    // default one; the nonCash pair returns the same two ids.
    val defaultGradientColor1: Int get() = practiceGradientStart
    val defaultGradientColor2: Int get() = practiceGradientEnd
    val nonCashGradientStart: Int get() = practiceGradientStart
    val nonCashGradientEnd: Int get() = practiceGradientEnd
    // The bet gradient is built from the practice pair: the start and mid functions both return
    // practiceGradientStart, so its first two stops have the same colour.
    fun gradientBetStart(): Int = practiceGradientStart
    fun gradientBetMid(): Int = practiceGradientStart
    fun gradientBetEnd(): Int = practiceGradientEnd
    // borderBet returns nonCashBorderColor.
    fun borderBet(): Int = nonCashBorderColor
    // The last-played functions skip lastPlayedGradientMiddle, while the lastPlayedGradientColor1
    // to 3 properties include it.
    fun gradientLastPlayedStart(): Int = lastPlayedGradientStart
    fun gradientLastPlayedEnd(): Int = lastPlayedGradientEnd
    fun borderLastPlayed(): Int = lastPlayedBorderColor
    val lastPlayedGradientColor1: Int get() = lastPlayedGradientStart
    val lastPlayedGradientColor2: Int get() = lastPlayedGradientMiddle
    val lastPlayedGradientColor3: Int get() = lastPlayedGradientEnd
    // The lobby gradient functions and beginnerGradientColor1 to 3 both read the beginner entries.
    fun gradientLobbyStart(): Int = beginnerGradientStart
    fun gradientLobbyMid(): Int = beginnerGradientMiddle
    fun gradientLobbyEnd(): Int = beginnerGradientEnd
    fun borderLobby(): Int = beginnerBorderColor
    val beginnerGradientColor1: Int get() = beginnerGradientStart
    val beginnerGradientColor2: Int get() = beginnerGradientMiddle
    val beginnerGradientColor3: Int get() = beginnerGradientEnd
    fun playButtonStart(): Int = playButtonStartColor
    fun playButtonEnd(): Int = playButtonEndColor
    fun playButtonTextColor(): Int = playButtonTextColorRes
    fun lockedButtonTextColor(): Int = lockedButtonTextColorRes
    // gridValueTextColor and both forms of ptValueColor return only betTextStartColor, the first
    // colour of the bet text gradient.
    fun betTextStart(): Int = betTextStartColor
    fun betTextEnd(): Int = betTextEndColor
    val betTextGradientColor1: Int get() = betTextStartColor
    val betTextGradientColor2: Int get() = betTextEndColor
    val gridValueTextColor: Int get() = betTextStartColor
    val ptValueColor: Int get() = betTextStartColor
    fun ptValueColor(): Int = betTextStartColor
    // secondaryTextColor returns entryTextColor.
    fun secondaryTextColor(): Int = entryTextColor
    val playingTextColor: Int get() = playingCountTextColor
    fun playingTextColor(): Int = playingCountTextColor
    // toggleEnableDrawable returns toggleOn.
    fun toggleEnableDrawable(): Int = toggleOn
    fun lastPlayedIconRes(): Int = lastPlayedTagIcon
    fun beginnerIconRes(): Int = beginnerTagIcon
    // dividerMid returns verticalDividerColor, an entry separate from dividerColorRes.
    fun dividerMid(): Int = verticalDividerColor
    // Returns buttonVerticalPaddingDimen as a resource id; callers resolve it to pixels
    // themselves.
    fun buttonVerticalPaddingRes(): Int = buttonVerticalPaddingDimen
    fun practiceTextStart(): Int = practiceTextStartColor
    fun practiceTextEnd(): Int = practiceTextEndColor
    fun plotlineHeaderBackground(): Int = topBarColorRes
}
