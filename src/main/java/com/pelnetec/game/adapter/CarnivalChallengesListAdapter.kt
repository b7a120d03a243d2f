/*
 * Fills the nested list of child challenges shown inside an expanded challenge card of
 * CommunicationItemAdapter. Each row first copies the model's texts and progress numbers onto its
 * views and picks which block is visible from availability and status. It then replaces the title
 * and progress texts with spanned versions when the highlight strings occur in them. Exceptions
 * during a bind are logged rather than thrown.
 */
package com.pelnetec.game.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelnetec.R
import com.pelnetec.databinding.CarnivalChallengesChildItemBinding
import com.pelnetec.logging.RummyLogger
import com.pelnetec.rummylobby.gamepass.ChallengesModel
import java.util.ArrayList

/**
 * The list is held by reference and is never changed here. The parent adapter builds a new
 * instance of this adapter each time it binds a card that has children.
 */
class CarnivalChallengesListAdapter(
    private val context: Context,
    private var challenges: ArrayList<ChallengesModel>?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding =
            CarnivalChallengesChildItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return CarnivalChallengesViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        try {
            // getItemCount is 0 for a null list, so the empty ChallengesModel fallback only guards
            // that path. An index out of range throws and is logged by the catch.
            val challengesData = challenges?.get(position) ?: ChallengesModel()
            bindChallenge(holder as CarnivalChallengesViewHolder, challengesData)
        } catch (e: Exception) {
            RummyLogger.logException(e)
        }
    }

    private fun bindChallenge(holder: CarnivalChallengesViewHolder, challengesData: ChallengesModel?) {
        try {
            if (challengesData != null) {
                holder.binding.tvCarnivalName.text = challengesData.name
                holder.binding.tvCarnivalTimerText.text = challengesData.duration
                holder.binding.tvCarnivalText.text = challengesData.title
                holder.binding.tvProgressInfo.text = challengesData.progressBarText
                holder.binding.tvCarnivalStatus.text = challengesData.status

                // The bar uses the values as given. For example, maxGames 5 with gamesWon 3 fills
                // three fifths of it.
                holder.binding.progressBar.max = challengesData.maxGames
                holder.binding.progressBar.progress = challengesData.gamesWon

                // Visibility is decided in order. Available challenges hide both the progress
                // group and the details flow. Otherwise a "completed" or "expired" status (any
                // case) shows the details with a tick or expired icon, and any other status shows
                // the progress group.
                if (challengesData.isAvailable == true) {
                    holder.binding.progressGroup.visibility = View.GONE
                    holder.binding.viewDetailsFlow.visibility = View.GONE
                } else {
                    if (challengesData.status.equals("completed", ignoreCase = true) || challengesData.status.equals("expired", ignoreCase = true)) {
                        holder.binding.progressGroup.visibility = View.GONE
                        holder.binding.viewDetailsFlow.visibility = View.VISIBLE
                        if (challengesData.status.equals("completed", ignoreCase = true)) {
                            holder.binding.ivCarnivalStatus.setImageResource(R.drawable.challenge_tick_icon)
                        } else {
                            holder.binding.ivCarnivalStatus.setImageResource(R.drawable.challenge_expired_icon)
                        }
                    } else {
                        holder.binding.progressGroup.visibility = View.VISIBLE
                        holder.binding.viewDetailsFlow.visibility = View.GONE
                    }
                }

                //parsing
                val parseText = challengesData.highlightText ?: ""
                val challengeMsg = challengesData.title ?: ""
                val progressText = challengesData.progressBarText ?: ""
                val progressCount: String
                // Null title, progress text and highlight all become empty strings, so they can
                // never produce a span.
                val spannableStringMsg = SpannableString(challengeMsg)

                // Beginner challenges highlight highlightedText2 in the progress text. Others
                // highlight the gamesWon number as text, so gamesWon 3 highlights "3".
                if (challengesData.isBeginnerChallenge) {
                    progressCount = challengesData.highlightedText2 ?: ""
                } else {
                    progressCount = challengesData.gamesWon.toString()
                }

                val progressMessage = SpannableString(progressText)

                // Only the first occurrence is bolded. With no highlight, or one that is absent
                // from the title, the plain title set above stays.
                if (parseText != "" && challengeMsg.contains(parseText)) {
                    // The index is taken from the same untrimmed text that the span is applied to.
                    val startCharIndex: Int = spannableStringMsg.indexOf(parseText, 0 , false)
                    spannableStringMsg.setSpan(StyleSpan(Typeface.BOLD), startCharIndex, startCharIndex + parseText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    holder.binding.tvCarnivalText.text = spannableStringMsg
                }

                if (progressCount != "" && progressText.contains(progressCount)) {
                    // The colour and bold spans cover the same range. As for the title, the index
                    // is taken from the untrimmed text.
                    val fgStartCharIndex: Int = progressMessage.indexOf(progressCount, 0, false)
                    progressMessage.setSpan(
                        ForegroundColorSpan(Color.parseColor("#032146")),
                        fgStartCharIndex,
                        fgStartCharIndex + progressCount.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    progressMessage.setSpan(StyleSpan(Typeface.BOLD), fgStartCharIndex, fgStartCharIndex + progressCount.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    holder.binding.tvProgressInfo.text = progressMessage
                }
            }
        } catch (e: Exception) {
            RummyLogger.logException(e)
        }
    }

    /**
     * A null list shows no rows.
     */
    override fun getItemCount(): Int = challenges?.size ?: 0
}
