/*
 * Moves one animated card binding through its location states. Loading shows a looping Lottie
 * animation with the loading text. Fetched swaps the animation for an icon and removes the card
 * after two seconds. Hide and error cancel the animation and make the card invisible. Every method
 * catches and prints its own exceptions. All of them change views directly, so they have to run on
 * the main thread.
 */
package com.a23.games.UIUtils

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import com.example.games.RawResources
import com.example.games.StringResources2
import com.a23.games.common.FontManager
import com.app.games.databinding.AnimatedCardBinding
import com.airbnb.lottie.LottieDrawable

object LocationFetchingUi {
    /**
     * Hide the location fetching UI
     */
    fun hideLocationUi(
        context: Context,
        locationFetchingCL: AnimatedCardBinding
    ) {
        try {
            // Cancelling first stops the infinitely repeating loader started by
            // showLocationLoading, which would otherwise keep running behind the invisible card.
            locationFetchingCL.animationView.cancelAnimation()
            locationFetchingCL.rootLayout.visibility = View.INVISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showLocationFetched(
        locationFetchingCL: AnimatedCardBinding
    ) {
        try {
            // This stops the looping loader before it is replaced by the static icon.
            locationFetchingCL.animationView.cancelAnimation()

            locationFetchingCL.rootLayout.visibility = View.VISIBLE
            locationFetchingCL.animationView.visibility = View.GONE
            locationFetchingCL.iconView.visibility = View.VISIBLE

            locationFetchingCL.titleView.setText(StringResources2.location_fetched_text)
            // Nothing cancels this post. The card is set GONE 2000 ms later even if another state
            // was shown in the meantime.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                try {
                    locationFetchingCL.rootLayout.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, 2000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showLocationLoading(
        context: Context,
        locationFetchingCL: AnimatedCardBinding
    ) {
        try {
            locationFetchingCL.rootLayout.visibility = View.VISIBLE
            locationFetchingCL.iconView.visibility = View.INVISIBLE
            locationFetchingCL.titleView.setText(
                context.getResources().getString(StringResources2.location_loading_text)
            )
            // This reorders the title within its parent so it draws above sibling views such as
            // the animation.
            locationFetchingCL.titleView.bringToFront()
            locationFetchingCL.animationView.visibility = View.VISIBLE
            locationFetchingCL.animationView.setAnimation(RawResources.location_loading_loader_animation)
            // RESTART together with INFINITE loops until cancelAnimation is called from
            // hideLocationUi or showLocationFetched.
            locationFetchingCL.animationView.repeatMode = LottieDrawable.RESTART
            locationFetchingCL.animationView.repeatCount = ValueAnimator.INFINITE
            locationFetchingCL.animationView.playAnimation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hide the location UI and set the font of its title
     */
    fun showLocationError(
        context: Context,
        locationFetchingCL: AnimatedCardBinding
    ) {
        try {
            hideLocationUi(context, locationFetchingCL)
            // FontManager applies type 3 to the title. The card stays invisible, and the title
            // text is left as it was.
            FontManager.getInstance().setTypeface(
                context,
                locationFetchingCL.titleView,
                3
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
