/*
 * Exposes Amazon Pay SDK calls to a WebView through @JavascriptInterface methods and answers by
 * invoking named JS callbacks. For a charge, amazonPayProcessCharge stores the callback name and
 * starts the SDK's browsing intent with request code 112; onActivityResult matches that code,
 * builds JSON from the result extras and invokes the stored name. For linking, linkAmazonPay
 * stores the authorization callback, starts an authorization intent with code 111 and hands back
 * the verifier; duiAmazonLinkStatus later forwards a status to that stored callback. Each stored
 * name is overwritten by the next call, so overlapping calls share one slot. amazonPayInit and
 * getAmazonpayPaymentMetadata run on a background thread.
 */
package `in`.dortarix.hyperapay

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.webkit.JavascriptInterface
import com.amazon.android.amazonpay.api.AmazonPay
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayAuthorizationRequest
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayTransactionMetadataRequest
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayTransactionRequest
import `in`.dortarix.hyper.bridge.HyperBridge
import `in`.dortarix.hyper.core.BridgeComponents
import `in`.dortarix.hyper.core.ExecutorManager
import java.io.IOException
import java.util.HashMap
import org.json.JSONObject

class APayBridge(bridgeComponents: BridgeComponents) : HyperBridge(bridgeComponents) {
    @JavascriptInterface
    fun checkAmazonApiKey(): Boolean {
        return try {
            val assets = bridgeComponents.context.resources.assets
            val fileList = assets.list("")
            fileList?.toList()?.contains("api_key.txt") ?: false
        } catch (error: IOException) {
            bridgeComponents.trackerInterface.trackAndLogException(interfaceName,
                "api_call",
                "external_sdk",
                "amazon_utils",
                "Check Api Key Exception", error
            )
            false
        }
    }
    @JavascriptInterface
    fun checkAmazonSdk(): Boolean {
        // Below API level 22 the SDK counts as unavailable and is never touched.
        if (Build.VERSION.SDK_INT < 22) return false
        // Without the asset key file, no SDK class access is attempted.
        if (checkAmazonApiKey()) {
            try {
                // Touching AmazonPay confirms the SDK classes load; any exception means the SDK
                // is unusable.
                AmazonPay
                return true
            } catch (e: Exception) {
                return false
            }
        } else return false
    }

    /**
     * Each charge call overwrites this, so onActivityResult only ever answers the most recent
     * caller.
     */
    private var amazonPayProcessCallback: String? = ""

    /**
     * This code routes charge results in onActivityResult and is distinct from the 111 used for
     * linking.
     */
    private var amazonProcessChargeCode: Int = 112

    @JavascriptInterface
    fun amazonPayProcessCharge(url: String?, sellerID: String?, cb: String?) {
          // A null seller ID becomes an empty string, which is logged and sent as MERCHANT_ID.
          val sellerId = sellerID ?: ""
        try {
            // The name is stored before any check, so even a failing call replaces the previous
            // callback.
            amazonPayProcessCallback = cb
            val activity = bridgeComponents.activity
            // Without an activity, no intent is launched and the callback receives "{}".
            if (activity != null) {
                val apiInfo = JSONObject()
                apiInfo.put("method","amazonPayProcessCharge")
                apiInfo.put("url",url)
                apiInfo.put("seller_id",sellerId)
                bridgeComponents.trackerInterface.trackLifecycle("hypersdk",
                    "info",
                    "third_party_sdk",
                    "amazon_utils",
                    apiInfo.toString()
                )

                // url is only checked here, after the tracking event, so a null url is still
                // logged before the exception sends control to the catch block.
                url?.let {
                    val params = HashMap<String, Any>()
                    params["MERCHANT_ID"] = sellerId
                    val browsingParams = AmazonPay.createBrowsingIntent(AmazonPayTransactionRequest(url,params),activity)
                    // Launches the intent and options returned by AmazonPay.createBrowsingIntent; a missing or
                    // mistyped "Intent" entry throws and takes the same error path.
                    bridgeComponents.fragmentHooks.startActivityForResult(browsingParams.get("Intent") as Intent, amazonProcessChargeCode, browsingParams["Options"] as Bundle?)
                } ?: throw Exception("Url provided is null")
            } else {
                bridgeComponents.callbackInvoker.invokeCallbackInDUIWebview(cb,"{}")
            }
        }catch (e: Exception){
            bridgeComponents.trackerInterface.trackAndLogException(interfaceName,
                "api_call",
                "external_sdk",
                "amazon_utils",
                "Process Charge Exception", e
            )
            // On failure the callback gets empty strings under signature, status, transactionId,
            // verificationOperationName and verificationParameters. This key set differs from the
            // one onActivityResult sends.
            try{
                val responseObject = JSONObject()
                responseObject.put("signature","")
                responseObject.put("status","")
                responseObject.put("transactionId","")
                responseObject.put("verificationOperationName","")
                responseObject.put("verificationParameters","")
                bridgeComponents.callbackInvoker.invokeCallbackInDUIWebview(cb,responseObject.toString())
            }catch (err: Exception){
                bridgeComponents.trackerInterface.trackAndLogException(interfaceName,
                    "api_call",
                    "external_sdk",
                    "amazon_utils",
                    "JSON Exception", err
                    )
            }
        }
    }


