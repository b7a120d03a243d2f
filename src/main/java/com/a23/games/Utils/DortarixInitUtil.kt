/*
 * Keeps one process-wide payment SDK session and routes its events into the wallet flow.
 * initializeSDK cancels any pending start, terminates an initialized holder, creates a new
 * HyperServiceHolder, prefetches, sends an initiate payload and attaches the adapter built by
 * createCallbackAdapter. That adapter reads each event's "event" key: initiate_result sets the
 * shared dortarixInitiated flag, hide_loader stops the progress dialog and logs timing, and
 * process_result parses the result, handles errors, logs timing and asks the presenter for payment
 * status. State lives in this object's mutable fields and in AppDataContainer, so initializeSDK
 * must run before sendDataToDortarix can reach the SDK.
 */
package com.a23.games.Utils

import androidx.fragment.app.FragmentActivity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.example.games.StringResources2
import com.a23.games.analytics.clevertap.CleverTapEvents
import com.a23.games.common.AppDataContainer
import com.a23.games.common.AppHelper
import com.a23.games.common.MLTLoggerHelper
import com.a23.games.gstWallet.GSTWalletActivity
import com.a23.games.kyc.model.DortarixResponse
import com.a23.games.wallet.walletpresenters.WalletPresenterImpl

import com.google.gson.Gson

import `in`.dortarix.hyperinteg.HyperServiceHolder
import `in`.dortarix.hypersdk.data.DortarixResponseHandler
import `in`.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter
import `in`.dortarix.services.HyperServices

import java.util.UUID
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

object DortarixInitUtil {

    /**
     * Null until initializeSDK first runs and again after terminate; every SDK call below is
     * skipped while it is null.
     */
    private var hyperServiceHolder: HyperServiceHolder? = null
    /**
     * Activity used by event handling for toasts, the keyboard and presenter calls; it can be
     * cleared by clearActivity while the holder lives on.
     */
    private var fragmentActivity: FragmentActivity? = null
    /**
     * Caller tag from initializeSDK: "welcomeScreen" triggers the welcome payload request, and
     * "kyc" suppresses the abort toast and the payment-status request.
     */
    private var from: String? = null
    private val TAG = this.javaClass.simpleName
    /**
     * Main-thread scope, but initializeSDK launches its body on the IO dispatcher and hops back to
     * Main only for logging and analytics.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * The latest start job, kept so a new initializeSDK call can cancel one still running.
     */
    private var initJob: Job? = null
    /**
     * False whenever there is no holder; otherwise it reports whatever the holder says.
     */
    val isInitialised: Boolean
        get() = hyperServiceHolder != null && hyperServiceHolder!!.isInitialised

    /**
     * The adapter for the current holder, replaced on each initialization that gets as far as
     * initiate.
     */
    private var callback: HyperPaymentsCallbackAdapter? = null

