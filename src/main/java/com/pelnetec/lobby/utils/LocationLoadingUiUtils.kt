/*
 * Drives the location overlay held in a LocationLoadingClBinding through three states: loading
 * with a looping Lottie animation, fetched with a static icon and message, and hidden.
 * showLocationLoading starts an endless loop, and only the fetched and hide paths cancel it, so
 * callers follow loading with one of those. Each method catches and logs exceptions instead of
 * throwing, so a failure leaves the overlay in whatever partial state it had reached.
 */
package com.pelnetec.lobby.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import com.airbnb.lottie.LottieDrawable
import com.pelnetec.R
import com.pelnetec.common.CustomFontUtils
import com.pelnetec.databinding.LocationLoadingClBinding
import com.pelnetec.lobby.uiutils.DisplayUtils
import com.pelnetec.logging.RummyLogger

object LocationLoadingUiUtils {

    fun showLocationFetched(locationFetchingCL: LocationLoadingClBinding) {
        try {
            // The loop is stopped before switching to the static icon so the hidden animation does
            // not keep running.
            locationFetchingCL.locationLoadingLottieView.cancelAnimation()
            locationFetchingCL.locationLoadingParentView.visibility = View.VISIBLE
            locationFetchingCL.locationLoadingLottieView.visibility = View.GONE
            locationFetchingCL.locationFetchingIV.visibility = View.VISIBLE
            locationFetchingCL.locationFetchingTv.setText(R.string.location_fetched_text)
            // The fetched message stays for 2000 ms and is then hidden on the main thread; this
            // runs outside the outer try, so its own failures go to DisplayUtils instead of the
            // logger.
            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                try {
                    locationFetchingCL.locationLoadingParentView.visibility = View.GONE
                } catch (ex: Exception) {
                    DisplayUtils.getInstance().handleException(null, ex)
                }
            }, 2000)
        } catch (ex: Exception) {
            RummyLogger.logException(ex)
        }
    }

    fun showLocationLoading(context: Context, locationFetchingCL: LocationLoadingClBinding) {
        try {
            locationFetchingCL.locationLoadingParentView.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the icon's space in the layout while the animation
            // shows.
            locationFetchingCL.locationFetchingIV.visibility = View.INVISIBLE
            locationFetchingCL.locationFetchingTv.text =
                context.resources.getString(R.string.location_loading_text)
            // Raised so the text draws above the animation view.
            locationFetchingCL.locationFetchingTv.bringToFront()
            locationFetchingCL.locationLoadingLottieView.visibility = View.VISIBLE
            locationFetchingCL.locationLoadingLottieView.setAnimation(R.raw.location_loading_loader_animation)
            // Each loop restarts from the first frame, and the loop runs until cancelAnimation is
            // called.
            locationFetchingCL.locationLoadingLottieView.repeatMode = LottieDrawable.RESTART
            locationFetchingCL.locationLoadingLottieView.repeatCount = LottieDrawable.INFINITE
            locationFetchingCL.locationLoadingLottieView.playAnimation()
        } catch (ex: Exception) {
            RummyLogger.logException(ex)
        }
    }

    fun hideLocationLoading(context: Context, locationFetchingCL: LocationLoadingClBinding) {
        try {
            locationFetchingCL.locationLoadingLottieView.cancelAnimation()
            // INVISIBLE keeps the overlay's layout space, unlike the GONE used after the fetched
            // message.
            locationFetchingCL.locationLoadingParentView.visibility = View.INVISIBLE
        } catch (ex: Exception) {
            RummyLogger.logException(ex)
        }
    }

    fun hideLocationLoadingAndStyle(
        context: Context,
        locationFetchingCL: LocationLoadingClBinding
    ) {
        try {
            hideLocationLoading(context, locationFetchingCL)
            // Applies font option 3 from CustomFontUtils to the message text once the overlay is
            // hidden.
            CustomFontUtils.getInstance().applyFont(
                context,
                locationFetchingCL.locationFetchingTv,
                3
            )
        } catch (ex: Exception) {
            RummyLogger.logException(ex)
        }
    }
}
