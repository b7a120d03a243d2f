/*
 * Reads a view's current top padding in pixels, which is never null.
 */
package co.belrabex.hyperkyc.utils

import android.view.View

internal object PaddingTopFromView : Function1<View, Int> {

    override fun invoke(view: View) = view.paddingTop
}
