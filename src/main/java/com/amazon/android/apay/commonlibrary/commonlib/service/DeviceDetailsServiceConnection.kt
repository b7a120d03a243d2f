package com.amazon.android.apay.commonlibrary.commonlib.service

import PrefetchAgreementWallet.PrefetchAgreementWalletInterface
import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import com.amazon.android.apay.commonlibrary.commonlib.utils.InstrumentUtil.addMetricEvent
import com.amazon.android.apay.commonlibrary.commonlib.utils.MshopPackageUtil
import com.amazon.android.apay.commonlibrary.interfaces.model.MshopVersion
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * This class will be responsible to maintain connection b/w Apay and mShop
 *
 */
class DeviceDetailsServiceConnection(private val appContext: Context) : ServiceConnection {
    /**
     * Single worker thread, so device-details builds run one at a time in submission order.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Add shutdown hook to cleanup executor for each app instance
     */
    init {
        Runtime.getRuntime().addShutdownHook(Thread {
            shutdownExecutor(this)
        })
    }

    /**
     * Triggered when connection is established with mShop
     *
     * @param className
     * @param binder
     */
    override fun onServiceConnected(className: ComponentName?, binder: IBinder?) {
        connected = true
        // walletService and connected live in the companion, so every instance of this connection
        // shares and overwrites them.
        walletService = if (binder == null) {
            null
        } else {
            // Use the local implementation when bound in-process, otherwise wrap the binder in a proxy
            val localInterface =
                binder.queryLocalInterface("PrefetchAgreementWallet.PrefetchAgreementWalletInterface")
            if (localInterface is PrefetchAgreementWalletInterface) localInterface
            else PrefetchAgreementWalletInterface.Stub.Proxy(binder)
        }
        //Fetch mshop details
        val mshopPackageDetails =
            MshopPackageUtil.getMshopPackageDetails(appContext)
        // The build runs on the executor, but the get() below blocks the calling thread until it
        // finishes, so the callback still waits for the binder call.
        deviceDetailsFuture = executor.submit(Callable {
            buildDeviceDetails(mshopPackageDetails, this@DeviceDetailsServiceConnection)
        })
        val prefs = appContext.getSharedPreferences("AMAZON_DEVICE_DETAILS_FILE", Context.MODE_PRIVATE)
        // get() rethrows any failure from the build wrapped in ExecutionException; an empty string
        // is stored when mShop is missing or too old.
        prefs.edit().putString("AMAZON_DEVICE_DETAILS", deviceDetailsFuture!!.get()).apply()
    }

    /**
     * Triggered when connection is disconnects with mShop
     *
     * @param className
     */
    override fun onServiceDisconnected(className: ComponentName?) {
        // Clears the shared service so later getDeviceBindingDetails calls return an empty string
        // instead of calling a dead binder.
        addMetricEvent("boundOnServiceDisConnected", "BoundService", appContext)
        walletService = null
        connected = false
    }

    /*
        static members
     */
    companion object {
        var walletService: PrefetchAgreementWalletInterface? = null
        var connected = false
        var deviceDetailsFuture: Future<String>? = null

        /**
         * Cleanup threadpool
         *
         * @param connection
         */
        private fun shutdownExecutor(connection: DeviceDetailsServiceConnection) {
            connection.executor.shutdown()
        }

        private fun buildDeviceDetails(
            mshopPackageDetails: MshopVersion,
            connection: DeviceDetailsServiceConnection
        ): String {
            // Requires mShop package version 26.22 or later
            if (mshopPackageDetails.isMshop
                && mshopPackageDetails.majorVersion != null && mshopPackageDetails.majorVersion!! >= 26
            ) {
                // Passes for major above 26, or major 26 with release 22 or more; for example
                // 26.21 fails and 27.0 passes.
                if(mshopPackageDetails.majorVersion!! > 26 || (mshopPackageDetails.releaseNumber != null && mshopPackageDetails.releaseNumber!! >= 22))
                    return MshopPackageUtil.getDeviceBindingDetails()
            }
            // Reached both when mShop is absent and when its version is below 26.22, so the same
            // event covers both cases.
            val message =
                "getDeviceDetailsMshopNotInstalled"
            addMetricEvent(message, "BoundService")
            return ""
        }
    }
}
