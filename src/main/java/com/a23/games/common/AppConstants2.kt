/*
 * Builds a full-screen, non-cancelable dialog that asks the user to enable push notifications, and
 * shows it as soon as it is constructed. The init block runs setupDialog. That method first
 * dismisses whatever dialog the shared AppDataContainer records as active. It then inflates the
 * binding, sizes it, applies fonts and picks one of two visual themes, based on the source string
 * and the container's current activity. Callers attach their own actions through the enable and
 * skip accessors after construction.
 */
package com.a23.games.common

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.app.games.databinding.PushNotificationDialogBinding
import com.example.games.ColorResources
import com.example.games.DrawableIds
import com.example.games.RawResources
import com.example.games.StringResources2
import com.a23.games.activity.MissionsActivity
import com.a23.games.activity.WebViewActivity

class AppConstants2 constructor(mContext: Context?, from: String) : BaseDialog(mContext!!, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen) {
    lateinit var notificationDialogBinding: PushNotificationDialogBinding
    private val context: Context? = mContext
    var controller: AppDataContainer = AppDataContainer.getInstance()
    var source: String = from

    /**
     * Property initializers and init blocks run in declaration order, so context, controller and
     * source are already set when setupDialog runs. Moving this block above them would leave them
     * unset.
     */
    init {
        setupDialog()
    }

    private fun setupDialog() {
        try {
            if (context != null) {
                val existingDialog=controller.activeDialog
                // Closes the dialog the container holds as active, if it is showing, so it is not
                // left visible under this one.
                if (existingDialog != null && existingDialog.isShowing){
                    existingDialog.dismiss()
                }
                // Window features must be requested before setContentView, which is why this comes
                // first.
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window!!.setGravity(Gravity.CENTER)
                window!!.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                notificationDialogBinding = PushNotificationDialogBinding.inflate(layoutInflater)
                setContentView(notificationDialogBinding.root)
                // Back presses and outside taps do not close the dialog, so closing relies on the
                // icon click or on code the caller attaches.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                window!!.setBackgroundDrawableResource(ColorResources.a23_common_dialog_bg)
                try {
                    // On tablets the dialog content takes a fixed share of the screen width
                    if ((context.resources.getString(StringResources2.isTablet)).contains("tablet", true)) {
                        val size: Point =
                            AppHelper.getInstance().getOrientedScreenSize(context, true)
                        val params: ViewGroup.LayoutParams =
                            notificationDialogBinding.rlThird.layoutParams
                        // The width is 43% of the oriented screen width, truncated: a width of
                        // 1280 pixels gives 550. A failure in this block is only printed, and the
                        // dialog still shows.
                        params.width = (size.x * 0.43F).toInt()
                        notificationDialogBinding.rlThird.layoutParams = params
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                FontManager.getInstance().applyFont(context, notificationDialogBinding.tvMessage, 3)
                FontManager.getInstance().applyFont(context, notificationDialogBinding.tvPrimary, 1)
                FontManager.getInstance().applyFont(context, notificationDialogBinding.tvSecondary, 1)
                FontManager.getInstance().applyFont(context, notificationDialogBinding.tvTitle, 2)
                notificationDialogBinding.ivIcon.setOnClickListener {
                    dismissOnClick(it)
                }
                AppHelper.getInstance()
                    .logDebug("context", "context...." + AppDataContainer.getInstance().getCurrentActivity<android.app.Activity>())

                // Matching ignores case, so a source of "rummylobby_home" takes the first branch,
                // as does either listed activity. The first branch uses the blue bell and clears
                // rlSecond; the other uses the white bell and clears rlFourth.
                if (source.contains("RummyLobby", true)||(AppDataContainer.getInstance().getCurrentActivity<android.app.Activity>() is WebViewActivity)|| (AppDataContainer.getInstance().getCurrentActivity<android.app.Activity>() is MissionsActivity)) {
                    notificationDialogBinding.rlFirst.setBackgroundResource(DrawableIds.a23_alert_dialog_bg)
                    notificationDialogBinding.rlFourth.setBackgroundResource(DrawableIds.a23_alert_bg)
                    notificationDialogBinding.tvSecondary.setTextColor(ContextCompat.getColor(context, ColorResources.enable_notifications_hyperlink_text_color))
                    notificationDialogBinding.tvPrimary.setTextColor(ContextCompat.getColor(context, ColorResources.push_notifications_enable_alert_text_color))
                    notificationDialogBinding.lottieView.setAnimation(RawResources.bell_blue)
                    notificationDialogBinding.rlSecond.setBackgroundColor(Color.TRANSPARENT)
                } else {
                    notificationDialogBinding.rlFirst.setBackgroundResource(DrawableIds.toolbar_shape_bg)
                    notificationDialogBinding.rlSecond.setBackgroundResource(DrawableIds.pf_redeem_cancellation_bg)
                    notificationDialogBinding.tvSecondary.setTextColor(ContextCompat.getColor(context, ColorResources.pf_refer_earn_inviteTV))
                    notificationDialogBinding.tvPrimary.setTextColor(ContextCompat.getColor(context, ColorResources.match_starts_text_color))
                    notificationDialogBinding.lottieView.setAnimation(RawResources.bell_white)
                    notificationDialogBinding.rlFourth.setBackgroundColor(Color.TRANSPARENT)
                }
                // Playback starts only after either branch has set the animation.
                notificationDialogBinding.lottieView.playAnimation()
                show()
            }
        } catch (e: Exception) {
            // Any exception before show() leaves the dialog unshown; it is logged, not rethrown.
            AppHelper.getInstance().logException(context, e)
        }
    }
    fun dismissOnClick(v: View?) {
        // Acts on the container's active dialog, not directly on this instance.
        if (controller.activeDialog != null && controller.activeDialog.isShowing) {
            controller.activeDialog.dismiss()
        }
    }

    //Enabling Push Notifications
    fun getBtnEnable(): ConstraintLayout = notificationDialogBinding.clRoot

    /**
     * Both accessors read the lateinit binding, so they throw if setupDialog failed before
     * inflating it.
     */
    fun getTvSkip(): TextView = notificationDialogBinding.tvSecondary
}
