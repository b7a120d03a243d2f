/*
 * Reads a view's current right padding in pixels, which is never null.
 */
package co.belrabex.hyperkyc.utils

import android.view.View

internal object PaddingRightFromView : Function1<View, Int> {

    override fun invoke(view: View) = view.paddingRight
}
