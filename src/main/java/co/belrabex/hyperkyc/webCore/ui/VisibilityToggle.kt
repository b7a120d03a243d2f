/*
 * Function object that shows a view when built with true and sets it to GONE otherwise.
 */
package co.belrabex.hyperkyc.webCore.ui

import android.view.View

internal class VisibilityToggle(private val show: Boolean) : (View) -> Unit {
    override fun invoke(view: View) {
        view.visibility = if (show) View.VISIBLE else View.GONE
    }
}
