/*
 * Shows a game-history table in a RecyclerView. Row 0 of historyScoreBoard is the column header
 * and every later row is one game's result. getItemViewType splits positions into HEADER_TYPE and
 * BODY_TYPE, onCreateViewHolder inflates the matching binding, and onBindViewHolder hands the row
 * to bindHeaderItem or bindBodyItem. All three header and body bind paths check
 * table.getGameType(): for "GunShot" (any case) they hide the count column and set three
 * guidelines to 0.35, 0.60 and 0.75. The StickyHeaderInterface overrides report position 0 as the
 * only header, so the same header data can also be bound into a separate header view.
 */
package com.pelnetec.game.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.a23.fonts.TypefaceManager
import com.pelnetec.R
import com.pelnetec.databinding.HistoryHeaderBinding
import com.pelnetec.databinding.HistoryRecyclerViewChildItemBinding
import com.pelnetec.game.domain.Table
import com.pelnetec.game.pojo.HistoryScoreBoard
import com.pelnetec.game.uiutils.StickHeaderItemDecoration
import java.util.ArrayList

/**
 * historyScoreBoard is kept by reference, so getItemCount follows its current size, and its first
 * element is bound as the header, not as a game.
 */
class HistoryViewItemAdapter( private val context: Context,
                              private val historyScoreBoard: ArrayList<HistoryScoreBoard>,table: Table,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickHeaderItemDecoration.StickyHeaderInterface {
    /**
     * The game type is read from table on every bind rather than once, so each bind path follows
     * whatever getGameType returns at that moment.
     */
    private val table: Table = table
    override fun getItemCount(): Int {
        return historyScoreBoard.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is a header, so a list of 4 gives types 0, 1, 1, 1.
        return if (position == 0) HEADER_TYPE else BODY_TYPE
    }

    /**
     * The casts hold because RecyclerView builds each holder in onCreateViewHolder with the view
     * type getItemViewType returned for that position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == HEADER_TYPE) {
            val headerHolder: HistoryHeaderViewHolder = holder as HistoryHeaderViewHolder
            val headerData:HistoryScoreBoard = historyScoreBoard[position]
            bindHeaderItem(headerHolder,headerData,position)
        } else {
            val bodyHolder: HistoryBodyViewHolder = holder as HistoryBodyViewHolder
            val bodyData:HistoryScoreBoard = historyScoreBoard[position]
            bindBodyItem(bodyHolder,bodyData,position)
        }
    }

    /**
     * Copies the header row's strings into the header cells; note that headerStatus shows
     * totalChips.
     */
    fun bindHeaderItem(headerHolder: HistoryHeaderViewHolder, historyHeaderData: HistoryScoreBoard, position:Int){
        try {
            headerHolder.headerBinding.headerSno.text = historyHeaderData.sNo
            headerHolder.headerBinding.headerGameid.text = historyHeaderData.gameId
            headerHolder.headerBinding.noOfPlayers.text = historyHeaderData.noOfPlayers
            headerHolder.headerBinding.headerResult.text = historyHeaderData.result
            headerHolder.headerBinding.headerCount.text = historyHeaderData.count
            headerHolder.headerBinding.headerStatus.text = historyHeaderData.totalChips
            headerHolder.headerBinding.headerBet.text = historyHeaderData.betAmt
            // The non-GunShot branch only restores visibility, so the guideline percents keep
            // whatever value they last had.
            if (!table.getGameType().equals("GunShot", ignoreCase = true)) {
                headerHolder.headerBinding.headerCount.visibility = View.VISIBLE


            }else{
                headerHolder.headerBinding.headerCount.visibility = View.GONE
                headerHolder.headerBinding.guideline2.setGuidelinePercent(0.35f)
                headerHolder.headerBinding.guideline3.setGuidelinePercent(0.60f)
                headerHolder.headerBinding.guideline4.setGuidelinePercent(0.75f)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }


    fun bindBodyItem(bodyHolder: HistoryBodyViewHolder, historyBodyData:HistoryScoreBoard,position: Int){
        try {
            // result is a local copy, so the shown label can be rewritten without touching
            // historyBodyData, and the later winner check reads the rewritten value.
            var result: String = historyBodyData.result
            bodyHolder.bodyBinding.hSno.text = historyBodyData.sNo
            bodyHolder.bodyBinding.hGameid.text = historyBodyData.gameId
            bodyHolder.bodyBinding.hPlayerCount.text = historyBodyData.noOfPlayers
            bodyHolder.bodyBinding.hCount.text = historyBodyData.count
            bodyHolder.bodyBinding.hStatus.text = historyBodyData.totalChips
            bodyHolder.bodyBinding.hBet.text = historyBodyData.betAmt

            if (!table.getGameType().equals("GunShot", ignoreCase = true)) {
                bodyHolder.bodyBinding.hCount.visibility = View.VISIBLE
            } else {
                bodyHolder.bodyBinding.hCount.visibility = View.GONE
                bodyHolder.bodyBinding.lhGuideline2.setGuidelinePercent(0.35f)
                bodyHolder.bodyBinding.lhGuideline3.setGuidelinePercent(0.60f)
                bodyHolder.bodyBinding.lhGuideline4.setGuidelinePercent(0.75f)
            }
            // For a "winner" result (any case) the trophy replaces the text cell; hResult still
            // gets its text below, just hidden.
            if ("winner".equals(result, ignoreCase = true)) {
                bodyHolder.bodyBinding.hTrophy.visibility = View.VISIBLE

                bodyHolder.bodyBinding.hResult.visibility = View.GONE
            } else {
                bodyHolder.bodyBinding.hResult.visibility = View.VISIBLE


                bodyHolder.bodyBinding.hTrophy.visibility = View.GONE
                // Holders are recycled, so the background is cleared first; otherwise a plain
                // result could keep the background of an earlier drop or disconnection row.
                bodyHolder.bodyBinding.hResult.setBackgroundResource(0)
                // Example: "middledrop" is shown as "Middle Drop" with the drop background, while
                // "DROP" keeps its own casing. "wrongshow" becomes "WrongShow", and "Lost [Disc]"
                // keeps its text with the disconnection background. Any other result gets no
                // background.
                if(Drop.equals(result, ignoreCase = true) || MiddleDrop.equals(result, ignoreCase = true)) {
                    result = if(result.equals(MiddleDrop, ignoreCase = true)) "Middle Drop" else result
                    bodyHolder.bodyBinding.hResult.setBackgroundResource(R.drawable.last_hand_drop_bg)
                }else if(WrongShow.equals(result, ignoreCase = true)){
                    result = WrongShow
                    bodyHolder.bodyBinding.hResult.setBackgroundResource(R.drawable.last_hand_wrong_show)
                }else if(LostDisc.equals(result, ignoreCase = true)){
                    bodyHolder.bodyBinding.hResult.setBackgroundResource(R.drawable.last_hand_disconnection)
                }
            }
            bodyHolder.bodyBinding.hResult.text = result
            val totalChips = historyBodyData.totalChips
            // An empty totalChips skips this sign-prefixing block, so hStatus keeps the raw value
            // set above.
            if (totalChips.isNotEmpty() && position != 0) {
                // Example with totalChips "120": a winner shows "+120", a loser in GunShot shows
                // "0", and a loser in any other game shows "-120".
                if ("winner".equals(result, ignoreCase = true)) {
                    bodyHolder.bodyBinding.hStatus.text = "+$totalChips"
                } else {
                    // A non-winner in GunShot shows "0" instead of a negative amount.
                    if (table.getGameType().equals("GunShot", ignoreCase = true)) {
                        bodyHolder.bodyBinding.hStatus.text = "0"
                    }else {
                        bodyHolder.bodyBinding.hStatus.text = "-$totalChips"
                    }
                }
            }
        }catch (e:Exception){
            // An exception stops binding midway and is only printed, so a recycled row can keep
            // old values in the cells not yet set.
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both branches assign holder, so the lateinit local is set before it is returned.
        lateinit var holder: RecyclerView.ViewHolder
        if (viewType == HEADER_TYPE) {
            // attachToParent is false because RecyclerView adds the item view itself.
            val view = HistoryHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
            holder = HistoryHeaderViewHolder(view)
        } else {
            val view = HistoryRecyclerViewChildItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            holder = HistoryBodyViewHolder(view)
        }
        return holder
    }

     /**
      * Typefaces are applied once per holder in init rather than on each bind, since the same
      * TextViews are reused across binds.
      */
     class HistoryHeaderViewHolder(val headerBinding: HistoryHeaderBinding) : RecyclerView.ViewHolder(headerBinding.root) {
        init {
            TypefaceManager.applyTypefaceToViews(headerBinding.headerSno, 3);
            TypefaceManager.applyTypefaceToViews(headerBinding.headerBet, 3);

            TypefaceManager.applyTypefaceToViews(headerBinding.headerCount, 3);

            TypefaceManager.applyTypefaceToViews(headerBinding.noOfPlayers, 3);

            TypefaceManager.applyTypefaceToViews(headerBinding.headerResult, 3);

            TypefaceManager.applyTypefaceToViews(headerBinding.headerStatus, 3);

            TypefaceManager.applyTypefaceToViews(headerBinding.headerGameid, 3);
        }

    }

    class HistoryBodyViewHolder(val bodyBinding: HistoryRecyclerViewChildItemBinding) : RecyclerView.ViewHolder(bodyBinding.root) {

    }


    override fun isHeaderPosition(itemPosition: Int): Boolean {
        return itemPosition == 0
    }

    /**
     * Every position gets the history_header layout, the one HistoryHeaderBinding is generated
     * from and bindHeaderView binds into.
     */
    override fun getHeaderLayoutId(headerPosition: Int): Int {
        return R.layout.history_header
    }

    /**
     * Binds header data into a View passed in from outside this adapter's holders; a null header
     * does nothing. Typefaces are reapplied on every call because this view never passes through
     * HistoryHeaderViewHolder's init.
     */
    override fun bindHeaderView(header: View?, headerPosition: Int) {
        // This read comes before the null check, so an empty list throws here even when header is
        // null.
        val headerData:HistoryScoreBoard = historyScoreBoard[headerPosition]
        val headerHolder = header?.let { HistoryHeaderBinding.bind(it) }
        headerHolder.let {
            if (it != null) {
                it.headerSno.text = headerData.sNo ?: ""
                it.headerGameid.text = headerData.gameId ?: ""
                it.noOfPlayers.text = headerData.noOfPlayers ?: ""
                it.headerResult.text = headerData.result ?: ""
                it.headerCount.text = headerData.count ?: ""
                it.headerStatus.text = headerData.totalChips ?: ""
                it.headerBet.text = headerData.betAmt ?: ""

                if (!table.getGameType().equals("GunShot", ignoreCase = true)) {
                    it.headerCount.visibility = View.VISIBLE

                } else {
                    it.headerCount.visibility = View.GONE
                    it.guideline2.setGuidelinePercent(0.35f)
                    it.guideline3.setGuidelinePercent(0.60f)
                    it.guideline4.setGuidelinePercent(0.75f)
                }

                TypefaceManager.applyTypefaceToViews(it.headerSno, 3);
                TypefaceManager.applyTypefaceToViews(it.headerBet, 3);
                TypefaceManager.applyTypefaceToViews(it.noOfPlayers, 3);
                TypefaceManager.applyTypefaceToViews(it.headerCount, 3);
                TypefaceManager.applyTypefaceToViews(it.headerResult, 3);
                TypefaceManager.applyTypefaceToViews(it.headerStatus, 3);
                TypefaceManager.applyTypefaceToViews(it.headerGameid, 3);

            }
        }

    }

    /**
     * Walks back from itemPosition until isHeaderPosition is true. Since only 0 is a header, item
     * 5 checks 5, 4, 3, 2, 1, 0 and returns 0, and a negative input runs the body once and falls
     * back to 0.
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

}
