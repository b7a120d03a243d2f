/*
 * Shows a full-screen result popup after a partial redeem cancellation, and the status in
 * PartialRedeemCancellationData picks one of three layouts. Constructing the dialog runs
 * initDialog, which does five steps in order: it dismisses the shared progress dialog, sets up the
 * window, inflates the binding, fills the views through applyStyling, and wires the buttons
 * through setupClickListeners before calling show. Both buttons stop the animation and close
 * through stopAndDismiss, log a click event with their label, and hand control to the hosting
 * GSTWalletActivity. The context is cast to GSTWalletActivity when a button is clicked, so it must
 * be that activity.
 */
package com.a23.games.gstWallet

import android.content.Context
import android.graphics.Paint
import android.graphics.Point
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.example.games.ColorResources
import com.example.games.RawResources
import com.a23.games.analytics.clevertap.CleverTapEvents
import com.a23.games.common.AppDataContainer
import com.a23.games.common.AppHelper
import com.a23.games.common.BaseDialog
import com.a23.games.common.ClickGuard
import com.a23.games.common.FontManager
import com.a23.games.common.SafeClickListener
import com.app.games.databinding.RedeemCancelDialogBinding

class PartialRedeemCancellationDialog(val mContext: Context, private val partialRedeemCancellationData: PartialRedeemCancellationData) : BaseDialog(mContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen) {

    private lateinit var binding: RedeemCancelDialogBinding
    /**
     * Holds the size returned by getActualSize and is first set inside applyStyling, so reading it
     * earlier throws because it is lateinit.
     */
    lateinit var point: Point

    /**
     * Creating an instance is enough to display it, because initDialog ends with show.
     */
    init {
        initDialog()
    }

    private fun setupClickListeners() {
        try {
            // The action link closes the dialog before logging its label, and it always resets the
            // wallet layout with an empty string, whatever the status.
            binding.actionText.setOnClickListener(object : SafeClickListener(ClickGuard.create()) {
                override fun onSafeClick(v: View?) {
                    stopAndDismiss()
                    CleverTapEvents.getInstance().sendPartialRedeemCancellationEvent("pf_c_clickin_PartialCancellationResultPopup", partialRedeemCancellationData,binding.actionText.text.toString())
                    (mContext as GSTWalletActivity).resetWalletLayout("")
                }
            })

            // The confirm button logs its label first and then closes the dialog, so the label is
            // read while the view is still attached.
            binding.confirmButton.setOnClickListener(object : SafeClickListener(ClickGuard.create()) {
                override fun onSafeClick(v: View?) {
                    CleverTapEvents.getInstance().sendPartialRedeemCancellationEvent("pf_c_clickin_PartialCancellationResultPopup", partialRedeemCancellationData,binding.confirmButton.text.toString())
                    stopAndDismiss()

                    // success and partial_success close the wallet. Failure, any other status, or
                    // a null status (the equals call returns false) resets the layout instead.
                    if ("success".equals(partialRedeemCancellationData.status, ignoreCase = true) || "partial_success".equals(partialRedeemCancellationData.status, ignoreCase = true)) {

                        (mContext as GSTWalletActivity).closeWallet()

                    } else {

                        (mContext as GSTWalletActivity).resetWalletLayout("")

                    }
                }
            })
        } catch (e: Exception) {
            // Only the registration of the listeners is covered here; exceptions thrown later
            // inside onSafeClick are not caught by this block.
            e.printStackTrace()
        }
    }

