/*
 * Shows the win pop-up for a split game: a congratulation header, the prize amount, a title line,
 * the winners' message, and a PlayPass strip when a pass exists for the table's game definition.
 * The public constructor stores its arguments and calls setUpDialog, which inflates split_dialog,
 * looks up the views and calls designSplitDialog to fill and style them. It then sends a seen
 * event. Close sends an event and dismisses. Play Again sends two events, then takes exactly one
 * path: a toast for an exit message, the PlayPass dialog, the add-cash screen, a table-limit
 * alert, or dismissResultFragment2. That last path closes the result fragment and switches the
 * table connection.
 */
package com.pelnetec.game.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.lordetia.client.context.ApplicationContext
import com.pelnetec.R
import com.pelnetec.clevertaputils.CTEncoder
import com.pelnetec.clevertaputils.CTEventSender
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.common.CustomFontUtils
import com.pelnetec.common.switchTableConnection
import com.pelnetec.constants.GameConstants
import com.pelnetec.constants.GameStrings
import com.pelnetec.constants.StringManager
import com.pelnetec.db.PlayerRepository
import com.pelnetec.game.domain.Table
import com.pelnetec.game.utils.TableUtil
import com.pelnetec.lobby.decoder.LobbyDecoder
import com.pelnetec.lobby.model.JoinGameParam
import com.pelnetec.lobby.uiutils.DisplayUtils
import com.pelnetec.lobby.utils.LobbyUtils
import com.pelnetec.lobby.validation.GameDefValidations
import com.pelnetec.rummylobby.fragment.GameConfirmationDismissListener
import com.pelnetec.rummylobby.fragment.SelectedPlayPass
import com.pelnetec.rummylobby.gamepass.GamePassUtils

class SplitGameAlert : GameAlertDialog {
    /**
     * All view fields stay null until setUpDialog looks them up, and every use goes through a safe
     * call, so a view missing from the layout is skipped rather than failing.
     */
    private var splitGameAlertDialog: RelativeLayout? = null
    private var splitDialogCloseIv: ImageView? = null
    private var splitHeaderTv: TextView? = null
    private var splitPlayersDataTv: TextView? = null
    private var splitPrizeInfoTv: TextView? = null
    private var splitPlayAgainButton: TextView? = null
    private var splitPrizeAmountTv: TextView? = null
    private var splitPlayPassStrip: TextView? = null
    private var splitPlayPassSpace: View? = null
    /**
     * Holds the raw amount from the constructor until designSplitDialog replaces it with the text
     * it shows, for example "500" becomes "₹500" on a cash game and "500 chips" otherwise.
     */
    private lateinit var prizeAmount: String
    private lateinit var splitTable: Table
    private var dialogType: Int = 0
    private lateinit var splitContext: Context
    /**
     * messageToBeDisplayed holds the constructor's title and fills splitPrizeInfoTv, while
     * winnersMessage holds its message and fills splitPlayersDataTv.
     */
    private lateinit var messageToBeDisplayed: String
    private lateinit var winnersMessage: String

    /**
     * Passes a null context and table with type 0 and sets none of the lateinit fields, so they
     * must be assigned before any method that reads them runs.
     */
    protected constructor() : super(null, null, 0)

    /**
     * The split alert of a table (GameAlertDialogFragment of type SPLIT_DIALOG_NEW): the title over
     * the prize amount, then the message naming the players. The type skips the base set-up, so
     * the fields are set before setUpDialog designs the dialog from them.
     */
    constructor(context: Context, table: Table, title: String, amount: String, message: String) :
        super(context, table, GameDialogConstants.SPLIT_DIALOG_NEW, message) {
        // Stored in the base field that the PlayPass confirm path later uses to reach the table's
        // fragment.
        applicationContainer = ApplicationContext.getInstance().abstractContainer as ApplicationContainer
        splitContext = context
        splitTable = table
        prizeAmount = amount
        messageToBeDisplayed = title
        winnersMessage = message
        // Runs last because it reads splitContext, and designSplitDialog reads splitTable,
        // prizeAmount and both messages.
        setUpDialog(table)
    }

