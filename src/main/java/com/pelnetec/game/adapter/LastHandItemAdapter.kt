/*
 * Fills a RecyclerView with the results of the last hand at a card table. Element 0 of the result
 * list feeds a header row, and each later element feeds a player row showing name, status, cards,
 * total score and current score. onCreateViewHolder picks a header or body holder by view type,
 * and onBindViewHolder passes the GameResult at that position to bindHeaderHolder or
 * bindBodyHolder. The body path runs the name, status, card, score and tooltip binders in a fixed
 * order. drawResultCards sets the file-level userHasCards flag, which the row padding reads
 * afterwards. The adapter also serves StickHeaderItemDecoration, which binds a pinned copy of the
 * header through bindHeaderView.
 */
package com.pelnetec.game.adapter

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import com.a23.fonts.TypefaceManager
import com.pelnetec.R
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.databinding.LastHandHeaderBinding
import com.pelnetec.databinding.LastHandRecyclerViewChildItemBinding
import com.pelnetec.db.DataRepository
import com.pelnetec.game.components.ThreeLayerImageView
import com.pelnetec.game.domain.Table
import com.pelnetec.game.fragments.BaseGameFragment
import com.pelnetec.game.pojo.GameResult
import com.pelnetec.game.pojo.WrongShowTipModel
import com.pelnetec.game.uiutils.CardvalidatorToolTip
import com.pelnetec.game.uiutils.StickHeaderItemDecoration
import com.pelnetec.game.utils.TableUtil
import com.pelnetec.logging.RummyLogger
import java.util.regex.Pattern

/**
 * These values match the literals 0 and 1 that getItemViewType returns and that onCreateViewHolder
 * and onBindViewHolder compare against.
 */
const val LH_HEADER_TYPE = 0
const val LH_BODY_TYPE = 1
/**
 * These status strings match the literals that bindResultStatus compares gameResult.status
 * against, exactly and case-sensitively.
 */
const val LH_STATUS_DROP = "Drop"
const val LH_STATUS_MIDDLE_DROP = "MiddleDrop"
const val LH_STATUS_LOST = "Lost"
const val LH_STATUS_LOST_DISC = "Lost [Disc]"
const val LH_STATUS_WRONG_SHOW = "WrongShow"

/**
 * File-level state shared by every caller in the process, not tied to any adapter instance.
 * Set while a body row draws its cards; decides which row padding is used.
 */
var userHasCards = false

/**
 * Holds the result list, the table and the joker for one last-hand view, and turns each GameResult
 * into a row. Position 0 is always the header, and every other position is a body row. Scores and
 * names are coloured "selected" when the row's playerName equals
 * applicationContainer.player.userName. On a GunShot table the current-score column is hidden and
 * its guideline moved to 85% of the width. Every binder catches its own exceptions and prints
 * them, so a failing row is left partly bound instead of crashing the list.
 */
