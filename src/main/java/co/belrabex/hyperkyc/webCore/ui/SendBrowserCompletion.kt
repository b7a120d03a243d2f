/*
 * Sends a native module response with null data marked as the last trigger, signalling completion.
 */
package co.belrabex.hyperkyc.webCore.ui

import co.belrabex.hyperkyc.webCore.models.WebViewNativeResponse

internal fun HKWebCoreActivity.sendBrowserCompletion() {
    sendNativeModuleData(
        WebViewNativeResponse(
            data = null,
            isLastTrigger = true
        )
    )
}
