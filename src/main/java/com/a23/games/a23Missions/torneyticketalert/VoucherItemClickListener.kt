/*
 * Callback for a voucher item click, carrying the clicked view, its position and its voucher
 * model.
 */
package com.a23.games.a23Missions.torneyticketalert

import android.view.View
import com.a23.games.giftvouchers.models.ActivityVoucherModel

interface VoucherItemClickListener {
    fun onItemClick(view: View, position: Int, missionModel: ActivityVoucherModel)
}
