/*
 * Sets up the app when its process starts. onCreate starts Koin, builds one instance of each
 * callback handler and picks the app key and test mode from fixed environment checks. It then
 * registers those handlers with ConfigRummy and AppDataContainer before GamesApplication and
 * ConfigRummy are configured, so the libraries find their callbacks in place. One common callback
 * object fills many AppDataContainer roles. The companion holds process-wide state other modules
 * read: a weak splash reference, the current version model, the running application, the front
 * activity and a context, plus a restart helper. AppForegroundObserver is attached last, so lobby
 * IO follows the app between foreground and background.
 */
package com.a23.rummy

import air.com.ace2three.mobile.cash.R
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Process
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.ProcessLifecycleOwner
import com.a23.clevertap.util.CTUtil
import com.a23.feature.cric_score.di.CricScoreModule
import com.a23.feature.player_profile.di.module
import com.example.games.GamesApplication
import com.a23.games.common.AppDataContainer
import com.app.location.DynamicLocationController
import com.app.location.LocationPermissionListener
import com.a23.network.di.NetworkModules
import com.a23.rummy.callbacks.ApxorCallbacksImpl
import com.a23.rummy.callbacks.CommonCallBackImpl
import com.a23.rummy.callbacks.DynamicLocationCTCallbacksImpl
import com.a23.rummy.callbacks.LobbyCallbacksImpl
import com.a23.rummy.callbacks.PlatformApxorCallbacksImpl
import com.a23.rummy.callbacks.PlatformCallbackImpl
import com.a23.rummy.callbacks.PrivateCallbacksImpl
import com.a23.rummy.callbacks.RummyCallbacksImpl
import com.a23.rummy.callbacks.SplashCallbacksImpl
import com.a23.rummy.callbacks.UXCamCallbacksImpl
import com.a23.rummy.lobby.utils.ANRLogHandler
import com.a23.rummy.lobby.utils.UpgradeAppListener
import com.a23.rummy.lobby.utils.VersionModel
import com.example.pendo_plotline.PlotlineHelper
import com.github.anrwatchdog.ANRWatchDog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.rensalia.models.RummyTheme
import com.pelnetec.activity.SplashActivity
import com.pelnetec.common.MLTLoggerUtils
import com.pelnetec.logging.RummyLogger
import com.pelnetec.startup.ConfigRummy
import com.pelnetec.startup.model.ModelRummy
import java.lang.ref.WeakReference
import java.util.Locale
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The Application subclass the process creates before any activity, so its onCreate runs once per
 * process before any screen.
 */
class RummyApplication : Application() {

    /**
     * Every lateinit field below is assigned in onCreate. Reading one before that throws
     * UninitializedPropertyAccessException, so code running earlier must not touch them.
     */
    lateinit var splashCallbacksImpl : SplashCallbacksImpl
    lateinit var lobbyCallbacksImpl : LobbyCallbacksImpl
    lateinit var privateCallbacksImpl : PrivateCallbacksImpl
    lateinit var upgradeAppListener : UpgradeAppListener
    lateinit var commonCallBackImpl : CommonCallBackImpl
    lateinit var rummyCallbacksImpl: RummyCallbacksImpl
    lateinit var uxCamCallbacksImpl : UXCamCallbacksImpl
    lateinit var apxorCallbacksImpl: ApxorCallbacksImpl
    lateinit var platformApxorCallbacksImpl: PlatformApxorCallbacksImpl
    /**
     * Typed by the listener interface because it is only handed to
     * DynamicLocationController.dataCallback.
     */
    lateinit var dynamicLocationCTCallbacks: LocationPermissionListener

