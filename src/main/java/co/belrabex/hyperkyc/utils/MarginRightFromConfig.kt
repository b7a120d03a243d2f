/*
 * Reads a form config's right margin as its raw, unparsed nullable string.
 */
package co.belrabex.hyperkyc.utils

import co.belrabex.hyperkyc.core.hv.models.DynamicFormUIConfig

internal object MarginRightFromConfig : Function1<DynamicFormUIConfig, String?> {

    override fun invoke(config: DynamicFormUIConfig) = config.marginRight
}
