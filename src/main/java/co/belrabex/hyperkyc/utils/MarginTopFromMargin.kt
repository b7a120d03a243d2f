/*
 * Reads a Margin's top value; a null passes through unchanged.
 */
package co.belrabex.hyperkyc.utils

import co.belrabex.hyperkyc.utils.extensions.Margin

internal object MarginTopFromMargin : Function1<Margin, Int?> {

    override fun invoke(margin: Margin) = margin.top
}
