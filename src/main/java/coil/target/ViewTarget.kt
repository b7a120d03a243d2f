package coil.target

import android.view.View

/** A [Target] that draws the resulting image into a [view]. */
interface ViewTarget<T : View> : Target {

    /** The view where the resulting image is drawn. */
    val view: T
}
