/*
 * Builds the lobby's bottom tab bar. refreshFooter reads configured items from DataRepository,
 * falls back to createDefaultItems when there are none, keeps the items matching the player's
 * subscription type and caps them at five. It then converts each item to a FooterTabModel and
 * posts the list to footerTabsLive. Keys in staticItems go through createFooterButton for per-key
 * labels, click maps and icons, and other keys go through toFooterButton. A key's position in
 * staticItems indexes staticNames, buildLocationMap and the icon lists, so all of these must stay
 * aligned.
 */
package com.pelnetec.lobby.utils

import com.lordetia.client.context.ApplicationContext
import com.app.footer.FooterTabModel
import com.rensalia.models.RummyTheme
import com.pelnetec.R
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.db.DataRepository
import com.pelnetec.db.PlayerRepository
import com.pelnetec.db.PlayerType
import com.pelnetec.lobby.model.FooterItem
import com.pelnetec.logging.RummyLogger
import com.pelnetec.redirection.RedirectionUtils
import com.pelnetec.startup.ConfigRummy

class FooterUtil {

    /**
     * Known tab keys; the position of a key here is the index used for its fallback label,
     * Location and icons.
     */
    private val staticItems =
        listOf(
            "Home",
            "Games",
            "Tourneys",
            "Leaderboard",
            "Custom",
            "Account",
            "More",
            "Carnival",
            "Missions",
            "Wallet"
        )
    /**
     * Aligned with staticItems; Custom and Account never read this list, and for Carnival an empty
     * textDisplay gives an empty label.
     */
    private val staticNames =
        listOf(
            "My Lobby",
            "Games",
            "Tourneys",
            "Leaderboard",
            "",
            "",
            "More",
            "",
            "Missions",
            "Wallet"
        )

    /**
     * Gives the Location used when an item has no deepLinkMap, e.g. index 2 gives Tourney; index 4
     * (Custom) or any index outside 0..9 gives an empty map. A fresh map is returned each call, so
     * callers can add keys to it.
     */
    fun buildLocationMap(index: Int): HashMap<String, String> {
        val map = hashMapOf<String, String>()
        when (index) {
            0 -> map += mapOf("Location" to "Homepage")
            1 -> map += mapOf("Location" to "RummyGames")
            2 -> map += mapOf("Location" to "Tourney")
            3 -> map += mapOf("Location" to "Leaderboard")
            5 -> map += mapOf("Location" to "RummyWrench")
            6 -> map += mapOf("Location" to "Rummy_Footer_More")
            7 -> map += mapOf("Location" to "openCarnivalPage")
            8 -> map += mapOf("Location" to "openMissions")
            9 -> map += mapOf("Location" to "openMyWallet")
        }
        return map
    }

