package com.pelnetec.rummylobby.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pelnetec.db.PlayerRepository

/**
 * Bottom sheet telling the player the ace level they have reached; a tap on it closes it.
 */
class AceLevelBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // the host activity, which a sheet that the fragment manager re-creates has as well
        val mContext = requireContext()
        val padding = (24 * mContext.resources.displayMetrics.density).toInt()
        val levelText = TextView(mContext).apply {
            text = PlayerRepository.getAceLevel().getAceLevel().aceLevelName
            textSize = 18f
            gravity = Gravity.CENTER
        }
        return LinearLayout(mContext).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(levelText, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            setOnClickListener { dismiss() }
        }
    }
}
