/*
 * Wraps the raw string as response data and sends it through sendNativeModuleData, leaving other
 * fields at their defaults.
 */
package co.belrabex.hyperkyc.webCore.ui

import co.belrabex.hyperkyc.webCore.models.WebViewNativeResponse

internal fun HKWebCoreActivity.sendBrowserResponse(rawData: String) {
    sendNativeModuleData(
        WebViewNativeResponse(
            data = rawData
        )
    )
}
