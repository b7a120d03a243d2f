/*
 * Builds a predicate that accepts session results whose tag exactly equals the module id.
 */
package co.belrabex.hyperkyc.ui.viewmodels

import co.belrabex.hyperkyc.data.models.result.HyperKycData

internal fun SessionResultTagFilter(moduleId: String) = { sessionResult: HyperKycData.SessionResult -> sessionResult.tag == moduleId }
