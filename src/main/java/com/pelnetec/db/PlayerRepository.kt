/*
 * Holds the signed-in player's lobby session state in one process-wide object. A single Player
 * instance carries plain fields and LiveData streams: setters write or post into it, and getters
 * and LiveData properties read from it. switchPlayer replaces that instance and carries over
 * chosen fields depending on whether the player logged out, runs stand-alone, or neither; the
 * fields declared directly on the object survive every switch. Segment methods edit the segment
 * list under the object's lock, rebuild the flat list of active game definitions, then bump a
 * counter LiveData so observers refresh. Setters and getters pair up by the Player field they
 * touch, not by their method names.
 */
package com.pelnetec.db

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lordetia.client.context.ApplicationContext
import com.google.gson.Gson
import com.pelnetec.GVModel
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.composelobyy.model.LastPlayedGamesModel
import com.pelnetec.composelobyy.model.WebViewGameDefData
import com.pelnetec.game.pojo.ActiveChallengesModel
import com.pelnetec.game.pojo.GameDataInfo
import com.pelnetec.game.pojo.SegmentAddData
import com.pelnetec.game.pojo.SegmentRemove
import com.pelnetec.game.pojo.SegmentsData
import com.pelnetec.lobby.listeners.CancelRedeemRequestResponseListener
import com.pelnetec.lobby.messages.MessageSendHandler
import com.pelnetec.lobby.model.ToolTips
import com.pelnetec.lobby.model.TourneyTabsConfigModel
import com.pelnetec.lobby.pojo.lobby.ABExpModel
import com.pelnetec.lobby.pojo.lobby.AddCashBonus
import com.pelnetec.lobby.pojo.lobby.BonusDetails
import com.pelnetec.lobby.pojo.lobby.GameDefStatus
import com.pelnetec.lobby.pojo.lobby.LoginProperties
import com.pelnetec.lobby.pojo.lobby.UserRedeemRequests
import com.pelnetec.lobby.pojo.tourney.TourneyWinExpiryModel
import com.pelnetec.lobby.uiutils.DisplayUtils
import com.pelnetec.lobby.utils.HappyHoursNewModelList
import com.pelnetec.lobby.utils.MLToolTilModel
import com.pelnetec.lobby.utils.PracticeGamesIconModel
import com.pelnetec.logging.RummyLogger
import com.pelnetec.rummylobby.gamepass.GamePassModel
import com.pelnetec.setOnMainThread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object PlayerRepository {
    /**
     * The current player's state. switchPlayer assigns a new instance, so LiveData taken from the
     * old one stops receiving posts unless the switch carried that object over.
     */
    private var player       = Player()
    /**
     * Kept on the object, not in Player, so switchPlayer leaves it untouched; setLoginState writes
     * it and getLoginState returns it, and either may be null.
     */
    private var isLoginSuccessful: LoginState? = null

    /** Whether the purchase-bonus ack has been sent to the host; it goes at most once. */
    var isPurchaseBonusAckSent: Boolean = false
    /**
     * Counter bumped by bumpPlayerUpdate after segment changes; observers of playerUpdateLiveData
     * react to the change of value, not to the number itself.
     */
    private var playerUpdate = MutableLiveData(0)
    /**
     * Survives player switches; setDeepLinkMap stores the caller's map reference, so later changes
     * the caller makes to that map show through getDeepLinkMap.
     */
    private var deepLinkMap: HashMap<String, String> = LinkedHashMap()
    private var bonusDetails1 = MutableLiveData<BonusDetails>()
    private val isIconNotShowing = MutableLiveData<Boolean>(null)

    fun setPlayerType(inPlayerType: PlayerType) {
        player.playerType.setOnMainThread(inPlayerType)
    }

    fun setOnlyGamePass(showOnlyGamePass: Boolean) {
        player.showOnlyGamePassGames = showOnlyGamePass
    }

    fun setAbExp(value: ABExpModel){
        player.abExpModel = value
    }

    fun setPlayerProps(value: HashMap<String, String>?) {
        player.homePageDynamicUpdateData = value
    }

    fun setTdsExpiry(anyTDSExpiry: Boolean) {
        player.anyTDSExpiry = anyTDSExpiry
    }

    fun setGvData(gvData: List<GVModel>){
        player.gv.postValue(gvData)
    }

    fun setProcessingSilentLogin(processingSilentLogin: Boolean) {
        // Read back through isPlayerRedeemable.
        player.processingSilentLogin = processingSilentLogin
    }

    fun switchPlayer(logoutFromPlatform: Boolean, isStandAlone: Boolean) {
        if (logoutFromPlatform || isStandAlone) {
            // Logging out of the platform drops every Player field, LiveData included, with no
            // carry-over.
            if (logoutFromPlatform)
                player = Player()
            else {
                // Stand-alone case: the listed fields are read before the Player is replaced
                // because they live on the old instance. Putting back the same LiveData objects
                // keeps existing observers attached.
                val welcomeFragment: MutableLiveData<String> =
                    player.welcomeFragmentToRemove
                val loaderVisible: MutableLiveData<Boolean> = player.loaderToShow

                val isLoginMissionWebView =
                    player.loginMissionWebView

                val isLoginMissionsFlag =
                    player.loginMissionsFlag

                val isClaimGVExecuted = player.claimGVExecuted

                val isLobbyInitialized = player.lobbyInitialized

                val localLobbyMapData = player.homePageDynamicData

                val localLobbyMapData1 = player.homePageDynamicUpdateData

                val homePageNewData =
                    player.homePageData_new

                val homePageUpdatedData =
                    player.homePageUpdatedData

                val homePageStringData =
                    player.homePageDataValue

                val homePageStringDataNew =
                    player.homePageUpdatedDataValue

                val toolTipsMapData =
                    player.aceLevelInfoForHomePage

                val tourneyHomeInfo = player.tourneyHomeInfo

                val tourneyBannerForHomePage = player.tourneyBannerForHomePage

                val carnivalDeeplinkValueLive = player.carnivalProtocolData

                val lbUpdateDataLive = player.lb_update_data

                val carnivalLandingPageLive = player.carnivalPageData

                // Every field not copied back below starts from the defaults of a fresh Player.
                player = Player()
                player.welcomeFragmentToRemove = welcomeFragment
                player.loaderToShow = loaderVisible
                player.loginMissionWebView = isLoginMissionWebView
                player.loginMissionsFlag = isLoginMissionsFlag
                player.claimGVExecuted = isClaimGVExecuted
                player.lobbyInitialized = isLobbyInitialized
                player.homePageDynamicData = localLobbyMapData
                player.homePageDynamicUpdateData = localLobbyMapData1
                player.homePageData_new = homePageNewData
                player.homePageUpdatedData = homePageUpdatedData
                player.homePageDataValue = homePageStringData
                player.homePageUpdatedDataValue = homePageStringDataNew
                player.aceLevelInfoForHomePage = toolTipsMapData
                player.carnivalPageData = carnivalLandingPageLive
                player.lb_update_data = lbUpdateDataLive
                player.carnivalProtocolData = carnivalDeeplinkValueLive
                player.tourneyHomeInfo = tourneyHomeInfo
                player.tourneyBannerForHomePage = tourneyBannerForHomePage
            }
        } else {
            val redeemCancelRequestList = redeemRequests
            val segmentInfoMap = toolTips
            // Reusing the same LiveData object keeps gamePassLiveData observers receiving passes
            // across the switch.
            val gpData = player.gamePasses
            val practiceIcon = player.practiceGamesIconModel
            player = Player()
            player.gamePasses = gpData
            setRedeemCancelRequests(redeemCancelRequestList)
            player.practiceGamesIconModel = practiceIcon
            setPracticeIcon(practiceIcon)

        }
    }

    fun setProtocol(protocol: String) {
        player.carnivalProtocolData.postValue(protocol)
    }

    fun setPlayerStatus(value: String) {
        player.welcomeFragmentToRemove.postValue(value)
    }

    fun setHomeLobbyOnLaunch(homeLobbyOnLaunch: Boolean) {
        // Read back through isTourneyAccount.
        player.homeLobbyOnLaunch = homeLobbyOnLaunch
    }

    /** The subscription status the games lobby was opened with after add cash; while set, the home page is removed. */
    private var homeRemovalStatus: Boolean = false

    fun setSubscriptionStatus(subscriptionStatus: Boolean) {
        homeRemovalStatus = subscriptionStatus
    }

    fun shouldRemoveHomePage(): Boolean {
        return homeRemovalStatus
    }

    fun setRedeemCancelRequests(userRedeemCancelRequestList: ArrayList<UserRedeemRequests>) {
        player.userRedeemCancelRequestList = userRedeemCancelRequestList
    }

    fun setGamePassData(gamePassData: List<GamePassModel>) {
        player.gamePasses.postValue(gamePassData)
    }

    fun setKycStatus(kycStatus: String) {
        player.kycStatus = kycStatus
    }

    fun setSelfExcluded(selfExcluded: Boolean) {
        player.selfExcluded = selfExcluded
    }

    fun setKycFlag(value: Boolean) {
        // Read back through isOneDollarNotificationFlag.
        player.isCTEventRequestProcessing = value
    }

    fun setShowPlayerFlag(value: Boolean) {
        // Posts to pushTOKYC, which pushToKycLiveData exposes.
        player.pushTOKYC.postValue(value)
    }

    fun setPlayerStatusString(value: String) {
        // Posts to balanceUpdate, exposed as balanceUpdateLiveData.
        player.balanceUpdate.postValue(value)
    }

    fun setPlayerMessage(value: String?) {
        // Posts to carnivalPageData, exposed as carnivalPageLiveData and carried over by a
        // stand-alone switch.
        player.carnivalPageData.postValue(value)
    }

    fun setKycMode(value: String) {
        // Posts to homePageData_new, exposed as homePageDataNewLiveData.
        player.homePageData_new.postValue(value)
    }

    fun setProfileDetails(value: HashMap<String, String>) {
        // Posts to homePageData, exposed as homePageDataLiveData.
        player.homePageData.postValue(value)
    }

    fun setPlayerUpdateText(value: String) {
        // Posts to signUpToolTip, exposed as signUpToolTipLiveData.
        player.signUpToolTip.postValue(value)
    }

    fun setDeviceToken(value: String) {
        // Posts to lb_update_data, exposed as kycLiveData.
        player.lb_update_data.postValue(value)
    }

    fun setDeviceInfo(value: HashMap<String, String>) {
        // Posts to homePageDynamicData, exposed under the same name.
        player.homePageDynamicData.postValue(value)
    }

    fun setUpdateFlag(value: Boolean) {
        // Posts to lobbyMissionWebView, exposed as pseudoToggleLiveData.
        player.lobbyMissionWebView.postValue(value)
    }

    fun setPanVerified(panVerified: Boolean) {
        player.panVerified = panVerified
    }

    fun setAceLevel(aceLevelModel: AceLevelModel) {
        player.aceLevelModel = aceLevelModel
    }

    fun setPseudoLocked(pseudoLockedWinningsStatus: Boolean) {
        player.pseudoLockedWinningsStatus = pseudoLockedWinningsStatus
    }

    /** True until the first home-page model of this process has been built ("LoginLoad"). */
    private var firstLoad: Boolean = true

    fun isFirstLoad(): Boolean = firstLoad

    fun setFirstLoad(firstLoad: Boolean) {
        this.firstLoad = firstLoad
    }

    fun setLoaded(isLoaded: Boolean) {
        player.isDefaultLobbyLoaded = isLoaded
    }

    fun setPlayerDeleteReason(playerDeleteReason: String) {
        player.playerDeleteReason = playerDeleteReason
    }

    fun setBeginner(beginner: Boolean) {
        player.beginner = beginner
    }

    fun setPlayBalance(playBal: Float) {
            player.playBalance.setOnMainThread(playBal)
    }

    fun setRealBalance(realBal: Float) {
        player.realBalance.setOnMainThread(realBal)
    }

    fun setSilentFlag(value: Boolean) {
        // Read back through isGpsBlocked.
        player.gpsBlocked = value
    }

    fun setRedeemableBalance(redeemableBalance: String) {
        player.redeemableBalance = redeemableBalance
    }

    fun resetPlayerState() {
        // Clears the pair that addSegment sets, so isNewEntry and getNewlyAddedSegmentIds report
        // no recent addition.
        player.isSegmentedAdded = false
        player.newlyAddedSegmentIds = null
    }

    fun setOldTdsApplicable(oldTDSApplicable: Boolean) {
        player.oldTDSApplicable = oldTDSApplicable
    }

    fun setPseudoBet(pseudoBet: String) {
        // Read back through getValueToTrack.
        player.pseudoBet = pseudoBet
    }

    fun setMobileVerified(mobileVerified: Boolean) {
        player.mobileVerified = mobileVerified
    }

    fun setLoginProperties(loginProperties: LoginProperties) {
        player.loginProperties = loginProperties
    }

    fun setPlayerName(playerName: String) {
        player.playerName = playerName
    }

    fun getPlayerName(): String {
        return player.playerName
    }

    fun setLastPlayedGames(lastPlayedGamesModel: LastPlayedGamesModel) {
        player.lastPlayedGamesModel = lastPlayedGamesModel
    }

    fun setPlayerMeta(value: HashMap<String, String>?) {
        // Read back through both getLoginMap and deepLinkHomePageData.
        player.deepLinkHomePageData = value
    }

    fun setTourneyTabs(tourneyTabsConfigModel: TourneyTabsConfigModel) {
        player.tourneyTabsConfigModel.postValue(tourneyTabsConfigModel)
    }

    fun setCommunicationBannerData(data: String?){
        player.communicationBannerData = data
    }

    fun setTourneyWinExpiry(value: TourneyWinExpiryModel) {
        player.tourneyWinExpiryModel = value
    }

    fun setOldDeduction(value: HashMap<String, String>?) {
        // Read back through getConfigMap.
        player.homePageOrderData = value
    }

    fun setVersionString(value: String?) {
        // Stored in homePageDataValue, which getDeviceId returns and a stand-alone switch keeps.
        player.homePageDataValue = value
    }

    fun setPlayerToken(value: String?) {
        // Read back through getPlayerToken.
        player.carnivalUpdatedDataValue = value
    }

    fun setLoginToken(value: String?) {
        // Posts to tourneyHomeInfo, read through bannerListener and getTourneyHomeInfo.
        player.tourneyHomeInfo.postValue(value)
    }

    fun setSegmentCount(value: Int) {
        // Read back through getRegisteredFreeRollLifeTimeCount.
        player.registeredFreeRollLifeTimeCount = value
    }

    fun setReferralToggle(value: Boolean) {
        // Posts to happyHoursLive, exposed as happyHoursLiveData.
        player.happyHoursLive.postValue(value)
    }

    fun setHappyHours(value: HappyHoursNewModelList) {
        player.hhModel = value
    }

    fun setAhpStatus(ahpStatus: String) {
        player.ahpStatus = ahpStatus
    }

    fun setWinningsFlag(value: Boolean) {
        // Posts to loaderToShow, exposed as loaderToShowLiveData.
        player.loaderToShow.postValue(value)
    }

    fun setWalletFlag(value: Boolean) {
        // Posts to loginMissionWebView, exposed as loginMissionWebViewLiveData.
        player.loginMissionWebView.postValue(value)
    }

    fun setDaysLeftHb(daysLHB: Int) {
        player.daysLHB = daysLHB
    }

    fun setFavouriteCount(value: Int) {
        // Read back through getMaxFreeRollLifeTimeCount.
        player.maxFreeRollLifeTimeCount = value
    }

    fun setReferralCode(referralCode: String) {
        player.referralCode = referralCode
    }

    fun setRewardCount(count: Int) {
        // Read back through getToolTipDisplayedCountLB.
        player.toolTipDisplayedCountLB = count
    }

    fun setLoginState(isLoginSuccessful: LoginState?) {
        this.isLoginSuccessful = isLoginSuccessful
    }

    fun setProfileImage(profileImageUrl: String) {
        player.profileImageUrl = profileImageUrl
    }

    fun setFavouriteGameId(favGameId: String) {
        // Read back through getSessionId.
        player.favGameId = favGameId
    }

    fun setCancelListener(cancelRedeemRequestResponseListener: CancelRedeemRequestResponseListener?) {
        player.cancelRedeemRequestResponseListener = cancelRedeemRequestResponseListener
    }

    fun setCarnivalValue(value: String?) {
        // Stored in carnivalLandingPageData, which loginMessage returns.
        player.carnivalLandingPageData = value
        DisplayUtils.instance.log(
            "CarnivalPage",
            "jdoe_carnival6${value}...${value}"
        )
    }

    fun setBalanceText(value: String) {
        // Posts to homePageUpdatedData, exposed as versionLiveData.
        player.homePageUpdatedData.postValue(value)
    }

    fun setLoginMode(loginMode: String){
        player.loginMode = loginMode
    }

    fun incrementBonusCount() {
        // Adds one to the current value; if the counter has no value yet, the sum is null and null
        // is posted.
        val counter = player.tableCloseCounter.value?.plus(1)
        player.tableCloseCounter.postValue(counter)
    }

    fun addFavouriteGame(value: String) {
        // Appends without checking for duplicates; getFavouriteList returns this same list.
        player.challengesData.add(value)
    }

    fun setSegmentFlag(value: Boolean) {
        // Read back through isScratchCardExists; a stand-alone switch keeps it.
        player.lobbyInitialized = value
    }

    fun getGameDefData(): WebViewGameDefData {
        return player.lastPlayedJSONInfoData
    }


    fun setPlayerHandle(value: String) {
        // Posts to aceLevelInfoForHomePage, exposed as aceLevelStringValue.
        player.aceLevelInfoForHomePage.postValue(value)
    }

    fun setFlagOne(value: Boolean) {
        // Read back through isPlayerDidAddCash.
        player.playerDidAddCash = value
    }

    fun setFunCashToggle(showFunCashToggle: Boolean) {
       player.showFunCashToggle = showFunCashToggle
    }

    fun incrementPlayerCount() {
        // Same pattern as incrementBonusCount, on the counter read through playerCountLiveData.
        val counter = player.fullScreenDialogShownCounter.value?.plus(1)
        player.fullScreenDialogShownCounter.postValue(counter)
    }

    fun setSelfExcludedFlag(value: Boolean) {
        // Read back through isOneDollarFlagFlag.
        player.lobbyMissionsFlag = value
    }

    fun setAnyTdsCount(value: Int) {
        // Read back through getLbAnimCount.
        player.lbAnimCount = value
    }


    fun bumpPlayerUpdate() {
        // The local name shadows the property on purpose, to read and post on the same object. A
        // value of 3 posts 4; no value yet posts 1.
        val playerUpdate = PlayerRepository.playerUpdate
        playerUpdate.postValue(playerUpdate.value?.plus(1) ?: 1)
    }

    fun postBonusDetails(bonusDetail: BonusDetails) {
        bonusDetails1.postValue(bonusDetail)
    }

    fun setFunCashFlag(value: Boolean) {
        // Read back through isKycDone; a stand-alone switch keeps it.
        player.loginMissionsFlag = value
    }

    val gvLiveData: LiveData<List<GVModel>>
        get() = player.gv

    fun getPlayerMap(): HashMap<String, String> {
        return player.carnivalTokenData
    }

    fun getRedeemTotal(): Double {
        // Sums the redeem request amounts parsed as numbers, logging and skipping any that fail to
        // parse. Amounts "100", "abc" and "50.5" give 150.5; an empty list gives 0.0.
        var total = 0.0
        for (request in redeemRequests) {
            try {
                total += request.amount.toDouble()
            } catch (e: NumberFormatException) {
                RummyLogger.logException(e)
            }
        }
        return total
    }

    fun getMapValue(): HashMap<String, String> {
        return player.carnivalDeeplinkData
    }

    val lastPlayedGames: LastPlayedGamesModel
        get() = player.lastPlayedGamesModel

    fun getPracticeIconModel(): PracticeGamesIconModel {
        return player.practiceGamesIconModel
    }

    fun getAbExp(): ABExpModel {
        return player.abExpModel
    }

    fun getHomePageDynamicUpdateData(): HashMap<String, String>? {
        return player.homePageDynamicUpdateData
    }

    fun getConfigMap(): HashMap<String, String>? {
        return player.homePageOrderData
    }

    fun getHappyHours(): HappyHoursNewModelList {
        return player.hhModel
    }

    /**
     * A null banner source comes back as an empty string.
     */
    fun getCommunicationSource(): String = player.communicationBannerData.orEmpty()

    fun getTourneyWinExpiry(): TourneyWinExpiryModel {
        return player.tourneyWinExpiryModel
    }

    fun getAceLevel(): AceLevelModel {
        return player.aceLevelModel
    }

    fun getLoginProperties(): LoginProperties {
        return player.loginProperties
    }

    fun getLoginState(): LoginState? {
        return isLoginSuccessful
    }

    fun getKycStatus(): String {
        return player.kycStatus
    }

    fun getTourneyTabsConfigModel(): TourneyTabsConfigModel? {
        // Null until a tourney tabs config has been posted and dispatched.
        return player.tourneyTabsConfigModel.value
    }

    @JvmStatic
    fun getGamePasses(): List<GamePassModel> {
        // @JvmStatic lets Java call this as a static method; no passes posted yet gives an empty
        // list.
        return gamePassLiveData.value ?: emptyList()
    }

    fun getCancelRedeemRequestListener(): CancelRedeemRequestResponseListener? {
        return player.cancelRedeemRequestResponseListener
    }

    fun isScratchCardExists(): Boolean {
        return player.lobbyInitialized
    }

    fun getPlayerId(): String {
        return player.playerID
    }

    fun getValueToTrack(): String {
        return player.pseudoBet
    }

    fun getRealBalance(): Float {
        // Falls back to 0.0 while no balance has been set.
        return player.realBalance.value ?: 0.0f
    }

    val redeemRequests: ArrayList<UserRedeemRequests>
        get() = player.userRedeemCancelRequestList

    fun isNewEntry(): Boolean {
        return player.isSegmentedAdded
    }

    /**
     * When the game assist toggle is off in the client config, the flag is always forced to
     * false, whatever value is passed in.
     */
    fun setPlayerIdFlag(value: Boolean) {
        // The container must be an ApplicationContainer, or the cast throws ClassCastException.
        if ((ApplicationContext.getInstance().abstractContainer as ApplicationContainer).clientConfigsModel.isShowGameAssistToggle) {
            player.showGameAssist.postValue(value)
        } else {
            player.showGameAssist.postValue(false)
        }
    }

    fun setPromoFlag(value: Boolean) {
        // Posts to segmentsChanged, exposed as promoVisibleLiveData; removeSegment posts true into
        // the same stream.
        player.segmentsChanged.postValue(value)
    }

    fun setPlayerMap(value: HashMap<String, String>) {
        // Stores the caller's map reference, which getPlayerMap returns.
        player.carnivalTokenData = value
    }

    fun isOneDollarFlagFlag(): Boolean {
        return player.lobbyMissionsFlag
    }

    fun isOneDollarNotificationFlag(): Boolean {
        return player.isCTEventRequestProcessing
    }

    fun isVipAvailable(): Boolean {
        // False until a shimmer value has been posted and dispatched.
        return player.showShimmerAnim.value ?: false
    }

    fun setPlayerFlag(value: Boolean) {
        // Read back through getThemeFlag; a stand-alone switch keeps it.
        player.claimGVExecuted = value
    }

    fun setShimmer(showShimmer: Boolean) {
        player.showShimmerAnim.postValue(showShimmer)
    }

    fun setDeepLinkMap(deepLinkMap: HashMap<String, String>) {
        this.deepLinkMap = deepLinkMap
    }

    fun getDeepLinkMap() = deepLinkMap

    val deepLinkHomePageData: HashMap<String, String>?
        get() = player.deepLinkHomePageData

    /** The home-page click data (WebViewFragment reads it under this name). */
    fun getLoginMap(): HashMap<String, String>? = player.deepLinkHomePageData

    fun setAccountBlocked(isUserAccountBlocked: Boolean) {
        player.isUserAccountBlocked = isUserAccountBlocked
    }

    val favourites: MyFavourites
        get() = favouritesLiveData.value ?: MyFavourites()

    fun setFavourites(myFavourites: MyFavourites) {
        player.favouritesData.postValue(myFavourites)
    }

    fun removeFavourite(gid: String) {
        val currentFavourites = favourites
        val favourites = currentFavourites.favGames
        // The lobby message goes out before the local edit, and it is sent even when the id is not
        // in the list.
        MessageSendHandler.getInstance()
            .sendLobbyMessage("Lobby", "favgames#remove:$gid")
        // Edits the list inside the current favourites object, then posts that same object so
        // observers are notified.
        favourites.remove(gid)
        setFavourites(currentFavourites)
    }

    @Synchronized
    fun updateSegments(newSegment: SegmentsData, handlePlayerUpdate: Boolean = true) {
        player.segmentsData = newSegment
        rebuildGameDataList()
        if (handlePlayerUpdate) bumpPlayerUpdate()
    }

    fun removeSegment(segmentRemove: SegmentRemove) {
        // Returns at once; the work runs on the IO dispatcher, and every exception, including
        // failed id parsing, is caught and printed below.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Finding, deactivating and rebuilding happen under the object's lock so they
                // cannot interleave with addSegment or updateSegments.
                val segmentInfo = synchronized(this@PlayerRepository) {
                    val segments = (getSegmentsData() ?: SegmentsData()).segmentsList
                    // Names match case-insensitively, and only the first match is deactivated.
                    val found = segments.firstOrNull { it.segmentName.equals(segmentRemove.segmentName, ignoreCase = true) }
                    found?.apply {
                        isActive = false
                        exitAt = segmentRemove.exitAt
                        exitMessage = segmentRemove.exitMessage
                    }
                    // After the rebuild, the deactivated segment's games drop out of gameDataList.
                    if (found != null) rebuildGameDataList()
                    found
                }
                if (segmentInfo != null) {
                    bumpPlayerUpdate()
                    // Ids are taken after the rebuild. If the removed segment held games 101 and
                    // 102 and another active segment still holds 101, only 102 is checked further.
                    val activeGameIds = getGameIds()
                    // Flags a change as soon as one of the segment's games is no longer playable for this player;
                    // otherwise the removal is marked as already shown.
                    var segmentsChanged = false
                    for (game in segmentInfo.gameDefs) {
                        // A null id becomes 0; a non-numeric id makes toInt throw, which ends the
                        // whole job in the catch.
                        val gameId = game.gameDefID?.toInt() ?: 0
                        if (!activeGameIds.contains(gameId)) {
                            val gameDef = RummyDBAccess.gameDefDao.getGameById(gameId)
                            val levels = gameDef?.visibleAceLevelList
                            if (gameDef != null && levels != null && levels.contains(getAceLevel().getAceLevel().level)) {
                                if (gameDef.isBeginner && !player.beginner) {
                                    player.segmentsChanged.postValue(true)
                                    segmentsChanged = true
                                    break
                                }
                            } else {
                                player.segmentsChanged.postValue(true)
                                segmentsChanged = true
                                break
                            }
                        }
                    }
                    if (!segmentsChanged) {
                        // Set outside the lock on the segment object found earlier.
                        segmentInfo.isRemovedUIShown = true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    val lastPlayedJSONInfoLiveData: MutableLiveData<String>
        get() = player.lastPlayedJSONInfoLiveData

    fun isTourneyAccount(): Boolean {
        return player.homeLobbyOnLaunch
    }

    fun getGameDefJson(): String? {
        // Returns null if serialisation fails, whereas updateLastPlayedJSONInfo posts an empty
        // string in the same case.
        var json: String? = null
        try {
            json = Gson().toJson(player.lastPlayedJSONInfoData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return json
    }

    fun getGameIds(): List<Int> {
        // Null ids become 0, and a game present in two active segments appears twice.
        return player.segmentGameDefs.map { (it.gameDefID ?: "0").toInt() }
    }

    fun getSessionId(): String {
        return player.favGameId
    }

    fun getEventMaps(): List<HashMap<String, Any>> {
        return player.mapList
    }

    fun getDeviceId(): String? {
        return player.homePageDataValue
    }

    fun getPlayerToken(): String? {
        return player.carnivalUpdatedDataValue
    }

    fun getSegmentsData(): SegmentsData? = player.segmentsData

    @Synchronized
    fun rebuildGameDataList() {
        // Builds a new list and assigns it, so a list obtained earlier from gameDataList is not
        // changed by a rebuild.
        val list = mutableListOf<GameDataInfo>()
        getSegmentsData()?.segmentsList?.forEach { segVal ->
            segVal.gameDefs.forEach { it.createdAt = segVal.createdAt }
            if (segVal.isActive) list.addAll(segVal.gameDefs)
        }
        player.segmentGameDefs = list
    }

    val bonusCountLiveData: LiveData<Int>
        get(){
           return player.tableCloseCounter
        }


    val levelCount: Int
        get() = player.daysLHB

    fun getLoginMode(): String {
        return player.loginMode
    }


    fun getDeviceLive(): LiveData<String> {
        return player.tourneyBannerForHomePage
    }

    val loginMessage: String?
        get() = player.carnivalLandingPageData


    val homePageDynamicData: MutableLiveData<HashMap<String, String>>
        get() = player.homePageDynamicData


    val versionLiveData: MutableLiveData<String>
        get() = player.homePageUpdatedData

    val loaderToShowLiveData: MutableLiveData<Boolean>
        get() = player.loaderToShow

    val kycLiveData: MutableLiveData<String>
        get() = player.lb_update_data

    val pseudoToggleLiveData: MutableLiveData<Boolean>
        get() =  player.lobbyMissionWebView

    val gamePassLiveData: LiveData<List<GamePassModel>>
        get() = player.gamePasses

    val isPlayerRedeemable: Boolean
        get() {
            return player.processingSilentLogin
        }

    val gameDataList: List<GameDataInfo>
        get() = player.segmentGameDefs

    val activeChallenges: ActiveChallengesModel
        get() = player.activeChallengesData

    fun setOldPlayer(playerID: String) {
        player.playerID = playerID
    }

    fun setActiveChallenges(activeChallengesData: ActiveChallengesModel) {
        player.activeChallengesData = activeChallengesData
    }

    val aceLevelStringValue: MutableLiveData<String>
        get() = player.aceLevelInfoForHomePage

    val favouritesLiveData: LiveData<MyFavourites>
        get() {
            return player.favouritesData
        }

    val pseudoValue: Boolean
        get() = player.pseudoLockedWinningsStatus

    fun isAccountBlocked(): Boolean {
        return player.isUserAccountBlocked
    }

    fun getThemeFlag(): Boolean {
        return player.claimGVExecuted

    }

    fun setMapValue(value: HashMap<String, String>) {
       player.carnivalDeeplinkData = value
    }

    fun getFavouriteList(): ArrayList<String>{
      return  player.challengesData
    }

    val promoVisibleLiveData: LiveData<Boolean>
        get() = player.segmentsChanged

    val isKycDone: Boolean
        get() = player.loginMissionsFlag

    val bannerListener: LiveData<String>
        get() = player.tourneyHomeInfo

    val playerCountLiveData: LiveData<Int>
    get() = player.fullScreenDialogShownCounter

    val toolTips: HashMap<ToolTips, MLToolTilModel>
        get() = player.mlToolTipsMap

    fun putToolTip(toolTips: ToolTips, mlToolTilModel: MLToolTilModel) {
        player.mlToolTipsMap[toolTips] = mlToolTilModel
    }

    /** The timer-drop setting: missed turns after which the player is dropped from the table. */
    var badgeCount: Int
        get() = player.timerDropCount.value ?: 0
        set(value) {
            // postValue is asynchronous, so a read right after setting can still return the
            // previous count until the post is dispatched.
            player.timerDropCount.postValue(value)
        }

    fun getMapFilterBadgeCount(): LiveData<Int> = player.timerDropCount

    /**
     * Posts to tableCount, exposed as tableCountLiveData.
     */
    fun setTableCount(count: Int) {
        player.tableCount.postValue(count)
    }

    fun setTourneyBanner(value: String?) {
        // Posts to tourneyBannerForHomePage, read through getTourneyBanner and getDeviceLive.
        player.tourneyBannerForHomePage.postValue(value)
    }

    fun isSelfExcluded(): Boolean {
        return player.selfExcluded
    }

    val showShimmerLiveData: LiveData<Boolean>
        get() = player.showShimmerAnim

    val signUpToolTipLiveData: LiveData<String>
        get() = player.signUpToolTip

    /**
     * Besides returning the LiveData, this posts false as a side effect whenever the game assist
     * toggle is off in the client config.
     */
    fun getShowGameAssistLiveData(): MutableLiveData<Boolean> {
        if ((ApplicationContext.getInstance().abstractContainer as ApplicationContainer).clientConfigsModel.isShowGameAssistToggle) {
            return player.showGameAssist
        }
        player.showGameAssist.postValue(false)
        return player.showGameAssist
    }

    val tableCountLiveData: MutableLiveData<Int>
        get() = player.tableCount

    val loginMissionWebViewLiveData: MutableLiveData<Boolean>
        get() = player.loginMissionWebView

    val homePageDataLiveData: MutableLiveData<HashMap<String, String>>
        get() = player.homePageData

    fun getToolTipDisplayedCountLB(): Int {
        return player.toolTipDisplayedCountLB
    }

    val tourneyTabsLiveData: LiveData<TourneyTabsConfigModel>
        get() = player.tourneyTabsConfigModel

    fun getTourneyBanner(): String? {
        return player.tourneyBannerForHomePage.value
    }

    val homePageDataNewLiveData: MutableLiveData<String>
        get() = player.homePageData_new

    fun getTourneyHomeInfo(): String? {
        return player.tourneyHomeInfo.value
    }

    fun setLastPlayedJSONInfoData(lastPlayedJSONInfoData: WebViewGameDefData) {
        // Stores the data first, then posts its JSON form to lastPlayedJSONInfoLiveData.
        player.lastPlayedJSONInfoData = lastPlayedJSONInfoData
        updateLastPlayedJSONInfo()
    }

    fun updateLastPlayedJSONInfo() {
        // Gson serialises the current data; on failure an empty string is posted instead.
        val json = try {
            Gson().toJson(player.lastPlayedJSONInfoData)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        player.lastPlayedJSONInfoLiveData.postValue(json)
    }

    fun getHomePageUpdatedDataValue(): String? {
        return player.homePageUpdatedDataValue
    }

    val welcomeFragmentLiveData: MutableLiveData<String>
        get() = player.welcomeFragmentToRemove

    fun setHomePageUpdatedDataValue(value: String?) {
        player.homePageUpdatedDataValue = value
    }

    fun isGpsBlocked(): Boolean {
        return player.gpsBlocked
    }

    fun getLbAnimCount(): Int {
        return player.lbAnimCount
    }

    fun isOldTDSApplicable(): Boolean {
        return player.oldTDSApplicable
    }

    val playBalanceLiveData: LiveData<Float>
        get() = player.playBalance

    fun addEventMap(eventMap: HashMap<String, Any>) {
        player.mapList.add(eventMap)
    }

    val realBalanceLiveData: LiveData<Float>
        get() = player.realBalance

    fun isSegmentedAdded(): Boolean {
        return player.isSegmentedAdded
    }

    fun isVipOrPrivilege(): Boolean {
        // Matches case-insensitively, so "vip" or "Privilege" return true and any other status
        // returns false.
        val status = player.ahpStatus
        return status.equals("VIP", ignoreCase = true) || status.equals("PRIVILEGE", ignoreCase = true)
    }

    fun getPlayerType(inPlayerType: String): PlayerType {
        // Returns the first type whose platformKey matches case-insensitively; an unrecognised key
        // gives UNKNOWN.
        for (type in PlayerType.values()) {
            if (type.platformKey.equals(inPlayerType, ignoreCase = true)) {
                return type
            }
        }
        return PlayerType.UNKNOWN
    }

    val happyHoursLiveData: MutableLiveData<Boolean>
        get() = player.happyHoursLive

    fun getMaxFreeRollLifeTimeCount(): Int {
        return player.maxFreeRollLifeTimeCount
    }

    @Synchronized
    fun addSegment(newSegment: SegmentAddData) {
        // When no segments data exists yet, a fresh SegmentsData is used for this addition.
        val segments = getSegmentsData() ?: SegmentsData()
        // A segment with the same name is replaced by the new one
        segments.segmentsList.removeAll { it.segmentName.equals(newSegment.segmentName, ignoreCase = true) }
        segments.segmentsList.add(newSegment)
        // Records the new segment's game ids, with null ids as 0, for getNewlyAddedSegmentIds
        // until resetPlayerState clears them.
        player.newlyAddedSegmentIds = newSegment.gameDefs.map { (it.gameDefID ?: "0").toInt() }
        player.isSegmentedAdded = true
        // Rebuilding before the bump means observers woken by the counter already find the updated
        // game list.
        rebuildGameDataList()
        bumpPlayerUpdate()
    }

    fun isMobileVerified(): Boolean {
        return player.mobileVerified
    }

    val addCashBonusLiveData: LiveData<AddCashBonus>
        get() = player.addCashBonus

    fun getNewlyAddedSegmentIds(): List<Int>? {
        return player.newlyAddedSegmentIds
    }

    fun isPlayerDidAddCash(): Boolean {
        return player.playerDidAddCash
    }

    fun isPanVerified(): Boolean {
        return player.panVerified
    }

    fun isAnyTDSExpiry(): Boolean {
        return player.anyTDSExpiry
    }

    fun getPlayerDeleteReason(): String {
        return player.playerDeleteReason
    }

    val balanceUpdateLiveData: MutableLiveData<String>
        get() = player.balanceUpdate

    fun setAddCashBonus(addCashBonus: AddCashBonus) {
        player.addCashBonus.postValue(addCashBonus)
    }

    fun setPracticeIcon(practiceGamesIconModel: PracticeGamesIconModel) {
        player.practiceGamesIconModel = practiceGamesIconModel
    }

    fun isBeginner(): Boolean {
        return player.beginner
    }

    fun getCurrentPlayerType(): PlayerType {
        // Falls back to UNKNOWN while no player type has been set.
        return player.playerType.value ?: PlayerType.UNKNOWN
    }

    val playerUpdateLiveData: MutableLiveData<Int>
        get() = playerUpdate

    fun getProfileImageUrl(): String {
        return player.profileImageUrl
    }

    val carnivalPageLiveData: MutableLiveData<String>
        get() = player.carnivalPageData

    val carnivalProtocolLiveData: MutableLiveData<String>
        get() = player.carnivalProtocolData

    val pushToKycLiveData: MutableLiveData<Boolean>
        get() = player.pushTOKYC

    fun getRegisteredFreeRollLifeTimeCount(): Int {
        return player.registeredFreeRollLifeTimeCount
    }

    fun getGameExitMessage(gId: Int, gameDefStatus: GameDefStatus): String {
        try {
            // Returns the exit message when the player's ace level is not among the game's visible
            // levels. Otherwise a beginner-only game ("1") for a non-beginner returns it too, and
            // any other case returns an empty string.
            if (!gameDefStatus.visibleAcelevelList.contains(getAceLevel().getAceLevel().level)) {
                return getExitMessage(gId)
            }
            if (gameDefStatus.beginner.equals("1", ignoreCase = true) && !player.beginner) {
                return getExitMessage(gId)
            }
            return ""
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception during the checks yields an empty string.
            return ""
        }
    }

    // Takes the most recently exited inactive segment that contains the game and marks its removal as shown.
    fun getExitMessage(gId: Int): String {
        // Among inactive segments whose game list contains gId, compared as text, takes the one
        // with the largest exitAt. For exitAt 10 and 20 it takes 20. No match gives an empty
        // string and marks nothing.
        val segment = (getSegmentsData() ?: SegmentsData()).segmentsList
            .filter { segment ->
                !segment.isActive && segment.gameDefs.any {
                    it.gameDefID?.equals(gId.toString(), ignoreCase = true) == true
                }
            }
            .maxByOrNull { it.exitAt }
        // Marking the removal as shown is a side effect of every successful lookup, including
        // those made through getGameExitMessage.
        segment?.isRemovedUIShown = true
        return segment?.exitMessage ?: ""
    }
}
