/*
 * Creates the form web view driver and reports whether its web view initialised, but only when web
 * forms are enabled.
 */
package co.belrabex.hyperkyc.ui

import androidx.lifecycle.lifecycleScope

import co.belrabex.hyperkyc.utils.FormWebViewDriver

internal suspend fun HKMainActivity.fetchFormWebView(): Boolean {
    // With web forms off, this returns false and leaves formWebViewDriver unchanged.
    if (!useWebForm)
        return false

    formWebViewDriver = FormWebViewDriver(this, lifecycleScope, mainVM)
    return formWebViewDriver.initWebView()
}
