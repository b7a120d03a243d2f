/*
 * Shows a drawable in a wrapped ImageView; two targets are equal, and hash alike, exactly when
 * they wrap equal views.
 */
package coil.target

import android.graphics.drawable.Drawable
import android.widget.ImageView

/** A target that shows its drawable in an [ImageView]. */
open class ImageViewTarget(
    override val view: ImageView
) : GenericViewTarget<ImageView>() {

    /**
     * No field keeps the drawable; the view alone holds it.
     */
    override var drawable: Drawable?
        get() = view.drawable
        set(value) = view.setImageDrawable(value)

    override fun equals(other: Any?): Boolean {
        return this === other || (other is ImageViewTarget && view == other.view)
    }

    override fun hashCode() = view.hashCode()
}