    /**
     * Gives the tabs used when none are configured. OEM gives Games, Tourneys, Home marked
     * Premium, Wallet and the last tab; platform gives Games, Tourneys, Leaderboard, Custom and
     * More; other apps give Games, Tourneys, Home, Custom and Account. OEM is checked first.
     */
    fun createDefaultItems(): ArrayList<FooterItem> {
        val home = FooterItem(
            key = "Home",
            textDisplay = "My Lobby",
            useDefaultImages = true,
            deepLinkMap = hashMapOf(
                "Location" to "Homepage",
                "Click_Name_CT" to "Home"
            )
        )

        val games = FooterItem(
            key = "Games",
            textDisplay = "Games",
            useDefaultImages = true,
            deepLinkMap = hashMapOf(
                "Location" to "RummyGames",
                "Click_Name_CT" to "Games"
            )
        )

        val tourneys = FooterItem(
            key = "Tourneys",
            textDisplay = "Tourneys",
            useDefaultImages = true,
            deepLinkMap = hashMapOf(
                "Location" to "Tourney",
                "Click_Name_CT" to "Tourneys"
            )
        )
        val leaderboard = FooterItem(
            key = "Leaderboard",
            textDisplay = "Leaderboard",
            useDefaultImages = true,
            deepLinkMap = hashMapOf(
                "Location" to "Leaderboard",
                "Click_Name_CT" to "Leaderboard"
            )
        )

        val carnival = FooterItem(
            key = "Carnival",
            textDisplay = "",
            useDefaultImages = true,
            imageType = "IMAGE_BIG_RES",
            deepLinkMap = hashMapOf(
                "Location" to "openCarnivalPage",
                "Click_Name_CT" to "Carnival"
            )
        )

        val missions = FooterItem(
            key = "Missions",
            textDisplay = "Missions",
            useDefaultImages = true,
            deepLinkMap = hashMapOf(
                "Location" to "openMissions",
                "Click_Name_CT" to "Missions"
            )
        )
        // Because of refreshFooter's filter, this Regular Wallet shows only for non-premium
        // players, and the OEM Home marked Premium shows only for premium players.
        val wallet = FooterItem(
            key = "Wallet",
            textDisplay = "Wallet",
            useDefaultImages = true,
            subscriptionType = "Regular",
            deepLinkMap = hashMapOf(
                "Location" to "openMyWallet",
                "Click_Name_CT" to "Wallet"
            )
        )
        val custom = FooterItem("Custom")
        // Platform apps end with More; other apps end with Account, which createFooterButton
        // labels with the player's name and picture.
        val last = if (ConfigRummy.getInstance().rummyModel.appType.isPlatform) {
            FooterItem(
                key = "More",
                textDisplay = "More",
                useDefaultImages = true,
                deepLinkMap = hashMapOf(
                    "Location" to "Rummy_Footer_More",
                    "Click_Name_CT" to "More"
                )
            )
        } else {
            FooterItem(
                key = "Account",
                deepLinkMap = hashMapOf(
                    "Location" to "RummyWrench",
                    "Click_Name_CT" to "Account"
                )
            )
        }

        return if (ConfigRummy.getInstance().rummyModel.appType.isOEM) arrayListOf(
            games,
            tourneys,
            home.copy(subscriptionType = "Premium"),
            wallet,
            last
        ) else if (ConfigRummy.getInstance().rummyModel.appType.isPlatform) arrayListOf(
            games,
            tourneys,
            leaderboard,
            custom,
            last
        ) else arrayListOf(
            games,
            tourneys,
            home,
            custom,
            last
        )
    }

    /**
     * Uses only the item's own fields: null text gives an empty label, a null deepLinkMap gives a
     * new empty map, and a null imageType or one that parses to null falls back to IMAGE_URL.
     */
    fun FooterItem.toFooterButton(): FooterTabModel {
        val button = FooterTabModel(
            typeKey = key,
            tabName = textDisplay.orEmpty(),
            clickObject = deepLinkMap ?: hashMapOf(),
            imageType = imageType?.let { FooterTabModel.ImageType.parse(it) }
                ?: FooterTabModel.ImageType.IMAGE_URL
        )
        button.selectedUrl = imageURLActive.orEmpty()
        button.unselectedUrl = imageURLInactive.orEmpty()
        return button
    }

