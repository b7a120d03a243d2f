/*
 * Shows a full-screen, non-cancellable prompt when the user leaves adding cash, offering the bonus
 * they would receive. The constructor stores the host and model, then runs setupDialog.
 * setupDialog configures the window, inflates the binding and fills it from the model and from the
 * host GSTWalletActivity's amount field and bonus values. It then wires the two buttons and shows
 * the dialog unless the activity is finishing. The host context is cast to GSTWalletActivity in
 * several places, so it must be that activity. Each button sends an AddCashExitPopupAction
 * analytics event with the rounded bonus before it acts.
 */
package com.games.dialogs

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.example.games.ColorResources
import com.example.games.StringResources2
import com.a23.games.analytics.clevertap.CleverTapEvents
import com.a23.games.common.AppHelper
import com.a23.games.common.BaseDialog
import com.a23.games.common.FontManager
import com.app.games.databinding.BonusDialogBindingBase
import com.a23.games.gstWallet.GSTWalletActivity
import com.a23.games.wallet.model.AddCashBonusLeaveInfoModel

class AddCashExitDialog(mContext: Context, addCashBonusLeaveInfoModel: AddCashBonusLeaveInfoModel) :
    BaseDialog(mContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen) {
    private val hostContext: Context
    private val leaveInfoModel: AddCashBonusLeaveInfoModel
    lateinit var addcashBonusInfoBinding: BonusDialogBindingBase
    /**
     * Total bonus, null until populateViews sets it. The button handlers read it for their
     * analytics events.
     */
    var cashAmount: Double? = null


    init {
        // Both fields are assigned before setupDialog because it reads them immediately.
        this.hostContext = mContext
        this.leaveInfoModel = addCashBonusLeaveInfoModel
        setupDialog()
    }


    private fun setupClickListeners() {
        try {
            addcashBonusInfoBinding.skipButton.setOnClickListener { v: View? ->
                CleverTapEvents.getInstance()
                    .sendBonusAddCashEvent(
                        hostContext,
                        "AddCashExitPopupAction",
                        String.format("%.0f", cashAmount),
                        "Back"
                    )
                // Leaving: the dialog closes and the wallet activity finishes as well.
                dismiss()
                (hostContext as GSTWalletActivity).finish()
            }
            addcashBonusInfoBinding.bonusButton.setOnClickListener { v: View? ->
                CleverTapEvents.getInstance()
                    .sendBonusAddCashEvent(
                        hostContext,
                        "AddCashExitPopupAction",
                        String.format("%.0f", cashAmount),
                        "Add Cash"
                    )
                // Only the dialog closes, leaving the user on the wallet screen to go on adding
                // cash.
                dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun populateViews() {
        try {
            FontManager.getInstance().applyFont(hostContext, addcashBonusInfoBinding.descriptionText, 3)
            FontManager.getInstance().applyFont(hostContext, addcashBonusInfoBinding.bonusTitle, 3)
            FontManager.getInstance().applyFont(hostContext, addcashBonusInfoBinding.bonusAmount, 3)
            FontManager.getInstance().applyFont(hostContext, addcashBonusInfoBinding.skipButton, 3)
            FontManager.getInstance().applyFont(hostContext, addcashBonusInfoBinding.bonusButton, 3)

            addcashBonusInfoBinding.descriptionText.setText(leaveInfoModel.title)
            addcashBonusInfoBinding.skipButton.setText(leaveInfoModel.buttonLeftText)
            addcashBonusInfoBinding.bonusButton.setText(leaveInfoModel.buttonRightText)

            // The typed amount is shown as entered, with no parsing or formatting.
            val addCashValue: String =
                (hostContext as GSTWalletActivity).binding.amountInput.text.toString()


            // The bonus shown is the instant plus the locked bonus; for example 50.0 and 18.0 give
            // 68.0, displayed as "68" by the %.0f format.
            cashAmount = (hostContext).instantBonus + (hostContext).lockedBonus

            addcashBonusInfoBinding.bonusTitle.text =
                "Add " + (hostContext).resources.getString(StringResources2.rupeeSymbol) +
                        addCashValue
            addcashBonusInfoBinding.bonusAmount.text =
                "Get " + (hostContext).resources.getString(StringResources2.rupeeSymbol) + String.format(
                    "%.0f",
                    cashAmount
                ) + " bonus"

            //CLEVERTAP***********************************************************************************************************
            CleverTapEvents.getInstance().sendBonusAddCashEvent(
                hostContext, "AddCashExitPopupShown", String.format("%.0f", cashAmount), ""
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("InlinedApi")
    fun hideSystemUi(context: Context) {
        try {
            // The immersive flags go on the host activity's decor view, not on this dialog's
            // window. The sticky immersive flag lets the bars reappear briefly on a swipe and then
            // hide again.
            val decorView = (context as Activity).window.decorView
            decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LOW_PROFILE)
        } catch (e: Exception) {
            AppHelper.getInstance().logException(context, e)
        }
    }

    fun setupDialog() {
        try {
            AppHelper.getInstance().setEnglishLocale(hostContext)
            // Window features must be requested before setContentView below, or the platform
            // throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            this.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT
            )
            this.window?.setGravity(Gravity.CENTER)
            this.window?.setBackgroundDrawableResource(ColorResources.a23_dialog_bg)
            // With both flags off, only the two buttons can close the dialog. Outside touches and
            // the back key are ignored.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            // Inflation must come before populateViews and setupClickListeners, which dereference
            // the lateinit binding.
            addcashBonusInfoBinding = BonusDialogBindingBase.inflate(layoutInflater)
            setContentView(addcashBonusInfoBinding.root)
            hideSystemUi(hostContext)
            populateViews()
            setupClickListeners()
            // Showing is skipped for a finishing activity, whose window is going away.
            if (!(hostContext as GSTWalletActivity).isFinishing) {
                show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