class LastHandItemAdapter(
        private val context: Context,
        private val gameResult: java.util.ArrayList<GameResult>,
        private val table: Table,
        private val lastHandJoker: String,
        private val applicationContainer: ApplicationContainer
) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        StickHeaderItemDecoration.StickyHeaderInterface {

    /**
     * The item id is the adapter position itself, so ids change whenever rows shift.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // 0 is the header row, 1 a body row
    override fun getItemViewType(position: Int): Int {
        // Only the first row is a header; every other position, including any past the list end,
        // is a body row.
        return if (position == 0) {
            0
        } else {
            1
        }
    }

    /**
     * The sticky decoration asks this method; it agrees with getItemViewType, so only row 0 is
     * ever pinned.
     */
    override fun isHeaderPosition(itemPosition: Int): Boolean {
        return itemPosition == 0
    }

    override fun getHeaderLayoutId(headerPosition: Int): Int {
        return R.layout.last_hand_header
    }

    override fun bindHeaderView(header: View?, headerPosition: Int) {
        // headerPosition is always 0 here because getHeaderPositionForItem only returns 0, so the
        // pinned header shows the first GameResult.
        val mGameResult = gameResult[headerPosition]
        val lhHeaderBinding: LastHandHeaderBinding? = header?.let { LastHandHeaderBinding.bind(it) }

        lhHeaderBinding?.apply {
            // Null fields fall back to an empty string here, unlike bindHeaderHolder, which
            // assigns them directly.
            this.headerName.text = mGameResult.playerName ?: ""
            this.headerCards.text = "Cards"
            this.headerResult.text = mGameResult.status ?: ""
            this.headerCScore.text = mGameResult.currentScore ?: ""
            this.headerTScore.text = mGameResult.totalScore ?: ""

            // The game type is matched case-insensitively; a GunShot table has no current-score
            // column, so the guideline is moved right to 0.85 to widen the remaining columns.
            if (table.gameType.equals("GunShot", true)) {
                // gunshot

                val params = lhHeaderBinding.guideline3.layoutParams as ConstraintLayout.LayoutParams
                params.guidePercent = 0.85f
                lhHeaderBinding.guideline3.layoutParams = params
                lhHeaderBinding.headerCScore.visibility = View.GONE
            } else {
                lhHeaderBinding.headerCScore.visibility = View.VISIBLE
            }
            // Style 3 is applied again on each bind because the decoration may hand over a view
            // that was not created through LastHandHeaderHolder.
            var headerTypeface = TypefaceManager
            headerTypeface.applyTypefaceToViews(lhHeaderBinding.headerName, 3)
            headerTypeface.applyTypefaceToViews(lhHeaderBinding.headerResult, 3)
            headerTypeface.applyTypefaceToViews(lhHeaderBinding.headerCards, 3)
            headerTypeface.applyTypefaceToViews(lhHeaderBinding.headerCScore, 3)
            headerTypeface.applyTypefaceToViews(lhHeaderBinding.headerTScore, 3)
        }
    }

    /**
     * Walks backward from itemPosition until it reaches a header. Only position 0 is a header, so
     * the result is 0 for every input: for item 5 it checks 5, 4, 3, 2, 1 and stops at 0. For a
     * negative input the loop body runs once, finds no header, exits, and the default 0 is
     * returned.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var itemPosition = itemPosition
        var headerPosition = 0
        do {
            if (this.isHeaderPosition(itemPosition)) {
                headerPosition = itemPosition
                break
            }
            itemPosition -= 1
        } while (itemPosition >= 0)
        return headerPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType 0 builds the header holder and any other value builds a body holder; neither
        // view is attached to the parent, because RecyclerView attaches it.
        return if (viewType == 0) {
            LastHandHeaderHolder(
                            LastHandHeaderBinding.inflate(
                                    LayoutInflater.from(context),
                                    parent,
                                    false
                            )
                    )
        } else {
            LastHandBodyHolder(
                            LastHandRecyclerViewChildItemBinding.inflate(
                                    LayoutInflater.from(context),
                                    parent,
                                    false
                            )
                    )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The type is worked out again from the position rather than from holder.itemViewType;
        // both come from getItemViewType, so the casts below match the holder that
        // onCreateViewHolder made.
        if (getItemViewType(position) == 0) {

            val lastHandHeaderHolder: LastHandHeaderHolder = holder as LastHandHeaderHolder
            val mGameResult = gameResult[position]
            bindHeaderHolder(lastHandHeaderHolder, mGameResult)

        } else {
            val lastHandBodyHolder: LastHandBodyHolder = holder as LastHandBodyHolder
            val mGameResult = gameResult[position]
            bindBodyHolder(lastHandBodyHolder, mGameResult)
        }
    }

    /**
     * Binds the in-list header row, which scrolls with the list, as opposed to the pinned copy
     * drawn by bindHeaderView. It uses the same GunShot guideline rule.
     */
    fun bindHeaderHolder(lastHandHeaderHolder: LastHandHeaderHolder, mGameResult: GameResult) {
        try {
            lastHandHeaderHolder.lhHeaderBinding.headerName.text = mGameResult.playerName
            lastHandHeaderHolder.lhHeaderBinding.headerResult.text = mGameResult.status
            lastHandHeaderHolder.lhHeaderBinding.headerCards.text = "Cards"
            lastHandHeaderHolder.lhHeaderBinding.headerTScore.text = mGameResult.totalScore
            lastHandHeaderHolder.lhHeaderBinding.headerCScore.text = mGameResult.currentScore
            if (table.gameType.equals("GunShot", true)) {
                // gunshot

                val params: ConstraintLayout.LayoutParams = lastHandHeaderHolder.lhHeaderBinding.guideline3.layoutParams as ConstraintLayout.LayoutParams
                params.guidePercent = 0.85f
                lastHandHeaderHolder.lhHeaderBinding.guideline3.layoutParams = params
                lastHandHeaderHolder.lhHeaderBinding.headerCScore.visibility = View.GONE
            } else {
                lastHandHeaderHolder.lhHeaderBinding.headerCScore.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The order of steps matters. userHasCards is cleared first, drawResultCards sets it only when
     * it adds at least one card view, and the padding choice below reads it afterwards. Moving the
     * padding step above drawResultCards would make it use the previous row's flag.
     */
    fun bindBodyHolder(lastHandBodyHolder: LastHandBodyHolder, mGameResult: GameResult) {
        try {
            userHasCards = false;
            bindPlayerName(
                            mGameResult,
                            lastHandBodyHolder.lhBodyBinding.lhName,
                            lastHandBodyHolder.lhBodyBinding.playerNameLayout
                    )
            bindResultStatus(mGameResult, lastHandBodyHolder)

            drawResultCards(
                            mGameResult.playerCards,
                            context,
                            lastHandBodyHolder.lhBodyBinding.lhCardsLayout,
                            lastHandJoker
                    )
            bindTotalScore(mGameResult, lastHandBodyHolder.lhBodyBinding.lhTScore)
            bindCurrentScore(
                            mGameResult,
                            lastHandBodyHolder.lhBodyBinding.lhCScore,
                            lastHandBodyHolder.lhBodyBinding.lhGuideline3
                    )

            showAlgoCardsIfNeeded(
                            context,
                            mGameResult,
                            lastHandJoker,
                            lastHandBodyHolder.lhBodyBinding.algoSuggestedCardsLayout
                    )

            // Converts the dimension from pixels back to a density-independent count and truncates
            // it, then passes that count to setPadding as pixels. For example, 16 px at density
            // 2.0 gives 8, so the padding becomes 8 px.
            var rowPadding =
                            context.resources.getDimension(R.dimen.last_hand_table_row_padding).div(
                                            context.resources.displayMetrics.density
                                    )
                                    .toInt()
            val emptyRowPadding =
                            context.resources.getDimension(R.dimen.last_hand_empty_row_padding)
                                    .div(
                                                    context.resources.displayMetrics.density
                                            )
                                    .toInt()

            // Rows that drew cards get the empty-row padding, and rows without cards get the
            // regular row padding.
            if(userHasCards){
                lastHandBodyHolder.itemView.setPadding(0, emptyRowPadding, 0, emptyRowPadding)
            }else{
                lastHandBodyHolder.itemView.setPadding(0, (rowPadding), 0, (rowPadding))
            }
            // A new listener replaces any earlier one on a recycled view, so the click always
            // opens info for the player bound last. Failures inside the listener are printed and
            // ignored.
            lastHandBodyHolder.lhBodyBinding.lhName.setOnClickListener {
                try {
                    TableUtil.getInstance().showPlayerInfo(
                                    context,
                                    it as TextView,
                                    mGameResult.playerName,
                                    table
                            )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Chooses between three displays: a trophy for winners, a "Deal Winner" label, or a styled
     * status text. The text size and colour are reset at the start, because recycled views keep
     * whatever the previous row set.
     */
    private fun bindResultStatus(
            gameResult: GameResult,
            lastHandBodyHolder: LastHandBodyHolder
    ) {
        try {

            val typeFaceManager = TypefaceManager
            typeFaceManager.applyTypefaceToViews(
                            lastHandBodyHolder.lhBodyBinding.lhResult,
                            2
                    )

            val result = gameResult.status
            lastHandBodyHolder.lhBodyBinding.lhResult.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            context.resources.getDimensionPixelOffset(R.dimen._8sdp).toFloat()
            )
            // This uses an exact, case-sensitive name match, while bindPlayerName compares
            // ignoring case.
            if (gameResult.playerName.equals(applicationContainer.player.userName)) {
                lastHandBodyHolder.lhBodyBinding.lhResult.setTextColor(
                                context.resources.getColor(R.color.last_hand_item_selected_text_color)
                        )
            } else {
                lastHandBodyHolder.lhBodyBinding.lhResult.setTextColor(
                                context.resources.getColor(R.color.last_hand_item_unselected_text_color)
                        )
            }
            // This default is only shown when the status is exactly "WrongShow"; every other
            // branch below overwrites it.
            var textToSet = "WrongShow"
            // Winner statuses are matched ignoring case and show only the trophy. A status such as
            // "Winner" therefore never reaches the exact-match branches below.
            if (result.equals("winner", true) || result.equals("game_winner", true)) {
                lastHandBodyHolder.lhBodyBinding.lhTrophy.visibility = View.VISIBLE
                lastHandBodyHolder.lhBodyBinding.lhResult.visibility = View.GONE
                lastHandBodyHolder.lhBodyBinding.lhDealWinner.visibility = View.GONE
            } else if (result.equals("deal_winner", true)) {
                lastHandBodyHolder.lhBodyBinding.lhTrophy.visibility = View.GONE
                lastHandBodyHolder.lhBodyBinding.lhResult.visibility = View.GONE
                lastHandBodyHolder.lhBodyBinding.lhDealWinner.visibility = View.VISIBLE
                lastHandBodyHolder.lhBodyBinding.lhDealWinner.text = "Deal Winner"
            } else {
                lastHandBodyHolder.lhBodyBinding.lhTrophy.visibility = View.GONE
                lastHandBodyHolder.lhBodyBinding.lhResult.visibility = View.VISIBLE
                lastHandBodyHolder.lhBodyBinding.lhResult.text = result
                lastHandBodyHolder.lhBodyBinding.lhDealWinner.visibility = View.GONE
                // The statuses below are matched exactly and case-sensitively. "wrongshow" in
                // lower case, for example, falls through to the final branch and is shown as-is at
                // the 11sdp size.
                if (gameResult.status == "WrongShow") {
                    lastHandBodyHolder.lhBodyBinding.lhResult.setBackgroundResource(R.drawable.last_hand_wrong_show)
                    lastHandBodyHolder.lhBodyBinding.lhResult.setTextColor(
                                    context.resources.getColor(
                                                    R.color.whitecolor
                                    )
                            )
                } else if (gameResult.status == "Drop" || gameResult.status == "MiddleDrop") {
                    // Drop and MiddleDrop share one background and white text. MiddleDrop becomes
                    // "Middle Drop" with a space, and both keep the 8sdp size set above.
                    textToSet = "Drop"
                    if (result == "MiddleDrop") {
                        textToSet = "Middle Drop"
                    }
                    lastHandBodyHolder.lhBodyBinding.lhResult.setBackgroundResource(R.drawable.last_hand_drop_bg)
                    lastHandBodyHolder.lhBodyBinding.lhResult.setTextColor(
                            context.resources.getColor(R.color.whitecolor))
                } else if (gameResult.status == "Lost [Disc]") {
                    textToSet = "Lost [Disc]"
                    lastHandBodyHolder.lhBodyBinding.lhResult.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            context.resources.getDimensionPixelOffset(R.dimen._11sdp).toFloat()
                    )
                    lastHandBodyHolder.lhBodyBinding.lhResult.setBackgroundResource(R.drawable.last_hand_disconnection)
                    lastHandBodyHolder.lhBodyBinding.lhResult.setTextColor(
                            context.resources.getColor(
                                    R.color.last_hand_scorecard_item_unselected_text_color
                            )
                    )
                } else {
                    // Any other status (for example "Lost") is shown unchanged at the larger 11sdp
                    // size, in the selected or unselected colour chosen above.
                    textToSet = result
                    lastHandBodyHolder.lhBodyBinding.lhResult.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            context.resources.getDimensionPixelOffset(R.dimen._11sdp).toFloat()
                    )
                    // Clears any drop, wrong-show or disconnection background left on a recycled
                    // view by an earlier row.
                    lastHandBodyHolder.lhBodyBinding.lhResult.setBackgroundResource(0)
                }
                lastHandBodyHolder.lhBodyBinding.lhResult.text = textToSet
                lastHandBodyHolder.lhBodyBinding.lhDealWinner.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On non-GunShot tables the text comes from getScoreText. On GunShot tables the column is
     * hidden and its guideline moved to 0.85, matching the header. The colour is set in both cases
     * even when the view is hidden.
     */
    private fun bindCurrentScore(gameResult: GameResult, currentScore: TextView, guideline: Guideline) {
        try {
            if (!table.gameType.equals("GunShot", true)) {
                currentScore.visibility = View.VISIBLE
                currentScore.text = getScoreText(gameResult)
            } else {
                val params: ConstraintLayout.LayoutParams =
                        guideline.layoutParams as ConstraintLayout.LayoutParams
                params.guidePercent = 0.85f
                guideline.layoutParams = params
                currentScore.visibility = View.GONE
            }

            if (gameResult.playerName.equals(applicationContainer.player.userName)) {
                currentScore.setTextColor(
                                context.resources.getColor(R.color.last_hand_item_selected_text_color)
                        )
            } else {
                currentScore.setTextColor(
                                context.resources.getColor(R.color.last_hand_item_unselected_text_color)
                        )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * An empty total score leaves the view's text and colour as they were. On RealStake, GunShot
     * and PlayStake tables (matched ignoring case) the value is signed by status: a winner's 50
     * becomes "+ 50", a GunShot loser's becomes "0", and any other player's becomes "- 50". On
     * other tables a numeric string such as "120.0" is shown as "120". A non-numeric string
     * throws, which is caught, so the text stays unchanged.
     */
    private fun bindTotalScore(gameResult: GameResult, totalScore: TextView) {
        try {
            val scoreTData = gameResult.totalScore
            if (scoreTData.length > 0) {
                val tableType = table.gameType
                if (gameResult.playerName.equals(applicationContainer.player.userName)) {
                    totalScore.setTextColor(
                                    context.getResources().getColor(R.color.last_hand_item_selected_text_color)
                            )
                } else {
                    totalScore.setTextColor(
                                    context.getResources().getColor(R.color.last_hand_item_unselected_text_color)
                            )
                }
                if (tableType.equals("RealStake", true) || tableType.equals(
                                        "GunShot",
                                        true
                                ) || tableType.equals(
                                                "PlayStake",
                                                true
                                        )
                ) {

                    // "Winner" is matched ignoring case, so "winner" gets the plus sign but
                    // "game_winner" and "deal_winner" do not.
                    totalScore.setText(if ("Winner".equals(gameResult.status, true)) "+ $scoreTData" else if (tableType.equals(
                                                    "GunShot",
                                                    true
                                            )
                    ) "0" else "- $scoreTData")
                } else {
                    totalScore.setText(
                                    scoreTData.toDouble().toInt()
                                            .toString()
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns "Waiting..." for a null or empty score. On RealStake, GunShot and PlayStake tables,
     * matched case-sensitively here, the string is returned untouched. Otherwise the score is
     * truncated to a whole number, so "45.7" gives "45". A value that cannot be parsed falls
     * through to an empty string.
     */
    private fun getScoreText(gameResult: GameResult): String {
        try {
            var currentScore = gameResult.currentScore
            if (currentScore == null || currentScore.isEmpty()) {
                return "Waiting..."
            }
            val tableType = table.gameType

            if (tableType.equals("RealStake") || tableType.equals(
                                    "GunShot"
                            ) || tableType.equals(
                                            "PlayStake"
                                    )
            ) {
                return currentScore.toString()
            }
            try {
                val double = currentScore.toDouble()
                return double.toInt().toString()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return ""
    }

    override fun getItemCount(): Int {
        return gameResult.size
    }

    /**
     * Shows "You" when the row's name equals the signed-in user ignoring case, and the plain name
     * otherwise. The background highlights the player flagged as the deal-show player and is reset
     * to transparent for every other row, so recycled rows do not keep the highlight.
     */
    private fun bindPlayerName(
            gameResult: GameResult,
            lhName: TextView,
            playerName: RelativeLayout
    ) {

        try {
            if (gameResult.playerName.equals(applicationContainer.player.userName, true)) {
                lhName.text = "You"
                lhName.setTextColor(
                                context.resources.getColor(
                                                R.color.last_hand_item_selected_text_color
                                )
                        )
            } else {
                lhName.text = gameResult.playerName
                lhName.setTextColor(
                        context.resources.getColor(
                                R.color.last_hand_item_unselected_text_color
                        )
                )
            }
            if(gameResult.isDealShowPlayer){
                playerName.setBackgroundResource(R.color.gv_item_bg)
            }else{
                playerName.setBackgroundResource(R.color.transparent_color)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The card string lists groups separated by "*" and cards separated by ":". Each card becomes
     * a ThreeLayerImageView placed in a RelativeLayout with an ALIGN_LEFT rule and a left margin,
     * so that every card is offset from the card added before it. Any exception, including a
     * context that is not an Activity, is logged through RummyLogger, and the row keeps whatever
     * cards were added before the failure.
     */
    private fun drawResultCards(
            playerCardStr: String,
            context: Context,
            cardsView: RelativeLayout,
            lastHandJoker: String
    ) {

        try {
            // Removes the cards of whatever row this recycled view showed before.
            cardsView.removeAllViews()
            // The fragment is looked up through the table's game activity. It supplies the
            // highlight setting and the card theme used for every drawable below.
            val mGoogleApiConnection: BaseGameFragment =
                            applicationContainer.getGameActivityForTable(table)
                                    .getFragmentForTable(table)

            val displayMetrics = DisplayMetrics()
            (context as Activity).getWindowManager()
                    .getDefaultDisplay().getMetrics(displayMetrics)
            // Sizes scale with the screen width. At 1080 px wide, size is 60, size1 is 60 - 3 =
            // 57, size2 is 65 and marginwid is 21. The final card width and height come from
            // indices 0 and 1 of getScaledCardSize's result.
            val size = displayMetrics.widthPixels / 18
            val size1 = size - size / 20
            val size2 = size + 5
            val marginwid = displayMetrics.widthPixels / 50
            val sizes: IntArray = TableUtil.getInstance()
                    .getScaledCardSize(size, size2, false)

            val width: Int = sizes[0]
            val height: Int = sizes[1]

            var childs = 0

            if (playerCardStr.contains("*")) {
                // mutableMapOf keeps insertion order, so the groups are drawn in the order they
                // appear in the string, keyed 0, 1, 2 and so on.
                val sortMap = mutableMapOf<Int, List<String>>()
                // Trailing empty pieces are dropped, so "a:b*c:d*" yields two groups rather than
                // three.
                val sets = playerCardStr.split(Pattern.quote("*").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                for (i in sets.indices) {
                    val set = sets[i]
                    val cards = set.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    sortMap[i] = listOf(*cards)
                }

                for (sortCardsString in sortMap) {
                    // The flag is set for every group visited, including a group that parsed to no
                    // cards (as "**" gives), so it can be true even when no card view is added.
                    userHasCards = true;
                    val index = sortCardsString.key
                    val Cards = sortCardsString.value
                    for (j in Cards.indices) {
                        val imageView = ThreeLayerImageView(context)
                        val lp = RelativeLayout
                                .LayoutParams(
                                        ViewGroup.MarginLayoutParams(
                                                width,
                                                height
                                        )
                                )
                        // childs counts the cards already placed in earlier groups, so ids run on
                        // across groups. For "a:b*c", a gets id 0, b gets id 1 and points at id 0
                        // with marginwid, and c, the first card of group 1, gets id 2 and points
                        // at id 1 with the wider size1 gap that separates groups.
                        if (j != 0) {
                            lp.addRule(RelativeLayout.ALIGN_LEFT, j + childs - 1)
                            lp.leftMargin = marginwid
                        } else if (index != 0) {
                            lp.addRule(RelativeLayout.ALIGN_LEFT, j + childs - 1)
                            lp.leftMargin = size1
                        }
                        val cardDrawable = TableUtil.getInstance()
                                .getCardDrawable(
                                        context,
                                        Cards[j],
                                        TableUtil.getInstance()
                                                .isHighlightEnabled(mGoogleApiConnection),
                                        lastHandJoker,
                                        false, mGoogleApiConnection.getCardTheme()
                                )
                        imageView.mIsShowHighlight = TableUtil.getInstance().isHighlightEnabled(mGoogleApiConnection)
                        imageView.setSourceCard(cardDrawable, inSource = Cards[j], inJoker = lastHandJoker)
                        imageView.isDrawingCacheEnabled = true
                        // The id must equal j + childs, because later cards use this number as
                        // their ALIGN_LEFT anchor. The tag keeps the raw card string.
                        imageView.id = j + childs
                        imageView.tag = Cards[j]
                        imageView.buildDrawingCache()
                        imageView.layoutParams = lp
                        cardsView.addView(imageView, lp)
                    }
                    childs += Cards.size
                }
            } else {
                // With no "*" the whole string is one group. A string that yields only one card,
                // or none, draws nothing and leaves userHasCards false.
                val cards = playerCardStr.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (cards.size > 1) {
                    val cardsList = ArrayList<String>()
                    for (card in cards) {
                        cardsList.add(card)
                    }
                    for (j in cardsList.indices) {
                        userHasCards = true;
                        val imageView = ThreeLayerImageView(context)
                        val lp = RelativeLayout.LayoutParams(
                                        ViewGroup.MarginLayoutParams(
                                                        width,
                                                        height
                                        )
                                )
                        // Same overlap rule as the grouped branch, with ids that simply equal the
                        // index j.
                        if (j != 0) {
                            lp.addRule(
                                            RelativeLayout.ALIGN_LEFT,
                                            j - 1
                                    )
                            lp.leftMargin = marginwid
                        }
                        val cardDrawable = TableUtil.getInstance()
                                .getCardDrawable(
                                        context,
                                        cardsList[j],
                                        TableUtil.getInstance()
                                                .isHighlightEnabled(mGoogleApiConnection),
                                        lastHandJoker,
                                        false, mGoogleApiConnection.getCardTheme()
                                )
                        imageView.mIsShowHighlight = TableUtil.getInstance()
                                .isHighlightEnabled(mGoogleApiConnection)
                        imageView.setSourceCard(cardDrawable, inSource = cardsList[j], inJoker = lastHandJoker)
                        imageView.isDrawingCacheEnabled = true
                        imageView.id = j
                        imageView.layoutParams = lp
                        imageView.buildDrawingCache()
                        cardsView.addView(imageView, lp)
                    }
                }
            }
        } catch (ex: Exception) {
            RummyLogger.logException(ex)
        }
    }

    /**
     * Shows the validation tooltip only on the signed-in player's own row (name matched ignoring
     * case). TableUtil must also allow the tip for this status and table, the status must not be
     * exactly "winner", and the row must have cards. A wrong show is skipped when the table's game
     * definition has wrong-show validation switched off.
     */
    fun showAlgoCardsIfNeeded(
            context: Context,
            data: GameResult,
            lastHandJoker: String,
            algoCardLayout: ConstraintLayout
    ) {
        try {
            // show card validator tool tip
            if (data.playerName.equals(applicationContainer.player.userName, true) && TableUtil.getInstance()
                            .shouldShowWrongShowTip(data.status, table, data.playerName) && !data.status.equals("winner") && !data.playerCards.equals(
                                            ""
                                    )
            ) {
                if (!table.gameDefStatus
                                .isWrongShowValidateEnabled && "wrongShow".equals(data.status, true)
                ) {
                    return
                }
                showAlgoCardTip(
                                context,
                                algoCardLayout,
                                CardvalidatorToolTip.TipData.lastHand,
                                false,
                                data
                        )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Builds a validation request from the row's cards, current score, status and deal-show flag,
     * with the "_lasthand" suffix, and sends it through DataRepository. If the builder returns
     * null, the !! throws and the outer catch prints it, so no request is sent.
     */
    fun validateAndShowTip(
            context: Context,
            data: GameResult,
            lastHandJoker: String,
            algoCardLayout: ConstraintLayout,
            from: CardvalidatorToolTip.TipData,
            isOpen: Boolean
    ) {
        try {
            val model = TableUtil.getInstance()
                    .buildCardsValidateRequest(
                                    table,
                                    lastHandJoker,
                                    from,
                                    data.playerCards,
                                    data.currentScore,
                                    data.status,
                                    data.isDealShowPlayer,
                                    "_lasthand"
                            )
            DataRepository.requestCardScoreValidation(model!!, { isSuccess: Boolean, model: WrongShowTipModel? ->
                if (isSuccess && model != null) {
                    if (null != table.wrongShowTipModel) {
                        table.wrongShowTipModel = null
                    }
                    table.wrongShowTipModel = model
                    algoCardLayout.visibility = View.VISIBLE
                    val cardsToolTip = CardvalidatorToolTip.getInstance()
                    cardsToolTip.refresh(
                                    context, algoCardLayout, table, lastHandJoker,
                                    false, isOpen, data.playerCards, CardvalidatorToolTip.TipData.lastHand,
                                    data.totalScore, data.isDealShowPlayer, data.status
                            )
                }
            }, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Pads the tooltip container by 7sdp on every side before starting validation. The joker
     * passed on is the adapter's lastHandJoker field.
     */
    fun showAlgoCardTip(
        context: Context,
        algoCardLayout: ConstraintLayout,
        from: CardvalidatorToolTip.TipData,
        isOpen: Boolean,
        data: GameResult
    ) {
        try {
            val value = context.resources.getDimensionPixelSize(R.dimen._7sdp)
            algoCardLayout.setPadding(value, value, value, value)
                validateAndShowTip(context, data, lastHandJoker, algoCardLayout, from, isOpen)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * The header typeface (style 3) is applied once, when the holder is created; bindHeaderHolder
     * only sets the texts and the GunShot layout afterwards.
     */
    class LastHandHeaderHolder(val lhHeaderBinding: LastHandHeaderBinding) : RecyclerView.ViewHolder(
                    lhHeaderBinding.root
            ) {
        init {
            var headerTypeface = TypefaceManager
            headerTypeface.applyTypefaceToViews(lhHeaderBinding.headerName, 3)
            headerTypeface.applyTypefaceToViews(lhHeaderBinding.headerResult, 3)
            headerTypeface.applyTypefaceToViews(lhHeaderBinding.headerCards, 3)
            headerTypeface.applyTypefaceToViews(lhHeaderBinding.headerCScore, 3)
            headerTypeface.applyTypefaceToViews(lhHeaderBinding.headerTScore, 3)
        }
    }

    /**
     * Holds the binding for one player row; every per-row view is reached through lhBodyBinding in
     * bindBodyHolder.
     */
    class LastHandBodyHolder(val lhBodyBinding: LastHandRecyclerViewChildItemBinding) :
            RecyclerView.ViewHolder(lhBodyBinding.root)
}
