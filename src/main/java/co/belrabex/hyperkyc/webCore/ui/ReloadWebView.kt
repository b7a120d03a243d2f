/*
 * Reloads the web core web view reached through the activity's view binding.
 */
package co.belrabex.hyperkyc.webCore.ui

internal fun HKWebCoreActivity.reloadWebView() {
    binding.webCoreWebView.reload()
}