    /**
     * Called for keys in staticItems, so index is in range; activeImages and inactiveImages are
     * refreshFooter's lists, indexed like staticItems.
     */
    fun FooterItem.createFooterButton(
        activeImages: List<Int>,
        inactiveImages: List<Int>,
    ): FooterTabModel {
        val container =
            ApplicationContext.getInstance().abstractContainer as ApplicationContainer
        val index = staticItems.indexOf(key)
        val btn: FooterTabModel
        val rummyTheme: RummyTheme = DataRepository.rummyTheme

        with(this) {
            when (key) {
                "Custom" -> {
                    val deepLinkMap = hashMapOf<String, String>()
                    val customModel = container.getCTNativeDisplayDynamicFooterModel()
                    if (customModel != null && customModel.footerTitle != null && customModel.activeIconURL != null && customModel.inActiveIconURL != null) {
                        val dynamicModel = customModel
                        btn = FooterTabModel(
                            key, dynamicModel.footerTitle, dynamicModel.redirectionMap,
                            FooterTabModel.ImageType.IMAGE_URL
                        )
                        btn.selectedUrl = dynamicModel.activeIconURL
                        btn.unselectedUrl = dynamicModel.inActiveIconURL
                    } else if (container.dynamicFooterModel != null) {
                        val dynamicModel = container.dynamicFooterModel
                        // The split drops trailing empty pieces, e.g.
                        // "Location-Tourney,Click_Name_CT-Custom," yields two pieces, which
                        // parseParams reads with "-" as separator.
                        val map = RedirectionUtils.getInstance().parseParams(
                            dynamicModel.redirection.split(",")
                                .dropLastWhile { it.isEmpty() }.toTypedArray(),
                            "-"
                        )
                        btn = FooterTabModel(
                            key, dynamicModel.footerTitle, map, FooterTabModel.ImageType.IMAGE_URL
                        )
                        btn.selectedUrl = dynamicModel.activeIconURL
                        btn.unselectedUrl = dynamicModel.inActiveIconURL
                    } else {
                        deepLinkMap["Click_Name_CT"] = "Custom"
                        deepLinkMap["Location"] = "RummySchool"
                        btn =
                            FooterTabModel(
                                key,
                                "School",
                                deepLinkMap,
                                FooterTabModel.ImageType.IMAGE_RES
                            )
                        btn.selectedIconRes = R.drawable.footer_rummy_school
                        btn.unselectedIconRes = R.drawable.footer_rummy_school
                    }
                }

                "Account" -> {
                    // Shows the profile image in both states, with theme stroke colours marking
                    // selection. When the item has its own deepLinkMap, Click_Name_CT is written
                    // into that map itself.
                    btn = FooterTabModel(
                        key, PlayerRepository.getPlayerName(),
                        (deepLinkMap ?: buildLocationMap(index)).also {
                            it["Click_Name_CT"] = "Account"
                        }, FooterTabModel.ImageType.IMAGE_URL
                    )
                    btn.selectedUrl = PlayerRepository.getProfileImageUrl()
                    btn.unselectedUrl = PlayerRepository.getProfileImageUrl()
                    btn.selectedStrokeColor = rummyTheme.selectedStrokeColor
                    btn.unselectedStrokeColor = rummyTheme.unselectedStrokeColor
                    btn.strokeWidth = R.dimen.margin1
                    btn.unselectedImageRes = rummyTheme.unselectedImageRes
                    btn.selectedImageRes = rummyTheme.selectedImageRes
                    btn.selectable = true
                }

                "More" -> {
                    // Falls back to staticNames when the text is null or empty; both icons come
                    // from index 6.
                    btn = FooterTabModel(
                        key, if (textDisplay.isNullOrEmpty()) staticNames[index] else textDisplay.orEmpty(),
                        (deepLinkMap ?: buildLocationMap(index)).also {
                            it["Click_Name_CT"] = "More"
                        }, FooterTabModel.ImageType.IMAGE_RES
                    )
                    btn.selectedIconRes = activeImages[index]
                    btn.unselectedIconRes = inactiveImages[index]
                }

                "Carnival" -> {

                    // A null useDefaultImages counts as false. The default path plays the bundled
                    // Lottie animation in both states; the other path uses the item's own fields.
                    if (useDefaultImages == true) {
                        btn = FooterTabModel(
                            key, if (textDisplay.isNullOrEmpty()) staticNames[index] else textDisplay.orEmpty(),
                            (deepLinkMap ?: buildLocationMap(index)).also {
                                it["Click_Name_CT"] = "Carnival"
                            }, FooterTabModel.ImageType.ANIMATION_BIG_RES
                        )
                        btn.selectedIconRes = R.raw.carnival_footer_lottie
                        btn.unselectedIconRes = R.raw.carnival_footer_lottie
                    } else {
                        btn = toFooterButton()
                    }
                }

                else -> {
                    // Covers Home, Games, Tourneys, Leaderboard, Missions and Wallet. For example,
                    // Games with default images and no text gets the label Games, Location
                    // RummyGames and the theme icons at index 1; otherwise it takes the item's
                    // URLs.
                    btn = FooterTabModel(
                        key, if (textDisplay.isNullOrEmpty()) staticNames[index] else textDisplay.orEmpty(),
                        (deepLinkMap ?: buildLocationMap(index)).also { it["Click_Name_CT"] = key },
                        if (useDefaultImages == true) FooterTabModel.ImageType.IMAGE_RES else FooterTabModel.ImageType.IMAGE_URL
                    )

                    if (useDefaultImages == true) {
                        btn.selectedIconRes = activeImages[index]
                        btn.unselectedIconRes = inactiveImages[index]
                    } else {
                        btn.selectedUrl = imageURLActive.orEmpty()
                        btn.unselectedUrl = imageURLInactive.orEmpty()
                    }
                }
            }
        }

        return btn
    }

