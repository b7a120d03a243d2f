/*
 * Reads a view's current bottom padding in pixels, which is never null.
 */
package co.belrabex.hyperkyc.utils

import android.view.View

internal object PaddingBottomFromView : Function1<View, Int> {

    override fun invoke(view: View) = view.paddingBottom
}
