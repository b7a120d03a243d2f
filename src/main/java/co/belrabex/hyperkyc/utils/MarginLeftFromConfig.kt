/*
 * Reads a form config's left margin as its raw, unparsed nullable string.
 */
package co.belrabex.hyperkyc.utils

import co.belrabex.hyperkyc.core.hv.models.DynamicFormUIConfig

internal object MarginLeftFromConfig : Function1<DynamicFormUIConfig, String?> {

    override fun invoke(config: DynamicFormUIConfig) = config.marginLeft
}
