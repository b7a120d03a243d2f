/*
 * Shows a full-screen Compose dialog that tells the player they were dropped from a table for
 * missing turns, then lets them leave or play again. onCreate sets the style, onCreateDialog
 * stores and styles the Dialog, and onCreateView relies on that stored Dialog to block cancelling
 * before it builds the Compose content. Which content is shown depends on whether the table is
 * closed and whether play-again is allowed. Leave Table dismisses the dialog and hands the close
 * to the table's game fragment. Play Again sends an analytics event, then either closes the
 * current table and switches connection, or shows an insufficient-chips alert.
 */
package com.pelnetec.game.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import com.lordetia.client.context.ApplicationContext
import com.pelnetec.R
import com.pelnetec.clevertaputils.CTEncoder
import com.pelnetec.clevertaputils.CTEventSender
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.common.switchTableConnection
import com.pelnetec.constants.GameConstants
import com.pelnetec.constants.GameStrings
import com.pelnetec.constants.StringManager
import com.pelnetec.encoders.EncoderLocator
import com.pelnetec.encoders.GameEncoderInt
import com.pelnetec.game.alertdialog.AlertDialogUI
import com.pelnetec.game.domain.Table
import com.pelnetec.game.fragments.BaseGameFragment
import com.pelnetec.game.uiutils.PopUpElementType
import com.pelnetec.game.utils.TableUtil
import com.pelnetec.lobby.messages.MessageSendHandler
import com.pelnetec.lobby.utils.LobbyUtils
import unnamed.DropGameMaxTurnMissedPopUpForMultipleRoundGames

class DropGameMaxTurnMissedDialog(
    context: Context, table: Table?, turnsCount : Int
) : GameImmersiveDialogFragment(context, table, PopUpElementType.PopUps) {

    private var baseGameFragment : BaseGameFragment? = null
    private var mContext: Context? = null
    private var applicationContainer: ApplicationContainer? = null
    /**
     * Picks the message wording: 3 gives "due to 3 missed turns", while 1, 0 or a negative value
     * all give "a missed turn".
     */
    private var turnsCount = 0
    /**
     * Assigned only in onCreateDialog; onCreateView reads it, so the dialog must be created before
     * the view.
     */
    private lateinit var dialog: Dialog

    init {
        mContext = context
        this.table = table
        this.turnsCount = turnsCount
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate so the full-screen style is in place when the dialog is
        // created.
        setStyle(STYLE_NORMAL,R.style.FullScreenDialogStyle)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState)
        applyDialogWindowStyle()
        return dialog
    }


    /**
     * Applies a transparent, centered, dimmed window style.
     */
    private fun applyDialogWindowStyle() {
        dialog.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            setDimAmount(0.7f)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        applicationContainer = ApplicationContext.getInstance()
            .abstractContainer as ApplicationContainer

        // Can stay null if no activity or fragment matches the table; redirectToGame then only
        // dismisses.
        baseGameFragment = applicationContainer?.getGameActivityForTable(table)?.getFragmentForTable(table)

        // With both off, neither Back nor an outside tap closes the dialog, so the player has to
        // use a button.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)


        // If mContext is null, no content is set and onCreateView returns null.
        val view = mContext?.let { ComposeView(it) }

        val baseMessage = if (turnsCount > 1) {
            "You've been dropped out of the game due to $turnsCount missed turns"
        } else {
            "You've been dropped out of the game due to a missed turn"
        }

        view?.setContent {
            // A closed table renders nothing, and the dialog dismisses itself.
            if (!table!!.isClosed()) {
                // Checked again inside playAgain when the button is clicked, because the state may
                // change while the dialog is open.
                if (TableUtil.getInstance().isPlayAgainAllowed(table)) {
                    AlertDialogUI(
                        titleText = "Dropped out",
                        leftButtonText = "Leave Table",
                        rightButtonText = "Play Again",
                        onLeftButtonClick = { redirectToGame() },
                        onRightButtonClick = { playAgain() },
                        message = AnnotatedString(baseMessage)
                    )

                } else {
                    // This popup's callback only dismisses the dialog and does not close the
                    // table.
                    DropGameMaxTurnMissedPopUpForMultipleRoundGames(turnsCount) {
                        dismiss()
                    }
                }
            } else {
                // Keyed on Unit, so dismiss runs once when this branch enters composition, not on
                // every recomposition.
                LaunchedEffect(Unit) {
                    dismiss()
                }
            }
        }
        return view
    }


    override fun onDisconnected() {
    }

    override fun onReconnected() {
    }

    private fun redirectToGame() {
        dismiss()
        // Passes 100 and the Game redirection to the fragment's closeTable, after the dialog is
        // gone.
        baseGameFragment?.closeTable(table, 100, GameConstants.Redirection.Game)


    }

    private fun playAgain() {
        // If play-again is no longer allowed, the click does nothing and the dialog stays open.
        if (TableUtil.getInstance().isPlayAgainAllowed(table)) {
            // Sent before the balance check, so the tap is recorded whatever the outcome.
            sendPlayAgainEvent();
            if (LobbyUtils.getInstance()
                    .hasSufficientBalance(table)
            ) {
                dismiss()
                // Order: mark the table as out of the game, send the close message, then switch
                // the connection.
                table.setInGame(false)
                // The encoder is chosen by game type and cash flag; the cast throws
                // ClassCastException if it isn't a GameEncoderInt.
                MessageSendHandler.getInstance().sendGameMessage(
                    table, (EncoderLocator.getInstance().getEncoder(
                        table!!.getGameType(),
                        table.getGameDefStatus().isCashGame()
                    ) as GameEncoderInt).buildCloseProtocol(table)
                )
                switchTableConnection(table,
                    0,
                    GameConstants.ConnectionType.TurnLimitReachedDrop, true, true, true, false)
            } else {
                dismiss()
                val dialogAlertText = StringManager.getInstance()
                    .getGameData()[GameStrings.INSUFFICIENT_CHIPS_SEATED_OUT] as String
                // Alert type depends on whether the table has result data
                val dialogType: Int =
                    if (TableUtil.getInstance().getResultDialogFragment(
                            table
                        ) == null
                    ) 47 else 23
                val alertDialogFragment = GameAlertDialogFragment(
                    mContext!!, table, dialogType, dialogAlertText
                )
                // Requires mContext to be a FragmentActivity, otherwise the cast throws.
                val fm = (mContext as FragmentActivity).supportFragmentManager
                alertDialogFragment.show(fm, "GameAlertDialogFragment")
                // Only the 23 alert is tracked, under the tag "resultDialog".
                if (dialogType == 23) {
                    TableUtil.getInstance().trackDialog(23, table, "resultDialog")
                }
            }
        }
    }

    fun sendPlayAgainEvent() {
        // Any failure while building or sending the event is printed and swallowed, so playAgain
        // carries on.
        try {
            val mObject = CTEncoder.getInstance().buildGameTapEvent("Play Again", 24,
                table.getGameDefStatus(),
                table.getTableId(),
                null, "NA", null, null, null);
            CTEventSender.getInstance().sendEvent("Rummy_PlayNowConfirmation", mObject)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

}
