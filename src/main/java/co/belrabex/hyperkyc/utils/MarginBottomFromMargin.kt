/*
 * Reads a Margin's bottom value; a null passes through unchanged.
 */
package co.belrabex.hyperkyc.utils

import co.belrabex.hyperkyc.utils.extensions.Margin

internal object MarginBottomFromMargin : Function1<Margin, Int?> {

    override fun invoke(margin: Margin) = margin.bottom
}
