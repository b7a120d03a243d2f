/*
 * Holds one player's session state as public mutable fields, with no methods, so other code reads
 * and writes them directly. Plain vars carry profile, verification and flag values, while
 * MutableLiveData fields carry state that UI observers watch, such as balances, counters, home
 * page payloads, tooltips and segments. Many LiveData vars have a private setter, so only the
 * stored object's value can change from outside, and observers attached to it keep receiving
 * updates.
 */
package com.pelnetec.db

import androidx.lifecycle.MutableLiveData
import com.pelnetec.GVModel
import com.pelnetec.composelobyy.model.LastPlayedGamesModel
import com.pelnetec.composelobyy.model.WebViewGameDefData
import com.pelnetec.game.pojo.ActiveChallengesModel
import com.pelnetec.game.pojo.GameDataInfo
import com.pelnetec.game.pojo.SegmentsData
import com.pelnetec.lobby.listeners.CancelRedeemRequestResponseListener
import com.pelnetec.lobby.model.ToolTips
import com.pelnetec.lobby.model.TourneyTabsConfigModel
import com.pelnetec.lobby.pojo.ReleasedLBPoints
import com.pelnetec.lobby.pojo.lobby.ABExpModel
import com.pelnetec.lobby.pojo.lobby.AddCashBonus
import com.pelnetec.lobby.pojo.lobby.BetDownSellingModel
import com.pelnetec.lobby.pojo.lobby.BetUpSellingModel
import com.pelnetec.lobby.pojo.lobby.DefaultLobbyModel
import com.pelnetec.lobby.pojo.lobby.LoginProperties
import com.pelnetec.lobby.pojo.lobby.PlayerProfileModel
import com.pelnetec.lobby.pojo.lobby.UserRedeemRequests
import com.pelnetec.lobby.pojo.lobby.cricketWidgetExp
import com.pelnetec.lobby.pojo.tourney.TourneyWinExpiryModel
import com.pelnetec.lobby.utils.HappyHoursNewModelList
import com.pelnetec.lobby.utils.MLToolTilModel
import com.pelnetec.lobby.utils.PracticeGamesIconMember
import com.pelnetec.lobby.utils.PracticeGamesIconModel
import com.pelnetec.rummylobby.gamepass.GamePassModel
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The constructor takes no arguments and every field has a default, so a new instance is fully
 * usable before any data arrives.
 */
class Player() {
    var cancelRedeemRequestResponseListener: CancelRedeemRequestResponseListener? = null
    var anyTDSExpiry: Boolean=false
    var aceLevelModel: AceLevelModel = AceLevelModel()
    var beginner: Boolean = false
    var playerName: String = ""
    var playerID: String = ""

    /**
     * Passing a value to the MutableLiveData constructor sets it at once, so an observer sees 0
     * before any real balance is stored; the same holds for playBalance.
     */
    val realBalance: MutableLiveData<Float> = MutableLiveData(0f)

    val playBalance: MutableLiveData<Float> = MutableLiveData(0f)

    /**
     * Both counters start at 0 rather than null, so readers can increment the current value
     * without a null check.
     */
    val tableCloseCounter: MutableLiveData<Int> = MutableLiveData(0)
    val fullScreenDialogShownCounter: MutableLiveData<Int> = MutableLiveData(0)

    var claimGVExecuted : Boolean = false

    var redeemableBalance: String = ""

    val favouritesData = MutableLiveData(MyFavourites())

    /**
     * Starts as UNKNOWN, so code that branches on the player type has a defined case before the
     * type is known.
     */
    val playerType: MutableLiveData<PlayerType> = MutableLiveData(PlayerType.UNKNOWN)

