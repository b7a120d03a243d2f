/*
 * Reads a form config's bottom padding as its raw, unparsed nullable string.
 */
package co.belrabex.hyperkyc.utils

import co.belrabex.hyperkyc.core.hv.models.DynamicFormUIConfig

internal object PaddingBottomFromConfig : Function1<DynamicFormUIConfig, String?> {

    override fun invoke(config: DynamicFormUIConfig) = config.paddingBottom
}
