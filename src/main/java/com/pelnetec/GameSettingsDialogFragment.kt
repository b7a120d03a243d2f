/*
 * Shows an in-game settings panel as a dimmed dialog pinned to the right edge, whose content is a
 * Compose UI, and sends each setting change to preferences, the table's game fragment, a lobby
 * message and analytics events. When the view is created it looks up the application container and
 * the game fragment for this table. A set of predicates (practice game, cash or joker game,
 * tourney) then decides which sections the UI shows. The report-a-problem status travels from
 * postReportAck through a LiveData into the composable as state. Every dismissal hides the soft
 * keyboard before the dialog closes.
 */
package com.pelnetec

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lordetia.client.context.ApplicationContext
import com.pelnetec.clevertaputils.CTEncoder
import com.pelnetec.clevertaputils.CTEventSender
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.db.PlayerRepository
import com.pelnetec.encoders.EncoderLocator
import com.pelnetec.encoders.GameEncoderInt
import com.pelnetec.enums.ThemeType
import com.pelnetec.game.components.GameSettingsDialogUI
import com.pelnetec.constants.GameStrings
import com.pelnetec.constants.StringManager
import com.pelnetec.game.dialog.GameImmersiveDialogFragment
import com.pelnetec.game.domain.Table
import com.pelnetec.game.fragments.BaseGameFragment
import com.pelnetec.game.fragments.ShowPracticeGameFragment
import com.pelnetec.game.uiutils.PopUpElementType
import com.pelnetec.game.utils.TableUtil
import com.pelnetec.lobby.domain.Player
import com.pelnetec.lobby.messages.MessageSendHandler
import com.pelnetec.lobby.pojo.lobby.TourneyStartModel
import com.pelnetec.lobby.utils.LobbyUtils
import com.pelnetec.preferences.AppDataPref
import com.pelnetec.startup.ConfigRummy

/**
 * The pop-up element type passed to the base class is Drawers when a table is given and
 * LobbyElement when it is null.
 */