    /**
     * Starts as an empty list rather than null, and gv below does the same, so observers can
     * iterate the first value directly.
     */
    var gamePasses: MutableLiveData<List<GamePassModel>> = MutableLiveData(emptyList())
    var isUserAccountBlocked : Boolean = false
    var kycStatus: String = ""
    /**
     * A CopyOnWriteArrayList copies its array on each write, and an iteration reads a fixed
     * snapshot. Adding maps during an iteration therefore never throws
     * ConcurrentModificationException. The declared type is MutableList, so a list assigned later
     * may not keep this behaviour.
     */
    var mapList: MutableList<HashMap<String, Any>> = CopyOnWriteArrayList()
    /**
     * Created without a value, so its value stays null until something sets it; the other
     * argument-less LiveData fields behave the same.
     */
    var pushTOKYC : MutableLiveData<Boolean> = MutableLiveData()
        private set

    var referralCode: String = ""
    var mobileVerified: Boolean = false
    var balanceUpdate : MutableLiveData<String> = MutableLiveData()
        private set

    var tourneyHomeInfo : MutableLiveData<String> = MutableLiveData()

    var playerDeleteReason: String = ""
    var maxFreeRollLifeTimeCount: Int = 0

    var registeredFreeRollLifeTimeCount: Int = 0

    var panVerified = false

    var profileImageUrl: String = ""
    var pseudoLockedWinningsStatus : Boolean = false
    var pseudoBet: String=""

    var playerDidAddCash: Boolean = false

    var isLoyaltyAnimPlayed = true

    var userRedeemCancelRequestList: ArrayList<UserRedeemRequests> = ArrayList()

    var gv: MutableLiveData<List<GVModel>> = MutableLiveData(emptyList())
        private set

    var loadGamesLobbyFlag : MutableLiveData<Boolean> = MutableLiveData()
        private set

    var carnivalPageData : MutableLiveData<String> = MutableLiveData()

    var showGameAssist: MutableLiveData<Boolean> = MutableLiveData(false)
        private set

    var homePageData_new: MutableLiveData<String> = MutableLiveData()
    var homePageUpdatedData: MutableLiveData<String> = MutableLiveData()

    var aceLevelInfoForHomePage: MutableLiveData<String> = MutableLiveData()
    /**
     * Nullable and null by default, unlike the String fields that default to "", so readers must
     * tell "not loaded" from empty.
     */
    var carnivalLandingPageData: String? = null
    var hhModel: HappyHoursNewModelList = HappyHoursNewModelList()

    var oldTDSApplicable: Boolean = false

    var tourneyBannerForHomePage: MutableLiveData<String> = MutableLiveData()

    private var tourneyRegisterUpdateForHomepage: MutableLiveData<String> = MutableLiveData()

    var lb_update_data: MutableLiveData<String> = MutableLiveData()

    var carnivalUpdatedDataValue: String? = null

    var favGameId: String = ""

    private var defaultLobbyValue: String? = ""
    var homePageDataValue: String? = null

    var homePageUpdatedDataValue: String? = null

    var showFunCashToggle: Boolean = true
    var selfExcluded: Boolean = false

    var loginProperties: LoginProperties = LoginProperties()

    var isSegmentedAdded: Boolean = false
    var lbAnimCount:Int=0
    var lobbyInitialized: Boolean = false
    var isCTEventRequestProcessing = false
    var isDefaultLobbyLoaded: Boolean = false
    var homeLobbyOnLaunch: Boolean = false
    var loginMode: String = ""
    /**
     * The only String LiveData with a preset value: it holds "Lobby" before any update.
     */
    var signUpToolTip: MutableLiveData<String> = MutableLiveData("Lobby")
        private set
    var showShimmerAnim: MutableLiveData<Boolean> = MutableLiveData(false)
        private set
    var toolTipDisplayedCountLB: Int = 0
    /**
     * The declared type is HashMap, but the object is a LinkedHashMap. Iteration therefore follows
     * the order in which tooltips were inserted. A re-put of an existing key keeps its place.
     */
    var mlToolTipsMap: HashMap<ToolTips, MLToolTilModel> = LinkedHashMap()
        private set

    /**
     * Both members start with empty strings rather than null.
     */
    var practiceGamesIconModel: PracticeGamesIconModel = PracticeGamesIconModel(
        PracticeGamesIconMember(""),
        PracticeGamesIconMember("")
    )

