/*
 * Shows a list of LimitData rows in a RecyclerView, one inflated row layout per item.
 * onCreateViewHolder inflates the row, and LimitsViewHolder looks up its four text views once.
 * onBindViewHolder then fills those views from limitsDataList at the given position, prefixing
 * each amount with a rupee sign and coloring row 0 differently from every later row.
 */
package com.a23.games.gstWallet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.example.games.ColorResources
import com.example.games.LayoutResources
import com.example.games.ViewIds
import com.a23.games.common.FontManager

@StabilityInferred(parameters = 0)
class LimitsAdapter(
    private val context: Context, var limitsDataList: List<LimitData>
) : RecyclerView.Adapter<LimitsAdapter.LimitsViewHolder>() {

    /**
     * Any exception while binding is printed and swallowed, so a failure leaves that row showing
     * whatever the holder last displayed.
     */
    override fun onBindViewHolder(holder: LimitsViewHolder, position: Int) {
        try {
            val data = limitsDataList[position]
            FontManager.getInstance().applyFont(context, holder.titleView, 1)
            FontManager.getInstance()
                .applyFont(context, holder.dailyView, 1)
            FontManager.getInstance()
                .applyFont(context, holder.monthlyView, 1)
            FontManager.getInstance()
                .applyFont(context, holder.weeklyView, 1)

            holder.titleView.text = data.text
            // Each amount becomes a string with a leading space and a rupee sign; for example, a
            // monthlyLimit of 5000 shows as " ₹5000".
            holder.monthlyView.text = " ₹" + data.monthlyLimit
            holder.dailyView.text = " ₹" + data.dailyLimit
            holder.weeklyView.text = " ₹" + data.weeklyLimit

            // Both branches set all four colors because holders are recycled, and a holder first
            // bound at position 0 must not keep that color when reused for position 1. In
            // LimitsDialog, row 0 is the old limit and row 1 is the new limit.
            if (position == 0) {
                holder.titleView.setTextColor(context.resources.getColor(ColorResources.pk_addcash_limits_text_color))
                holder.monthlyView.setTextColor(context.resources.getColor(ColorResources.pk_addcash_limits_text_color))
                holder.dailyView.setTextColor(context.resources.getColor(ColorResources.pk_addcash_limits_text_color))
                holder.weeklyView.setTextColor(context.resources.getColor(ColorResources.pk_addcash_limits_text_color))
            } else {
                holder.titleView.setTextColor(context.resources.getColor(ColorResources.pk_addcash_limits_hightlight_text_color))
                holder.monthlyView.setTextColor(context.resources.getColor(ColorResources.pk_addcash_limits_hightlight_text_color))
                holder.dailyView.setTextColor(context.resources.getColor(ColorResources.pk_addcash_limits_hightlight_text_color))
                holder.weeklyView.setTextColor(context.resources.getColor(ColorResources.pk_addcash_limits_hightlight_text_color))
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LimitsViewHolder {
        val view: View = LayoutInflater.from(context)
            .inflate(LayoutResources.poker_addcash_limits_view, parent, false)
        return LimitsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return limitsDataList.size
    }

    @StabilityInferred(parameters = 0)
    class LimitsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The lookups run once per holder, and each !! throws when the holder is created if the
         * inflated layout lacks that id.
         */
        val titleView: TextView = itemView.findViewById<TextView>(ViewIds.limits_title)!!
        val dailyView: TextView = itemView.findViewById<TextView>(ViewIds.daily_limits_view)!!
        val monthlyView: TextView = itemView.findViewById<TextView>(ViewIds.monthly_limits_view)!!
        val weeklyView: TextView = itemView.findViewById<TextView>(ViewIds.weekly_limits_view)!!
    }
}
