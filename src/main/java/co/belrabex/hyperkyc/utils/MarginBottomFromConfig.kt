/*
 * Reads a form config's bottom margin as its raw, unparsed nullable string.
 */
package co.belrabex.hyperkyc.utils

import co.belrabex.hyperkyc.core.hv.models.DynamicFormUIConfig

internal object MarginBottomFromConfig : Function1<DynamicFormUIConfig, String?> {

    override fun invoke(config: DynamicFormUIConfig) = config.marginBottom
}
