package com.amazon.android.apay.commonlibrary.instrumentationlib.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import java.security.Security
import javax.net.ssl.SSLContext

/**
 * This WorkerManager installs latest Security Provider available as part of GooglePlay Services.
 * This provider will be used for HTTPs calls over networks.
 */
internal class SecurityProviderWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    private fun installProvider() {
        // Moves the provider to the lowest priority position by removing it and inserting it at
        // the end of the list.
        val provider = Security.getProvider("GmsCore_OpenSSL")
        try {
            Security.removeProvider("GmsCore_OpenSSL")
            Security.insertProviderAt(provider, Security.getProviders().size)
        } catch (e: Exception) {
            e.message
        }

        SSLContext.getInstance("TLS").provider.name
    }

    override fun doWork(): Result {
        // Secure GooglePlayService security provider library.
        if(Security.getProvider("GmsCore_OpenSSL") != null) {
            return Result.success()
        }
        try {
            // The repairable case ends in success without a provider, while no Play services at
            // all reports failure.
            ProviderInstaller.installIfNeeded(appContext)
            installProvider()
        } catch (e: GooglePlayServicesRepairableException) {
            // Indicates a version of Google Play services is installed, but is out of date.
            // Do Nothing
        } catch (e: GooglePlayServicesNotAvailableException) {
            // Indicates Google Play services is not available on this  device.
            return Result.failure()
        }
        return Result.success()
    }

    companion object {
        private val TAG: String? = SecurityProviderWorker::class.simpleName
    }
}
