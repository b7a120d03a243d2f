/*
 * Builds a predicate that accepts webview results whose tag exactly equals the module id.
 */
package co.belrabex.hyperkyc.ui.viewmodels

import co.belrabex.hyperkyc.data.models.result.HyperKycData

internal fun WebviewResultTagFilter(moduleId: String) = { webviewResult: HyperKycData.WebviewResult -> webviewResult.tag == moduleId }
