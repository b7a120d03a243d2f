/*
 * Asks the user, through the system dialog, to turn on location settings and reports the answer to
 * a DynamicLocationListener. register must run first, from an activity, to create the result
 * launcher and store the callbacks. resolveLocationSettings then launches the resolution carried
 * by a LocationDisabledException, and the answer arrives in onActivityResult.
 */
package com.app.location

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.a23.logger.Logger

class DynamicGPSPermissions {
    private var resultLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    private var callbacks: DynamicLocationListener? = null

    private fun onActivityResult(activityResult: ActivityResult?) {
        // Any result other than RESULT_OK, including a null result, is reported as denied.
        if (activityResult?.resultCode == RESULT_OK) {
            logMessage("GPS Prompt Resolved - Starting now")
            callbacks?.onComplete()
        } else {
            logMessage("GPS Prompt - Denied")
            callbacks?.onError(DynamicLocationException.LocationDeniedException())
        }
    }

    fun resolveLocationSettings(exception: DynamicLocationException.LocationDisabledException) {
        val launcher = resultLauncher
        // Without an earlier register call there is nothing to launch, so an initialization error
        // is reported instead.
        if (launcher == null) {
            callbacks?.onError(DynamicLocationException.GPSPromptInitializationException())
            return
        }
        resultLauncher?.let {
            DynamicLocationController.dataCallback
                ?.onPopupShown("device", "system", DynamicLocationController.statusMessage)
            val resolution = exception.cause.resolution
            val intentSenderRequest = IntentSenderRequest.Builder(resolution).build()
            it.launch(intentSenderRequest)
        }
    }

    private fun logMessage(message: String) {
        Logger.logMessage("Robin $message", "GeoLocation")
    }

    fun register(activity: AppCompatActivity, dynamicGPSCallbacks: DynamicLocationListener) {
        // AndroidX requires this before the activity reaches STARTED; registering later throws
        // IllegalStateException.
        resultLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result -> onActivityResult(result) }

        this.callbacks = dynamicGPSCallbacks
    }
}
