/*
 * Builds a predicate that accepts document results whose tag exactly equals the module id.
 */
package co.belrabex.hyperkyc.ui.viewmodels

import co.belrabex.hyperkyc.data.models.result.HyperKycData

internal fun DocResultTagFilter(moduleId: String) = { docResult: HyperKycData.DocResult -> docResult.tag == moduleId }
