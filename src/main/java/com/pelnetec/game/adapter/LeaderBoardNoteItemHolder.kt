/*
 * Holds a leader-board note row's TextView, looked up once when the holder is created.
 */
package com.pelnetec.game.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelnetec.R

class LeaderBoardNoteItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val note = itemView.findViewById<TextView>(R.id.tv_note)!!
    val view = itemView
}
