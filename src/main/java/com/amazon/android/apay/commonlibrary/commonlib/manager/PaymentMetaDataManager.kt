/*
 * Builds a JSON summary of installed UPI payment apps and device details and returns it
 * Base64-encoded. getPaymentMetaData calls buildPaymentMetaData, which joins getAppDetails, capped
 * by a size from AppConfigManager, with getDeviceDetails. Device details come from the bound
 * service connection if it is ready within a configured timeout. Otherwise they come from a copy
 * stored in SharedPreferences, which is read on a background thread and marked stale. Most steps
 * catch their own exceptions and fall back to an empty value, and getPaymentMetaData returns an
 * empty string rather than throwing.
 */
package com.amazon.android.apay.commonlibrary.commonlib.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.util.Base64

import com.amazon.android.apay.commonlibrary.commonlib.service.DeviceDetailsServiceConnection
import com.amazon.android.apay.commonlibrary.commonlib.utils.InstalledAppsFinder
import com.amazon.android.apay.commonlibrary.commonlib.utils.InstrumentUtil
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayTransactionMetadataRequest
import com.amazon.android.apay.commonlibrary.interfaces.model.AppDetails
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.nio.charset.StandardCharsets
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future

class PaymentMetaDataManager {

    private val appConfigManager = AppConfigManager()

    /**
     * Retrieves stored device details from SharedPreferences.
     */
    private fun getStoredDeviceDetails(activity: Activity): String {
        // With no stored entry the result is an empty JSON object. Otherwise the stored JSON's
        // responseValue field is Base64-decoded into a second object, which gets isStale set to
        // the string true. Exceptions here surface from the future's get in getDeviceDetails,
        // whose catch returns the empty object.
        val sharedPreferences: SharedPreferences = activity.getSharedPreferences(
            "AMAZON_DEVICE_DETAILS_FILE",
            Context.MODE_PRIVATE
        )
        val deviceDetails: String? =
            sharedPreferences.getString("AMAZON_DEVICE_DETAILS", null)
        return when (deviceDetails) {
            null -> "{}"

            else -> {
                val deviceDetailsObject = Gson().fromJson(deviceDetails, JsonObject::class.java)
                val responseValue = deviceDetailsObject.get("responseValue").toString()
                val decodedResponse = decodeBase64(responseValue, Base64.DEFAULT)
                val updatedDeviceDetailsObject = Gson().fromJson(decodedResponse, JsonObject::class.java)
                updatedDeviceDetailsObject.addProperty("isStale", "true")
                updatedDeviceDetailsObject.toString()
            }
        }
    }

    /**
     * Builds the payment metadata JSON from the app details and device details.
     */
    fun buildPaymentMetaData(activity: Activity, request: AmazonPayTransactionMetadataRequest): String {

        // Defines intent to find supported apps based on the intent filter as UPI payment.
        val intent: Intent = Intent()
            .setData(Uri.parse("upi://pay"))
            .addCategory(Intent.CATEGORY_BROWSABLE)

        //Build the payment metadata object
        val gson = Gson()
        // appDetails is written as a JSON array, and deviceDetails is parsed from the string
        // returned by getDeviceDetails, so a fallback of {} still yields an object.
        val paymentMetaData = JsonObject()
        paymentMetaData.add(
            "appDetails",
            gson.toJsonTree(getAppDetails(activity, intent)).asJsonArray
        )
        paymentMetaData.add(
            "deviceDetails",
            gson.fromJson(getDeviceDetails(activity, request), JsonElement::class.java)
        )
        return Gson().toJson(paymentMetaData)
    }

    /**
     * Returns the payment metadata as a base64-encoded string.
     */
    fun getPaymentMetaData(
        amazonPayTransactionMetaDataRequest: AmazonPayTransactionMetadataRequest,
        activity: Activity
    ): String {
        // The URL-safe alphabet without line breaks or padding is used here. For example, the two
        // bytes of {} encode to e30 rather than e30=.
        return try {
            // Base64 encode the payment metadata returned by buildPaymentMetaData
            val base64EncodedData = Base64.encode(
                buildPaymentMetaData(activity, amazonPayTransactionMetaDataRequest).toByteArray(
                    Charsets.UTF_8
                ), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
            )
            val paymentMetaData = String(base64EncodedData, Charsets.UTF_8)
            InstrumentUtil.addMetricEvent(
                "paymentMetaDataFetched",
                "PaymentMetaData",
                activity
            )
            paymentMetaData
        } catch (exception: Exception) {
            // On any failure the metric records code 420 with the stack trace, and the caller
            // receives an empty string.
            InstrumentUtil.addMetricEvent(
                "paymentMetadataException",
                "PaymentMetaData",
                activity,
                "420",
                exception.stackTraceToString()
            )
            exception.toString()
            ""
        }
    }

    /**
     * Checks if device details are ready to be used.
     */
    private fun isDeviceDetailsReady(): Boolean {
        // A null future counts as not ready, because null is not equal to true.
        return DeviceDetailsServiceConnection.connected && DeviceDetailsServiceConnection.deviceDetailsFuture?.isDone == true
    }

