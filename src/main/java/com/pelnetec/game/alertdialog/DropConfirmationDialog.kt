/*
 * Shows a full-screen confirmation that the player cannot dismiss by tapping outside or pressing
 * back, asking whether to drop from the current table, with a countdown on the Drop button driven
 * by the activity-scoped PlayerActiveTimeViewModel. onCreate applies the style, onCreateDialog
 * builds and styles the window and stores it in dialog, and onCreateView, which depends on that
 * field already being set, blocks cancel gestures and renders AlertDialogUI in a ComposeView.
 * Cancel sends a tracking event with drop type "NA" and dismisses; Drop sends the table's drop
 * label, calls TableUtilKt.autoDrop and dismisses. All texts come from StringManager, and the
 * header and button labels fall back to English defaults.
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
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.fragment.app.activityViewModels
import com.lordetia.client.context.ApplicationContext
import com.pelnetec.R
import com.pelnetec.clevertaputils.CTEncoder
import com.pelnetec.clevertaputils.CTEventSender
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.constants.GameStrings
import com.pelnetec.constants.StringManager
import com.pelnetec.game.dialog.GameImmersiveDialogFragment
import com.pelnetec.game.domain.Table
import com.pelnetec.game.fragments.BaseGameFragment
import com.pelnetec.game.uiutils.AnnotatedStringBuilder
import com.pelnetec.game.uiutils.PopUpElementType
import com.pelnetec.game.uiutils.StyleConfig
import com.pelnetec.game.uiutils.TextPlaceHolderObject
import com.pelnetec.game.utils.TableUtilKt
import com.pelnetec.game.viewmodels.PlayerActiveTimeViewModel
import com.pelnetec.logging.RummyLogger

class DropConfirmationDialog(context: Context, table: Table?) : GameImmersiveDialogFragment(context, table, PopUpElementType.PopUps) {
    private var applicationContainer: ApplicationContainer? = null
    private var baseGameFragment: BaseGameFragment? = null
    private lateinit var dialog: Dialog
    /**
     * activityViewModels gives the instance owned by the host activity, so the timer values here
     * are the same ones other fragments of that activity see.
     */
    private val playerTimeViewModel: PlayerActiveTimeViewModel by activityViewModels()
    private var mContext: Context? = null

    init {
        mContext = context
        this.table = table
    }

    private val headerText: String
        get() = StringManager.getInstance().gameData[GameStrings.DROP_CONFIRMATION_DIALOG_HEADER] as String?
            ?: "Drop Confirmation"

    /**
     * Pool tables use the HAND_DROP_INITIAL_POOL template and every other table uses
     * HAND_DROP_TEXT_TOURNEY; unlike the labels around it there is no default, so the chosen key
     * must be present in gameData.
     */
    private val dropMessage: String
        get() = if (TableUtilKt.isPoolTable(table)) {
            StringManager.getInstance().gameData[GameStrings.HAND_DROP_INITIAL_POOL]!! as String
        } else {
            StringManager.getInstance().gameData[GameStrings.HAND_DROP_TEXT_TOURNEY]!! as String
        }
    private val leftButtonText: String
        get() = StringManager.getInstance().gameData[GameStrings.DROP_CONFIRMATION_DIALOG_LEFT_BUTTON] as String?
            ?: "Cancel"
    private val rightButtonText: String
        get() = StringManager.getInstance().gameData[GameStrings.DROP_CONFIRMATION_DIALOG_RIGHT_BUTTON] as String?
            ?: "Drop"
    override fun onDisconnected() {

    }

    override fun onReconnected() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle has to run before super.onCreate so the full-screen style is in place when the
        // dialog is built.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Kept in the lateinit field because onCreateView and styleWindow use it; DialogFragment
        // calls onCreateDialog before onCreateView, so the field is set by then.
        dialog = super.onCreateDialog(savedInstanceState)
        styleWindow()
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        applicationContainer = ApplicationContext.getInstance().abstractContainer as ApplicationContainer
        // Get reference to base game fragment
        val baseGameFragment = applicationContainer
                ?.getGameActivityForTable(table)
                ?.getFragmentForTable(table)
        this.baseGameFragment = baseGameFragment
        // With both outside taps and back presses disabled, the dialog only closes through Cancel,
        // Drop or the header icon.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        return mContext?.let {
            ComposeView(it).apply {
                setContent {
                    // Collect timer state flows in composable
                    val activeTime = playerTimeViewModel.activeTime.collectAsState()
                    val maxTime = playerTimeViewModel.maxTime.collectAsState()
                    AlertDialogUI(
                        titleText = headerText,
                        message = messageText,
                        leftButtonText = leftButtonText,
                        rightButtonText = rightButtonText,
                        onLeftButtonClick = { cancel() },
                        onRightButtonClick = { confirmDrop() },
                        onHeaderIconClick = { dismiss() },
                        buttonMargin = dimensionResource(id = R.dimen._45sdp),
                        messageMargin = dimensionResource(id = R.dimen._6sdp),
                        messageFontWeight = FontWeight.W400,
                        timerState = TimerState(
                            activeTime = activeTime.value,
                            maxTime = maxTime.value,
                            timerPosition = AlertDialogConstants.TimerPosition.RIGHT_BUTTON
                        )
                    )
                }
            }
        }
    }

    private fun styleWindow() {
        dialog.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            // The window wraps the Compose content and is centred, and the area behind it is
            // dimmed to 70%.
            setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            setDimAmount(0.7f)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        }
    }

    private fun cancel() {
        sendDropEvent("Cancel", "NA");
        dismiss()
    }

    private fun confirmDrop() {
        // The event carries the table's drop label, while a cancel always sends "NA".
        sendDropEvent("Drop", dropType);
        dropTable()
    }

    @Composable
    private fun getListOfPlaceHolderValues(): List<TextPlaceHolderObject> {
        // Both the <CHIPS> and <DROP_VALUE> tokens are replaced by the same drop amount, in bold
        // timer_info_text_color, so whichever token a template uses shows that value.
        val dropValue = dropValueText
        return listOf(
            TextPlaceHolderObject(
                "<CHIPS>",
                dropValue,
                StyleConfig(
                    fontWeight = FontWeight.W700, textColor = colorResource(id = R.color.timer_info_text_color)
                )
            ),
            TextPlaceHolderObject(
                "<DROP_VALUE>",
                dropValue,
                StyleConfig(
                    fontWeight = FontWeight.W700, textColor = colorResource(id = R.color.timer_info_text_color)
                )
            )
        )
    }

    private val messageText: AnnotatedString
        @Composable
        get() = AnnotatedStringBuilder.buildCustomAnnotatedString(dropMessage, getListOfPlaceHolderValues())

    private val dropValueText: String
        get() = TableUtilKt.getDropAmount(table)

    private val dropType: String
        get() = TableUtilKt.getDropLabel(table)

    private fun dropTable() {
        try {
            // A failure is only logged, and dismiss still runs afterwards, so the dialog closes
            // after Drop is pressed either way.
            TableUtilKt.autoDrop(table)
        } catch (e: Exception) {
            RummyLogger.logException(e)
        }

        dismiss()
    }

    private fun sendDropEvent(actionTaken: String, drop_type: String) {
        try {
            // Cancel and Drop both use this event name and tell the two actions apart by
            // actionTaken; an exception is logged, so the dismiss calls that follow still run.
            CTEventSender.getInstance().sendEvent(
                "tournaments_drop_button_action_taken",
                CTEncoder.getInstance().buildDropEvent(actionTaken, drop_type)
            )
        } catch (e: Exception) {
            RummyLogger.logException(e)
        }
    }
}
