/*
 * Renders each cancellable redeem as a RecyclerView row. onCreateViewHolder inflates the row
 * layout, and the holder looks up its four TextViews once. onBindViewHolder then fills the holder
 * for each position with the amount line and the request date. The shared UserPendingRedeemInfo
 * supplies one info message, which is written into every row but made visible only on the last
 * row, so it reads as a footer under the list.
 */
package com.a23.games.gstWallet

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.games.LayoutResources
import com.example.games.ViewIds
import com.a23.games.common.FontManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CancelledRedeemAdapter(val context: Context,
                             var cancelledRedeemList: List<CancellableRedeem>,
                             var userPendingRedeemInfo:UserPendingRedeemInfo) : RecyclerView.Adapter<CancelledRedeemAdapter.CancelledRedeemViewHolder>() {

    override fun onBindViewHolder(holder: CancelledRedeemViewHolder, position: Int) {
        val cancelledRedeem = cancelledRedeemList[position]
        FontManager.getInstance().applyFont(context, holder.cancelledAmount, 3)
        FontManager.getInstance().applyFont(context, holder.redeemRequestDate, 3)
        FontManager.getInstance().applyFont(context, holder.totalAmount, 1)
        FontManager.getInstance().applyFont(context, holder.redeemRequestDate, 3)
        FontManager.getInstance().applyFont(context, holder.infoWalletAmount, 3)
        // For example, amountToCancel "500" and redeemAmount "2000" give "₹500  of ₹2000". The
        // rupee sign is a single char, so the prefix length is 4.
        val resutCancelledRedeemAmount = "\u20B9" + cancelledRedeem.amountToCancel
        val totalAmount = "  of \u20B9" + cancelledRedeem.redeemAmount
        val spannable: Spannable = SpannableString(resutCancelledRedeemAmount + totalAmount)
        // Both spans start at the end of the cancel amount and run to the end of the text. Only
        // the "  of ₹total" suffix turns grey and shrinks to 80%, while the amount keeps the
        // layout's style.
        spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#4F5153")),
                resutCancelledRedeemAmount.length,
                (resutCancelledRedeemAmount + totalAmount).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(RelativeSizeSpan(0.8f), resutCancelledRedeemAmount.length, resutCancelledRedeemAmount.length + totalAmount.length, 0)
        holder.cancelledAmount.setText(spannable, TextView.BufferType.SPANNABLE)
        // The type "redeem" selects the only format formatDate knows, so the result here is never
        // null.
        holder.redeemRequestDate.text = "  " + formatDate(cancelledRedeem.createdAt,"redeem")
        // When the message is blank the view keeps whatever text it already had.
        if(!userPendingRedeemInfo.totalAmountToCancelMsg.isEmpty() &&userPendingRedeemInfo.totalAmountToCancelMsg!=null && ""!=userPendingRedeemInfo.totalAmountToCancelMsg){
            holder.infoWalletAmount.text = "" +userPendingRedeemInfo.totalAmountToCancelMsg
        }
        // Views are recycled, so infoWalletAmount is hidden again when a row is rebound at another
        // position.
        if(position == cancelledRedeemList.size-1){
            holder.infoWalletAmount.visibility= View.VISIBLE
        } else {
            holder.infoWalletAmount.visibility= View.GONE
        }


    }
    /**
     * Builds a Date from epoch milliseconds and formats it as day, short month name and 12-hour
     * time with an AM/PM marker. It uses US month names and the device's default time zone. Any
     * type other than "redeem", compared ignoring case, returns null.
     */
    fun formatDate(systemUTC: Long, type: String): String? {
        val mlDate = Date(systemUTC)
        if (type.equals("redeem", ignoreCase = true)) {
            val outputFormat = SimpleDateFormat("dd-MMM, hh:mm a", Locale.US)
            return outputFormat.format(mlDate)
        }
        return null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CancelledRedeemViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = LayoutInflater.from(context).inflate(LayoutResources.redeem_cancel_info_view, parent, false)
        return CancelledRedeemViewHolder(view)
    }

    override fun getItemCount(): Int = cancelledRedeemList.size
    /**
     * Each lookup uses !!, so a row layout missing any of these ids throws when the holder is
     * created. totalAmount gets a font but no text from the adapter.
     */
    class CancelledRedeemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cancelledAmount: TextView = itemView.findViewById<TextView>(ViewIds.cancelled_amount)!!
        val totalAmount: TextView = itemView.findViewById<TextView>(ViewIds.totalamountTv)!!
        val redeemRequestDate: TextView = itemView.findViewById<TextView>(ViewIds.redeemRequestdateTV)!!
        val infoWalletAmount: TextView = itemView.findViewById<TextView>(ViewIds.info_wallet_amount)!!
    }
}
