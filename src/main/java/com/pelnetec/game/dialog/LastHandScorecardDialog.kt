/*
 * Shows a full-screen popup for one table with a last-hand tab and a second tab, which is either a
 * scorecard or a history depending on the game type. Building the dialog sets up the views, labels
 * the second tab and opens the last-hand tab at once. Each tab either draws data already held on
 * the table or sends a request message built by the table's encoder. The populate methods render
 * the results into header cells and recycler lists. Three flags record which tab is open, and the
 * second tab's button text decides which of its two modes a tap opens.
 */
package com.pelnetec.game.dialog

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.text.InputFilter
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.a23.fonts.TypefaceManager
import com.lordetia.client.context.ApplicationContext
import com.pelnetec.R
import com.pelnetec.activity.GameActivity
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.databinding.DiscartLayoutDialogBinding
import com.pelnetec.encoders.EncoderInt
import com.pelnetec.encoders.EncoderLocator
import com.pelnetec.encoders.GameEncoderInt
import com.pelnetec.enums.ThemeType
import com.pelnetec.game.adapter.HistoryViewItemAdapter
import com.pelnetec.game.adapter.LastHandItemAdapter
import com.pelnetec.game.adapter.ScoreCardItemsAdapter
import com.pelnetec.game.domain.Table
import com.pelnetec.game.fragments.BaseGameFragment
import com.pelnetec.game.fragments.RummySchoolFragment
import com.pelnetec.game.fragments.RummySchoolFragment2
import com.pelnetec.game.fragments.ShowPracticeGameFragment
import com.pelnetec.game.pojo.GameResult
import com.pelnetec.game.pojo.HistoryScoreBoard
import com.pelnetec.game.uimodel.LastHandModel
import com.pelnetec.game.uiutils.PopUpElementType
import com.pelnetec.game.uiutils.StickHeaderItemDecoration
import com.pelnetec.game.utils.TableUtil
import com.pelnetec.lobby.messages.MessageSendHandler
import com.pelnetec.logging.RummyLogger

import java.util.ArrayList

import kotlin.math.pow

/**
 * discardIV is the table's discard image, which the close button makes visible again after
 * dismissing. The dialog cannot be cancelled by back or outside taps, so closing goes only through
 * that button or the dummy view.
 */
