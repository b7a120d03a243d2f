package coil.target

import android.graphics.drawable.Drawable
import androidx.annotation.MainThread

/**
 * Callbacks that receive the drawables of a request.
 */
interface Target {

    /**
     * @param placeholder The placeholder [Drawable], if any.
     */
    @MainThread
    fun onStart(placeholder: Drawable?) {}

    /**
     * @param result The resulting [Drawable].
     */
    @MainThread
    fun onSuccess(result: Drawable) {}

    /**
     * @param error The error [Drawable], if any.
     */
    @MainThread
    fun onError(error: Drawable?) {}
}
