/*
 * Supplies the instance returned by HyperSnapUIConfigUtil.getInstance, fetched again on every
 * invocation.
 */
package co.belrabex.hyperkyc.core.hv

import co.belrabex.hypersnapsdk.utils.HyperSnapUIConfigUtil

internal object UiConfigUtilProvider : () -> HyperSnapUIConfigUtil {
    override fun invoke(): HyperSnapUIConfigUtil = HyperSnapUIConfigUtil.getInstance()
}