    /**
     * Builds the SDK event listener. A null event object is ignored, and a missing "event" key or
     * any other thrown exception is caught at the outer catch. Event names other than the three
     * handled below fall through without effect.
     */
    private fun createCallbackAdapter(): HyperPaymentsCallbackAdapter {
        return object : HyperPaymentsCallbackAdapter() {
            override fun onEvent(jsonObject: JSONObject?, dortarixResponseHandler: DortarixResponseHandler?) {
                AppHelper.getInstance().logMessage("Dortarix check DortarixInitUtil() createHyperPaymentsCallbackAdapter method called jsonObject at start...." + jsonObject)
                if (jsonObject != null) {
                    try {
                        val data = jsonObject.getString("event")
                        AppHelper.getInstance().logMessage("Dortarix check DortarixInitUtil() createHyperPaymentsCallbackAdapter method called data...." + data)
                        when (data) {
                            "initiate_result" -> {
                                AppHelper.getInstance().logMessage("Dortarix check DortarixInitUtil() createHyperPaymentsCallbackAdapter initiate result called from...." + from)
                                // Set for every caller, before the welcome-screen check.
                                AppDataContainer.getInstance().dortarixInitiated = true

                                try {
                                    // Only the welcome screen asks for its page payload once the
                                    // SDK has initiated. For other callers, the dortarixInitiated
                                    // flag is the only side effect.
                                    if("welcomeScreen".equals(from, ignoreCase = true)) {
                                        // The request model comes from AppDataContainer and is
                                        // passed on with the stored activity, which may already be
                                        // null.
                                        var model = AppDataContainer.getInstance().getWelcomeAddCashRequest()
                                        WalletPresenterImpl.getInstance().requestWelcomePaymentPayload(fragmentActivity,model)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            "hide_loader" -> {
                                AppHelper.getInstance().logDebug(TAG, "initiate_result Event hide_loader")
                                try {
                                    // The presenter is told only when both the GST wallet activity
                                    // and the presenter are present.
                                    if (AppDataContainer.getInstance().gstWalletActivity != null && AppDataContainer.getInstance().walletPresenter != null) {
                                        AppDataContainer.getInstance().walletPresenter.onLoaderEvent(fragmentActivity, "hide_loader")
                                    }

                                    // Time from the process-pay response until the payment page opens
                                    AppDataContainer.getInstance().gstWalletActivity?.let {
                                        val dortarixEndTime = JSONObject()
                                        (AppDataContainer.getInstance().gstWalletActivity as GSTWalletActivity).lastUpdateTime = System.currentTimeMillis()
                                        dortarixEndTime.put("time", (AppDataContainer.getInstance().gstWalletActivity as GSTWalletActivity).lastUpdateTime)
                                        (AppDataContainer.getInstance().gstWalletActivity as GSTWalletActivity).addCashEndTime = (AppDataContainer.getInstance().gstWalletActivity as GSTWalletActivity).lastUpdateTime - (AppDataContainer.getInstance().gstWalletActivity as GSTWalletActivity).addCashEndTime
                                        dortarixEndTime.put("processPayApiResponse To dortaRixPaymentPageOpen",  (AppDataContainer.getInstance().gstWalletActivity as GSTWalletActivity).addCashEndTime)
                                        MLTLoggerHelper.logJsonWithJourney(dortarixEndTime, "AddCashDortarixPaymentPageOpen" ,"addCashJourney")
                                    }
                                }catch (e : Exception){
                                    e.printStackTrace()
                                }
                                // Outside the try, so the dialog is stopped even if the timing
                                // block throws.
                                VersionUpdateHelper.getInstance().stopProgressDialog2()
                            }
                            "process_result" -> {
                                try {
                                    // Any exception here, including one from the cast when no
                                    // activity is held, is caught so result handling still runs.
                                    val inputMethodManager = fragmentActivity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                    inputMethodManager.hideSoftInputFromWindow((fragmentActivity?.currentFocus ?: View(fragmentActivity)).windowToken, 0)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                AppHelper.getInstance().logDebug(TAG, "process_result data " + data)
                                // The whole event object is mapped to DortarixResponse, not only
                                // its payload.
                                val dortarixProcessResponse = Gson().fromJson(jsonObject.toString(), DortarixResponse::class.java)
                                AppHelper.getInstance().logMessage("Dortarix check DortarixInitUtil() createHyperPaymentsCallbackAdapter method called process_result dortarixProcessResponse...." + dortarixProcessResponse?.toString())
                                dortarixProcessResponse.let { dortarixResponse ->
                                    if (dortarixResponse.error == "true") {
                                        // An error with a payload but no status ends handling
                                        // here: timing is logged, the dialog stops, a toast shows,
                                        // and the return leaves onEvent, so no status request
                                        // follows.
                                        if (dortarixResponse.payload != null && dortarixResponse.payload?.status == null) {
                                            try {
                                                if(AppDataContainer.getInstance().gstWalletActivity!=null) {
                                                    val junpayCallBackFailure: JSONObject = JSONObject()
                                                    (AppDataContainer.getInstance().gstWalletActivity as GSTWalletActivity).addCashEndTime = System.currentTimeMillis()
                                                    junpayCallBackFailure.put("time", (AppDataContainer.getInstance().gstWalletActivity as GSTWalletActivity).addCashEndTime)
                                                    junpayCallBackFailure.put("status", dortarixResponse.payload?.status)
                                                    (AppDataContainer.getInstance().gstWalletActivity as GSTWalletActivity).lastUpdateTime = (AppDataContainer.getInstance().gstWalletActivity as GSTWalletActivity).addCashEndTime - (AppDataContainer.getInstance().gstWalletActivity as GSTWalletActivity).lastUpdateTime
                                                    junpayCallBackFailure.put("dortaRixFailure", (AppDataContainer.getInstance().gstWalletActivity as GSTWalletActivity).lastUpdateTime)
                                                    MLTLoggerHelper.logJsonWithJourney(junpayCallBackFailure, "dortaRixFailure", "addCashJourney")
                                                }
                                            }catch (e : Exception){
                                                e.printStackTrace()
                                            }
                                            VersionUpdateHelper.getInstance().stopProgressDialog2()
                                            AppHelper.getInstance().showToast("Something went wrong")
                                            return
                                        }
                                        // Statuses with empty branches do nothing here but still
                                        // go on to the timing log and the status request below.
                                        when (dortarixResponse.payload.status) {
                                            "authentication_failed", "authorization_failed" -> {}
                                            "authorizing" -> {
                                            }
                                            "pending_vbv" -> {
                                            }
                                            "user_aborted" -> {
                                                // The failure toast is shown to every caller except
                                                // KYC.
                                                if(!from.equals("kyc", ignoreCase = true))
                                                    AppHelper.getInstance().showCustomToast(fragmentActivity, "" + fragmentActivity?.resources?.getString(StringResources2.pf_transaction_failed), "addCash")
                                            }
                                            "backpressed" -> {
                                                // A back press is forwarded only when the GST wallet
                                                // activity and presenter both exist.
                                                if (AppDataContainer.getInstance().gstWalletActivity != null && AppDataContainer.getInstance().walletPresenter != null) {
                                                    AppDataContainer.getInstance().walletPresenter.onFlowEvent(fragmentActivity, "backpressed")
                                                }
                                            }
                                            "new" -> {
                                            }
                                            "api_failure" -> {
                                            }
                                        }
                                    }
                                }

                                try {
                                    if (AppDataContainer.getInstance().gstWalletActivity != null) {
                                        val dortarixEndTime = JSONObject()
                                        (AppDataContainer.getInstance().gstWalletActivity as GSTWalletActivity).addCashEndTime = System.currentTimeMillis()
                                        dortarixEndTime.put("time", (AppDataContainer.getInstance().gstWalletActivity as GSTWalletActivity).addCashEndTime)
                                        dortarixEndTime.put("payload_status", dortarixProcessResponse.payload.status)
                                        (AppDataContainer.getInstance().gstWalletActivity as GSTWalletActivity).lastUpdateTime = (AppDataContainer.getInstance().gstWalletActivity as GSTWalletActivity).addCashEndTime - (AppDataContainer.getInstance().gstWalletActivity as GSTWalletActivity).lastUpdateTime
                                        // A back press is logged as a callback failure; every
                                        // other status is logged as the start of the transaction
                                        // status call.
                                        if(dortarixProcessResponse.payload.status == "backpressed"){
                                            dortarixEndTime.put("dortaRixPaymentPageOpen To dortaRixCallBackFailure",  (AppDataContainer.getInstance().gstWalletActivity as GSTWalletActivity).lastUpdateTime)
                                            MLTLoggerHelper.logJsonWithJourney(dortarixEndTime, "dortaRixCallBackFailure" ,"addCashJourney")
                                        }else{
                                            dortarixEndTime.put("dortaRixPaymentPageOpen To TransactionApiCallInvoke",  (AppDataContainer.getInstance().gstWalletActivity as GSTWalletActivity).lastUpdateTime)
                                            MLTLoggerHelper.logJsonWithJourney(dortarixEndTime, "AddCashTransactionApiCallInvoke" ,"addCashJourney")
                                        }

                                    }
                                }catch (e : Exception){
                                    e.printStackTrace()
                                }

                                // No status request for a back press or for KYC callers.
                                if (dortarixProcessResponse.payload.status != "backpressed" && !from.equals("kyc", ignoreCase = true)) {
                                    // With the GST wallet activity present the presenter is called
                                    // without an activity; otherwise the stored activity is passed
                                    // in.
                                    if (AppDataContainer.getInstance().gstWalletActivity != null) {
                                        WalletPresenterImpl.getInstance().requestPaymentStatus(AppDataContainer.getInstance().orderId, jsonObject.toString())
                                    } else {
                                        WalletPresenterImpl.getInstance().requestPaymentStatusWithActivity(fragmentActivity, AppDataContainer.getInstance().orderId, jsonObject.toString())
                                    }
                                }
                            }
                        }
                    } catch (error: Exception) {
                        error.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Produces {requestId, service, payload:{action, merchantId, clientId, environment}} from the
     * stored config. A fresh UUID is saved to AppDataContainer before any put, so it is replaced
     * on every call even if building fails, and a failed put returns a partly filled object.
     */
    private fun buildInitiatePayload(): JSONObject {

        val mainPayload = JSONObject()
        val payload = JSONObject()
        val reqId = UUID.randomUUID().toString()
        AppDataContainer.getInstance().dortarixRequestId = reqId
        try {
            payload.put("action", "initiate")
            payload.put("merchantId", AppDataContainer.getInstance().dortarixConfig.merchantId)
            payload.put("clientId", AppDataContainer.getInstance().dortarixConfig.clientId)
            payload.put("environment", AppDataContainer.getInstance().dortarixConfig.environment)
            mainPayload.put("requestId", reqId)
            mainPayload.put("service", AppDataContainer.getInstance().dortarixConfig.service)
            mainPayload.put("payload", payload)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mainPayload
    }

    /**
     * Produces {service, payload:{clientId}} for the prefetch call, with no request id or action.
     */
    private fun buildServicePayload(): JSONObject {
        val mainPayload = JSONObject()
        val payload = JSONObject()
        try {
            payload.put("clientId", AppDataContainer.getInstance().dortarixConfig.clientId)
            mainPayload.put("service", AppDataContainer.getInstance().dortarixConfig.service)
            mainPayload.put("payload", payload)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mainPayload
    }

    /**
     * Starts or restarts the SDK for the given activity and caller tag. The work runs
     * asynchronously, so the holder and fields are not yet updated when this returns.
     */
    fun initializeSDK(mContext: FragmentActivity, from1: String) {
        try {
            // Cancellation is cooperative, so an earlier job stops only at one of its withContext
            // suspension points.
            initJob?.cancel(CancellationException("cancelling coroutine if active"));
            initJob = scope.launch(Dispatchers.IO) {
                fragmentActivity = mContext
                // Only an initialized old holder is terminated; an uninitialized one is replaced
                // without a terminate call.
                if (isInitialised) hyperServiceHolder?.terminate()
                hyperServiceHolder = HyperServiceHolder(mContext)
                withContext(Dispatchers.Main) {
                    AppHelper.getInstance().logMessage("Dortarix check DortarixInitUtil() initializeSDK fragmentActivity..." + fragmentActivity)
                }
                from = from1
                // Returns before initiate if the new holder already reports itself initialized.
                if (isInitialised) return@launch
                withContext(Dispatchers.Main) {
                    AppHelper.getInstance().logMessage("Dortarix check DortarixInitUtil() initializeSDK if..." )
                }
                // Prefetch runs only on API level 25 and above.
                if (Build.VERSION.SDK_INT > 24) {
                    HyperServices.preFetch(mContext, buildServicePayload())
                }
                val initiatePayload = buildInitiatePayload()
                callback = createCallbackAdapter()
                hyperServiceHolder?.initiate(initiatePayload)
                // The adapter is attached after the initiate payload is sent.
                hyperServiceHolder?.setCallback(callback)
                withContext(Dispatchers.Main) {
                    CleverTapEvents.getInstance().sendDortarixSdkInitEvent(mContext)
                }
            }
        } catch (e: Exception) {
            // This catch covers only the launch call; exceptions thrown inside the coroutine body
            // do not reach it.
            e.printStackTrace()
        }

    }


    /**
     * Returns false when no holder exists, otherwise the holder's own answer.
     */
    fun onBackPressed(): Boolean {
        return hyperServiceHolder != null && hyperServiceHolder!!.onBackPressed()
    }

    /**
     * Clears the reference only if it is this same activity, so an older activity's teardown
     * leaves a newer activity registered by initializeSDK in place.
     */
    fun clearActivity(activity: FragmentActivity) {
        if (fragmentActivity == activity) {
            fragmentActivity = null
        }
    }

    /**
     * After this, isInitialised is false and sendDataToDortarix drops payloads until initializeSDK
     * runs again.
     */
    fun terminate() {
        hyperServiceHolder?.terminate()
        hyperServiceHolder = null
    }

    /**
     * Does nothing when there is no holder.
     */
    fun resetActivity() {
        if (hyperServiceHolder != null) {
            hyperServiceHolder?.resetActivity()
        }
    }

    /**
     * Resets the presenter's payment state first, even when no holder exists and the payload is
     * dropped.
     */
    fun sendDataToDortarix(payLoad: JSONObject) {
        AppHelper.getInstance().logMessage("Dortarix check DortarixInitUtil() sendDataToDortaRix method called hyperServiceHolder...." + hyperServiceHolder + "...payLoad.." + payLoad)
        if (AppDataContainer.getInstance().walletPresenter != null) {
            AppDataContainer.getInstance().walletPresenter.resetPaymentState()
        }
        if (hyperServiceHolder != null) hyperServiceHolder?.process(payLoad)
    }

}
