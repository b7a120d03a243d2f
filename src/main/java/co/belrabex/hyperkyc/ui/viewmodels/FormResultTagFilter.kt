/*
 * Builds a predicate that accepts form results whose tag exactly equals the module id.
 */
package co.belrabex.hyperkyc.ui.viewmodels

import co.belrabex.hyperkyc.data.models.result.HyperKycData

internal fun FormResultTagFilter(moduleId: String) = { formResult: HyperKycData.FormResult -> formResult.tag == moduleId }
