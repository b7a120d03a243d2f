/*
 * Reads bundled JSON assets and holds app-wide lobby state, mostly as LiveData that screens
 * observe. initDBs must run first: it fills several lateinit fields on an IO coroutine, and
 * reading them earlier throws UninitializedPropertyAccessException. Most updates use postValue, so
 * observers see them later on the main thread. Several methods edit the map or list already held
 * by a LiveData in place and then repost it to notify observers. clear deletes the stored game
 * definitions and resets the shared screen state.
 */
package com.pelnetec.db

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.app.footer.FooterTabModel
import com.rensalia.models.RummyTheme
import com.pelnetec.game.pojo.CardsValidateReqModel
import com.pelnetec.game.pojo.ResultMessagesMap
import com.pelnetec.lobby.domain.AceLevel
import com.pelnetec.lobby.domain.GamesOrderConfig
import com.pelnetec.lobby.model.FooterItem
import com.pelnetec.lobby.model.RummyInitAPIModel
import com.pelnetec.lobby.pojo.lobby.TourneyGameDefStatus
import com.pelnetec.lobby.uiutils.DisplayUtils
import com.pelnetec.lobby.utils.CardsValidationWebView
import com.pelnetec.lobby.utils.ScheduledBetsPreferenceHelper
import com.pelnetec.logging.RummyLogger
import com.pelnetec.redirection.DeepLinkModel
import com.pelnetec.rummylobby.activity.RummyLobbyActivity
import com.pelnetec.rummylobby.gamepass.CarnivalPopupModel
import com.pelnetec.rummylobby.gamepass.CommunicationCenterPopUpModel
import com.pelnetec.startup.ConfigRummy
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.pelnetec.lobby.model.DefaultJsonModel

fun Context.loadDefaultJson(): DefaultJsonModel {
    return readRummyInitJson()
}

/**
 * Parses RummyInit.json from assets into a DefaultJsonModel; on IOException it prints the trace
 * and returns a default-constructed model instead.
 */
fun Context.readRummyInitJson(): DefaultJsonModel {
    try {
        val ins = assets.open("RummyInit.json")
        // Sizes the buffer from available() and fills it with a single read call.
        val size = ins.available()
        val buffer = ByteArray(size)
        ins.read(buffer)
        ins.close()
        val json = String(buffer, StandardCharsets.UTF_8)
        val gson = Gson()
        // Gson reports malformed JSON with runtime exceptions, not IOException, so those propagate
        // to the caller.
        return gson.fromJson(json, DefaultJsonModel::class.java)
    } catch (ex: IOException) {
        ex.printStackTrace()
        return DefaultJsonModel()
    }
}

object DataRepository {

    lateinit var gameDefDao: GameDefDao

    lateinit var rummyTheme: RummyTheme

    /**
     * This field and the next three are assigned by initDBs on the IO thread.
     */
    lateinit var gamesPreferenceHelper: GamesPreferenceHelper

    lateinit var betsNotifyHelper : ScheduledBetsPreferenceHelper

    lateinit var resultMessagesMap: ResultMessagesMap

    lateinit var rummyInitAPIModel: RummyInitAPIModel

    /**
     * Starts as null until postNetworkStatus runs; callers outside get only the read-only view.
     */
    private val _networkStatus = MutableLiveData<Network?>(null)
    val networkStatus: LiveData<Network?>
        get() = _networkStatus

    val deepLinkModel = MutableLiveData<DeepLinkModel?>()

    var footerTabItems: List<FooterItem> = ArrayList()

    val footerTabsLive = MutableLiveData<ArrayList<FooterTabModel>?>()

    val currentScreen = MutableLiveData<Screen>()

    val modifiedGamesOrderConfig = MutableLiveData<GamesOrderConfig>()

    /**
     * Pending dialog models of any type; initDBs and clear post an empty ArrayList, and
     * addAppDialog appends to whatever list is current.
     */
    val appDialogs = MutableLiveData<List<Any>>()

    /**
     * Holds the communication-center popup currently to show, or null when there is none.
     */
    private val CommCenterPopUp = MutableLiveData<CommunicationCenterPopUpModel?>(null)
    val commCenterPopUp : LiveData<CommunicationCenterPopUpModel?>
        get() = CommCenterPopUp

    private val _pingTime = MutableLiveData<Date>()
    val pingTime : LiveData<Date>
        get() = _pingTime

    /** Whether the player accepted contact sync (the host posts it with the granted permissions). */
    val contactSyncAccepted = MutableLiveData<Boolean>()

    /** The runtime permissions the player has granted, as the host last reported them. */
    var grantedPermissions: List<String> = emptyList()

    /**
     * Maps each pending validation request to the callback for its result; lookups and removals
     * rely on CardsValidateReqModel equality and hash code.
     */
    val cardScoreValidationRequests : MutableLiveData<HashMap<CardsValidateReqModel,CardsValidationWebView.APIResponseComplete>> = MutableLiveData(
        HashMap()
    )

    val aceLevelDialogInfo = MutableLiveData<AceLevel?>(null)

    val platformSocketStatus = MutableLiveData(false)
    var plSocketCallbacks : List<String> = ArrayList()

