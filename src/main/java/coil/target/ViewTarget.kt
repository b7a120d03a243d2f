package coil.target

import android.view.View

/** A [c_2] that draws the resulting image into a [view]. */
interface ViewTarget<T : View> : c_2 {

    /** The view where the resulting image is drawn. */
    val view: T
}