    /**
     * Retrieves app details for the given activity and intent.
     */
    private fun getAppDetails(activity: Activity, intent: Intent): List<AppDetails> {
        return try {

            // The cap is read with merchant id UNKNOWN. A missing key throws JSONException and a
            // negative cap makes take throw; both land in the catch below and give an empty list.
            val maxSizeOfAppDetailsList =
                appConfigManager.getConfigData(
                    activity.applicationContext,
                    "UNKNOWN").getInt("maxSizeOfAppDetailsList")
            if (maxSizeOfAppDetailsList == 0) {
                return emptyList()
            }
            // A cap of 3 over 5 found apps keeps the first 3 in the order InstalledAppsFinder
            // returns them.
            val appDetails = InstalledAppsFinder.findAppDetails(activity, intent)
            appDetails.take(maxSizeOfAppDetailsList)
        } catch (exception: Exception) {
            exception.toString()
            InstrumentUtil.addMetricEvent(
                "getAppDetailsException",
                "PaymentMetaData",
                activity,
                "420",
                exception.stackTraceToString()
            )
            ArrayList()
        }

    }

    /**
     * Retrieves device details using bound service asynchronously.
     */
    private fun getDeviceDetails(
        activity: Activity,
        request: AmazonPayTransactionMetadataRequest
    ): String {
        return try {
            // The flag is only set by BoundServiceManager after it finds a signed service. Calling
            // this before createBoundServiceConnection therefore skips both the live and the
            // stored details.
            if(!BoundServiceManager.isMshopInstalled){
                InstrumentUtil
                    .addMetricEvent("PaymentMetaData", "getDeviceDetailsMshopNotInstalled", activity)
                return "{}"
            }
            // The stored read starts before the wait, so it runs alongside the poll on the bound
            // service.
            val deviceDetailsFuture = fetchDeviceDetailsAsync(activity)
            // The timeout is looked up with the request's MERCHANT_ID when data contains one, or
            // with null otherwise.
            val timeout = appConfigManager.getConfigData(activity.applicationContext,
                    if (request.data?.containsKey("MERCHANT_ID") == true) request.data?.get(
                        "MERCHANT_ID"
                    )?.toString() else null).getLong("timeOutInMillisForDeviceDetails")
            val deviceDetails = waitForDeviceDetails(activity, timeout)
            if (deviceDetails != null) {
                InstrumentUtil.addMetricEvent(
                    "PaymentMetaData",
                    "getDeviceDetailsReady",
                    activity
                )
                deviceDetails
            } else if(deviceDetailsFuture != null) {
                // This get has no timeout, so the call blocks until the SharedPreferences read
                // finishes. A failure inside that read arrives as an ExecutionException and is
                // caught below.
                val result =
                    deviceDetailsFuture.get() // Wait for result from the persistent storage
                InstrumentUtil.addMetricEvent(
                    "PaymentMetaData",
                    "deviceDetailsReturnedFromPersistentStorage",
                    activity
                )
                result
            } else{
                "{}"
            }
        } catch (exception: Exception) {
            exception.toString()
            InstrumentUtil.addMetricEvent(
                "getDeviceDetailsException",
                "PaymentMetaData",
                activity,
                "420",
                exception.stackTraceToString()
            )
            "{}"
        }
    }

    /**
     * Fetches device details asynchronously by retrieving stored details from shared preferences.
     */
    private fun fetchDeviceDetailsAsync(activity: Activity): Future<String>? {
        return try {
            // A fresh single-thread executor is created per call and shut down once its task is submitted.
            val executor = Executors.newSingleThreadExecutor()
            // shutdown lets the queued read finish and then ends the worker thread. If submitting
            // fails, null is returned, and getDeviceDetails gives {} when the live details are
            // also missing.
            val deviceDetailsFuture =
                executor.submit(
                    Callable {
                        getStoredDeviceDetails(activity)
                    }
                )
            executor.shutdown()
            deviceDetailsFuture
        } catch (exception: Exception) {
            exception.toString()
            null
        }
    }

    /**
     * Waits for device details to be ready, with a timeout.
     */
    private fun waitForDeviceDetails(activity: Activity, timeout: Long): String? {
        try {
            // Polls every 10 ms until the details are ready or the timeout passes; a timeout of
            // 500 means at most about 50 sleeps. A timeout of zero or less skips the loop. An
            // interrupt ends the wait early and is only recorded as a metric.
            val startTime = System.currentTimeMillis()
            while (System.currentTimeMillis() - startTime < timeout && !isDeviceDetailsReady()) {
                Thread.sleep(10L)
            }
        } catch (exception: InterruptedException) {
            exception.toString()
            InstrumentUtil.addMetricEvent(
                "PaymentMetaData",
                "boundServiceConnectionInterrupted",
                activity
            )
        }
        // Readiness is checked again after the loop, so details that arrive on the last poll are
        // still used.
        if (!isDeviceDetailsReady()) {
            InstrumentUtil.addMetricEvent(
                "PaymentMetaData",
                "getDeviceDetailsNotReady",
                activity
            )
            return null
        }
        // The future is done at this point, so get returns without blocking. Its responseValue
        // field is decoded with the DEFAULT flags.
        val deviceDetails =
            DeviceDetailsServiceConnection.deviceDetailsFuture!!.get()

        InstrumentUtil.addMetricEvent("PaymentMetaData", "getDeviceDetailsReady", activity)
        val deviceDetailsObject = Gson().fromJson(deviceDetails, JsonObject::class.java)
        val responseValue = deviceDetailsObject.get("responseValue").toString()
        return decodeBase64(responseValue, Base64.DEFAULT)
    }

    /**
     * An invalid Base64 input makes Base64.decode throw IllegalArgumentException, which the
     * callers' catches handle.
     */
    private fun decodeBase64(encoded: String, mode: Int): String {
        val decodedBytes: ByteArray = Base64.decode(encoded.toByteArray(Charsets.UTF_8), mode)
        return String(decodedBytes, StandardCharsets.UTF_8)
    }

}