    @JavascriptInterface
    fun amazonPayInit() {
        // Initialisation runs off the calling thread. Success and failure alike are never reported
        // back to the page; failures are only logged.
        ExecutorManager.runOnBackgroundThread {
            try {
                AmazonPay.init(null, bridgeComponents.context)
            } catch (e: Exception) {
                bridgeComponents.trackerInterface.trackAndLogException(interfaceName,
                    "action",
                    "system",
                    "amazon_utils",
                    "amazonPayInit exception", e
                )
            }
        }
    }



    @JavascriptInterface
    fun getAmazonpayPaymentMetadata(sellerID: String?, cb: String?){
        ExecutorManager.runOnBackgroundThread {
            // The whole lookup, including the callback, runs on the background thread.
            val sellerId = sellerID ?: ""

            val activity = bridgeComponents.activity
            if (activity != null) {
                val params = HashMap<String, Any>()
                params["MERCHANT_ID"] = sellerId
                val response = AmazonPay.getPaymentMetadata(AmazonPayTransactionMetadataRequest(params),activity)
                // The SDK's metadata response is passed to the callback unchanged.
                bridgeComponents.callbackInvoker.invokeCallbackInDUIWebview(cb,response)
            } else {
                // Without an activity, the callback receives an empty string.
                bridgeComponents.callbackInvoker.invokeCallbackInDUIWebview(cb,"")
            }
        }
    }



    /**
     * Holds the authorization callback name from the latest linkAmazonPay call, for later use by
     * duiAmazonLinkStatus.
     */
    private var amazonLinkCallback: String? = ""

     @JavascriptInterface
    fun linkAmazonPay(sellerID: String?, authorizationCallback: String?, codeVerifierCallback: String?) {
        // The name is stored before the activity check, so a call without an activity still
        // replaces it.
        amazonLinkCallback = authorizationCallback
        val sellerId = sellerID ?: ""
        // A new verifier is made for each call. Only the value generateCodeChallenge derives from
        // it goes into the request; the verifier itself goes to codeVerifierCallback.
        val codeVerifier = APayUtils.getCodeVerifier()

        val activity = bridgeComponents.activity

            if (activity != null) {
                try {
                    val apiInfo = JSONObject()
                    apiInfo.put("method", "linkAmazonPay")
                    apiInfo.put("seller_id", sellerId)
                    bridgeComponents.trackerInterface.trackLifecycle(
                        "hypersdk",
                        "info",
                        "third_party_sdk",
                        "amazon_utils",
                        apiInfo.toString()
                    )
                    val request = AmazonPay.createAuthorizationIntent(
                        AmazonPayAuthorizationRequest(
                            sellerId,
                            APayUtils.generateCodeChallenge(codeVerifier)
                        ), activity
                    )
                    // Request code 111 has no branch in onActivityResult, which returns false for
                    // it. The link outcome reaches the page through duiAmazonLinkStatus.
                    bridgeComponents.fragmentHooks.startActivityForResult(request,111,null)
                    // The verifier is delivered only after the intent launches without throwing;
                    // on an exception, the error text goes to the authorization callback instead.
                    bridgeComponents.callbackInvoker.invokeCallbackInDUIWebview(codeVerifierCallback,codeVerifier)
                }catch (e: Exception){
                    bridgeComponents.trackerInterface.trackAndLogException(interfaceName,
                        "api_call",
                        "external_sdk",
                        "amazon_utils",
                        "Error linking amazon pay", e
                    )
                    bridgeComponents.callbackInvoker.invokeCallbackInDUIWebview(authorizationCallback,e.toString())
                }
            }else{
                // With no activity, the message goes to codeVerifierCallback, not the
                // authorization callback.
                bridgeComponents.callbackInvoker.invokeCallbackInDUIWebview(codeVerifierCallback,"Activity Context is null")
            }
    }


    @JavascriptInterface
    fun duiAmazonLinkStatus(linkStatus: String?){
        // Forwards whatever status the page supplies to the last stored authorization callback,
        // without inspecting it.
        bridgeComponents.callbackInvoker.invokeCallbackInDUIWebview(amazonLinkCallback,linkStatus)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Only the charge request code is handled here; every other code returns false.
        if(requestCode == amazonProcessChargeCode){
            val responseObject = JSONObject()
            // A null intent or missing extras put null values, which Android's JSONObject.put
            // treats as removing the key, so the JSON can lack these fields.
            responseObject.put("signature",data?.getStringExtra("signature"))
            responseObject.put("status",data?.getStringExtra("status"))
            responseObject.put("transactionId",data?.getStringExtra("transactionId"))
            responseObject.put("description",data?.getStringExtra("description"))
            // The orderCurrency key is filled from the orderTotalAmount extra.
            responseObject.put("orderCurrency",data?.getStringExtra("orderTotalAmount"))
            bridgeComponents.callbackInvoker.invokeCallbackInDUIWebview(amazonPayProcessCallback,responseObject.toString())
            return true
        }

        return false;
    }

    /**
     * Nothing is released here, and the stored callback names are left as they are.
     */
    override fun terminate() {}

    @JavascriptInterface
    fun checkAmazonSdk(cb: String?) {
        // Callback form of checkAmazonSdk, which sends the Boolean as the string "true" or
        // "false".
        bridgeComponents.callbackInvoker.invokeCallbackInDUIWebview(cb, checkAmazonSdk().toString())
    }
}