    /**
     * Needs the views found by setUpDialog. Any exception is printed and ends the method, so the
     * steps after the failing one do not run.
     */
    private fun designSplitDialog() {
        try {
            splitGameAlertDialog?.visibility = View.VISIBLE
            splitDialogCloseIv?.visibility = View.VISIBLE
            splitDialogCloseIv?.setOnClickListener { onCloseClicked(it) }
            splitHeaderTv?.visibility = View.VISIBLE
            splitHeaderTv?.text = StringManager.getInstance().gameData.get(GameStrings.SPLIT_CONGRATULATIONS_TEXT)
            splitPrizeAmountTv?.visibility = View.VISIBLE
            // The symbol or suffix is chosen by isCashGame.
            prizeAmount = if (splitTable.gameDefStatus.isCashGame) {
                "\u20B9" + prizeAmount
            } else {
                "$prizeAmount chips"
            }
            splitPrizeAmountTv?.text = prizeAmount
            CustomFontUtils.getInstance().setFont(getContext(), splitHeaderTv, 3)
            CustomFontUtils.getInstance().setFont(getContext(), splitPrizeAmountTv, 3)
            CustomFontUtils.getInstance().setFont(getContext(), splitPlayAgainButton, 3)
            // Colours, backgrounds and images are applied after the fonts, and before the texts
            // and visibility of the remaining views are set.
            applyDialogTheme()
            splitPrizeInfoTv?.visibility = View.VISIBLE
            splitPrizeInfoTv?.text = messageToBeDisplayed
            splitPlayersDataTv?.text = winnersMessage
            splitPlayAgainButton?.visibility = View.VISIBLE
            a23Logo.visibility = View.VISIBLE
            // Each check and the later storeGamePasses call fetch the pass list again through
            // PlayerRepository.getGamePasses.
            val gamePassUtils = GamePassUtils
            // The strip only appears when a pass exists for this game definition;
            // storeGamePasses runs just in that case, before the strip is shown.
            if (gamePassUtils.hasPassForGame(
                    splitTable.gameDefStatus.gameDefID.toInt(),
                    PlayerRepository.getGamePasses(),
                )
            ) {
                gamePassUtils.storeGamePasses(PlayerRepository.getGamePasses())
                splitPlayPassStrip?.visibility = View.VISIBLE
                splitPlayPassStrip?.text = "PlayPass Available"
                CustomFontUtils.getInstance().setFont(getContext(), splitPlayPassStrip, 3)
                splitPlayPassSpace?.visibility = View.VISIBLE
            }
            // The listener is attached at the end of the try block, so an earlier exception leaves
            // Play Again without a handler.
            splitPlayAgainButton?.setOnClickListener { onPlayAgainClicked(it) }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Sends the winner action event for "Split"/"Close" and dismisses only this dialog; the result
     * fragment and the table connection are left as they are.
     */
    override fun onCloseClicked(view: View) {
        CTEventSender.getInstance().pushEvent(
            "Rummy_c_WinPopupAction",
            CTEncoder.getInstance().buildWinnerActionEvent(table, "Split", "Close"),
        )
        dismiss()
    }

    /**
     * Both events are always sent first. The checks then run in order (exit message, pass
     * available, restriction, table limit), and only the first that applies decides what happens.
     */
    fun onPlayAgainClicked(view: View?) {
        CTEventSender.getInstance().pushEvent(
            "Rummy_c_WinPopupAction",
            CTEncoder.getInstance().buildWinnerActionEvent(table, "Split", "Play Again"),
        )
        CTEventSender.getInstance().pushEvent(
            "Rummy_PlayNowConfirmation",
            CTEncoder.getInstance().buildGameTapEvent("play", 26, table.gameDefStatus, table.tableId, null, "", null, null, null),
        )
        val gameStatusMessage =
            PlayerRepository.getGameExitMessage(splitTable.gameDefStatus.gameDefID.toInt(), splitTable.gameDefStatus)
        // With a non-empty exit message only the toast is shown; this dialog stays open and
        // nothing is rejoined.
        if (!TextUtils.isEmpty(gameStatusMessage)) {
            (ApplicationContext.getInstance().abstractContainer as ApplicationContainer).getGameActivityForTable(splitTable)
                .getFragmentForTable(splitTable).showToast(gameStatusMessage)
        } else {
            val gamePassUtils = GamePassUtils
            // On this path this dialog is not dismissed here; what follows depends on which
            // PlayPass callback fires.
            if (gamePassUtils.hasPassForGame(
                    splitTable.gameDefStatus.gameDefID.toInt(),
                    PlayerRepository.getGamePasses(),
                )
            ) {
                (ApplicationContext.getInstance().abstractContainer as ApplicationContainer).getGameActivityForTable(splitTable)
                    .getFragmentForTable(splitTable).showPlayPassDialog(
                        LobbyDecoder.getInstance().toGameDef(splitTable.gameDefStatus),
                        1,
                        "NA",
                        null,
                        object : SelectedPlayPass {
                            // A null param gives a null voucher code and false for the game-pass
                            // flag. The table is then rejoined through dismissResultFragment2.
                            override fun onPassSelected(param: JoinGameParam?) {
                                splitTable.setVoucherCode(param?.voucherCode)
                                splitTable.setGamePassApplied(param?.isGamePass ?: false)
                                dismissResultFragment2()
                            }

                            // Dismissing the pass picker closes the table with code 100 and
                            // Redirection.Game instead of rejoining.
                            override fun onPassDismissed() {
                                var resultFragment: ResultDialogFragment?
                                resultFragment = TableUtil.getInstance().getResultDialogFragment(splitTable)
                                if (resultFragment != null) {
                                    resultFragment.dismiss()
                                    resultFragment.refreshFooter()
                                }
                                (ApplicationContext.getInstance().abstractContainer as ApplicationContainer)
                                    .getGameActivityForTable(splitTable)
                                    .getFragmentForTable(splitTable)
                                    .closeTable(splitTable, 100, GameConstants.Redirection.Game)
                            }
                        },
                        object : GameConfirmationDismissListener {
                            // As on the other paths, dismiss and refreshFooter run only when a
                            // result fragment exists.
                            override fun onConfirmed() {
                                val resultFragment =
                                    TableUtil.getInstance().getResultDialogFragment(
                                        splitTable,
                                    )
                                resultFragment?.dismiss()
                                resultFragment?.refreshFooter()
                                // Unlike the other callbacks, this one uses the base
                                // applicationContainer and table fields and closes with
                                // Redirection.None.
                                applicationContainer.getGameActivityForTable(table)
                                    .getFragmentForTable(table).closeTable(table, 100, GameConstants.Redirection.None)
                            }

                            // Cancelling or dismissing the confirmation does nothing, leaving both
                            // dialogs as they are.
                            override fun onCancelled() {
                            }

                            override fun onDismiss() {
                            }
                        },
                    )
            } else {
                val gameDef = LobbyDecoder.getInstance().toGameDef(splitTable.gameDefStatus)
                // For a cash game, restricted means the join validation's lockType matches
                // "addCash" ignoring case, so "ADDCASH" also counts. Otherwise it means the
                // balance is insufficient.
                val isRestricted =
                    if (splitTable.gameDefStatus.isCashGame) {
                        GameDefValidations().getGameJoinValidation(
                            gameDef,
                            1,
                            null,
                            PlayerRepository.getGamePasses(),
                        ).lockType.equals("addCash", ignoreCase = true)
                    } else {
                        !LobbyUtils.getInstance().hasSufficientBalance(splitTable)
                    }
                // This dialog is dismissed and the result fragment's footer is refreshed without
                // dismissing the fragment, then the add-cash screen opens.
                if (isRestricted) {
                    dismiss()
                    val resultFragment =
                        TableUtil.getInstance().getResultDialogFragment(splitTable)
                    resultFragment?.refreshFooter()
                    (ApplicationContext.getInstance().abstractContainer as ApplicationContainer)
                        .getGameActivityForTable(splitTable).getFragmentForTable(splitTable)
                        .showAddCashScreen(splitTable)
                } else {
                    // The alert is needed only when the table has a limit and findMatchingGame
                    // returns null. If either condition is false, the table is rejoined straight
                    // away.
                    if (splitTable.hasTableLimit() &&
                        TableUtil.getInstance().findMatchingGame(
                            splitTable,
                            splitTable.gameDefStatus,
                        ) == null
                    ) {
                        val gameAlertDialog =
                            GameAlertDialog(splitContext, splitTable, 51)
                        // Confirming rejoins through dismissResultFragment2, while cancelling does
                        // nothing, so this split dialog stays open in both cases.
                        gameAlertDialog.setOnButtonClickListener(
                            object : GameAlertDialog.OnButtonClickListener {
                                override fun onConfirm() {
                                    dismissResultFragment2()
                                }

                                override fun onCancel() {
                                }
                            },
                        )
                        gameAlertDialog.show()
                    } else {
                        dismissResultFragment2()
                    }
                }
            }
        }
    }

    /**
     * The table parameter is used only for the seen event; every other step reads splitContext and
     * the stored fields.
     */
    override fun setUpDialog(table: Table?) {
        try {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Small screens get a full-screen window; other screens wrap the content.
            if (DisplayUtils.getInstance().isSmallScreen(splitContext)) {
                window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT)
            } else {
                window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT)
            }
            // A transparent background with a 0.7 dim behind makes the layout's own background the
            // visible card.
            window?.setBackgroundDrawableResource(R.color.transparent_color)
            window?.setDimAmount(0.7f)
            window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // Touching outside does not cancel the dialog; it closes only through the close button
            // or the Play Again paths.
            this.setCanceledOnTouchOutside(false)
            this.setContentView(R.layout.split_dialog)
            // The lookups must follow setContentView, since before it findViewById has no layout
            // to search.
            root = findViewById<View>(R.id.root) as RelativeLayout
            root.setBackgroundColor(ContextCompat.getColor(splitContext, R.color.transparent_color))
            splitGameAlertDialog = findViewById(R.id.split_game_alert_dialog_layout)
            splitDialogCloseIv = findViewById(R.id.split_close_iv)
            splitHeaderTv = findViewById(R.id.split_header_tv)
            splitPrizeInfoTv = findViewById(R.id.split_prize_tv)
            splitPlayAgainButton = findViewById(R.id.split_dialog_play_again)
            splitPrizeAmountTv = findViewById(R.id.split_prize_amount_tv)
            a23Logo = findViewById(R.id.dialogLogo)
            splitPlayPassStrip = findViewById(R.id.split_play_pass_strip)
            splitPlayersDataTv = findViewById(R.id.split_prize_players_tv)
            splitPlayPassSpace = findViewById(R.id.split_playpass_space)
            // Design and the seen event run only if every lookup succeeded, because an exception
            // in the lookups skips both.
            designSplitDialog()
            CTEventSender.getInstance().pushEvent(
                "Rummy_c_WinPopupSeen",
                CTEncoder.getInstance().buildWinnerEvent(table, "Split"),
            )
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Colours and drawables are taken from the dialog's own context, not from splitContext.
     */
    private fun applyDialogTheme() {
        splitPrizeAmountTv?.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.result_window_status_amount_text_color,
            ),
        )
        splitHeaderTv?.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.result_window_status_text_color,
            ),
        )
        splitPrizeInfoTv?.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.result_window_status_text_color,
            ),
        )
        splitPlayersDataTv?.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.result_window_status_text_color,
            ),
        )
        splitPlayAgainButton?.setTextColor(
            ContextCompat.getColor(context, R.color.result_window_yes_button_text_color),
        )
        splitPlayPassStrip?.setTextColor(ContextCompat.getColor(context, R.color.split_play_pass_text_color))
        splitPlayAgainButton?.setBackgroundResource(R.drawable.generic_yes_button_selector)
        splitGameAlertDialog?.setBackgroundResource(R.drawable.lobby_alert_dialog_bg)
        splitPlayPassStrip?.setBackgroundResource(R.drawable.split_play_pass_bg)
        splitDialogCloseIv?.setImageDrawable(
            ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.close_new,
                context.theme,
            ),
        )
        a23Logo?.setImageDrawable(
            ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.avatar_patteraj_popup,
                context.theme,
            ),
        )
    }

    /**
     * The result fragment is dismissed and its footer refreshed only when it exists. The
     * connection switch to the Result type runs in every case, using the base table field.
     */
    override fun dismissResultFragment2() {
        val resultFragment =
            TableUtil.getInstance().getResultDialogFragment(table)
        if (resultFragment != null) {
            resultFragment.dismiss()
            resultFragment.refreshFooter()
        }
        switchTableConnection(table, 0, GameConstants.ConnectionType.Result, false, false, false, false)
    }
}
