/*
 * Reads a Margin's right value; a null passes through unchanged.
 */
package co.belrabex.hyperkyc.utils

import co.belrabex.hyperkyc.utils.extensions.Margin

internal object MarginRightFromMargin : Function1<Margin, Int?> {

    override fun invoke(margin: Margin) = margin.right
}
