/*
 * Forwards a tap on a communication banner to CommunicationBanner.onRedirectClick, passing on
 * everything the listener was built with plus the tapped view, which may be null.
 */
package com.pelnetec.game.dialog

import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog

import com.pelnetec.game.domain.Table
import com.pelnetec.rummylobby.gamepass.CommunicationCenterPopUpModel

import kotlin.jvm.internal.Ref

/**
 * dialogVar and popupWarning are Ref.ObjectRef holders, so onRedirectClick sees whatever dialog
 * their element holds when the tap happens, not when the listener is built.
 */
class CommunicationBannerClickListener(
    val handler: Handler,
    val table: Table,
    val context: Context,
    val bannerText: String,
    val layoutParams: RelativeLayout,
    val popUpParams: RelativeLayout,
    val dialogVar: Ref.ObjectRef<AlertDialog>,
    val communicationCenterPopUpModel: CommunicationCenterPopUpModel,
    val popupWarning: Ref.ObjectRef<AlertDialog>,
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        CommunicationBanner.onRedirectClick(
            handler,
            table,
            context,
            bannerText,
            layoutParams,
            popUpParams,
            dialogVar,
            communicationCenterPopUpModel,
            popupWarning,
            view,
        )
    }

}