    /**
     * Cancelling first stops the looping animation started in applyStyling before the dialog goes
     * away. The shared progress dialog is also closed if it is still showing.
     */
    private fun stopAndDismiss() {
        try {
            binding.animationView.cancelAnimation()
            val pd = AppDataContainer.getInstance().progressDialog
            if (pd != null && pd.isShowing) {
                pd.dismiss()
            }
            dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Applies fonts, sizes margins from the screen width, and fills text, animation and visibility
     * according to status. It needs binding to be inflated already.
     */
    fun applyStyling() {
        try {

            FontManager.getInstance().applyFont(mContext, binding.titleText, 1)

            FontManager.getInstance().applyFont(mContext, binding.rightAmountText, 1)

            FontManager.getInstance().applyFont(mContext, binding.messageText, 1)

            FontManager.getInstance().applyFont(mContext, binding.subtitleText, 3)
            FontManager.getInstance().applyFont(mContext, binding.infoText, 1)
            FontManager.getInstance().applyFont(mContext, binding.leftAmountText, 3)
            FontManager.getInstance().applyFont(mContext, binding.actionText, 3)
            FontManager.getInstance().applyFont(mContext, binding.confirmButton, 3)
            FontManager.getInstance().applyFont(mContext, binding.cancelText, 1)

            // Margins and widths scale with the measured screen width
            if (AppHelper.getInstance().isTabletDevice) {
                // Only tablets resize buttonContainer, to half of point.x. For example, a width of
                // 1200 gives a container width of 600, margins of 96 at 0.08, and info margins of
                // 103 (103.2 truncated by toInt).
                point = AppHelper.getInstance().getActualSize(mContext, true)
                AppHelper.getInstance().logMessage("sam checkfor window width::${point.x}")

                var params = binding.buttonContainer.layoutParams as RelativeLayout.LayoutParams

                params.width = (point.x * 0.5F).toInt()
                binding.buttonContainer.setLayoutParams(params)

                params = binding.rightAmountText.layoutParams as RelativeLayout.LayoutParams

                params.leftMargin = (point.x * 0.08F).toInt()
                params.rightMargin = (point.x * 0.08F).toInt()
                binding.rightAmountText.setLayoutParams(params)

                params = binding.footerContainer.layoutParams as RelativeLayout.LayoutParams

                params.leftMargin = (point.x * 0.08F).toInt()
                params.rightMargin = (point.x * 0.08F).toInt()
                binding.footerContainer.setLayoutParams(params)

                var params2 = binding.infoContainer.layoutParams as RelativeLayout.LayoutParams

                params2.leftMargin = (point.x * 0.086F).toInt()
                params2.rightMargin = (point.x * 0.086F).toInt()
                binding.infoContainer.setLayoutParams(params2)

                params = binding.footerRow.layoutParams as RelativeLayout.LayoutParams

                params.leftMargin = (point.x * 0.08F).toInt()
                params.rightMargin = (point.x * 0.08F).toInt()
                binding.footerRow.setLayoutParams(params)

            } else {
                // On phones the margins use the same factors, and buttonContainer keeps the width
                // from its layout XML.
                point = AppHelper.getInstance().getActualSize(mContext, false)
                AppHelper.getInstance().logMessage("sam checkfor window width::${point.x}")

                var params = binding.rightAmountText.layoutParams as RelativeLayout.LayoutParams

                params.leftMargin = (point.x * 0.08F).toInt()
                params.rightMargin = (point.x * 0.08F).toInt()
                binding.rightAmountText.setLayoutParams(params)

                params = binding.footerContainer.layoutParams as RelativeLayout.LayoutParams

                params.leftMargin = (point.x * 0.08F).toInt()
                params.rightMargin = (point.x * 0.08F).toInt()
                binding.footerContainer.setLayoutParams(params)

                var params2 = binding.infoContainer.layoutParams as RelativeLayout.LayoutParams

                params2.leftMargin = (point.x * 0.086F).toInt()
                params2.rightMargin = (point.x * 0.086F).toInt()
                binding.infoContainer.setLayoutParams(params2)

                params = binding.footerRow.layoutParams as RelativeLayout.LayoutParams

                params.leftMargin = (point.x * 0.08F).toInt()
                params.rightMargin = (point.x * 0.08F).toInt()
                binding.footerRow.setLayoutParams(params)
            }

            // The close icon is hidden and the dialog is not cancelable, so the two text controls
            // are the only way out.
            binding.closeIcon.visibility = View.GONE

            // A view event with an empty label is sent each time styling runs, before the status
            // is checked.
            CleverTapEvents.getInstance().sendPartialRedeemCancellationEvent("pf_c_view_PartialCancellationResultPopup", partialRedeemCancellationData,"")

            // The status is compared case-insensitively. A status that matches none of the three
            // branches sets no animation and keeps the XML defaults, except for the message and
            // underline set below.
            if ("success".equals(partialRedeemCancellationData.status, ignoreCase = true)) {
                binding.animationView.setAnimation(RawResources.pf_successful_payment)


                binding.messageText.text = partialRedeemCancellationData.addWalletText
                binding.infoText.text = partialRedeemCancellationData.gstSavedText
                binding.actionText.text = partialRedeemCancellationData.continueToAC
                binding.confirmButton.text = partialRedeemCancellationData.popUpRightSideButtonText
                // Amounts get a leading space and a rupee sign, so a value of 250 shows as "
                // ₹250".
                binding.subtitleText.text = " ₹" + partialRedeemCancellationData.totalCancelledRedeemAmt
                binding.leftAmountText.text = " ₹" + partialRedeemCancellationData.gstAmtSaved
            } else if ("partial_success".equals(partialRedeemCancellationData.status, ignoreCase = true)) {
                binding.animationView.setAnimation(RawResources.pf_successful_payment)

                // Partial success swaps footerContainer for footerRow and tints the info icon. It
                // then re-anchors infoContainer under footerRow so the two do not overlap.
                binding.footerContainer.visibility = View.GONE
                binding.footerRow.visibility = View.VISIBLE
                binding.infoIcon.setColorFilter(ContextCompat.getColor(mContext, ColorResources.aadhaar_reupload_color))
                var params = binding.infoContainer.layoutParams as RelativeLayout.LayoutParams

                params.addRule(RelativeLayout.BELOW, binding.footerRow.id)
                binding.infoContainer.setLayoutParams(params)

                binding.cancelText.text = partialRedeemCancellationData.cancellationMessage
                binding.infoText.text = partialRedeemCancellationData.gstSavedText
                binding.actionText.text = partialRedeemCancellationData.continueToAC
                binding.confirmButton.text = partialRedeemCancellationData.popUpRightSideButtonText
                binding.subtitleText.text = " ₹" + partialRedeemCancellationData.totalCancelledRedeemAmt
                binding.leftAmountText.text = " ₹" + partialRedeemCancellationData.gstAmtSaved

            } else if ("failure".equals(partialRedeemCancellationData.status, ignoreCase = true)) {
                // Failure hides the footer, the info block, the action link and the divider. It
                // anchors actionRow under rightAmountText, so only the confirm button remains.
                binding.animationView.setAnimation(RawResources.pf_unsuccessful_payment)

                binding.footerContainer.visibility = View.GONE

                binding.infoContainer.visibility = View.GONE
                binding.actionText.visibility = View.GONE
                binding.dividerView.visibility = View.GONE
                binding.confirmButton.visibility = View.VISIBLE
                var params = binding.actionRow.layoutParams as RelativeLayout.LayoutParams

                params.addRule(RelativeLayout.BELOW, binding.rightAmountText.id)
                binding.actionRow.setLayoutParams(params)

                binding.confirmButton.text = partialRedeemCancellationData.popUpRightSideButtonText
            }

            // The animation loops until stopAndDismiss cancels it.
            binding.animationView.loop(true)
            binding.animationView.playAnimation()

            // The message is set for every status, including ones that match no branch.
            binding.rightAmountText.text = partialRedeemCancellationData.message
            // OR-ing keeps the existing paint flags and adds the underline.
            binding.actionText.paintFlags = binding.actionText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The order matters: window setup and inflation must come before styling and listeners, and
     * show comes last.
     */
    fun initDialog() {
        try {
            val pd = AppDataContainer.getInstance().progressDialog
            if (pd != null && pd.isShowing) {
                pd.dismiss()
            }

            AppHelper.getInstance().setEnglishLocale(mContext)
            // Android requires window features to be requested before setContentView, which is why
            // this comes before inflation.
            requestWindowFeature(Window.FEATURE_NO_TITLE)

            val window: Window? = getWindow()

            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            window?.setGravity(Gravity.CENTER)
            window?.setBackgroundDrawableResource(ColorResources.a23_dialog_bg)
            setCanceledOnTouchOutside(false)

            // With both flags false, neither the back key nor a tap outside closes the popup.
            setCancelable(false)
            // Both applyStyling and setupClickListeners read binding, so it must be set here
            // first.
            binding = RedeemCancelDialogBinding.inflate(layoutInflater)
            setContentView(binding.root)

            applyStyling()
            setupClickListeners()
            // Any exception earlier in this block skips this call, so the dialog is never shown.
            show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
