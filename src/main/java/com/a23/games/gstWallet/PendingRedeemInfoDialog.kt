/*
 * Shows a full-screen dialog that the user can't dismiss by back press or outside tap. It
 * summarises a user's pending redeems and lists those that can be cancelled. Constructing it does
 * everything: init calls initDialog, which prepares the window, inflates the binding and widens
 * the card on tablets. bindData then fills the views and wires the buttons, and the dialog shows
 * itself. Both buttons dismiss the dialog stored in AppDataContainer, and OK then asks a hosting
 * GSTWalletActivity to cancel the pending redeem.
 */
package com.a23.games.gstWallet

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.games.databinding.PendingRedeemBindingBase
import com.example.games.ColorResources
import com.example.games.StringResources2
import com.a23.games.analytics.clevertap.CleverTapEvents
import com.a23.games.common.AppDataContainer
import com.a23.games.common.AppHelper
import com.a23.games.common.BaseDialog
import com.a23.games.common.FontManager

class PendingRedeemInfoDialog(val mcontext: Context, val userPendingRedeemInfo: UserPendingRedeemInfo)
    : BaseDialog(mcontext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen) {

    /**
     * Assigned in initDialog before bindData runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PendingRedeemBindingBase

    private fun bindData() {
        val redeeminfo = userPendingRedeemInfo
        val partialRedeemInvolved = if (redeeminfo != null) redeeminfo.partialRedeemInvolvedFlag else null
        // Fires the analytics event once per construction, carrying the partial-redeem flag.
        CleverTapEvents.getInstance().sendCancelRedeemEvent(partialRedeemInvolved)
        FontManager.getInstance().applyFont(context, binding.valueText, 2)
        FontManager.getInstance().applyFont(context, binding.titleText, 2)
        FontManager.getInstance().applyFont(context, binding.labelText, 2)
        FontManager.getInstance().applyFont(context, binding.messageText, 2)
        FontManager.getInstance().applyFont(context, binding.subtitleText, 2)

        binding.labelText.setText(userPendingRedeemInfo.message)
        binding.valueText.setText(" \u20B9" + userPendingRedeemInfo.totalPendingRedeemAmt)

        // The note and its icon appear together only for a non-empty note; otherwise both are
        // hidden.
        if (userPendingRedeemInfo.note != null && "" != userPendingRedeemInfo.note && !userPendingRedeemInfo.note.isEmpty()) {
            binding.subtitleText.setText(userPendingRedeemInfo.note)
            binding.subtitleText.setVisibility(View.VISIBLE)
            binding.closeIcon.setVisibility(View.VISIBLE)
            binding.closeIcon.setColorFilter(ContextCompat.getColor(context, ColorResources.pf_addcash_enter_amount_tv_color))
        } else {
            binding.subtitleText.setVisibility(View.GONE)
            binding.closeIcon.setVisibility(View.GONE)
        }
        // Without an info message the button layout and status icon are hidden.
        if (userPendingRedeemInfo.infoMessage != null && "" != userPendingRedeemInfo.infoMessage) {
            binding.messageText.setText(userPendingRedeemInfo.infoMessage)
            binding.buttonLayout.setVisibility(View.VISIBLE)
            binding.statusIcon.setVisibility(View.VISIBLE)
            binding.statusIcon.setColorFilter(ContextCompat.getColor(context, ColorResources.pf_addcash_enter_amount_tv_color))
        } else {
            binding.buttonLayout.setVisibility(View.GONE)
            binding.statusIcon.setVisibility(View.GONE)
        }
        // The adapter is attached only for a non-empty list; otherwise the RecyclerView stays
        // without an adapter and shows no rows.
        if (userPendingRedeemInfo != null &&
                userPendingRedeemInfo.cancellableRedeems != null && userPendingRedeemInfo.cancellableRedeems.size > 0) {
            val cancelledRedeemAdapter = CancelledRedeemAdapter(context, userPendingRedeemInfo.cancellableRedeems, userPendingRedeemInfo)
            val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding.recyclerView.setLayoutManager(linearLayoutManager)
            binding.recyclerView.setAdapter(cancelledRedeemAdapter)
        }
        binding.rightIcon.setOnClickListener { view: View? -> onCloseClicked(view) }
        binding.actionText.setOnClickListener { view: View? -> onOkClicked(view) }
    }

    /**
     * Acts on the dialog stored in AppDataContainer, not on this instance directly. It does
     * nothing when none is stored or it is already hidden.
     */
    fun onCloseClicked(view: View?) {
        if (AppDataContainer.getInstance().getRedeemInfoDialog() != null && AppDataContainer.getInstance().getRedeemInfoDialog().isShowing()) {
            AppDataContainer.getInstance().getRedeemInfoDialog().dismiss()
        }
    }

    fun onOkClicked(view: View?) {
        if (AppDataContainer.getInstance().getRedeemInfoDialog() != null && AppDataContainer.getInstance().getRedeemInfoDialog().isShowing()) {
            AppDataContainer.getInstance().getRedeemInfoDialog().dismiss()
        }
        (mcontext as? GSTWalletActivity)?.cancelPendingRedeem()
    }

    private fun initDialog() {
        val cxt: Context = mcontext
        // Applied to the context before inflating, so resources load with the English locale.
        AppHelper.getInstance().setEnglishLocale(cxt)
        if (getWindow() != null) {
            getWindow()!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        if (getWindow() != null) {
            getWindow()!!.setGravity(Gravity.CENTER)
        }
        if (getWindow() != null) {
            getWindow()!!.setBackgroundDrawableResource(ColorResources.shade_transparent)
        }
        // Android requires window features to be requested before setContentView, so this must
        // stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCanceledOnTouchOutside(false)
        // With both flags off, only the close and OK buttons can dismiss the dialog.
        setCancelable(false)
        binding = PendingRedeemBindingBase.inflate(getLayoutInflater())
        setContentView(binding.getRoot())
        try {
            // On tablets the card takes 60% of the screen width
            val isTablet = context.getResources().getString(StringResources2.isTablet).equals("tablet", ignoreCase = true)
            if (isTablet) {
                val point = AppHelper.getInstance().getOrientedScreenSize(context, true)
                val layoutParams: ViewGroup.LayoutParams = binding.bodyLayout.getLayoutParams()
                // For example, point.x of 1200 gives a card 720 px wide. If the lookup throws, the
                // exception is printed and the card keeps its layout width.
                layoutParams.width = (point.x * 0.6f).toInt()
                binding.bodyLayout.setLayoutParams(layoutParams)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs after setContentView because it reads views from the inflated binding.
        bindData()
        show()
    }

    init {
        initDialog()
    }
}