class LastHandScorecardDialog(
    private val context: Context,
    private val table: Table,
    private val discardIV: ImageView
) : GameImmersiveDialog(
    context,
    android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
    table,
    PopUpElementType.Drawers
) {

    /**
     * Assigned only in setupViews, which runs from init, so every other method relies on
     * setupViews having got past the inflate step.
     */
    private lateinit var binding: DiscartLayoutDialogBinding

    /**
     * Each show method sets its own flag and clears the other two. The click handlers check the
     * flag, so a tap on the tab that is already open sends no second request.
     */
    private var isLastHandClick = false
    private var isScorecardClick = false
    private var isHistoryClick = false

    /**
     * Kotlin runs property initializers in declaration order before the init block, so this
     * container and baseGameFragment are ready when setupViews runs. The cast throws at
     * construction if the container is another type.
     */
    private val applicationContainer =
        ApplicationContext.getInstance().abstractContainer as ApplicationContainer
    /**
     * Looked up once here and used for joker scaling and theme. The plain deck-back branch of
     * loadLastHandJoker looks the fragment up again instead.
     */
    private val baseGameFragment: BaseGameFragment =
        applicationContainer.getGameActivityForTable(table).getFragmentForTable(table)

    init {
        setupViews()
    }

    //----------------------------------------------------------------------------------------------
    // Overrides

    override fun onDialogDismissed() {
        // context is the constructor's Context. If it is not a GameActivity, the cast throws and
        // the exception is only logged.
        try {
            val gameActivity = context as GameActivity
            gameActivity.quickActionTemp?.dismiss()
        } catch (exception: Exception) {
            RummyLogger.logException(exception)
        }
    }

    override fun onDisconnected() {
    }

    override fun onReconnected() {
    }

    //----------------------------------------------------------------------------------------------
    // Public Methods

    fun setupViews() {
        try {
            // Android requires window features to be requested before setContentView, so this line
            // must stay first.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            binding = DiscartLayoutDialogBinding.inflate(LayoutInflater.from(context), null, false)
            setContentView(binding.root)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setGravity(Gravity.CENTER)
            window?.setBackgroundDrawableResource(R.color.transparent_color)
            window?.attributes?.windowAnimations = R.style.Animations_PopUpMenu_LefttoRight
            // Both turned off, so only the close button or the dummy view can end the dialog.
            setCanceledOnTouchOutside(false)
            setCancelable(false)

            TypefaceManager.applyTypefaceToViews(binding.lastHandJokerTv, 2)

            // The label is set before the last-hand tab opens. The scoreboard click handler later
            // reads that label to pick between the scorecard and history modes.
            updateTabLabels()
            showLastHandTab()

            //Update the Joker card width and Height
            val making3DigitDynWidth = context.resources.getDimensionPixelOffset(R.dimen.last_hand_joker_width)
            val making3DigitDynHeight = context.resources.getDimensionPixelOffset(R.dimen.last_hand_joker_height)
            // The scaled size comes back as an array, with the width at index 0 and the height at
            // index 1, and both are applied to the joker view's layout params.
            val makingDimens = TableUtil.getInstance().getScaledCardSize(making3DigitDynWidth,making3DigitDynHeight,false)

            val dynLp = binding.lastHandJokerIv.layoutParams as RelativeLayout.LayoutParams
            dynLp.width = makingDimens[0]
            dynLp.height = makingDimens[1]
            binding.lastHandJokerIv.layoutParams = dynLp

            // For StakeTourney tables with a cached last hand, the second tab's icon and button
            // are hidden, leaving only the last-hand tab. This check compares the game type with
            // case, unlike updateTabLabels.
            if (table.isLHAvailable && table.gameType.equals("StakeTourney")) {
                binding.ivScorecardIcon.visibility = View.GONE
                binding.scoreboardbtn.visibility = View.GONE
            }

            // Highlights the last-hand holder and clears the other holder's background every time.
            // The tab content is rebuilt only when that tab is not already open.
            binding.lasthandbtn.setOnClickListener {
                try {
                    binding.clLastHandHolder.setBackgroundResource(R.drawable.item_selector)
                    binding.clScoreboardHolder.setBackgroundResource (0)
                    if (!isLastHandClick) {
                        showLastHandTab()
                    }
                } catch (exception: Exception) {
                    RummyLogger.logException(exception)
                }
            }

            binding.scoreboardbtn.setOnClickListener {
                try {
                    // Hides the joker strip. Only populateLastHand shows it again.
                    binding.jokerContainer.visibility = View.GONE
                    binding.clScoreboardHolder.setBackgroundResource(R.drawable.item_selector)
                    binding.clLastHandHolder.setBackgroundResource (0)
                    // The text set by updateTabLabels picks the mode, compared without case.
                    // RealStake, PlayStake and GunShot tables get History; the other types get
                    // Scorecard.
                    if (binding.scoreboardbtn.text.toString().equals("History",true)) {
                        if (!isHistoryClick){
                            showHistoryTab()
                        }
                    } else {
                        if (!isScorecardClick) {
                            showScorecardTab()
                        }
                    }
                } catch (exception: Exception) {
                    RummyLogger.logException(exception)
                }
            }

            binding.discardsclosebtn.setOnClickListener {
                try {
                    // The dialog is dismissed first, and then the discard image hidden behind it
                    // is shown again.
                    dismiss()
                    discardIV.visibility = View.VISIBLE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            binding.lasthandDummyView.setOnClickListener {
                // Taps on the dummy view run the same path as the close button.
                binding.discardsclosebtn.performClick()
            }


        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Checks game types without regard to case. SpinDeal1 hides the whole second-tab holder and
     * leaves its text and icon as they were. The other types set both the label and the icon.
     */
    fun updateTabLabels() {
        try {
            if (table.gameType.equals("RealStake", ignoreCase = true)
                || table.gameType.equals("PlayStake", ignoreCase = true)
                || table.gameType.equals("GunShot", ignoreCase = true)
            ) {
                binding.scoreboardbtn.text = "History"
                binding.ivScorecardIcon.setImageResource(R.drawable.history_icon)

            } else if (table.gameType.equals("SpinDeal1", ignoreCase = true)){
                binding.clScoreboardHolder.visibility = View.GONE
            }
            else {
                binding.scoreboardbtn.text = "Scorecard"
                binding.ivScorecardIcon.setImageResource(R.drawable.scorecard_icon)
            }
        } catch (exception: Exception) {
            RummyLogger.logException(exception)
        }
    }

    fun showLastHandTab() {
        try {
            binding.clLastHandHolder.setBackgroundResource(R.drawable.item_selector)
            binding.lasthandbtn.text = "Last Hand"
            isLastHandClick = true
            isHistoryClick = false
            isScorecardClick = false
            // The last-hand list is shown and the other three panels are hidden. The net layout,
            // which only populateHistory shows, is removed from layout as well.
            binding.lasthandRL.lasthandParent.visibility = View.VISIBLE
            binding.scoreboardRL.scoreHolderParent.visibility = View.INVISIBLE
            binding.llScoreCardGameStartLayout.visibility = View.INVISIBLE
            binding.historyRL.historyParent.visibility = View.INVISIBLE
            binding.netLayout.visibility = View.GONE
            updateTabLabels()
            // With no cached last hand, the encoder for this game type and cash mode builds a
            // request and it is sent, and this branch draws nothing itself. With a cached hand,
            // the stored model is drawn right away. The cast throws if the locator returns null or
            // another encoder type, and the catch then logs it.
            if (!table.isLHAvailable) {
                val encoder: EncoderInt? = EncoderLocator.getInstance().getEncoder(
                    table.gameType, table.gameDefStatus.isCashGame()
                )
                val sendData = (encoder as GameEncoderInt).buildLhProtocol(table)
                MessageSendHandler.getInstance().sendGameMessage(table, sendData)
            } else {
                populateLastHand(table.lastHandModel)
            }
        } catch (exception: Exception) {
            RummyLogger.logException(exception)
        }
    }

    fun showScorecardTab() {
        try {
            updateTabLabels()
            isLastHandClick = false
            isHistoryClick = false
            isScorecardClick = true
            binding.lasthandRL.lasthandParent.visibility = View.INVISIBLE
            binding.historyRL.historyParent.visibility = View.INVISIBLE
            val player = TableUtil.getInstance().getGamePlayer(
                applicationContainer.player.playerName,
                table
            )
            // Before a tournament starts, a player who is not part of it sees a fixed message
            // instead of the score table.
            if (TableUtil.getInstance().tournamentGameIsStillNotStarted(table) && !player.isAmIPartOfGame) {
                binding.scoreboardRL.scoreHolderParent.visibility = View.INVISIBLE
                binding.llScoreCardGameStartLayout.visibility = View.VISIBLE
                binding.msgBeforeGameStart.text =
                    context.resources.getString(R.string.score_bpard_msg_before_game_start)
                TypefaceManager.applyTypefaceToViews(binding.msgBeforeGameStart, 2)
            } else {
                binding.scoreboardRL.scoreHolderParent.visibility = View.VISIBLE
                binding.llScoreCardGameStartLayout.visibility = View.INVISIBLE
                // A request goes out only when more than one scoreboard row is held. With null or
                // a single row, the holder is shown but nothing is requested or drawn here.
                if (table.playersScoreBoardArray != null && table.playersScoreBoardArray.size > 1) {
                    val encoder: EncoderInt? = EncoderLocator.getInstance().getEncoder(
                        table.gameType, table.gameDefStatus.isCashGame()
                    )
                    val sendData = (encoder as GameEncoderInt).buildSbOrHistoryProtocol(table)
                    MessageSendHandler.getInstance().sendGameMessage(table, sendData)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showHistoryTab() {
        try {
            updateTabLabels()
            isLastHandClick = false
            // History opening sets the history flag, so a repeat tap on the open history tab
            // does nothing.
            isHistoryClick = true
            isScorecardClick = false
            binding.lasthandRL.lasthandParent.visibility = View.INVISIBLE
            binding.llScoreCardGameStartLayout.visibility = View.INVISIBLE
            binding.scoreboardRL.scoreHolderParent.visibility = View.INVISIBLE
            binding.historyRL.historyParent.visibility = View.VISIBLE
            // Unlike the last-hand tab, history keeps no cached copy, so every open sends a fresh
            // request through the same builder the scorecard uses.
            val encoder: EncoderInt? = EncoderLocator.getInstance().getEncoder(
                table.gameType, table.gameDefStatus.isCashGame()
            )
            val sendData = (encoder as GameEncoderInt).buildSbOrHistoryProtocol(table)
            MessageSendHandler.getInstance().sendGameMessage(table, sendData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun populateLastHand(lastHandModel: LastHandModel) {
        try {
            @Suppress("UNCHECKED_CAST")
            val lastHandList = lastHandModel.get("data") as ArrayList<GameResult>?
            if (lastHandList != null) {
                // The own result is moved before the adapter is built, so the adapter receives the
                // reordered list.
                moveOwnResultToTop(lastHandList)
            }
            val gameActivity : GameActivity = applicationContainer.getGameActivityForTable(table)
            binding.jokerContainer.visibility = View.VISIBLE
            // The joker strip is drawn even when the list is null.
            loadLastHandJoker(gameActivity, table, lastHandModel)
            if (lastHandList != null) {
                populateLastHandList(gameActivity, lastHandList, lastHandModel.lasthandJoker, applicationContainer)
            }
        } catch (exception: Exception) {
            RummyLogger.logException(exception)
        }
    }

    /**
     * The context parameter shadows the dialog's field. Each call installs a new adapter and a new
     * layout manager, replacing the previous ones.
     */
    fun populateLastHandList(
        context: Context,
        lastHandList: ArrayList<GameResult>,
        lastHandJoker: String,
        applicationContainer: ApplicationContainer
    ) {
        try {
            val mljAdap = LastHandItemAdapter(
                context,
                lastHandList,
                table,
                lastHandJoker,
                applicationContainer
            )
            binding.lasthandRL.lastHandRecyclerview.adapter = mljAdap
            binding.lasthandRL.lastHandRecyclerview.layoutManager = LinearLayoutManager(context)
            // Any earlier decoration is removed first, so calling this again does not stack
            // dividers and headers.
            while (binding.lasthandRL.lastHandRecyclerview.itemDecorationCount > 0) {
                binding.lasthandRL.lastHandRecyclerview.removeItemDecorationAt(0)
            }
            binding.lasthandRL.lastHandRecyclerview.addItemDecoration(
                StickHeaderItemDecoration(
                    mljAdap,
                    R.drawable.recycler_view_divider_for_result,
                    false,
                    context,
                    applicationContainer.clientConfigsModel.isResultHeaderScrollable
                )
            )
        } catch (exception: Exception) {
            RummyLogger.logException(exception)
        }
    }

    /**
     * Each inner array is one player's column. Index 0 holds the name and the last index holds the
     * total shown in the footer. roundCount is taken from the first row and used for every row, so
     * all rows are expected to be the same length.
     */
    fun populateScorecard(playersData: ArrayList<Array<String>>) {
        try {
            // This local GameActivity shadows the dialog's context. The lines that write
            // this.context still read the constructor value.
            val context : GameActivity = applicationContainer.getGameActivityForTable(table)
            binding.scoreboardRL.scoreHolderParent.visibility = View.VISIBLE
            binding.llScoreCardGameStartLayout.visibility = View.INVISIBLE
            binding.scoreboardRL.llHeaderContainer.setBackgroundResource(R.drawable.scorecard_table_header_row_bg)
            binding.scoreboardRL.llFooterContainer.setBackgroundResource(R.drawable.scorecard_table_footer_row_bg)
            // Own row goes to index 0 before any cell is built, so the first column is always the
            // current player when present.
            moveOwnScoreRowToTop(playersData)

            binding.scoreboardRL.tvHeaderValue.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(R.dimen._10sdp)
            )
            binding.scoreboardRL.tvHeaderValue.setTextColor(context.resources.getColor(R.color.last_hand_item_unselected_text_color))
            binding.scoreboardRL.tvHeaderValue.setBackgroundResource(R.drawable.scorecard_table_header_round_row_bg)
            // The Round and Total captions are set before the empty check, so they appear even
            // with no rows.
            binding.scoreboardRL.tvHeaderValue.text = "Round"
            TypefaceManager.applyTypefaceToViews(binding.scoreboardRL.tvHeaderValue, 3)
            binding.scoreboardRL.tvHeaderValue.gravity = Gravity.CENTER

            binding.scoreboardRL.tvFooterValue.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this.context.resources.getDimension(R.dimen._10sdp)
            )
            binding.scoreboardRL.tvFooterValue.setTextColor(context.resources.getColor(R.color.last_hand_item_unselected_text_color))
            binding.scoreboardRL.tvFooterValue.setBackgroundResource(R.drawable.scorecard_table_footer_total_row_bg)
            binding.scoreboardRL.tvFooterValue.text = "Total"
            binding.scoreboardRL.tvFooterValue.gravity = Gravity.CENTER
            TypefaceManager.applyTypefaceToViews(binding.scoreboardRL.tvFooterValue, 3)
            if (playersData.size == 0) {
                // With no rows, the method returns before the old cells and adapter are cleared,
                // so whatever was drawn before stays on screen.
                return
            }
            // Old cells and the adapter are cleared so a repeat call does not add duplicate
            // columns.
            binding.scoreboardRL.llHeaderContainer.removeAllViews()
            binding.scoreboardRL.llFooterContainer.removeAllViews()
            binding.scoreboardRL.scorecardsRecyclerview.adapter = null;
            val playerCount = playersData.size
            val roundCount = playersData[0].size
            // weightSum equals the player count and each cell has weight 1, so the columns share
            // the width equally. For example, four players each get a quarter.
            binding.scoreboardRL.llHeaderContainer.weightSum = playerCount.toFloat()
            binding.scoreboardRL.llFooterContainer.weightSum = playerCount.toFloat()
            val filter = InputFilter.LengthFilter(10)
            for (i in 0 until playerCount) {
                // One params object is shared by the header and footer cells of the same column,
                // keeping the two aligned.
                val weightParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1f
                )
                val rlHeaderCell = RelativeLayout(context)
                rlHeaderCell.gravity = Gravity.CENTER
                rlHeaderCell.layoutParams = weightParams
                binding.scoreboardRL.llHeaderContainer.addView(rlHeaderCell)
                val captionParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                val nameTV = TextView(context)
                nameTV.gravity = Gravity.CENTER
                nameTV.layoutParams = captionParams
                TypefaceManager.applyTypefaceToViews(nameTV, 2)
                nameTV.setTextColor(context.resources.getColor(R.color.last_hand_item_unselected_text_color))
                // LengthFilter(10) also applies to setText on a TextView, so names longer than ten
                // characters are cut to their first ten.
                nameTV.filters = arrayOf(filter)
                nameTV.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    this.context.resources.getDimensionPixelOffset(R.dimen._10sdp).toFloat()
                )
                rlHeaderCell.addView(nameTV)
                val playerName = playersData[i][0]
                // The name is captured per column, so tapping a header opens that player's info
                // even after the text is replaced by You.
                nameTV.setOnClickListener {
                    try {
                        TableUtil.getInstance().showPlayerInfo(context, nameTV, playerName, table)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                val rlFooterCell = RelativeLayout(context)
                rlFooterCell.gravity = Gravity.CENTER
                rlFooterCell.layoutParams = weightParams
                binding.scoreboardRL.llFooterContainer.addView(rlFooterCell)
                val capParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                val scoreTV = TextView(context)
                scoreTV.gravity = Gravity.CENTER
                scoreTV.layoutParams = capParams
                TypefaceManager.applyTypefaceToViews(scoreTV, 2)
                scoreTV.setTextColor(context.resources.getColor(R.color.last_hand_item_unselected_text_color))
                scoreTV.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    this.context.resources.getDimensionPixelOffset(R.dimen._10sdp).toFloat()
                )
                rlFooterCell.addView(scoreTV)
                // A dash is shown as is. Any other value is parsed as a double and truncated
                // toward zero, so "35.5" becomes 35 and "-2.7" becomes -2. A non-numeric value
                // throws, and the outer catch prints it, ending the build at that column.
                val playerTarget = playersData[i][roundCount - 1]
                if (playerTarget != "-") {
                    val point: Int = playerTarget.toDouble().toInt()
                    scoreTV.text = point.toString()
                } else {
                    scoreTV.text = playerTarget
                }

                // The name is compared without case. The own column gets the selected colour on
                // both cells and the caption You.
                if (playerName.equals(applicationContainer.player.playerName, ignoreCase = true)) {
                    nameTV.setTextColor(context.resources.getColor(R.color.last_hand_item_selected_text_color))
                    scoreTV.setTextColor(context.resources.getColor(R.color.last_hand_item_selected_text_color))
                    nameTV.text = "You"
                } else {
                    nameTV.text = playerName
                }
                // Set on each pass with the full data. The list therefore shows the same rows
                // whatever the pass, and the adapter set on the last pass is the one kept.
                val adapter = ScoreCardItemsAdapter(context, playersData, table, applicationContainer)
                binding.scoreboardRL.scorecardsRecyclerview.layoutManager = LinearLayoutManager(context)
                binding.scoreboardRL.scorecardsRecyclerview.adapter = adapter
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the last element of playerHistoryData is used, as the net amount, and the loop does
     * nothing at earlier indices. An empty array only makes the net layout visible.
     * historyScoreBoardArray feeds the list.
     */
    fun populateHistory(playerHistoryData: Array<String>, historyScoreBoardArray: ArrayList<HistoryScoreBoard>) {
        try {
            val context: Context = applicationContainer.getGameActivityForTable(table)
            binding.netLayout.visibility = View.VISIBLE
            for (i in playerHistoryData.indices step 1) {
                if (i == playerHistoryData.size - 1) {
                    // Rounded to two places, then turned into a string by Double.toString. For
                    // example, 3.14159 becomes "3.14" and 5 becomes "5.0".
                    val net = roundToPlaces(playerHistoryData[i].toDouble(), 2).toString()
                    val sb = StringBuffer(net)
                    // For cash games the currency sign goes after a leading minus, so "-5.5" reads
                    // as minus, sign, then 5.5. Positive values get the sign at the front.
                    // Non-cash games insert an empty string, leaving the text unchanged.
                    if (net.contains("-")) {
                        if (table.gameDefStatus.isCashGame()){
                            sb.insert(1, "\u20b9 ")
                        } else {
                            sb.insert(1, "")
                        }
                    } else {
                        if (table.gameDefStatus.isCashGame()){
                            sb.insert(0, "\u20b9 ")
                        } else {
                            sb.insert(0, "")
                        }
                    }
                    binding.net.text = this.context.resources.getText(R.string.net_win)
                    TypefaceManager.applyTypefaceToViews(binding.net, 2)
                    TypefaceManager.applyTypefaceToViews(binding.nettv, 2)
                    binding.net.setTextColor(context.resources.getColor(R.color.label_color_in_advanced_lobby))
                    if (table.gameType.equals("GunShot", ignoreCase = true)) {
                        // GunShot shows the amount only when its integer part is above zero. Both
                        // 0.75, whose integer part is 0, and any negative value show "0".
                        if (net.toDouble().toInt() > 0) {
                            binding.nettv.text = sb
                        } else {
                            binding.nettv.text = "0"
                        }
                    } else {
                        binding.nettv.text = sb
                    }
                    // The list and its decoration are built only at the last index, from
                    // historyScoreBoardArray and not from playerHistoryData.
                    val historyOfAdap = HistoryViewItemAdapter(
                        context,
                        historyScoreBoardArray,
                        table
                    )
                    binding.historyRL.historyRecyclerview.adapter = historyOfAdap
                    binding.historyRL.historyRecyclerview.layoutManager = LinearLayoutManager(context)
                    // As with the last-hand list, any earlier decoration is removed before a new
                    // one is added.
                    while (binding.historyRL.historyRecyclerview.itemDecorationCount > 0) {
                        binding.historyRL.historyRecyclerview.removeItemDecorationAt(0)
                    }
                    binding.historyRL.historyRecyclerview.addItemDecoration(
                        StickHeaderItemDecoration(
                            historyOfAdap,
                            R.drawable.recycler_view_divider_for_result,
                            false,
                            context,
                            applicationContainer.clientConfigsModel.isResultHeaderScrollable
                        )
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Three cases apply. Own-joker games draw the joker unless its value is NJ. Plain joker games
     * always draw it. Other games show a deck back chosen by theme.
     */
    fun loadLastHandJoker(context: Context, table: Table, lastHandModel: LastHandModel) {
        try {
            val isSecondJokerTable = table.gameDefStatus.isOwnJokerGame()

            if (isSecondJokerTable) {
                // The value NJ hides the joker view. Any other value is drawn as a card, with the
                // same string passed for both card arguments.
                if (!lastHandModel.lasthandJoker .equals("NJ", ignoreCase = true)) {
                    // The fragment's check decides both the card scaling and the highlight flag
                    // set just below.
                    val needScalling = TableUtil.getInstance().isJokerWithValueMoreThan9(
                        baseGameFragment
                    )
                    val makingDim: LayerDrawable = TableUtil.getInstance().getCardDrawable(
                        context,
                        lastHandModel.lasthandJoker,
                        needScalling,
                        lastHandModel.lasthandJoker,
                        false,
                        baseGameFragment.themeType
                    )
                    binding.lastHandJokerIv.mIsShowHighlight = needScalling
                    binding.lastHandJokerIv.setSourceCard(
                        makingDim,
                        -1,
                        lastHandModel.lasthandJoker,
                        lastHandModel.lasthandJoker
                    )
                } else {
                    binding.lastHandJokerIv.visibility = View.INVISIBLE
                }
            } else {
                // Same drawing as the own-joker case but without the NJ check, so even NJ would be
                // passed to the drawable builder.
                if (table.gameDefStatus.isJokerGame()) {
                    val needScalling = TableUtil.getInstance().isJokerWithValueMoreThan9(
                        baseGameFragment
                    )
                    val makingDim: LayerDrawable = TableUtil.getInstance().getCardDrawable(
                        context,
                        lastHandModel.lasthandJoker,
                        needScalling,
                        lastHandModel.lasthandJoker,
                        false,
                        baseGameFragment.themeType
                    )
                    binding.lastHandJokerIv.mIsShowHighlight = needScalling
                    binding.lastHandJokerIv.setSourceCard(
                        makingDim,
                        -1,
                        lastHandModel.lasthandJoker,
                        lastHandModel.lasthandJoker
                    )
                } else {
                    try {
                        // The fragment is fetched fresh here rather than read from the field.
                        // Practice and school fragments always use the default deck back, whatever
                        // their theme.
                        val baseGameFragment = applicationContainer.getGameActivityForTable(table).getFragmentForTable(table)
                        var theme = baseGameFragment.themeType
                        if (baseGameFragment is ShowPracticeGameFragment || baseGameFragment is RummySchoolFragment || baseGameFragment is RummySchoolFragment2) {
                            theme = ThemeType.DEFAULT
                        }
                        // A when used as a value over an enum must cover every constant, so adding
                        // a theme stops this from compiling until it gets a branch. Null falls
                        // back to the default deck.
                        val deckResId = when (theme) {
                            ThemeType.CARNIVAL -> R.drawable.carnival_deckcard
                            ThemeType.DEFAULT -> R.drawable.deckcard
                            null -> R.drawable.deckcard
                        }
                        binding.lastHandJokerIv.setBackgroundResource(deckResId)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // On any failure the default deck back is used, so the view never stays
                        // without a background in this branch.
                        binding.lastHandJokerIv.setBackgroundResource(R.drawable.deckcard)
                    }
                }
            }
        } catch (exception: Exception) {
            RummyLogger.logException(exception)
        }
    }



    //----------------------------------------------------------------------------------------------
    // Utility Methods

    fun roundToPlaces(data: Double, places: Int): Double {
        try {
            require(places >= 0) { "Failed requirement." }
            val factor = 10.0.pow(places).toLong().toDouble()
            var localData: Double = data
            localData *= factor
            return kotlin.math.round(localData) / factor
        }catch (e : Exception){
            e.printStackTrace()
        }
        return data
    }

    /**
     * True only after showScorecardTab has run and until another show method clears it.
     */
    fun isScorecardSelected(): Boolean {
        return isScorecardClick
    }

    /**
     * Places the current player's result at index 1, after the first entry. [A, Me, B] and [Me, A,
     * B] both end as [A, Me, B]. At least one other entry must remain after removal, or add throws
     * and the exception is only printed. If several entries match the name, all are removed and
     * only the last one is put back.
     */
    fun moveOwnResultToTop(resultData: ArrayList<GameResult>) {
        try {
            val iterator: MutableIterator<GameResult>? = resultData.iterator()
            var myResult: GameResult? = null
            while (iterator!!.hasNext()) {
                val current = iterator.next()
                if (current.playerName.equals(applicationContainer.player.playerName, ignoreCase = true)) {
                    iterator.remove()
                    myResult = current
                }
            }
            if (myResult != null) {
                resultData.add(1, myResult)
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * Same scan as moveOwnResultToTop, but it matches on index 0 and reinserts at position 0.
     * Because of that it also works when the own row is the only one. With duplicate names, only
     * the last matching row is put back.
     */
    fun moveOwnScoreRowToTop(playersData: ArrayList<Array<String>>) {
        try {
            val iterator: MutableIterator<Array<String>>? = playersData.iterator()
            var myResult: Array<String>? = null
            while (iterator!!.hasNext()) {
                val current = iterator.next()
                if (current[0].equals(applicationContainer.player.playerName, ignoreCase = true)) {
                    iterator.remove()
                    myResult = current
                }
            }
            if (myResult != null) {
                playersData.add(0, myResult)
            }
        }catch (e : Exception){
            e.printStackTrace()
        }

    }
}
