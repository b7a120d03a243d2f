package com.a23.games.Utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.Coil
import coil.request.CachePolicy
import coil.request.Disposable
import coil.request.ImageRequest
import coil.target.Target
import com.a23.games.common.AppHelper

/**
 * Provides methods to load the network image
 */
object CoilImageLoader {
    @JvmStatic
    fun loadBackground(
        context: Context,
        view: View,
        url: String,
        target: Target
    ): Disposable {
        AppHelper.getInstance().logDebug("Coil", "loadGenericViewBackground: $url")
        // Built from the view's context while the loader comes from the passed context; both must
        // be valid for the request to run.
        val request = ImageRequest.Builder(view.context)
            .data(url)
            .target(target)
            .build()
        val imageLoader = Coil.imageLoader(context)
        return imageLoader.enqueue(request)
    }



    @JvmStatic
    fun loadImage(
        imageView: ImageView,
        url: String
    ): Disposable {
        return loadImageInternal(imageView, url)
    }

    /**
     * @param imageView   to set image view
     * @param url         of image
     * @param placeholder resource id to show during loading
     */
    @JvmStatic
    fun loadImageWithPlaceholder(
        imageView: ImageView,
        url: String,
        placeholder: Int
    ): Disposable {
        return loadImageInternal(imageView, url, placeholder)
    }

    /**
     * @param imageView   to set image view
     * @param url         of image
     * @param placeholder resource id to show during loading
     * @param error       resource id to show in case of error
     */
    @JvmStatic
    fun loadImageWithPlaceholderAndError(
        imageView: ImageView,
        url: String,
        placeholder: Int,
        error: Int
    ): Disposable {
        return loadImageInternal(imageView, url, placeholder, error)
    }

    /**
     * @param imageView   to set image view
     * @param url         of image
     * @param placeholder resource id to show during loading
     * @param error       resource id to show in case of error
     * @param isBg        true to set as a background of imageView
     */
    @JvmStatic
    fun loadImageInternal(
        imageView: ImageView,
        url: String,
        @DrawableRes placeholder: Int = 0,
        @DrawableRes error: Int = 0,
        isBg: Boolean = false
    ): Disposable {
        AppHelper.getInstance().logDebug("loadImageView: $url", "")
        val imageLoader = Coil.imageLoader(imageView.context)
        // The first target call is replaced by the later one, so the visibility target decides how
        // the result is shown.
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .apply {
                // Zero means no resource, so placeholder and error are set only for non-zero ids.
                if (placeholder != 0) this.placeholder(placeholder)
                if (error != 0) this.error(error)
            }
            .target(createVisibilityTarget(imageView, isBg))
            .build();
        return imageLoader.enqueue(request)
    }

    @JvmStatic
    fun loadDrawable(
        imageView: ImageView,
        url: Int
    ): Disposable {
        return loadDrawableUncached(imageView, url)
    }

    /**
     * @param imageView   to set image view
     * @param drawable    resource id of image
     * @param placeholder resource id to show during loading
     * @param error       resource id to show in case of error
     * @param isBg        true to set as a background of imageView
     */
    @JvmStatic
    fun loadDrawableUncached(
        imageView: ImageView,
        @DrawableRes drawable: Int = 0,
        @DrawableRes placeholder: Int = 0,
        @DrawableRes error: Int = 0,
        isBg: Boolean = false
    ): Disposable {
        AppHelper.getInstance().logDebug("loadImageView: $drawable", "")
        val imageLoader = Coil.imageLoader(imageView.context)
        // Cache policy is disabled so each call loads the resource again instead of reusing a
        // stored copy.
        val request = ImageRequest.Builder(imageView.context)
            .data(drawable)
            .target(imageView)
            .memoryCachePolicy(CachePolicy.DISABLED)
            .apply {
                if (placeholder != 0) this.placeholder(placeholder)
                if (error != 0) this.error(error)
            }
            .target(createTarget(imageView, isBg))
            .build();
        return imageLoader.enqueue(request)
    }

    /**
     * @param imageView to set image view
     * @param url       of image
     */
    @JvmStatic
    fun loadImageUncached(
        imageView: ImageView,
        url: String
    ): Disposable {
        return loadImageUncachedInternal(imageView, url)
    }

    /**
     * @param imageView   to set image view
     * @param url         of image
     * @param placeholder resource id to show during loading
     * @param error       resource id to show in case of error
     * @param isBg        true to set as a background of imageView
     */
    @JvmStatic
    fun loadImageUncachedInternal(
        imageView: ImageView,
        url: String,
        @DrawableRes placeholder: Int = 0,
        @DrawableRes error: Int = 0,
        isBg: Boolean = false
    ): Disposable {
        AppHelper.getInstance().logDebug("loadImageView: $url", "")
        val imageLoader = Coil.imageLoader(imageView.context)
        // Same as loadImageInternal but bypasses the cache and never changes visibility.
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .memoryCachePolicy(CachePolicy.DISABLED)
            .apply {
                if (placeholder != 0) this.placeholder(placeholder)
                if (error != 0) this.error(error)
            }
            .target(createTarget(imageView, isBg))
            .build();
        return imageLoader.enqueue(request)
    }

    /**
     * Hides the view while loading and keeps it hidden on failure, so no placeholder is ever
     * visible even when one is given.
     */
    private fun createVisibilityTarget(
        imageView: ImageView,
        isBg: Boolean
    ): Target {
        return object : Target {
            override fun onSuccess(result: Drawable) {
                super.onSuccess(result)

                // Setting loaded image to UI
                if (isBg) imageView.background = result
                else imageView.setImageDrawable(result)

                // Setting view visible
                imageView.visibility = View.VISIBLE
            }

            /**
             * GONE while loading lets the layout collapse the space until the image arrives.
             */
            override fun onStart(placeholder: Drawable?) {
                super.onStart(placeholder)

                // Hiding view while loading
                imageView.visibility = View.GONE
            }

            /**
             * INVISIBLE on error keeps the space reserved, unlike the GONE used during loading.
             */
            override fun onError(error: Drawable?) {
                super.onError(error)

                // Setting view invisible
                imageView.visibility = View.INVISIBLE
            }
        }
    }

    private fun createTarget(
        imageView: ImageView,
        isBg: Boolean
    ): Target {
        return object : Target {
            override fun onSuccess(result: Drawable) {
                super.onSuccess(result)
                // Setting loaded image to UI
                if (isBg) imageView.background = result
                else imageView.setImageDrawable(result)
            }

            override fun onStart(placeholder: Drawable?) {
                super.onStart(placeholder)
            }

            override fun onError(error: Drawable?) {
                super.onError(error)
            }
        }
    }
}