    /**
     * Counter raised by one for each request that requestCardScoreValidation accepts.
     */
    private val testLiveData = MutableLiveData(0)

    /**
     * Returns at once, because the work runs on GlobalScope with no lifecycle; the lateinit fields
     * are set only once that coroutine gets to them.
     */
    fun initDBs(context: Context) {
        GlobalScope.launch(Dispatchers.IO) {
            gamesPreferenceHelper = GamesPreferenceHelper(context)
            betsNotifyHelper = ScheduledBetsPreferenceHelper(context)

            val rummyModel = context.loadDefaultJson()
            resultMessagesMap = parseResultMessages(context)
            // rummyInitAPIModel has to be assigned before its gamesOrderConfig is posted on the
            // next step.
            rummyInitAPIModel = rummyModel.rummyInitAPIModel

            modifiedGamesOrderConfig.postValue(rummyInitAPIModel.gamesOrderConfig)
            appDialogs.postValue(ArrayList())
        }
    }

    /**
     * LinkedHashMap keeps the flags in the order they were put.
     */
    var featureFlags: HashMap<String, Boolean> = LinkedHashMap()

    /**
     * Empties the flags, then turns off seven named features for OEM app types only; other builds
     * are left with an empty map.
     */
    fun resetFeatureFlags() {
        featureFlags.clear()
        // When ConfigRummy has no rummyModel yet, the map stays empty.
        ConfigRummy.getInstance().rummyModel?.let {
            // OEM builds have these features switched off
            if (it.appType?.isOEM == true) {
                featureFlags["Table_LB"] = false
                featureFlags["GamePass"] = false
                featureFlags["HappyHours"] = false
                featureFlags["AceLevelUI"] = false
                featureFlags["AceLevelIcons"] = false
                featureFlags["openTourneyInfo"] = false
                featureFlags["TourneyInfo"] = false
            }
        }
    }



    /**
     * Same read-and-parse pattern as readRummyInitJson, but for ResultMessages.json; on
     * IOException it returns an empty ResultMessagesMap.
     */
    fun parseResultMessages(context: Context): ResultMessagesMap {
        var json: String?
        try {
            val `is`: InputStream = context.assets.open("ResultMessages.json")
            val size: Int = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            json = String(buffer, StandardCharsets.UTF_8)

            return Gson().fromJson(json, ResultMessagesMap::class.java)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return ResultMessagesMap()
        }
    }


    private val _carnivalPopUp = MutableLiveData<CarnivalPopupModel?>(null)
    val carnivalPopUp : LiveData<CarnivalPopupModel?>
        get() = _carnivalPopUp


    fun postCarnivalPopUp(carnivalPopupModel: CarnivalPopupModel)
    {
        _carnivalPopUp.postValue(carnivalPopupModel)
    }

    /** The leaderboard whose win is to be shown next (LeaderboardUtil.markNextResultShown): its winnings tooltip is one of the app's pending dialogs (DialogUtils.showPendingDialogs). */
    fun postLeaderboardWin(leaderboardModel: com.pelnetec.game.pojo.LeaderboardModel) {
        addAppDialog(leaderboardModel)
    }

    /**
     * Clears only when the given model equals the current one, so dismissing a popup that was
     * already replaced leaves the newer one showing; because posts land later, value may still
     * hold the earlier popup right after postCarnivalPopUp.
     */
    fun clearCarnivalPopUp(carnivalPopupModel: CarnivalPopupModel)
    {
        if(_carnivalPopUp.value == null) return

        if(_carnivalPopUp.value == carnivalPopupModel)
        {
            _carnivalPopUp.postValue(null)
        }
    }


    /**
     * Runs on an IO coroutine: it deletes every gameDef row through RummyDBAccess, then posts
     * empty or default values and resets the feature flags.
     */
    fun clear() {
        GlobalScope.launch(Dispatchers.IO) {
            RummyDBAccess.gameDefDao.deleteAll()
            deepLinkModel.postValue(null)
            footerTabsLive.postValue(ArrayList())
            currentScreen.postValue(Screen.Others)
            appDialogs.postValue(ArrayList())
            resetFeatureFlags()
        }
    }

    /**
     * While false, requestCardScoreValidation returns at once without storing the request or
     * calling its callback.
     */
    private var isValidationWebReady = false