    /**
     * Static state shared across modules. It lives as long as the process, so restartToSplash's
     * process kill is what resets it.
     */
    companion object {
        // Current splash screen and version model, shared across the app
        var splashActivityRef: WeakReference<SplashActivity>? = null
        var currentVersionModel: VersionModel? = null


        /**
         * Helper to get current SplashActivity instance from anywhere in app
         */
        @JvmStatic
        fun getSplashActivityFromCompanion(): SplashActivity? = splashActivityRef?.get()

        /**
         * Returns whatever setVersionModelRef stored last, or null if it was never called.
         */
        @JvmStatic
        fun getVersionModelFromCompanion(): VersionModel? = currentVersionModel

        /**
         * Compares two fixed strings ignoring case, so the result is the same on every call in a
         * given build. It chooses which pair of app keys onCreate uses.
         */
        fun isOemBuild(): Boolean {
            return "aps".equals("oemaps1", ignoreCase = true)
        }
        /**
         * Resolves "PROD" by name and compares it with the PROD constant. When the lookup succeeds
         * this is true. valueOf would throw IllegalArgumentException only for a name with no
         * matching constant.
         */
        fun isProdEnvironment(): Boolean {
            return ModelRummy.EnvironmentType.valueOf("PROD") == ModelRummy.EnvironmentType.PROD
        }

        /**
         * Fixed case-insensitive string comparison. When true, onCreate resumes InAppUpdateUtil.
         */
        @JvmStatic
        fun isGapsEnvironment(): Boolean {
            return "aps".equals("GAPS", ignoreCase = true)
        }

        /**
         * Helper to restart entire Rummy flow from any module:
         * relaunches SplashActivity and kills the current process
         */
        @JvmStatic
        fun restartToSplash(context: Context) {
            // Any exception in the relaunch sequence is only logged, so callers never see a
            // failure.
            try {
                val intent = Intent(context, SplashActivity::class.java)
                // NEW_TASK lets a non-activity context start the screen. CLEAR_TASK removes the
                // existing back stack, so the splash becomes the only activity in the new task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                context.startActivity(intent)
                (context as Activity).finish()
                // Killing the process discards all companion state, Koin and library singletons.
                // The relaunched splash therefore runs in a fresh process where onCreate
                // configures everything again.
                Process.killProcess(Process.myPid())
            } catch (e: Exception) {
                RummyLogger.logException(e)
            }
        }

        /**
         * Wrapped weakly so this static field does not keep a finished SplashActivity alive.
         * Passing null stores a reference whose get() returns null.
         */
        @JvmStatic
        fun setSplashActivityRef(activity: SplashActivity?) {
            splashActivityRef = WeakReference<SplashActivity>(activity)
        }

        /**
         * Held strongly, unlike the splash reference, until replaced.
         */
        @JvmStatic
        fun setVersionModelRef(versionModel: VersionModel?) {
            currentVersionModel = versionModel
        }

        /**
         * The running application, set at the start of onCreate.
         */
        private var instance: RummyApplication? = null

        /**
         * Null until onCreate has run its first statement.
         */
        @JvmStatic
        fun getInstance(): RummyApplication? = instance

        /**
         * The screen in front; cleared while a game is paused.
         */
        @JvmStatic
        var currentActivity: Activity? = null

        /**
         * The context the platform hands over when it asks for location updates.
         */
        @JvmStatic
        var context: Context? = null

    }

    /**
     * Empty until onCreate picks one of four keys from isProdEnvironment × isOemBuild. It is
     * passed to GamesApplication.initialize, so it must be set before that call.
     */
    var appKey : String =  ""

    /**
     * Starts true and is cleared only on the production branch of onCreate; GamesApplication
     * receives the final value.
     */
    var isTestMode =  true
    /**
     * Turned into GamesApplication.BuildType with valueOf. It must match a constant name exactly,
     * case included, or initialize is never reached because valueOf throws.
     */
    var environmentName: String = "PROD"

