/*
 * Builds a predicate that accepts API results whose tag exactly equals the module id.
 */
package co.belrabex.hyperkyc.ui.viewmodels

import co.belrabex.hyperkyc.data.models.result.HyperKycData

internal fun APIResultTagFilter(moduleId: String) = { apiResult: HyperKycData.APIResult -> apiResult.tag == moduleId }
