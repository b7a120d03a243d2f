/*
 * Shows a "Seated Out" Compose alert in a centered, dimmed dialog that can only be closed by one
 * of its two buttons. The fragment lifecycle fixes the order: onCreate sets the style,
 * onCreateDialog builds the dialog and styles its window, and onCreateView looks up the table's
 * game fragment and builds the content. The left button dismisses the dialog and closes the table.
 * The right button asks TableUtil to start a new game. Each button also sends analytics events,
 * and any failure in sending them is swallowed.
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
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.AnnotatedString
import com.lordetia.client.context.ApplicationContext
import com.pelnetec.R
import com.pelnetec.clevertaputils.CTEncoder
import com.pelnetec.clevertaputils.CTEventSender
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.constants.GameConstants
import com.pelnetec.game.dialog.GameImmersiveDialogFragment
import com.pelnetec.game.domain.Table
import com.pelnetec.game.fragments.BaseGameFragment
import com.pelnetec.game.uiutils.PopUpElementType
import com.pelnetec.game.utils.TableUtil

/**
 * Alert dialog fragment for displaying alerts during gameplay.
 */
class AlertDialogFragment(
    context: Context,
    table: Table?,
    private val infoMessage: String?
) : GameImmersiveDialogFragment(context, table, PopUpElementType.PopUps) {

    /**
     * Nullable copy of the constructor context; if it is null, onCreateView returns no view.
     */
    private var mContext: Context? = context
    private lateinit var dialog: Dialog
    private var applicationContainer: ApplicationContainer? = null
    /**
     * Stays null when no game activity or fragment exists for the table; leaveTable then only
     * dismisses the dialog and tracks the action.
     */
    private var baseGameFragment: BaseGameFragment? = null

    init {
        this.mContext = context
        this.table = table
    }
    /**
     * Connection changes leave this dialog unchanged.
     */
    override fun onDisconnected() {}

    override fun onReconnected() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so that it is already in place when
        // onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is stored for configureWindow and onCreateView; reading it before this
        // assignment would throw, because it is lateinit.
        dialog = super.onCreateDialog(savedInstanceState)
        configureWindow()
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The `as` cast throws if the container is some other type; the ?. chain below gives null
        // when either lookup finds nothing.
        this.applicationContainer =
            ApplicationContext.getInstance().abstractContainer as ApplicationContainer
        this.baseGameFragment = applicationContainer?.getGameActivityForTable(
            table
        )
            ?.getFragmentForTable(table)
        // Neither the back button nor an outside touch closes the dialog, so the user has to pick
        // one of the buttons.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        return mContext?.let {
            ComposeView(it).apply {
                setContent {
                    // The message falls back from infoMessage to the seated_out string resource,
                    // and then to an empty string if the fragment has no context.
                    AlertDialogUI(
                        titleText = "Seated Out",
                        leftButtonText = "Leave Table",
                        rightButtonText = "Start New Game",
                        onLeftButtonClick = { leaveTable() },
                        onRightButtonClick = { startNewGame() },
                        message = AnnotatedString(
                            text = infoMessage ?: this@AlertDialogFragment.context?.getString(R.string.seated_out_alert_message) ?: ""
                        ),
                    )
                }
            }
        }
    }

    private fun configureWindow() {
        // Without a window, the dialog keeps its default look.
        val window = dialog.window ?: return
        with(window) {
            setBackgroundDrawableResource(android.R.color.transparent)
            // Wrap-content lets the Compose content decide the dialog's size.
            setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.CENTER)
            // Together with FLAG_DIM_BEHIND, this darkens whatever is behind the dialog by 70
            // percent.
            setDimAmount(0.7f)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }
    /**
     * The dialog is dismissed before the table is closed, and the action is tracked last.
     */
    fun leaveTable() {
        dismiss()
        baseGameFragment?.closeTable(table, 100, GameConstants.Redirection.Game)
        trackLastGamePopupAction("Leave Table")
    }
    /**
     * This method does not dismiss the dialog itself, and it sends two events: the popup action
     * and an add-table click.
     */
    fun startNewGame() {
        TableUtil.getInstance().startNewGame(table)
        trackLastGamePopupAction("New Game")
        trackAddTableClick()
    }
    /**
     * Exceptions from building or sending the event are printed and swallowed, so a tracking
     * failure never stops the button's action.
     */
    fun trackAddTableClick() {
        try {
            val mapEvent =
                CTEncoder.getInstance().buildGamepassEvent(table, "Seated Out Pop-Up")
            CTEventSender.getInstance().sendEvent("Rummy_c_Addtable_Click", mapEvent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun trackLastGamePopupAction(action: String) {
        try {
            val mapEvent = CTEncoder.getInstance().buildTableGameTypeEvent(table, action)
            CTEventSender.getInstance().sendEvent("Rummy_c_LastGamePopup_Action", mapEvent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
