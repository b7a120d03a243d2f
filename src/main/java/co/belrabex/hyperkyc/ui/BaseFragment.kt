package co.belrabex.hyperkyc.ui

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import co.belrabex.hyperkyc.utils.extensions.loadBackgroundImage
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

/**
 * Base of the SDK's screens: sets up the views once the view exists ([initViews]), loads a
 * background image, and ends the run through its [BaseActivity].
 */
abstract class BaseFragment(@LayoutRes contentLayoutId: Int = 0) : Fragment(contentLayoutId) {

    /** Binds the views of the screen; called from [onViewCreated]. */
    abstract fun initViews()

    private var backgroundTarget: Target? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onDestroyView() {
        backgroundTarget?.let { Picasso.get().cancelRequest(it) }
        backgroundTarget = null
        super.onDestroyView()
    }

    /** Loads the image at [url] as the background of the screen; no url clears it. */
    internal fun loadBackground(url: String?) {
        val root = view ?: return
        if (url.isNullOrEmpty()) {
            root.background = null
            return
        }
        backgroundTarget = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                root.background = BitmapDrawable(root.resources, bitmap)
            }

            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                root.background = null
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) = Unit
        }.also { root.loadBackgroundImage(url, it) }
    }

    /** Ends the run with [status] and the error, through the activity. */
    internal fun finishWithResult(status: String, errorCode: Int? = null, errorMessage: String? = null) {
        (activity as? BaseActivity)?.finishWithResult(status = status, errorCode = errorCode, errorMsg = errorMessage)
    }
}