open class GameSettingsDialogFragment(context: Context, table: Table?) :
    GameImmersiveDialogFragment(
        context,
        table,
        if (table != null) PopUpElementType.Drawers else PopUpElementType.LobbyElement
    ) {
    /**
     * Holds a report-a-problem acknowledgement code. It is written through postReportAck and
     * collected by the composable, which starts from a status derived from the player.
     */
    private val showReportAProblemAck = MutableLiveData<Int>()
    /**
     * Assigned in onCreateView from the global ApplicationContext. Before then it is null, so the
     * config-based predicates fall back to false.
     */
    var applicationContainer: ApplicationContainer? = null
        private set
    /**
     * Assigned in onCreateDialog; as a lateinit, reading it before then throws.
     */
    private lateinit var keyboardCancelDialog: KeyboardCancelDialog
    /**
     * The game fragment for this table, resolved in onCreateView. It stays null when no game
     * activity or fragment is found, and then every ?. call on it does nothing.
     */
    private var baseGameFragment: BaseGameFragment? = null
    private var mContext: Context? = null

    init {
        mContext = context
        this.table = table
    }

    /**
     * Supplies a KeyboardCancelDialog built with the fragment's theme. onCreateDialog casts the
     * base dialog to that type, so the two must agree.
     */
    override fun createDialog(savedInstanceState: Bundle?) {
        val ctx = requireContext()
        val theme = this.theme
        dialog = KeyboardCancelDialog(ctx, theme)
    }

    open fun getSectionTitle(): String = "Games"

    /**
     * Feeds shouldShowViewTimerDetailsText. It is false for practice games; otherwise it follows
     * the isTimerBankChangesDeployed config flag, or false when the container or config is
     * missing.
     */
    open fun isGameAssistAllowed(): Boolean {
        return when (baseGameFragment) {
            is ShowPracticeGameFragment -> {
                false
            }

            else -> {
                applicationContainer?.clientConfigsModel?.isTimerBankChangesDeployed ?: false
            }
        }
    }

    open fun getReportProblemText(): String {
        return table.reportaProblemText
    }

    open fun getThemeType(): ThemeType = baseGameFragment?.getThemeType() ?: ThemeType.DEFAULT

    /**
     * Gives the dialog wrap-content width and full height against the right edge, dims the screen
     * behind it by half and slides it in right to left. It needs the dialog to exist already,
     * which is why onCreateDialog calls it only after super.
     */
    open fun configureWindow() {
        dialog.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setLayout(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
            setDimAmount(0.5f)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setWindowAnimations(R.style.Animations_PopUpMenu_RightToLeft)
        }
    }

    /**
     * Feeds shouldShowGameAssist. All four conditions must hold. For example, a cash joker game
     * that is not own-joker, with the toggle flag on, gives true; turning off any one of them
     * gives false.
     */
    open fun isDropTimerAllowed(): Boolean {
        val baseGameFragment = baseGameFragment
        return when(baseGameFragment) {
            is ShowPracticeGameFragment -> false
            else -> {
                val gameDefStatus = table.gameDefStatus
                val showGameAssistToggle = applicationContainer?.clientConfigsModel?.isShowGameAssistToggle ?: false
                val status = gameDefStatus.isCashGame && !gameDefStatus.isOwnJokerGame && gameDefStatus.isJokerGame && showGameAssistToggle
                status
            }
        }
    }

    /**
     * Feeds shouldShowDropTurnLayout. For example, a tableAmount of "10.5" on a non-tourney table
     * gives true, while a negative amount or any tourney gives false. Any exception from the
     * conversion also gives false.
     */
    open fun isWithinDropLimit(): Boolean {
        return try {
            val betInfo = table.tableAmount.toDouble()
            if (betInfo >= 0) {
                if (table.isTourney) false else true
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Tips are offered only at non-practice tables that are neither tourneys nor own-joker games.
     */
    open fun isTipsAvailable(): Boolean {
        val baseGameFragment = baseGameFragment
        return when(baseGameFragment) {
            is ShowPracticeGameFragment -> false
            else -> {
                !table.isTourney && !table.gameDefStatus.isOwnJokerGame
            }
        }

    }

    /**
     * Feeds shouldShowReportProblem. For tourney tables, gameDefStatus must be a TourneyStartModel
     * for the cast to succeed. A type such as "jumbofr_weekly" matches regardless of case and
     * hides the section. All other tables show it only when they are non-practice cash games.
     */
    open fun isTableSettingsEnabled(): Boolean {
        if (table.isTourney) {
            val gameDef = table.gameDefStatus as TourneyStartModel
            val isNotJumboTournament = !gameDef.type.startsWith("JUMBOFR", true)
            if (!isNotJumboTournament) {
                return false
            }
        }
        val baseGameFragment = baseGameFragment
        return when(baseGameFragment) {
            is ShowPracticeGameFragment -> false
            else -> {
                val gameDefStatus = table.gameDefStatus
                gameDefStatus.isCashGame
            }
        }
    }

    /**
     * postValue can be called from any thread. LiveData delivers the value on the main thread, and
     * of several posts made before delivery only the last arrives.
     */
    fun postReportAck(value: Int) {
        showReportAProblemAck.postValue(value)
    }

    /**
     * For example, "  Hi\r\n  there  " becomes "Hi\r   there" once the newline is replaced, then
     * "Hi   there" once the carriage return is removed, and finally "Hi there". Tabs are left
     * untouched.
     */
    private fun sendReportProblem(text: String) {
        // Collapses line breaks and repeated spaces into single spaces
        val validText = text.trim()
            .replace("\n"," ")
            .replace("\r","").trim()
            .replace(Regex(" +")," ")
        baseGameFragment?.sendReportText(validText)
    }

    /**
     * Keeps the typed text on the table, so getReportProblemText returns it when the UI recomposes
     * or reopens.
     */
    open fun updateTableText(updatedText: String) {
        table.reportaProblemText = updatedText
    }

    /**
     * Back presses and outside touches both end here and go through dismiss, so the keyboard is
     * hidden. The game fragment's dismissed and closed callbacks, however, run only from the close
     * button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismiss()
    }

    /**
     * Takes the initial drop count as defaultValue, which seeds selectedDropIndex once per
     * composition. The predicates below are evaluated again on every recomposition.
     */
    private val mContent = @Composable { defaultValue: Int ->
        val selectedDropIndex by remember { mutableIntStateOf(defaultValue) }

        val player: Player? = applicationContainer?.player
        // A player already flagged for report-a-problem starts at LIMIT_ABOVE, and any other
        // player starts at NO_RESPONSE. Later posts replace this value.
        var initialStatus = RAP_ACK_NO_RESPONSE
        if (player?.isReportAProblemStatus == true) {
            initialStatus = RAP_ACK_LIMIT_ABOVE
        }
        // The collection follows the lifecycle, so updates posted while the view is stopped are
        // not collected until it starts again.
        val showReportAProblemStatus by showReportAProblemAck.asFlow()
            .collectAsStateWithLifecycle(initialValue = initialStatus)

        val sectionTitle = getSectionTitle()
        val isGameAssistAllowed = isGameAssistAllowed()
        val isWithinDropLimit = isWithinDropLimit()
        val isDropTimerAllowed = isDropTimerAllowed()
        val isTipsAvailable = isTipsAvailable()
        val isTableSettingsEnabled = isTableSettingsEnabled()
        val reportProblemText1 = getReportProblemText()

        // The drop setting offers a fixed choice of 1, 2 or 3 turns.
        val dropCountList = listOf(1, 2, 3)
        val themesList = TableUtil.getInstance().getThemesFor(getThemeType())
        // The three game-assist slides, in the order of GameAssistAdapter's pages.
        val gameData = StringManager.getInstance().getGameData()
        val gameAssistContentList = listOf(
            gameData[GameStrings.GAME_ASSISTANT_JOKER_TEXT] as String,
            gameData[GameStrings.GAME_ASSIST_VALID_TEXT] as String,
            gameData[GameStrings.GAME_ASSIST_SCORE_TEXT] as String
        )
        // Each image matches by index with gameAssistContentList, so the two lists must keep the
        // same order and length.
        val gameAssistImagesList = listOf(
            R.drawable.game_assist_joker,
            R.drawable.game_assist_valid,
            R.drawable.game_assist_score
        )

        GameSettingsDialogUI(
            from = sectionTitle,
            shouldShowDropTurnLayout = isWithinDropLimit,
            shouldShowViewTimerDetailsText = isGameAssistAllowed,
            shouldShowTipsAssist = isTipsAvailable,
            shouldShowGameAssist = isDropTimerAllowed,
            shouldShowReportProblem = isTableSettingsEnabled,
            problemText = reportProblemText1,
            onProblemTextChange = { text: String ->
                updateTableText(text)
            },
            showReportAProblemAck = showReportAProblemStatus,
            gameAssistContentList = gameAssistContentList,
            gameAssistImagesList = gameAssistImagesList,
            dropTurnsList = dropCountList,
            tableThemes = themesList,
            currentDropCount = selectedDropIndex,
            onCloseClicked = { dismissAndResetTable() },
            onSoundToggleStateChanged = { state: Boolean ->
                setSoundEnabled(state)
            },
            onVibrationToggleStateChanged = { state: Boolean ->
                setVibrationEnabled(state)
            },
            onGameAssistToggleStateChanged = { state: Boolean ->
                setGameAssist(state)
            },
            onTipsToggleStateChanged = { state: Boolean ->
                setTipsEnabled(state)
            },
            onTableThemeSelected = { theme: TableUtil.TableTheme ->
                onThemeSelected(theme)
            },
            onDropTurnSelected = { index: Int ->
                onDropCountChanged(index)
            },
            onSubmitProblemClicked = { text: String ->
                sendReportProblem(text)
            },
            onViewTimerDetailsClicked = { }
        )
    }

    /**
     * Dismisses first, then tells the game fragment it was dismissed and then closed. If dismiss
     * throws, both notifications are skipped and the exception is only printed.
     */
    private fun dismissAndResetTable() {
        try {
            dismiss()
            baseGameFragment?.onSettingsDismissed()
            baseGameFragment?.onSettingsClosed()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The style has to be set before the dialog is created, which is why it comes ahead of
     * super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        keyboardCancelDialog = super.onCreateDialog(savedInstanceState) as KeyboardCancelDialog
        configureWindow()
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The global container must be an ApplicationContainer, or this cast throws. The game
        // activity and fragment looked up from it decide every visibility predicate.
        applicationContainer = ApplicationContext.getInstance().abstractContainer as ApplicationContainer
        val gameActivity = applicationContainer
            ?.getGameActivityForTable(table)
        baseGameFragment =  gameActivity?.getFragmentForTable(table)
        // Makes outside touches cancel the dialog, which leads to onCancel and then dismiss.
        dialog.apply {
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
        // The stored drop count becomes the initial selection. It is 0 when unset, and 0 is not
        // one of the listed choices.
        val initialFilterBadgeCount = PlayerRepository.getMapFilterBadgeCount().value ?: 0
        // When no context was given, no view is returned.
        return mContext?.let { context ->
            ComposeView(context).apply {
                setContent {
                    mContent(initialFilterBadgeCount)
                }
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // The repository counter goes up only when the fragment is actually shown as a dialog.
        if (showsDialog) {
            PlayerRepository.incrementPlayerCount()
        }
    }

    /**
     * Stores the count, refreshes the table, tells the lobby and then records analytics, in that
     * order. For example, picking 2 stores 2 and sends "TimerDropCount#2".
     */
    open fun onDropCountChanged(filterBadgeCount:  Int) {
        PlayerRepository.badgeCount = filterBadgeCount
        baseGameFragment?.refreshTable()
        sendTimerDropCount(filterBadgeCount)
        trackDropSetting(filterBadgeCount)
    }

    open fun trackDropSetting(filterBadgeCount:  Int) {
        try {
            // For example, 1 produces the value "1 turn" and 3 produces "3 turns".
            val unit = if (filterBadgeCount > 1) "turns" else "turn"
            CTEventSender.getInstance()
                .sendEvent(
                    "Rummy_c_Table_Settings_Change",
                    CTEncoder.getInstance()
                        .buildCashEvent(table, "Drop Setting", "$filterBadgeCount $unit")
                )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun sendTimerDropCount(filterBadgeCount: Int) {
        try {
            val protocol: String = "TimerDropCount#$filterBadgeCount"
            MessageSendHandler.getInstance().sendLobbyMessage("Lobby", protocol)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Persists the flag, records analytics and then sends the game-assist protocol to the lobby.
     */
    private fun setGameAssist(isGameAssistEnabled: Boolean) {
        PlayerRepository.setPlayerIdFlag(isGameAssistEnabled)
            trackToggleSetting(
                GameSettingToggleItems.GAME_ASSIST.value(),
                isGameAssistEnabled
            )
            sendGameAssistMessage(isGameAssistEnabled)
    }

    private fun sendGameAssistMessage(state: Boolean) {
        try {
            // The encoder is chosen by game type and by whether the game is a cash game, and it
            // must be a GameEncoderInt. Any failure is printed and no message is sent.
            val abstractEncoder = EncoderLocator.getInstance()
                .getEncoder(table.gameType, table.gameDefStatus.isCashGame)
            val protocol = (abstractEncoder as GameEncoderInt).buildGameAssistProtocol(table, state)
            MessageSendHandler.getInstance().sendLobbyMessage("Lobby", protocol)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sound and vibration are only stored and tracked; neither change is sent to the lobby.
     */
    open fun setSoundEnabled(isEnabled: Boolean) {
        AppDataPref.getInstance().setGameSound(isEnabled)
        trackToggleSetting(GameSettingToggleItems.SOUND.value(), isEnabled)
    }


    open fun setVibrationEnabled(isEnabled: Boolean) {
        AppDataPref.getInstance().setGameVibration(isEnabled)
        trackToggleSetting(GameSettingToggleItems.VIBRATION.value(), isEnabled)
    }

    /**
     * The theme is applied to the game fragment, and the event records the carpet theme name
     * looked up by the theme id.
     */
    open fun onThemeSelected(theme: TableUtil.TableTheme) {
        baseGameFragment?.applyTheme(theme.getThemeType())
        trackThemeSetting(LobbyUtils.getInstance().getCarpetThemeName(theme.getId()))
    }

    private fun setTipsEnabled(isEnabled: Boolean) {
        // Runs before the preference is written, so the event carries the state before the change.
        // For example, switching tips off reports "On".
        trackTipsToggle()
        AppDataPref.getInstance().setToolTipsOn(isEnabled)
        // Refreshes the table so that it picks up the new tips setting.
        TableUtil.getInstance().refreshTable(table)
        trackToggleSetting(GameSettingToggleItems.TIPS.value(), isEnabled)
    }

    private fun trackThemeSetting(themeName: String) {
        try {
            CTEventSender.getInstance()
                .sendEvent(
                    "Rummy_c_Table_Settings_Change",
                    CTEncoder.getInstance()
                        .buildCashEvent(table, "Theme", themeName)
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun trackTipsToggle() {
        try {
            CTEventSender.getInstance()
                .sendEvent(
                    "Rummy_c_TipsToggleClick",
                    CTEncoder.getInstance()
                        .buildInitialStateEvent(if (AppDataPref.getInstance().isToolTipsOn()) "On" else "Off")
                )
            // The same event name and state are also sent through the host's rummyCallbacks.
            ConfigRummy.getInstance().rummyCallbacks.sendAnalyticsEvent(
                "Rummy_c_TipsToggleClick",
                CTEncoder.getInstance()
                    .buildInitialStateEvent(if (AppDataPref.getInstance().isToolTipsOn()) "On" else "Off")
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun trackToggleSetting(name: String, isEnabled: Boolean) {
        try {
            CTEventSender.getInstance()
                .sendEvent(
                    "Rummy_c_Table_Settings_Change",
                    CTEncoder.getInstance()
                        .buildCashEvent(table, name, if (isEnabled) "On" else "Off")
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDisconnected() {
    }

    override fun onReconnected() {
    }

    override fun dismiss() {
        try {
            // With a null context the cast throws, and the catch lets super.dismiss still run. The
            // window token comes from the dialog's decor view.
            val inputMethodManager = mContext?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val windowToken = dialog.window?.decorView?.windowToken
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.dismiss()
    }

    /**
     * Report-a-problem acknowledgement codes. NO_RESPONSE is the default initial status, and
     * LIMIT_ABOVE is used when the player is already flagged.
     */
    companion object {
        const val RAP_ACK_NO_RESPONSE = 0
        const val RAP_ACK_LIMIT_UNDER = 1
        const val RAP_ACK_LIMIT_ABOVE = 2
    }
}
