/*
 * Renders a score card with one row per index into the players' string arrays: playersData holds
 * one array per player, and index 0 holds that player's name. onBindViewHolder restyles the round
 * label and hides the divider on the first and last rows. fillRoundScores then writes each
 * player's value at that index into up to six text views and hides the views past the player
 * count. The first and last rows are left blank with every player view hidden. Exceptions in
 * either method are caught and printed, so a failing row is left partly filled instead of crashing
 * the list.
 */
package com.pelnetec.game.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.a23.fonts.TypefaceManager
import com.pelnetec.R
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.databinding.ScorecardRoundnumItemsBinding
import com.pelnetec.game.domain.Table
import java.util.ArrayList

class ScoreCardItemsAdapter(
    private val context: Context,
    private val playersData: ArrayList<Array<String>>,
    private val table: Table,
    private val applicationContainer: ApplicationContainer
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        // The row count is the first player's array length, e.g. arrays of 6 entries give 6 rows;
        // an empty playersData throws here.
        return playersData[0].size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try{
            val scoreCardHolder = holder as ScoreCardHolder
            // Size, gravity, background and colour are set on every bind because recycled holders
            // may carry another row's state.
            scoreCardHolder.scoreItemBinding.tvRoundValue.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimensionPixelOffset(R.dimen._10sdp).toFloat()
            )

            scoreCardHolder.scoreItemBinding.tvRoundValue.gravity = Gravity.CENTER
              scoreCardHolder.scoreItemBinding.tvRoundValue
        .setBackgroundResource(R.drawable.score_card_round_value_bg);
            scoreCardHolder.scoreItemBinding.tvRoundValue
                .setTextColor(context.resources.getColor(R.color.last_hand_item_unselected_text_color));
            // With 6 rows, positions 0 and 5 hide the divider and positions 1 to 4 show it.
            if(position==0 || position==itemCount-1){
                scoreCardHolder.scoreItemBinding.headerDivider.visibility = View.GONE
            }else{
                scoreCardHolder.scoreItemBinding.headerDivider.visibility = View.VISIBLE
            }

            fillRoundScores(
                scoreCardHolder.playersText,
                scoreCardHolder.scoreItemBinding.llScoreContainer,
                scoreCardHolder.scoreItemBinding.tvRoundValue,
                playersData,
                position
            )

        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ScoreCardHolder(
            ScorecardRoundnumItemsBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    /**
     * Collects the six player text views in a fixed order, so list index j always shows player j's
     * column.
     */
    internal class ScoreCardHolder(scorecardRoundNumItemsBinding: ScorecardRoundnumItemsBinding) :
        RecyclerView.ViewHolder(scorecardRoundNumItemsBinding.root) {
        val scoreItemBinding: ScorecardRoundnumItemsBinding
        val playersText = ArrayList<TextView>()

        init {
            scoreItemBinding = scorecardRoundNumItemsBinding
            val typefaceManager = TypefaceManager
            typefaceManager.applyTypefaceToViews(scoreItemBinding.tvPlayer1, 2)
            typefaceManager.applyTypefaceToViews(scoreItemBinding.tvPlayer2, 2)
            typefaceManager.applyTypefaceToViews(scoreItemBinding.tvPlayer3, 2)
            typefaceManager.applyTypefaceToViews(scoreItemBinding.tvPlayer4, 2)
            typefaceManager.applyTypefaceToViews(scoreItemBinding.tvPlayer5, 2)
            typefaceManager.applyTypefaceToViews(scoreItemBinding.tvPlayer6, 2)

            // Insertion order defines the player-to-column mapping used in fillRoundScores.
            playersText.add(scoreItemBinding.tvPlayer1)
            playersText.add(scoreItemBinding.tvPlayer2)
            playersText.add(scoreItemBinding.tvPlayer3)
            playersText.add(scoreItemBinding.tvPlayer4)
            playersText.add(scoreItemBinding.tvPlayer5)
            playersText.add(scoreItemBinding.tvPlayer6)
        }
    }

    fun fillRoundScores(
        holder: ArrayList<TextView>,
        mainParentLayout: LinearLayout,
        roundScore: TextView,
        data: ArrayList<Array<String>>,
        position: Int
    ) {
        try {
            // Middle rows are labelled with their position as the round number, e.g. position 3
            // shows "3".
            if (position != 0 && position != itemCount - 1) {
                roundScore.text = position.toString()
                val totalPlayers = data.size
                // The weight total is set to the player count, e.g. 4 for four players.
                mainParentLayout.weightSum = totalPlayers.toFloat()

                for (j in holder.indices) {
                    val score = holder.get(j)
                    // With 4 players, views 4 and 5 are hidden; players past the sixth never get a
                    // view because the loop runs over the six holders.
                    if (j >= data.size) {
                        score.visibility = View.GONE
                    } else {
                        score.visibility = View.VISIBLE

                        // Every player's array must be at least as long as the first player's; a
                        // shorter one throws and stops filling the rest of this row.
                        val roundData = data[j][position]
                        score.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            context.resources.getDimensionPixelOffset(R.dimen._10sdp).toFloat())

                        // A player whose name entry matches the current player's name, ignoring
                        // case, gets the highlight colour.
                        if (data[j][0].equals(applicationContainer.player.playerName, ignoreCase = true)) {
                            score.setTextColor(context.resources.getColor(R.color.last_hand_item_selected_text_color))
                        } else {
                            score.setTextColor(context.resources.getColor(R.color.last_hand_scorecard_item_unselected_text_color))
                        }
                        if (roundData != "-") {

                            // Values parse as decimals and truncate toward zero, e.g. "12.7" shows
                            // 12 while "0.4" becomes 0 and shows "-"; non-numeric text throws.
                            val scoreVal = roundData.toDouble().toInt()
                            if (scoreVal == 0) {
                                score.text = "-"
                            } else {
                                score.text = scoreVal.toString()
                            }
                        } else {
                            score.text = roundData
                        }
                    }
                }
            } else {
                // The first and last rows carry no round label or scores.
                roundScore.text = ""
                for (textview in holder) {
                    textview.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
