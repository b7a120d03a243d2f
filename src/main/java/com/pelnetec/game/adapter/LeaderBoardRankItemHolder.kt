/*
 * Caches a leader-board rank row's text and trophy views once per holder, so binding code avoids
 * repeated findViewById calls.
 */
package com.pelnetec.game.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelnetec.R

class LeaderBoardRankItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Each !! throws when the holder is created if the inflated layout lacks that id.
     */
    val rank = itemView.findViewById<TextView>(R.id.tv_player_rank)!!
    val playerName = itemView.findViewById<TextView>(R.id.tv_player_name)!!
    val points = itemView.findViewById<TextView>(R.id.tv_player_points)!!
    val prize = itemView.findViewById<TextView>(R.id.tv_prize)!!
    val trophyIcon = itemView.findViewById<ImageView>(R.id.iv_trophy_image)!!
    val view = itemView

}
