/*
 * Shows a full-screen popup comparing the old and new daily, weekly and monthly limits from a
 * LimitUpdateResponse, and routes button taps back into GSTWalletActivity. Construction does all
 * the work: init calls setupWindow, which inflates the binding, applies fonts, logs a seen event,
 * fills the list and buttons, widens the content on tablets and finally shows the dialog.
 * fromScreen picks the flow: "addCashSuccess" offers Go To Lobby, which closes the wallet, while
 * any other value offers to proceed with an add-cash amount capped by runningLimits. Every exit
 * path also closes the progress dialog held by AppDataContainer if it is showing.
 */
package com.a23.games.gstWallet

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.games.databinding.AddCashLimitsDialogBinding
import com.example.games.ColorResources
import com.example.games.StringResources
import com.example.games.StringResources2
import com.a23.games.analytics.clevertap.CleverTapEvents
import com.a23.games.common.AppDataContainer
import com.a23.games.common.AppHelper
import com.a23.games.common.BaseDialog
import com.a23.games.common.FontManager
import java.util.HashMap

@StabilityInferred(parameters = 0)
class LimitsDialog(
    private val mContext: Context,
    private val fromScreen: String,
    private val response: LimitUpdateResponse,
) : BaseDialog(mContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen) {

    private lateinit var pkAddcashLimitsDialogBinding: AddCashLimitsDialogBinding

    /**
     * This runs after the constructor properties are set, so setupWindow can use mContext,
     * fromScreen and response, and the dialog is shown as soon as it is constructed.
     */
    init {
        setupWindow()
    }

    /**
     * Builds the two-row list for LimitsAdapter, with the old limits first and the new limits
     * second, then derives the proceed amount and wires the buttons according to fromScreen.
     */
    private fun bindDialogContent() {
        try {
            if (response != null) {
                val limitDataList = ArrayList<LimitData>()
                limitDataList.add(
                    LimitData(
                        "Old limit",
                        response.oldDailyLimit,
                        response.oldWeeklyLimit,
                        response.oldMonthlyLimit
                    )
                )
                limitDataList.add(
                    LimitData(
                        "New limit",
                        response.newDailyLimit,
                        response.newWeeklyLimit,
                        response.newMonthlyLimit
                    )
                )


                if (limitDataList.size > 0) {
                    val limitsAdapter = LimitsAdapter(mContext, limitDataList)
                    val linearLayoutManager =
                        LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
                    pkAddcashLimitsDialogBinding.offersList.layoutManager = linearLayoutManager
                    pkAddcashLimitsDialogBinding.offersList.adapter = limitsAdapter
                }
            }

            pkAddcashLimitsDialogBinding.closeIcon.setOnClickListener { view ->
                dismissDialog(view)
            }

            // Reads the amount typed into the wallet screen, and blank or non-numeric text becomes
            // 0. If the current activity is not a GSTWalletActivity, the cast throws and the catch
            // below skips the button label and the click handlers.
            val amount = (AppDataContainer.getInstance()
                .currentActivity as GSTWalletActivity).binding.amountInput.text.toString()
                .toIntOrNull() ?: 0
            val runningLimits = response.runningLimits

            AppHelper.getInstance().logDebug("RunningLimits1>>>", "" + runningLimits)
            // A runningLimits of 0 means no cap. With 5000 typed, a runningLimits of 3000 makes
            // the button offer 3000, and a runningLimits of 0 makes it offer 5000.
            val finalAmount = if (runningLimits != 0) {
                AppHelper.getInstance().logDebug("RunningLimits2>>>", "" + runningLimits)
                minOf(amount, runningLimits)
            } else {
                AppHelper.getInstance().logDebug("RunningLimits3>>>", "" + runningLimits)
                amount
            }
            AppHelper.getInstance()
                .logDebug("PL Limits >>>", "" + amount + "Run" + runningLimits + "Result" + finalAmount)


            // In the success flow the close icon is hidden, so the Go To Lobby button is the
            // visible way out.
            if (fromScreen == "addCashSuccess") {
                pkAddcashLimitsDialogBinding.proceedButton.text = "Go To Lobby"
                pkAddcashLimitsDialogBinding.closeIcon.visibility = View.INVISIBLE
            } else {
                pkAddcashLimitsDialogBinding.proceedButton.text = "Proceed Add : ₹$finalAmount"
                pkAddcashLimitsDialogBinding.closeIcon.visibility = View.VISIBLE
            }

            // finalAmount is captured here, so later edits to the amount field do not change what
            // a tap passes on.
            pkAddcashLimitsDialogBinding.proceedButton.setOnClickListener { view ->
                onProceedClick(finalAmount, view)
            }

            pkAddcashLimitsDialogBinding.closeIcon.setOnClickListener { view ->
                onCloseClick(view)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Ignores view and only closes the progress dialog held by AppDataContainer, and only when it
     * is showing.
     */
    fun dismissDialog(view: View?) {
        val progressDialog = AppDataContainer.getInstance().progressDialog
        if (progressDialog != null && progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    /**
     * In the success flow, the wallet activity is closed and finished before clearProgressDialog,
     * whose failure is caught separately so it cannot interrupt the exit. Otherwise, the amount
     * goes to initializeViews2 as a string under the key "amount"; mContext must be a
     * GSTWalletActivity or the cast throws.
     */
    fun onProceedClick(amount: Int, view: View?) {
        if (fromScreen == "addCashSuccess") {
            CleverTapEvents.getInstance().sendDailyLimitEvent(
                mContext, "AddCashSuccessIncreasedLimitPopupAction", "Go to Lobby", response
            )
            val progressDialog = AppDataContainer.getInstance().progressDialog
            if (progressDialog != null && progressDialog.isShowing) {
                progressDialog.dismiss()
            }
            (AppDataContainer.getInstance()
                .currentActivity as GSTWalletActivity).closeWallet()
            AppDataContainer.getInstance().getCurrentActivity<GSTWalletActivity>().finish()

            try {
                AppDataContainer.getInstance().clearProgressDialog()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            val progressDialog = AppDataContainer.getInstance().progressDialog
            if (progressDialog != null && progressDialog.isShowing) {
                progressDialog.dismiss()
            }
            CleverTapEvents.getInstance().sendDailyLimitEvent(
                mContext, "AddCashIncreasedLimitPopupAction", "Proceed", response
            )
            val data = HashMap<String, String>()
            data["amount"] = amount.toString()
            (mContext as GSTWalletActivity).initializeViews2(
                "", data
            )
        }
    }

    /**
     * Sends a Close event for the current flow. Outside the success flow, it also calls
     * initializeViews2 with null data, whereas onProceedClick passes the amount. Both flows then
     * close the shared progress dialog.
     */
    fun onCloseClick(view: View?) {
        if (fromScreen == "addCashSuccess") {
            CleverTapEvents.getInstance().sendDailyLimitEvent(
                mContext, "AddCashSuccessIncreasedLimitPopupAction", "Close", response
            )
        } else {
            AppHelper.getInstance().logDebug("PKLIMITS Else>>>", "Else")
            CleverTapEvents.getInstance().sendDailyLimitEvent(
                mContext, "AddCashIncreasedLimitPopupAction", "Close", response
            )
            (mContext as GSTWalletActivity).initializeViews2(
                "", null
            )
        }

        val progressDialog = AppDataContainer.getInstance().progressDialog
        if (progressDialog != null && progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    /**
     * Fonts are applied before bindDialogContent sets the button text. The seen event uses the
     * AddCashSuccess name for both values of fromScreen.
     */
    private fun applyStylesAndTrack() {
        try {
            FontManager.getInstance().applyFont(
                mContext, pkAddcashLimitsDialogBinding.firstText, 2
            )
            FontManager.getInstance().applyFont(
                mContext, pkAddcashLimitsDialogBinding.proceedButton, 3
            )
            FontManager.getInstance().applyFont(
                mContext, pkAddcashLimitsDialogBinding.secondText, 2
            )
            FontManager.getInstance().applyFont(
                mContext, pkAddcashLimitsDialogBinding.thirdText, 2
            )
            FontManager.getInstance().applyFont(
                mContext, pkAddcashLimitsDialogBinding.footerText, 2
            )
            FontManager.getInstance().applyFont(
                mContext, pkAddcashLimitsDialogBinding.titleText, 3
            )

            CleverTapEvents.getInstance().sendDailyLimitEvent(
                mContext, "AddCashSuccessIncreasedLimitPopupSeen", "", response
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupWindow() {
        // Steps run in a fixed order: the window is sized, the binding is inflated and set as
        // content, then it is styled and filled, and only then is the dialog shown.
        AppHelper.getInstance().setEnglishLocale(mContext)

        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawableResource(ColorResources.shade_transparent)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Outside touches and the back key do not cancel the popup.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // This must be assigned before applyStylesAndTrack and bindDialogContent run, because both
        // read the lateinit binding.
        pkAddcashLimitsDialogBinding = AddCashLimitsDialogBinding.inflate(layoutInflater)
        setContentView(pkAddcashLimitsDialogBinding.root)

        applyStylesAndTrack()
        bindDialogContent()

        try {
            // On tablets, detected by the isTablet string containing "tablet" in any case, the
            // content width is set to 60% of the oriented screen width; for example, a 1200 px
            // wide screen gives 720 px.
            if (mContext.resources.getString(StringResources2.isTablet)
                    .contains("tablet", true)
            ) {
                val screenSize =
                    AppHelper.getInstance().getOrientedScreenSize(mContext, true)
                val params = pkAddcashLimitsDialogBinding.thirdLayout.layoutParams
                params.width = (screenSize.x * 0.6f).toInt()
                pkAddcashLimitsDialogBinding.thirdLayout.layoutParams = params
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        show()
    }

    /**
     * Whenever this dialog is dismissed, it also closes the shared progress dialog if that is
     * still showing.
     */
    override fun onDismiss(dialogInterface: DialogInterface?) {
        super.onDismiss(dialogInterface)
        val progressDialog = AppDataContainer.getInstance().progressDialog
        if (progressDialog != null && progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }
}
