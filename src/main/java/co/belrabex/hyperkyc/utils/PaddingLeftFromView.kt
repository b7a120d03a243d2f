/*
 * Reads a view's current left padding in pixels, which is never null.
 */
package co.belrabex.hyperkyc.utils

import android.view.View

internal object PaddingLeftFromView : Function1<View, Int> {

    override fun invoke(view: View) = view.paddingLeft
}