    /**
     * Launcher for intent-sender requests (e.g. location settings) used while no lobby is open.
     */
    var intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    override fun onCreate() {
        super.onCreate()
        // Set first so getInstance() works for everything onCreate triggers, including library
        // callbacks made during configuration.
        instance = this

        // Initialize Koin
        startKoin {
            // Koin must start before any of the modules listed below is injected. Starting it a
            // second time in the same process would fail, which is why it sits in
            // Application.onCreate.
            androidContext(this@RummyApplication)
            modules(
                NetworkModules.getNetworkModule(),
                module,
                CricScoreModule.getModule()
            )
        }

        // Handlers are created before any registration below, because the lateinit fields are read
        // when they are registered.
        splashCallbacksImpl = SplashCallbacksImpl()
        lobbyCallbacksImpl = LobbyCallbacksImpl()
        privateCallbacksImpl = PrivateCallbacksImpl()
        upgradeAppListener = UpgradeAppListener()
        // A single InAppStatusHandler, bound to this application, serves as the common callback.
        // It is also registered for the host, base activity, notification settings, deep link, web
        // view and platform roles below.
        commonCallBackImpl = InAppStatusHandler(this)
        rummyCallbacksImpl = RummyCallbacksImpl()
        apxorCallbacksImpl = ApxorCallbacksImpl()
        platformApxorCallbacksImpl = PlatformApxorCallbacksImpl()
        uxCamCallbacksImpl = UXCamCallbacksImpl()
        dynamicLocationCTCallbacks = DynamicLocationCTCallbacksImpl()

        rummyCallbacksImpl.showToast("TRACK_TIME - Application launch")

        MLTLoggerUtils.setBaseUrl("https://mlt.games-host.example/ncr/api/v1/raw")

        // Production clears test mode. Each branch then picks the OEM or non-OEM key; a
        // non-production build keeps isTestMode true.
        if(isProdEnvironment()){
            isTestMode = false
            if(isOemBuild()){
                appKey =  "NDrhJ9KrGXCzPnfpEI37OSH5JPheJpEtURA1QOFeFYf8H5Dx"
            } else {
                appKey =  "ZWEmXVOqXMAxTch9ZD39CCJgVYY3LDPbSVR2Tay7JjOpJQDs"
            }
        }else{
            if(isOemBuild()){
                appKey =  "YTPrHEtgLWEmOTbnWs53EhWoHJkmCEDhSnOuHUD2LdO0UNA3"
            } else {
                appKey =  "MTEgJaKgKWTlLAY7Rh36QxZ1QRR9TugjEhKrGGUwXxHhYuOl"
            }
        }

        startAnrWatchdog()

        // The Crashlytics breadcrumb is written on a throwaway thread so it does not add to
        // main-thread launch time.
        Thread {
            FirebaseCrashlytics.getInstance().log("Application OnCreate")
        }.start()


        // ConfigRummy is given every callback here, before configure() is called further down.
        ConfigRummy.getInstance().setSplashCallbacks(splashCallbacksImpl)
        ConfigRummy.getInstance().setLobbyCallbacks(lobbyCallbacksImpl)
        ConfigRummy.getInstance().setUpgradeCallbacks(upgradeAppListener)
        ConfigRummy.getInstance().setPrivateCallbacks(privateCallbacksImpl)
        ConfigRummy.getInstance().setRummyCallbacks(rummyCallbacksImpl)
        ConfigRummy.getInstance().setApxorCallbacks(apxorCallbacksImpl)
        ConfigRummy.getInstance().setUxCamCallbacks(uxCamCallbacksImpl)
        AppDataContainer.getInstance().setCommonCallBack(commonCallBackImpl)
        AppDataContainer.getInstance().setHostCallback(commonCallBackImpl)
        AppDataContainer.getInstance().setBaseActivity(commonCallBackImpl)
        AppDataContainer.getInstance().setNotificationSettings(commonCallBackImpl)
        AppDataContainer.getInstance().setDeeplinkRouter(commonCallBackImpl)
        AppDataContainer.getInstance().setDeepLinkHandler(commonCallBackImpl)
        // Both setDeeplinkHandler and setDeepLinkHandler are called, each with the same object, so
        // both container slots are filled.
        AppDataContainer.getInstance().setDeeplinkHandler(commonCallBackImpl)
        AppDataContainer.getInstance().setWebViewObserver(commonCallBackImpl)
        // once the player allows pushes, the device's push token goes to the push service again
        AppDataContainer.getInstance().setPushPermissionListener({
            // PushTokenReceiver drops an empty token, so a successful but empty fetch changes
            // nothing.
            FirebaseMessaging.getInstance().token.addOnSuccessListener(PushTokenReceiver)
        })
        // The platform callback wraps the same common callback instance rather than a new one.
        AppDataContainer.getInstance().setPlatformCallback(PlatformCallbackImpl(commonCallBackImpl))
        // The listener reports whether GPS is allowed, and the splash handler expects whether it
        // is blocked, so the value is inverted. For example, allowed = false becomes
        // onGpsBlockedChanged(true).
        AppDataContainer.getInstance().setGpsStatusListener({ allowed -> splashCallbacksImpl.onGpsBlockedChanged(!allowed) })
        // what the player was already asked about location (the add-cash location check reads it)
        AppDataContainer.getInstance().setLocationPreferences(com.a23.games.permissions.LocationPromptPreferences(this))
        AppDataContainer.getInstance().setPlatformApxorCallbacks(platformApxorCallbacksImpl)
        // Static assignment: it replaces any earlier callback and outlives this call.
        DynamicLocationController.dataCallback = dynamicLocationCTCallbacks
        /// Pendo and plotline initializations ///
        val helper = PlotlineHelper.getInstance()
        // The helper gets the application before either init call, which follows the order shown.
        helper.attachApplication(this)
        helper.initPendo()
        helper.initPlotline()
        // the platform's Plotline events (PlotlineEventTracker) reach Plotline through this helper
        AppDataContainer.getInstance().setPlotlineTracker(com.a23.rummy.plotline.PlotlineEventsHelper.getInstance())
        // Locale.ROOT keeps the uppercasing independent of the device language, so "aps" always
        // becomes "APS".
        val oemAps = "aps".uppercase(Locale.ROOT)
        // Needs environmentName, isTestMode and appKey as settled above. The last argument is a
        // one-element array read from string resources.
        GamesApplication(this).initialize(
            GamesApplication.BuildType.valueOf(environmentName),
            oemAps,
            "7.6.2",
            null,
            isTestMode,
            null,
            appKey,
            arrayOf(resources.getString(R.string.appsflyer_host2))
        )

        // Sends the current token at every launch, apart from the fetch triggered by the push
        // permission listener.
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener(PushTokenReceiver)
        // Built before configure() because ConfigRummy receives the theme as part of
        // configuration.
        val buildFooterConfig = buildFooterConfig()

        // Both enums are looked up by name. AppType.valueOf("aps") needs a constant spelled
        // exactly "aps", otherwise it throws IllegalArgumentException and configure() is never
        // reached.
        var modelRummy = ModelRummy().apply {
            setEnvironmentType(ModelRummy.EnvironmentType.valueOf("PROD"))
            setAppType(ModelRummy.AppType.valueOf("aps"))
        }

        // during app launch
        ConfigRummy.getInstance().configure(applicationContext, modelRummy,buildFooterConfig)

        // Runs only after ConfigRummy is configured, and only when isGapsEnvironment() is true.
        if (isGapsEnvironment())
            InAppUpdateUtil.getInstance().resume()

        // The ID arrives later through the callback. Until then the Firebase user property
        // "ct_objectId" keeps whatever value it had before.
        CTUtil.obtainIDAsync { ctObjectId ->
            FirebaseAnalytics.getInstance(applicationContext)
                .setUserProperty("ct_objectId", ctObjectId)
        }

        // Registered last, so the first onStart that unpauses lobby IO comes after ConfigRummy is
        // configured. The process lifecycle stops only when no activity is started, not on each
        // screen change.
        ProcessLifecycleOwner.get()
            .lifecycle
            .addObserver(AppForegroundObserver())
    }

