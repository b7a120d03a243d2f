/*
 * Sends metric and crash events through logger instances built from a ClientSdkData, which carries
 * the merchant id as JSON metadata. init or initWithReset must run first to fill metricLogger and
 * crashLogger. Until then, logCrashEvents and the overloads without a Context do nothing because
 * of their safe calls. The Context overload instead builds its own logger, with no merchant id, on
 * every call.
 */
package com.amazon.android.apay.commonlibrary.commonlib.utils

import android.content.Context
import com.amazon.android.apay.commonlibrary.instrumentationlib.logger.CrashEventsLogger
import com.amazon.android.apay.commonlibrary.instrumentationlib.logger.KuberMetricEventsLogger
import com.amazon.android.apay.commonlibrary.interfaces.model.ClientSdkData
import org.json.JSONObject

/**
 * This class will log all the events that are crucial for metric reporting.
 */
object InstrumentUtil {
    var crashLogger: CrashEventsLogger? = null
    var metricLogger: KuberMetricEventsLogger? = null

    @JvmStatic
    fun addMetricEvent(
        event: String,
        operationName: String,
        context: Context,
        reasonCode: String? = null,
        stackTrace: String? = null
    ) {
        // A new ClientSdkData with no merchant id is passed here, so these events never carry
        // merchant metadata.
        val clientMetricLogger = KuberMetricEventsLogger.getInstance(
            InstrumentUtil.createClientSdkData(
                context = context,
                merchantId = null
            )
        )
        // Both reasonCode and stackTrace must be non-empty to be sent. If either is null or empty,
        // both are dropped and only the event and operation name go out.
        if (!reasonCode.isNullOrEmpty() && !stackTrace.isNullOrEmpty()) {
            clientMetricLogger.addMetricEvent(
                event,
                operationName,
                reasonCode,
                stackTrace
            )
        } else {
            clientMetricLogger.addMetricEvent(
                event,
                operationName
            )
        }
    }

    /*
        Initialize metric event logger
     */
    @JvmStatic
    fun init(context: Context, merchantId: String) {
        metricLogger = KuberMetricEventsLogger.getInstance(
            InstrumentUtil.createClientSdkData(
                context,
                merchantId = merchantId
            )
        )
        crashLogger = CrashEventsLogger.getInstance(
            InstrumentUtil.createClientSdkData(
                context, merchantId
            )
        )
    }

    /*
        Re Initialize metric event logger
     */
    @JvmStatic
    fun initWithReset(context: Context, merchantId: String) {
        // Both logger classes are cleared before init, so that init's getInstance calls run after
        // the clear.
        KuberMetricEventsLogger.clear()
        CrashEventsLogger.clear()
        init(context, merchantId)
    }

    fun createClientSdkData(
        context: Context,
        merchantId: String?
    ): ClientSdkData {
        // With merchantId "M1" the metadata is the JSON text {"MerchantId":"M1"}; with null there
        // is no metadata at all.
        val metadata = if (merchantId != null) {
            val jsonObject = JSONObject()
            jsonObject.put("MerchantId", merchantId)
            jsonObject.toString()
        } else {
            null
        }

        val clientSdkData = ClientSdkData(
            clientId = "YOUR_CLIENT_ID",
            context = context,
            appName = "com.amazon.android.apay.commonlibrary",
            appVersion = "L.1.3.5",
            appMetadata = metadata
        )

        return clientSdkData
    }

    fun logCrashEvents(throwable: Throwable, stitchingId: String? = null) {
        crashLogger?.logCrashEvent(throwable, stitchingId)
    }

    @JvmStatic
    fun addMetricEvent(
        event: String,
        operationName: String,
        stitchingId: String? = null
    ) {
        metricLogger?.addMetricEvent(event, operationName, stitchingId)
    }

    /**
     * Unlike the Context overload, this passes reasonCode and stackTrace even when they are empty,
     * and it adds the optional stitchingId.
     */
    @JvmStatic
    fun addMetricEvent(
        event: String,
        operationName: String,
        reasonCode: String,
        stackTrace: String,
        stitchingId: String? = null
    ) {
        metricLogger?.addMetricEvent(
            event,
            operationName,
            reasonCode,
            stackTrace,
            stitchingId
        )
    }
}
