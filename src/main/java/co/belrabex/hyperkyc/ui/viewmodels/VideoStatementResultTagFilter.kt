/*
 * Builds a predicate that accepts video statement results whose tag exactly equals the module id.
 */
package co.belrabex.hyperkyc.ui.viewmodels

import co.belrabex.hyperkyc.data.models.result.HyperKycData

internal fun VideoStatementResultTagFilter(moduleId: String) = { videoStatementResult: HyperKycData.VideoStatementResult -> videoStatementResult.tag == moduleId }
