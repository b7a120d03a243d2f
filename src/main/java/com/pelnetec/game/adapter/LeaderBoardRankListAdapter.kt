/*
 * Shows leaderboard entries in a RecyclerView, followed by one extra note row at the end.
 * getItemCount adds one to the entry count. getItemViewType gives the position equal to the list
 * size the note type, and onCreateViewHolder inflates the matching layout. onBindViewHolder fills
 * rank rows from the model and uses the top-level helpers to shorten names and prize text. Taps on
 * either row kind call the same argument-less onItemClick callback.
 */
package com.pelnetec.game.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelnetec.R
import com.pelnetec.constants.GameStrings
import com.pelnetec.constants.StringManager
import com.pelnetec.game.uimodel.LbRankDetailsModel

class LeaderBoardRankListAdapter(
    thisContext: Context,
    private val list: List<LbRankDetailsModel>,
    private val onItemClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    private var context :Context = thisContext
    
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; itemType just
     * exposes type.
     */
    enum class ItemType(val type :Int){
        RANK_ITEM_TYPE(0),
        NOTE_ITEM_TYPE(1);

        val itemType: Int
            get() = type
    }

    private var dataList: List<LbRankDetailsModel> = list


    private fun onRankRowClick(view: View) {
        onItemClick.invoke()
    }
    private fun onNoteRowClick(view: View) {
        onItemClick.invoke()
    }

    
    override fun getItemViewType(position: Int): Int {
        
        // The position one past the last entry is the note row, e.g. with 5 entries positions 0 to
        // 4 are ranks and 5 is the note.
        return if(position == list.size){
            ItemType.NOTE_ITEM_TYPE.itemType
        }else{
            ItemType.RANK_ITEM_TYPE.itemType
        }

    }

    // One extra row at the end for the note
    override fun getItemCount(): Int {
        return dataList.size+1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LeaderBoardRankItemHolder) {
      
            // The holder's adapter position indexes dataList; the note position never reaches here
            // because it gets a note holder.
            val currentPosition = holder.bindingAdapterPosition
            
            // A rank or point value of zero or less is shown as "-" instead of the number.
            val itemRank = if (dataList[currentPosition].rank > 0) dataList[currentPosition].rank.toString() else "-"
            val itemPoints = if (dataList[currentPosition].points > 0) dataList[currentPosition].points.toString() else "-"



            holder.rank.text = itemRank

            holder.playerName.text = truncateUserName(dataList[currentPosition].userName)

            holder.points.text = itemPoints

            val prizeText = dataList[currentPosition].prize
            // A null, empty, blank or "NA" (any case) prize hides the prize and trophy; INVISIBLE
            // keeps their space so columns stay aligned.
            val isPrizeNA =
                prizeText.isNullOrEmpty() || prizeText.isBlank() || prizeText.equals("NA", ignoreCase = true)
            if (isPrizeNA) {
                holder.prize.visibility = View.INVISIBLE
                holder.trophyIcon.visibility = View.INVISIBLE
            } else {
                holder.prize.text = wrapPrizeText(prizeText)
                holder.prize.visibility = View.VISIBLE
                holder.trophyIcon.visibility = View.VISIBLE
            }
            
            holder.view.setOnClickListener { onRankRowClick(it) }

        } else if (holder is LeaderBoardNoteItemHolder) {
            // The note text comes from the shared game string table rather than a layout resource.
            holder.note.text = StringManager.getInstance().gameData[GameStrings.NOTE_CHECK_LEADER_BOARD_SECTION]
            holder.view.setOnClickListener { onNoteRowClick(it) }
        }
        
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == ItemType.RANK_ITEM_TYPE.itemType -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.lb_recycler_view_rank_row_item, parent, false)
                LeaderBoardRankItemHolder(view)
            }
            viewType == ItemType.NOTE_ITEM_TYPE.itemType -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.lb_recycler_view_note_row_item, parent, false)
                LeaderBoardNoteItemHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.lb_recycler_view_note_row_item, parent, false)
                LeaderBoardNoteItemHolder(view)
            }
        }

    }
}