    fun refreshFooter() {
        val newButtons = arrayListOf<FooterTabModel>()
        var footerItems: List<FooterItem> = DataRepository.footerTabItems
        val rummyTheme: RummyTheme = DataRepository.rummyTheme
        // Indexes 4 and 5 (Custom, Account) hold zeros that are never read, because those branches
        // take their icons elsewhere.
        val activeImages = listOf(
            rummyTheme.homeActiveIcon,
            rummyTheme.gamesActiveIcon,
            rummyTheme.tourneysActiveIcon,
            rummyTheme.leaderboardIcon,
            0,
            0,
            rummyTheme.moreIcon,
            rummyTheme.carnivalIcon,
            rummyTheme.missionsIcon,
            R.drawable.footer_wallet_icon
        )

        val inactiveImages = listOf(
            rummyTheme.homeInactiveIcon,
            rummyTheme.gamesInactiveIcon,
            rummyTheme.tourneysInactiveIcon,
            rummyTheme.leaderboardIcon,
            0,
            0,
            rummyTheme.moreIcon,
            rummyTheme.carnivalIcon,
            rummyTheme.missionsIcon,
            R.drawable.footer_wallet_icon
        )

        if (footerItems.isEmpty()) {
            RummyLogger.logMessage("Using Default")
            footerItems = createDefaultItems()
        }
        var footerItemsPlayerCategory: MutableList<FooterItem> = arrayListOf()
        footerItems.forEach {
            // Premium players keep All or Premium and others keep All or Regular, ignoring case; a
            // null subscriptionType matches neither.
            val flag = if (PlayerRepository.getCurrentPlayerType() == PlayerType.PREMIUM) {
                it.subscriptionType.equals("All", ignoreCase = true) or it.subscriptionType.equals(
                    "Premium",
                    ignoreCase = true
                )
            } else {
                it.subscriptionType.equals("All", ignoreCase = true) or it.subscriptionType.equals(
                    "Regular",
                    ignoreCase = true
                )
            }
            if (flag) footerItemsPlayerCategory.add(it)
        }

        // the footer shows at most 5 tabs
        if (footerItemsPlayerCategory.size > 5) {
            RummyLogger.logMessage("Size Overshoot")
            // Keeps the first five in configured order, so the sixth and later matching items are
            // dropped.
            footerItemsPlayerCategory = footerItemsPlayerCategory.subList(0, 5)
        }
        // Indexes run from 0 with no gaps, so add(index, ...) appends. Carnival is matched
        // ignoring case, but the staticItems check is case-sensitive, so "games" would go through
        // toFooterButton.
        footerItemsPlayerCategory.forEachIndexed { index, footerItem ->
            if (footerItem.key.equals("Carnival", true)) {
                // With the lobby Carnival theme off, this slot shows the Custom tab instead.
                if (PlayerRepository.getLoginProperties().isCarnivalThemeEnabledForLobby) {
                    newButtons.add(
                        index,
                        footerItem.createFooterButton(activeImages, inactiveImages)
                    )
                } else {
                    newButtons.add(
                        index, FooterItem("Custom")
                            .createFooterButton(
                                activeImages,
                                inactiveImages
                            )
                    )
                }
            } else if (footerItem.key in staticItems) {
                newButtons.add(index, footerItem.createFooterButton(activeImages, inactiveImages))
            } else {
                newButtons.add(index, footerItem.toFooterButton())
            }
            RummyLogger.logMessage("Footer Count - $index - $footerItem")
        }
        // An equal list is not reposted, so observers aren't notified again; postValue lets this
        // run off the main thread.
        if (DataRepository.footerTabsLive.value == newButtons) {
            return
        }
        DataRepository.footerTabsLive.postValue(newButtons)
    }

}
