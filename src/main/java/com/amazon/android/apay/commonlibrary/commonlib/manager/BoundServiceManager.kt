/*
 * Finds a prefetch service that handles the action below in a package whose signature passes
 * MshopPackageUtil, and binds to it with a DeviceDetailsServiceConnection.
 * createBoundServiceConnection checks the context, then calls bindMshopService and turns any
 * exception into a metric instead of rethrowing. The shared isMshopInstalled flag is set when a
 * matching service is found and is read elsewhere to decide whether device details can come from
 * the bound service, so this binding has to happen first.
 */
package com.amazon.android.apay.commonlibrary.commonlib.manager

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import com.amazon.android.apay.commonlibrary.commonlib.service.DeviceDetailsServiceConnection
import com.amazon.android.apay.commonlibrary.commonlib.utils.InstrumentUtil
import com.amazon.android.apay.commonlibrary.commonlib.utils.MshopPackageUtil
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayError

class BoundServiceManager {
    /**
     * Held in the companion, so every instance and PaymentMetaDataManager read the same value.
     */
    companion object{
        @JvmStatic
        var isMshopInstalled = false
    }
    private fun bindMshopService(context: Context) {
        val serviceIntent = Intent("com.amazon.mShop.kuber.service.PREFETCH_SERVICE")
        serviceIntent.putExtra("PREFETCH_SERVICE_USECASE", "WALLET")

        val packageManager: PackageManager = context.applicationContext.packageManager
        val implicitIntent = Intent("com.amazon.mShop.kuber.service.PREFETCH_SERVICE")
        val resolveInfoList = packageManager.queryIntentServices(implicitIntent, 0)

        // Keeps the first resolved service whose package passes the signature check. If a package
        // is missing, getPackageInfo throws, and the caller turns that into a metric.
        val explicitResolveInfo = resolveInfoList.firstOrNull { resolveInfo ->
            val packageInfo = context.packageManager.getPackageInfo(
                /* packageName = */ resolveInfo.serviceInfo.applicationInfo.packageName,
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                    PackageManager.GET_SIGNING_CERTIFICATES
                } else {
                    PackageManager.GET_SIGNATURES
                }
            )
            // Only accept the service from a package with a valid signature
            MshopPackageUtil.hasValidSignature(packageInfo)
        }
        // The flag is set before binding, so it stays true even if bindService later reports
        // failure.
        explicitResolveInfo?.serviceInfo?.let { serviceInfo ->
            isMshopInstalled = true
            serviceIntent.component = ComponentName(
                serviceInfo.applicationInfo.packageName,
                serviceInfo.name
            )
            // From API 34, BIND_ALLOW_ACTIVITY_STARTS takes the place of BIND_IMPORTANT. Both
            // branches pass a new connection object for each bind.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                context.bindService(
                    /* service = */ serviceIntent,
                    /* conn = */ DeviceDetailsServiceConnection(context),
                    /* flags = */ Context.BIND_AUTO_CREATE.or(Context.BIND_NOT_FOREGROUND).or(Context.BIND_ALLOW_ACTIVITY_STARTS)
                )
            } else {
                context.bindService(
                    /* service = */ serviceIntent,
                    /* conn = */ DeviceDetailsServiceConnection(context),
                    /* flags = */ Context.BIND_AUTO_CREATE.or(Context.BIND_NOT_FOREGROUND).or(Context.BIND_IMPORTANT)
                )
            }
        }
    }

    fun createBoundServiceConnection(context: Context) {
        if (context == null) {
            throw AmazonPayError(
                "Initialisation Error",
                "[App Initialization Error] context can not be null"
            )
        }
        // A Service or other wrapper context fails this check, because it is neither an Activity
        // nor the application context itself.
        require(
            context is Activity || context == context.applicationContext
        ) {
            throw AmazonPayError(
                "Initialisation Error",
                "[App Initialization Error]Context object should be either an Activity or the ApplicationContext"
            )
        }
        try {
            bindMshopService(context)
        } catch (e: Exception) {
            e.message
            InstrumentUtil.addMetricEvent(
                "boundServiceConnectionException",
                "BoundService",
                context,
                "420",
                e.stackTraceToString()
            )
        }
    }
}