    var addCashBonus = MutableLiveData<AddCashBonus>()
        private set

    var tourneyWinExpiryModel: TourneyWinExpiryModel = TourneyWinExpiryModel()

    var welcomeFragmentToRemove : MutableLiveData<String> = MutableLiveData()
    var loaderToShow : MutableLiveData<Boolean> = MutableLiveData()
    var lobbyMissionsFlag : Boolean = false
    var loginMissionsFlag : Boolean = false
    var loginMissionWebView : MutableLiveData<Boolean> = MutableLiveData()

    var lastPlayedGamesModel: LastPlayedGamesModel = LastPlayedGamesModel()

    var processingSilentLogin: Boolean = false

    var lobbyMissionWebView : MutableLiveData<Boolean> = MutableLiveData()
        private set
    var lastPlayedJSONInfoLiveData : MutableLiveData<String> = MutableLiveData()
        private set
    var lastPlayedJSONInfoData: WebViewGameDefData = WebViewGameDefData()

    private var releasedLBPoints: ReleasedLBPoints? = null

    var homePageData : MutableLiveData<HashMap<String, String>> = MutableLiveData()
        private set
    /**
     * The type is nullable but starts as an empty map, so a null value means it was cleared on
     * purpose, not that it was never set. homePageDynamicUpdateData follows the same rule.
     */
    var homePageOrderData : HashMap<String, String>? = HashMap()
    var homePageDynamicData : MutableLiveData<HashMap<String, String>> = MutableLiveData()
    var homePageDynamicUpdateData : HashMap<String, String>? = HashMap()

    var daysLHB : Int = 0

    var gpsBlocked : Boolean = false

    /**
     * Null until set, unlike the two maps above, so readers must check for null before use.
     */
    var deepLinkHomePageData: HashMap<String, String>? = null

    var showOnlyGamePassGames : Boolean = false

    /**
     * Built with a DefaultLobbyModel holding null and default instances of the other models, so
     * every part is present from the start.
     */
    var abExpModel: ABExpModel = ABExpModel(
        DefaultLobbyModel(null),BetUpSellingModel(),BetDownSellingModel(),
        PlayerProfileModel(),
        cricketWidgetExp()
    )

    var ahpStatus: String = ""

    var communicationBannerData: String? = null

    var carnivalProtocolData : MutableLiveData<String> = MutableLiveData()
    var carnivalTokenData : HashMap<String,String> = HashMap()
    var carnivalDeeplinkData : HashMap<String,String> = HashMap()
    /**
     * Only the reference is private to set; the list contents can still be added to or cleared
     * from outside.
     */
    var challengesData : ArrayList<String> = ArrayList()
    private set

    var activeChallengesData : ActiveChallengesModel = ActiveChallengesModel()

    /**
     * Starts at 3 instead of 0, and the reference cannot be replaced from outside.
     */
    var timerDropCount: MutableLiveData<Int> = MutableLiveData(3)
    private set

    /** Number of open tables. */
    val tableCount: MutableLiveData<Int> = MutableLiveData(0)

    /** Happy-hours state shown to observers of happyHoursLiveData. */
    val happyHoursLive: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Nullable but starts with a default instance, while newlyAddedSegmentIds starts null, so code
     * must handle both "no segments object" and "no new ids".
     */
    var segmentsData: SegmentsData?=SegmentsData()
    var newlyAddedSegmentIds : List<Int>?=null
    /**
     * Starts false, so an observer's first value does not mean the segments changed.
     */
    var segmentsChanged: MutableLiveData<Boolean> = MutableLiveData(false)
        private set
    var segmentGameDefs: List<GameDataInfo> = emptyList()

    /**
     * Starts with an explicit null value, so the first value an observer receives is null, not a
     * default model.
     */
    var tourneyTabsConfigModel: MutableLiveData<TourneyTabsConfigModel> = MutableLiveData(null)
        private set
}
