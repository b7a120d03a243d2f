/*
 * Starts asynchronous image loads into an ImageView through Coil's shared loader and keeps the
 * view's visibility in step with each load. Every public loader funnels into loadImageView, which
 * builds one request and installs a Target from createCoilTarget. That Target draws into the
 * foreground or background, and it shows or hides the view and an optional alternate view as the
 * load starts, succeeds or fails. Each call returns the Disposable that Coil hands back.
 */
package com.pelnetec.common

import android.graphics.drawable.Drawable
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import coil.Coil
import coil.request.Disposable
import coil.request.ImageRequest
import coil.target.Target
import com.pelnetec.logging.RummyLogger

object CoilUtils {

    @JvmStatic
    fun loadImage(
        imageView: ImageView,
        url: String
    ): Disposable = loadImageView(imageView, url = url)

    @JvmStatic
    fun loadImageWithSize(
        imageView: ImageView,
        url: String,
        placeholder: Int,
        error: Int
    ): Disposable = loadImageView(
        imageView,
        url = url,
        placeholder = placeholder,
        error = error,
    )

    @JvmStatic
    fun loadImageView(
        imageView: ImageView,
        url: String,
        placeholder: Int = 0,
        error: Int = 0,
        isBg: Boolean = false, hideImageViewOnError: Boolean = false,
        alternateViewBeforeStart: View? = null
    ): Disposable {
        RummyLogger.logMessage("loadImageView: $url")
        val loader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView).apply {
                // Zero means no resource, so the builder option is left unset and the Target later
                // receives a null drawable.
                if (placeholder != 0) placeholder(placeholder)
                if (error != 0) error(error)
                // This later target call replaces the plain view target set above, so only the
                // custom callbacks update the view.
                target(
                    createCoilTarget(
                        imageView,
                        isBg,
                        hideImageViewOnError,
                        alternateViewBeforeStart
                    )
                )
            }
            .build()
        return loader.enqueue(request)
    }

    @JvmStatic
    fun loadImageWithAlternate(
        imageView: ImageView,
        url: String,
        alternateViewBeforeStart: View?
    ): Disposable = loadImageView(imageView, url = url, alternateViewBeforeStart = alternateViewBeforeStart)

    fun createCoilTarget(
        imageView: ImageView,
        isBg: Boolean,
        hideImageViewOnError: Boolean,
        alternateViewBeforeStart: View?
    ): Target = object : Target {
        override fun onSuccess(result: Drawable) {
            super.onSuccess(result)
            if (isBg) imageView.background = result else imageView.setImageDrawable(result)
            imageView.visibility = VISIBLE
            alternateViewBeforeStart?.let { it.visibility = GONE }
        }

        override fun onStart(placeholder: Drawable?) {
            super.onStart(placeholder)
            placeholder?.let { if (isBg) imageView.background = it else imageView.setImageDrawable(it) }
            // With an alternate view, the image stays hidden while loading; onSuccess then shows
            // the image and hides the alternate view.
            if (alternateViewBeforeStart == null) {
                imageView.visibility = VISIBLE
            } else {
                imageView.visibility = GONE
                alternateViewBeforeStart.visibility = VISIBLE
            }
        }

        override fun onError(error: Drawable?) {
            super.onError(error)
            if (hideImageViewOnError) imageView.visibility = GONE
            else {
                // When no error resource was given, the drawable is null, so this clears the image
                // or background.
                if (isBg) imageView.background = error else imageView.setImageDrawable(error)
                imageView.visibility = VISIBLE
            }
        }
    }

}
