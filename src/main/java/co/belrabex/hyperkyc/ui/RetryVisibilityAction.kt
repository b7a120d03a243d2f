/*
 * Sets a view's visibility from one flag: true shows the view, and false removes it from the
 * layout (GONE, not INVISIBLE).
 */
package co.belrabex.hyperkyc.ui

import android.view.View

internal class RetryVisibilityAction(private val show: Boolean) : (View) -> Unit {
    override fun invoke(view: View) {
        view.visibility = if (show) View.VISIBLE else View.GONE
    }
}
