/*
 * Loads banner images into ImageViews with Coil, hiding each view until its image arrives. Every
 * enqueued request is kept so all of them can be cancelled together. loadBanner and
 * loadBannerImage enqueue a request whose target comes from getCoilTarget, and
 * disposeImageRequests disposes and forgets every stored request.
 */
package com.pelnetec.game.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.view.isVisible
import coil.imageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import coil.target.Target

object PracticeGameBannerLoader {
    /**
     * Shared by all callers of this singleton, and it grows with each load until
     * disposeImageRequests clears it.
     */
    private val imageRequests = ArrayList<Disposable>()

    @JvmStatic
    fun loadBanner(imageView: ImageView, url: String) {
        loadBannerImage(imageView, url)
    }

    @JvmStatic
    fun loadBannerImage(imageView: ImageView, url: String, isBg:Boolean = false) {
        val imageLoader = imageView.context.imageLoader
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .target(getCoilTarget(imageView, isBg))
            .build()

        imageRequests.add(imageLoader.enqueue(request))
    }

    fun getCoilTarget(imageView: ImageView, isBg: Boolean): Target {
        return object : Target {
            override fun onStart(placeholder: Drawable?) {
                super.onStart(placeholder)
                imageView.isVisible = false
            }

            override fun onSuccess(result: Drawable) {
                super.onSuccess(result)
                // When isBg is true the drawable becomes the view's background, not its image
                // content. The view is shown only after a successful load.
                if (isBg) {
                    imageView.background = result
                } else {
                    imageView.setImageDrawable(result)
                }
                imageView.isVisible = true
            }

            override fun onError(error: Drawable?) {
                super.onError(error)
                // On failure the view stays hidden rather than showing the error drawable.
                imageView.isVisible = false
            }
        }
    }

    @JvmStatic
    fun disposeImageRequests() {
        imageRequests.forEach { it.dispose() }
        imageRequests.clear()
    }
}
