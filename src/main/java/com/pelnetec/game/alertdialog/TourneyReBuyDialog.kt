/*
 * Shows a tournament rebuy prompt as a centered dialog fragment. It cannot be dismissed by
 * touching outside it or pressing back, and its content is a Compose alert with a countdown on one
 * button. When the view is created, it finds the game fragment for its table, builds a UI helper
 * for texts and margins, and builds an action helper for button handling and tracking. It then
 * records that the rebuy was offered. Timer values come from an activity-scoped view model, and
 * every getter falls back to an empty string or default size while the helpers are null.
 */
package com.pelnetec.game.alertdialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.activityViewModels
import com.lordetia.client.context.ApplicationContext
import com.pelnetec.R
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.game.alertdialog.actionutils.TourneyReBuyDialogActionUtils
import com.pelnetec.game.alertdialog.uiutils.TourneyReBuyDialogUIUtils
import com.pelnetec.game.dialog.GameImmersiveDialogFragment
import com.pelnetec.game.domain.Table
import com.pelnetec.game.fragments.BaseGameFragment
import com.pelnetec.game.uiutils.PopUpElementType
import com.pelnetec.game.viewmodels.TourneyReBuyTimerViewModel
import com.pelnetec.lobby.uiutils.DisplayUtils
import com.pelnetec.logging.RummyLogger

class TourneyReBuyDialog(
    context: Context,
    table: Table?,
    private val dialogType: Int,
    private val isAcePointsTourney: Boolean
) : GameImmersiveDialogFragment(context, table, PopUpElementType.PopUps) {

    /**
     * Scoped to the hosting activity, so the timer state is shared with the activity and outlives
     * this dialog.
     */
    private val tourneyReBuyTimerViewModel: TourneyReBuyTimerViewModel by activityViewModels()

    /**
     * Assigned in onCreateDialog, which DialogFragment runs before onCreateView; both
     * configureWindow and onCreateView rely on that order.
     */
    private lateinit var dialog: Dialog
    private var mContext: Context? = null
    /**
     * Resolved in onCreateView and stays null when no game activity or fragment matches the table;
     * it is passed on to the action helper either way.
     */
    private var baseGameFragment: BaseGameFragment? = null
    private var applicationContainer: ApplicationContainer? = null
    private var tourneyReBuyDialogActionUtils: TourneyReBuyDialogActionUtils? = null
    private var tourneyReBuyDialogUIUtils: TourneyReBuyDialogUIUtils? = null

    init {
        this.mContext = context
        this.table = table
    }

    @Composable
    fun getButtonMargins(): Dp {
        // The default margin applies while the UI helper is not built or failed to build.
        return tourneyReBuyDialogUIUtils?.getButtonMargins() ?: dimensionResource(id = R.dimen._75sdp)
    }

    fun getDialogType(): Int {
        return dialogType
    }

    @Composable
    fun getMessageAnnotatedString(): AnnotatedString {
        return tourneyReBuyDialogUIUtils?.getMessageAnnotatedString() ?: AnnotatedString("")
    }

    /**
     * Captures baseGameFragment at construction, so it must run after onCreateView resolves that
     * field.
     */
    fun initActionUtils() {
        tourneyReBuyDialogActionUtils = TourneyReBuyDialogActionUtils(
            dialogType,
            this,
            table,
            mContext,
            baseGameFragment
        )
    }

    fun initUIUtils() {
        tourneyReBuyDialogUIUtils = TourneyReBuyDialogUIUtils(
            dialogType,
            table,
            mContext,
            isAcePointsTourney
        )
    }

    /**
     * Exceptions are logged and swallowed; if initActionUtils throws, initUIUtils is skipped,
     * leaving empty texts and buttons that do nothing.
     */
    fun initializeUtils() {
        try {
            initActionUtils()
            initUIUtils()
        } catch (e: Exception) {
            RummyLogger.logException(e)
        }
    }

    override fun onReconnected() {}

    override fun onDisconnected() {}

    fun onConfirmClicked() {
        tourneyReBuyDialogActionUtils?.onLeftButtonClick()
    }

    private fun onCancelClicked() {
        tourneyReBuyDialogActionUtils?.onRightButtonClick()
    }

    fun onDialogOpened() {
        tourneyReBuyDialogActionUtils?.trackRebuyOffered()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle has to come before super.onCreate so the style is in place when the dialog is
        // created.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState)

        configureWindow()

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cast throws if the container registered with ApplicationContext is of another type.
        applicationContainer = ApplicationContext.getInstance().abstractContainer as ApplicationContainer
        baseGameFragment =
            applicationContainer?.getGameActivityForTable(table)?.getFragmentForTable(table)
        initializeUtils()
        // Runs each time the view is created.
        onDialogOpened()
        // With both disabled, the player can only respond through the dialog's buttons.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // Returns no view when mContext is null.
        return mContext?.let { ComposeView(it) }?.apply {
            setContent {
                // collectAsState recomposes on each emission, rebuilding the TimerState, for
                // example with active time 12 and max 30.
                val i by tourneyReBuyTimerViewModel.activeTime.collectAsState()
                val maxTime by tourneyReBuyTimerViewModel.maxTime.collectAsState()

                DisplayUtils.getInstance().log("Tourney Rebuy Timer", "i value dialog : $i max time: $maxTime")

                // The right button shows the primary text and calls onConfirmClicked, which
                // reaches the action helper's left-button handler. The left button shows the
                // secondary text and reaches its right-button handler.
                AlertDialogUI(
                    titleText = getHeaderText(),
                    rightButtonText = getPrimaryButtonText(),
                    leftButtonText = getSecondaryButtonText(),
                    onRightButtonClick = { onConfirmClicked() },
                    onLeftButtonClick = { onCancelClicked() },
                    message = getMessageAnnotatedString(),
                    buttonMargin = getButtonMargins(),
                    messageMargin = dimensionResource(id = R.dimen._6sdp),
                    messageFontWeight = FontWeight.W500,
                    timerState = TimerState(i, maxTime, AlertDialogConstants.TimerPosition.RIGHT_BUTTON)
                )
            }
        }
    }

    private fun configureWindow() {
        dialog.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            // WRAP_CONTENT with centered gravity sizes the window to the Compose content, despite
            // the full-screen style.
            setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.CENTER)
            // A dim amount of 0.7 only takes effect together with FLAG_DIM_BEHIND.
            setDimAmount(0.7f)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    private fun getHeaderText(): String {
        return tourneyReBuyDialogUIUtils?.getHeaderText() ?: ""
    }

    private fun getPrimaryButtonText(): String {
        return tourneyReBuyDialogUIUtils?.getLeftButtonText() ?: ""
    }

    private fun getSecondaryButtonText(): String {
        return tourneyReBuyDialogUIUtils?.getRightButtonText() ?: ""
    }
}
