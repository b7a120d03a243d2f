/*
 * Reads a form config's top padding as its raw, unparsed nullable string.
 */
package co.belrabex.hyperkyc.utils

import co.belrabex.hyperkyc.core.hv.models.DynamicFormUIConfig

internal object PaddingTopFromConfig : Function1<DynamicFormUIConfig, String?> {

    override fun invoke(config: DynamicFormUIConfig) = config.paddingTop
}
