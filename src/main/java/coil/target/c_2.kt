package coil.target

import android.graphics.drawable.Drawable
import androidx.annotation.MainThread

/**
 * Callbacks that receive the drawables of a request.
 */
interface c_2 {

    /**
     * @param placeholder The placeholder [Drawable], if any.
     */
    @MainThread
    fun b(placeholder: Drawable?) {}

    /**
     * @param result The resulting [Drawable].
     */
    @MainThread
    fun a(result: Drawable) {}

    /**
     * @param error The error [Drawable], if any.
     */
    @MainThread
    fun c(error: Drawable?) {}
}