    /**
     * Adds the request and its callback to cardScoreValidationRequests and posts the map; when
     * retainOtherCallsOfSameType is false, a new request for table T1 from one source first
     * removes the earlier request with that same tempTableName and from.
     */
    fun requestCardScoreValidation(
        cardsValidateReqModel: CardsValidateReqModel,
        apiResponseComplete: CardsValidationWebView.APIResponseComplete,
        retainOtherCallsOfSameType : Boolean)
    {
        RummyLogger.logMessage("requestCardScoreValidation $cardsValidateReqModel")
        if(!isValidationWebReady) return

        // When a map is already set, this is the same object the LiveData holds, so the removal
        // and insertion below change it in place before the post.
        var currentList = cardScoreValidationRequests.value ?: HashMap()

        DisplayUtils.getInstance().logError("DRepo","abd before removal check: $currentList")

        // Drop pending requests for the same table and tooltip unless they are to be kept
        currentList.keys.removeAll { removalCandidate ->
            !retainOtherCallsOfSameType &&
                removalCandidate.tempTableName == cardsValidateReqModel.tempTableName &&
                removalCandidate.from == cardsValidateReqModel.from
        }

        DisplayUtils.getInstance().logError("DRepo","abd after removal check: $currentList")

        currentList[cardsValidateReqModel] = apiResponseComplete
        DisplayUtils.getInstance().logError("DRepo","abd adding new req: $currentList")

        DisplayUtils.getInstance().logError("DRepo","abd active listeners: ${cardScoreValidationRequests.hasActiveObservers()}")
        DisplayUtils.getInstance().logError("DRepo","abd current thread is main?: ${Looper.getMainLooper().thread == Thread.currentThread()}")

        DisplayUtils.getInstance().logError("DRepo","abd 1 ${RummyLobbyActivity.cardsValidationWebView?.hashCode()}")
        DisplayUtils.getInstance().logError("DRepo","abd 2 ${RummyLobbyActivity.cardsValidationWebView?.waitingRequests}")
        DisplayUtils.getInstance().logError("DRepo","abd 3 ${RummyLobbyActivity.cardsValidationWebView?.processingRequests}")

        // postValue delivers on the main thread, so observers see the new entry after this call
        // returns.
        cardScoreValidationRequests.postValue(currentList)

        // Adds one to the last delivered counter value, or to zero when none is set.
        val count = (testLiveData.value ?: 0) + 1
        DisplayUtils.getInstance().logError("DRepo","abd 4 $count")
        // Posted so this works from any thread.
        testLiveData.postValue(count)
    }

    /**
     * Assigns value directly rather than posting, so it must be called on the main thread, where
     * LiveData allows setValue; when no map is set, it writes null back.
     */
    fun removeFromCardScoreValidationList(
        cardsValidateReqModel: CardsValidateReqModel,
    )
    {
        val validationList = cardScoreValidationRequests.value
        validationList?.remove(cardsValidateReqModel)
        cardScoreValidationRequests.value = validationList
    }

    fun setValidationWebReady(webReady : Boolean)
    {
        isValidationWebReady = webReady
    }


    fun postCommCenterPopUp(gamePassPopUpModel: CommunicationCenterPopUpModel)
    {
        CommCenterPopUp.postValue(gamePassPopUpModel)
    }

    fun clearCommCenterPopUp(gamePassPopUpModel: CommunicationCenterPopUpModel)
    {
        if(CommCenterPopUp.value == null) return

        if(CommCenterPopUp.value == gamePassPopUpModel)
        {
            CommCenterPopUp.postValue(null)
        }
    }

    fun postNetworkStatus(network: Network) {
        _networkStatus.postValue(network)
    }

    fun postPingTime(date : Date)
    {
        _pingTime.postValue(date)
    }

    /**
     * Keyed by tourney sub type; each value maps keys to that sub type's TourneyGameDefStatus
     * entries.
     */
    private val tourneyGameDefMap = MutableLiveData<HashMap<String,HashMap<String,TourneyGameDefStatus>>>(HashMap())

    /**
     * Replaces the whole inner map for tourneySubType; the entry goes into the live map, or into a
     * fresh one when none is set, and the post then notifies observers.
     */
    fun putTourneyGameDef(tourneySubType:String,map:HashMap<String,TourneyGameDefStatus>)
    {
        val actualMap = getTourneyGameDefMap()

        actualMap[tourneySubType] = map
        tourneyGameDefMap.postValue(actualMap)
    }

    val tourneyGameDefLiveData : LiveData<HashMap<String,HashMap<String,TourneyGameDefStatus>>>
        get() = tourneyGameDefMap

    fun getTourneyGameDefMap():HashMap<String,HashMap<String,TourneyGameDefStatus>>
    {
        return tourneyGameDefMap.value ?: HashMap()
    }

    /**
     * Starts as (null, "", null), so observers can tell that no register or unregister event has
     * been posted yet.
     */
    private val _tourneyRegisterUnRegisterLiveData = MutableLiveData<Triple<String?, String, String?>>(
        Triple(null, "",null))
    val tourneyRegisterUnRegisterLiveData : LiveData<Triple<String?, String, String?>>
        get() = _tourneyRegisterUnRegisterLiveData

    fun postTourneyRegisterUnRegister(tourneyId:String,from: String,acePoints:String)
    {
        // The triple is built as (from, tourneyId, acePoints), in a different order from the
        // parameters.
        _tourneyRegisterUnRegisterLiveData.postValue(Triple(from,tourneyId,acePoints))
    }

    /**
     * Appends in place and reposts the same list to notify observers; when no list is set or it is
     * not a MutableList, nothing is appended and the current value is reposted as it is.
     */
    fun addAppDialog(dialogModel:Any)
    {
        (appDialogs.value as? MutableList<Any>)?.add(dialogModel)
        appDialogs.postValue(appDialogs.value)
    }

}
