/*
 * Routes authorization, payment-metadata and browsing calls to role classes whose names come from
 * the host app's string resources and which are created by reflection. Each of these three entry
 * points first resolves a merchant id and passes it to setMerchantIdOnce, which stores an id only
 * while the current one is blank. init sets up instrumentation with its own id but never stores
 * it. Bound service and remote config connections run on a shared two-thread pool that a JVM
 * shutdown hook shuts down.
 */
package com.amazon.android.amazonpay.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.amazon.android.apay.commonlibrary.commonlib.manager.AppConfigManager
import com.amazon.android.apay.commonlibrary.commonlib.manager.BoundServiceManager
import com.amazon.android.apay.commonlibrary.commonlib.utils.InstrumentUtil
import com.amazon.android.apay.commonlibrary.interfaces.internal.SDKAuthRole
import com.amazon.android.apay.commonlibrary.interfaces.internal.SDKBrowsingRole
import com.amazon.android.apay.commonlibrary.interfaces.internal.SDKPaymentMetadataRole
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayAuthorizationRequest
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayError
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayTransactionMetadataRequest
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayTransactionRequest
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object AmazonPay {

    /**
     * Starts empty; setMerchantIdOnce is its only writer, and initArcusConnection reads it on a
     * pool thread.
     */
    @JvmStatic
    private var merchantId = ""
    private val executor: ExecutorService = Executors.newFixedThreadPool(2)

    init {
        // shutdown() stops new submissions but does not wait for connection tasks that are already
        // running.
        Runtime.getRuntime().addShutdownHook(Thread {
            shutdownExecutor()
        })
    }

    private fun shutdownExecutor() {
        executor.shutdown()
    }

    @JvmStatic
    fun createAuthorizationIntent(amazonPayAuthorizationRequest: AmazonPayAuthorizationRequest, activity: Activity): Intent {
        // A blank clientId falls back to the app package name, and that id is then offered as the
        // merchant id.
        val clientId = resolveClientId(amazonPayAuthorizationRequest.clientId, activity)
        setMerchantIdOnce(clientId, activity)
        // A missing ApaySDKAuthRole string resource throws AmazonPayError naming the auth library.
        val className = getStringResource("ApaySDKAuthRole", activity, "auth")
        // The named class needs a no-argument constructor; an unknown name or a class that is not
        // an SDKAuthRole throws.
        val instance = Class.forName(className).newInstance() as SDKAuthRole
        return instance.getAuthorizationIntent(amazonPayAuthorizationRequest, activity)
    }

    @JvmStatic
    fun getPaymentMetadata(amazonPayTransactionMetadataRequest: AmazonPayTransactionMetadataRequest, activity: Activity): String {
        // Only a MERCHANT_ID entry in the request data is used, with no package-name fallback; an
        // absent id becomes an empty string, which setMerchantIdOnce ignores.
        val merchantIdFromRequest = amazonPayTransactionMetadataRequest.data?.get("MERCHANT_ID")
        setMerchantIdOnce(merchantIdFromRequest?.toString() ?: "", activity)
        // The connection runs asynchronously, so it may start before or after the metadata fetch
        // below, and it reads merchantId only when it executes.
        executor.submit {
            initArcusConnection(activity)
        }
        val className = getStringResource("ApaySDKPaymentMetadataRole", activity, "common")
        val instance = Class.forName(className).newInstance() as SDKPaymentMetadataRole
        return instance.fetchPaymentMetadata(amazonPayTransactionMetadataRequest, activity)
    }

    private fun initArcusConnection(context: Activity) {
        val remoteConfigInitializer = AppConfigManager()
        // merchantId is still empty here if no entry point has stored one yet.
        remoteConfigInitializer.createArcusConnection(context.applicationContext, merchantId)
    }

    @JvmStatic
    fun createBrowsingIntent(amazonPayTransactionRequest: AmazonPayTransactionRequest, activity: Activity): Map<String, Any> {
        // The package name is used only when MERCHANT_ID is absent or null; a present value is
        // converted with toString as is, even when blank.
        val transactionMerchantId = resolveMerchantId(amazonPayTransactionRequest, activity)
        setMerchantIdOnce(transactionMerchantId, activity)
        val className = getStringResource("ApaySDKBrowsingRole", activity, "common")
        val instance = Class.forName(className).newInstance() as SDKBrowsingRole
        return instance.getBrowsingIntent(amazonPayTransactionRequest, activity)
    }

    /**
     * Initializes instrumentation and starts the bound service connection.
     * @param merchantId used instead of the app package name when it is not blank
     * @param context context used for instrumentation and the bound service connection
     */
    @JvmStatic
    fun init(merchantId: String?, context: Context) {
        val merchantIdToUse = if (!merchantId.isNullOrBlank()) merchantId else getDefaultMerchantId(context)
        // Because this does not set merchantId, a later entry point call can still reinitialise
        // instrumentation with its own id through setMerchantIdOnce.
        InstrumentUtil.init(context, merchantIdToUse)

        executor.submit {
            initBoundServiceConnection(context)
        }
    }

    private fun initBoundServiceConnection(context: Context) {
        val boundServiceManager = BoundServiceManager()
        boundServiceManager.createBoundServiceConnection(context)
    }

    private fun getDefaultMerchantId(context: Context): String {
        // UNKNOWN is used only when packageName returns null.
        return context.packageName ?: "UNKNOWN"
    }

    private fun resolveClientId(clientId: String, context: Context): String {
        return clientId.ifBlank { getDefaultMerchantId(context) }
    }

    private fun resolveMerchantId(amazonPayTransactionRequest: AmazonPayTransactionRequest, context: Context): String {
        return amazonPayTransactionRequest.data?.get("MERCHANT_ID")?.toString() ?: getDefaultMerchantId(context)
    }

    private fun getStringResource(roleName: String, context: Context, libName: String): String {
        // getIdentifier returns 0 when the app package has no string of that name, which raises
        // SDK_ERROR naming libName.
        val resourceName = context.resources.getIdentifier(roleName, "string", context.packageName)
        if (resourceName == 0) {
            throw AmazonPayError("SDK_ERROR", "Apay SDK dependency -$libName lib not found")
        }
        return context.getString(resourceName)
    }

    private fun setMerchantIdOnce(merchantId: String?, context: Context) {
        // Example: with merchantId empty, a call with M1 stores it and resets instrumentation; a
        // later call with M2 changes nothing. Null or empty arguments never write.
        if (this.merchantId.isBlank() && !merchantId.isNullOrEmpty()) {
            InstrumentUtil.initWithReset(context, merchantId)
            this.merchantId = merchantId
        }
    }
}
