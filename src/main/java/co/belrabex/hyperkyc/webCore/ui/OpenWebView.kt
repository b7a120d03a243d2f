/*
 * Passes a web view UI state unchanged to the activity's web view module.
 */
package co.belrabex.hyperkyc.webCore.ui

import co.belrabex.hyperkyc.ui.models.WorkflowUIState

internal fun HKWebCoreActivity.openWebView(view: WorkflowUIState.WebView) {
    startWebViewModule(view)
}