    /**
     * Starts the watchdog only when the fixed environment string equals QA, DEV or QA2, ignoring
     * case.
     */
    fun startAnrWatchdog() {
        if ("PROD".equals("QA", ignoreCase = true)
            || "PROD".equals("DEV", ignoreCase = true)
            || "PROD".equals("QA2", ignoreCase = true)
        ) {

            // 1500 is the watchdog timeout in milliseconds. A main thread blocked that long is
            // reported to ANRLogHandler.reportAnr. setIgnoreDebugger(false) keeps reporting while
            // a debugger is attached.
            ANRWatchDog(1500)
                .setANRListener { anrError ->
                    // Forward the ANR error to the log handler
                    anrError?.let {
                        ANRLogHandler.reportAnr(it)
                    }
                }
                .setIgnoreDebugger(false)
                .start()
        }
    }

    /**
     * Builds a new RummyTheme on each call from positional resource IDs. They are all plain ints,
     * so two arguments swapped or the order shifted still compiles and only shows up as wrong
     * images or colours. Several IDs are passed more than once on purpose, such as the close icon
     * and alert dialog background. IDs come from both the app's R and com.pelnetec.R.
     */
    fun buildFooterConfig() : RummyTheme {

        // Argument order must match the RummyTheme constructor exactly; adding or removing a
        // resource means editing the matching position here.
        return RummyTheme(
            R.drawable.footer_bg_rectangle,
            R.color.footerTextColorActive,
            R.color.footerTextColorInActive,
            R.drawable.home_updated_icon_active,
            R.drawable.home_updated_icon,
            R.drawable.footer_games_active,
            R.drawable.footer_games_inactive,
            com.pelnetec.R.drawable.tourney_new_active,
            com.pelnetec.R.drawable.tourney_new_inactive,
            R.drawable.footer_lb_inactive,
            com.pelnetec.R.drawable.footer_menu_more,
            com.pelnetec.R.drawable.footer_carnival,
            R.drawable.footer_missions,
            R.drawable.account_side_active_icon,
            R.drawable.account_side_inactive_icon,
            R.color.footer_account_active_border_color,
            R.color.footer_account_inactive_border_color,
            com.pelnetec.R.drawable.header_background,
            R.drawable.new_a23_rummy_logo,
            R.dimen.header_a23_logo_height,
            R.color.time_and_playerCount,
            com.pelnetec.R.drawable.online_people_icon,
            com.pelnetec.R.drawable.wallet,
            R.color.wallet_balance,
            R.drawable.add,
            R.color.plus_cash,
            R.drawable.generic_yes_background,
            R.color.GameConfirmBtmSheet_bg_color,
            R.color.GameConfirmBtmSheet_text_color,
            R.color.GameConfirmBtmSheet_headertxt_color,
            R.drawable.close_new,
            R.drawable.bottom_sheet_header_bg,
            R.drawable.generic_yes_background,
            R.color.GameConfirmBtmSheet_button_txt_color,
            R.color.lobby_alert_dialog_header_color,
            R.color.lobby_alert_dialog_alert_text_color,
            R.drawable.close_new,
            R.drawable.generic_yes_button_selector,
            R.drawable.avatar_patteraj,
            R.color.lobby_alert_dialog_button_text_color,
            R.drawable.game_details_popup_bg,
            R.drawable.close_new,
            R.color.game_details_popup_header_txt_color,
            R.drawable.game_details_dialog_body_bg,
            R.drawable.lobby_alert_dialog_bg,
            R.drawable.lobby_alert_dialog_bg,
            R.color.LoginLobbyDiscAlert_header_color,
            R.color.LoginLobbyDiscAlert_alert_text_color,
            com.pelnetec.R.drawable.caution,
            R.drawable.avatar_patteraj,
            R.color.games_lobby_parent_bg_color,
            R.color.games_lobby_header_bg_color,
            R.color.games_lobby_l1_unselected_bg_color,
            R.color.games_lobby_l1_selected_text_icon_bg_color_1,
            R.color.games_lobby_l1_selected_text_icon_bg_color_2,
            R.color.games_lobby_l1_unselected_text_icon_bg_color,
            R.color.games_lobby_player_view_unselected_bg_color,
            R.color.games_lobby_player_view_selected_bg_color1,
            R.color.games_lobby_player_view_selected_bg_color2,
            R.color.games_lobby_player_view_selected_text_color,
            R.color.games_lobby_player_view_unselected_text_color,
            com.pelnetec.R.drawable.l1_points_icon,
            com.pelnetec.R.drawable.l1_pool_icon,
            com.pelnetec.R.drawable.l1_deals_icon,
            com.pelnetec.R.drawable.l1_spin_icon,
            R.color.games_lobby_divider_color,
            R.color.games_lobby_game_rules_icon_color,
            R.color.games_lobby_game_rules_text_color,
            R.color.games_lobby_l3_border_color,
            R.color.games_lobby_item_cash_bg_color_1,
            R.color.games_lobby_item_cash_bg_color_2,
            R.color.games_lobby_item_cash_bg_color_3,
            R.color.games_lobby_item_cash_border_color,
            R.color.games_lobby_item_practice_bg_color_1,
            R.color.games_lobby_item_practice_bg_color_2,
            R.color.games_lobby_item_practice_border_color,
            R.color.games_lobby_item_last_played_bg_color_1,
            R.color.games_lobby_item_last_played_bg_color_2,
            R.color.games_lobby_item_last_played_bg_color_3,
            R.color.games_lobby_item_last_played_border_color,
            R.color.games_lobby_item_beginner_bg_color_1,
            R.color.games_lobby_item_beginner_bg_color_2,
            R.color.games_lobby_item_beginner_bg_color_3,
            R.color.games_lobby_item_beginner_border_color,
            R.color.games_lobby_item_play_button_bg_color_1,
            R.color.games_lobby_item_play_button_bg_color_2,
            R.color.games_lobby_item_play_button_enabled_text_color,
            R.color.games_lobby_item_play_button_disabled_text_color,
            R.color.games_lobby_item_entry_label_text_color,
            R.color.games_lobby_item_entry_value_text_color_1,
            R.color.games_lobby_item_entry_value_text_color_2,
            R.color.games_lobby_item_entry_text_color,
            R.color.games_lobby_item_playing_count_text_color,
            R.drawable.toogle_enable,
            com.pelnetec.R.drawable.high_to_low_icon,
            com.pelnetec.R.drawable.low_to_high_icon,
            com.pelnetec.R.drawable.lobby_sort_arrow,
            com.pelnetec.R.drawable.lobby_sort_icon,
            R.drawable.last_played_tag,
            R.drawable.beginner_tag_svg,
            R.drawable.grid_i20m40,
            R.drawable.grid_turbo,
            R.drawable.sit_n_go,
            R.color.games_lobby_item_vertical_divider_color_2,
            R.dimen.games_lobby_play_button_padding,
            R.dimen.games_lobby_l1_padding_top,
            R.color.games_lobby_item_practice_text_color_1,
            R.color.games_lobby_item_practice_text_color_2,
            R.color.game_rules_header_bg_color,
            R.color.game_rules_header_text_color,
            R.drawable.add_table,
            com.pelnetec.R.color.tableCardsAssistBGColour,
            R.drawable.table_footer_bg,
            R.drawable.lobby_alert_dialog_bg,
            R.drawable.close,
            R.color.upgrad_dialog_header_txt_color,
            R.color.upgrad_dialog_body_txt_color,
            R.drawable.avatar_patteraj,
            R.drawable.generic_yes_button_selector,
            R.drawable.generic_negative_button_bg,
            R.color.generic_yes_button_txt_color,
            R.color.generic_No_button_txt_color,
            R.drawable.lobby_alert_dialog_bg,
            R.color.version_info_dialog_header_txt_color,
            R.color.version_info_dialog_body_txt_color,
            R.drawable.avatar_patteraj,
            R.drawable.lobby_alert_dialog_bg,
            R.color.download_task_header_txt_color,
            R.color.download_task_body_text_color,
            R.drawable.generic_orange_btn_selector,
            R.color.generic_orange_button_text_color,
            R.drawable.new_custom_bar,
            R.drawable.new_custom_bar_color,
            R.color.download_task_progress_text_color,
            R.drawable.lobby_alert_dialog_bg,
            R.drawable.avatar_patteraj,
            R.color.gameAlertDialog_upgradeAlert_header_color,
            R.color.gameAlertDialog_upgradeAlert_body_color,
            R.drawable.generic_orange_btn_selector,
            R.color.generic_orange_button_text_color)
    }

}
