/*
 * Builds a predicate that accepts VideoStatementV2Result entries whose tag exactly equals the
 * module id.
 */
package co.belrabex.hyperkyc.ui.viewmodels

import co.belrabex.hyperkyc.data.models.result.HyperKycData

internal fun VideoStatementV2ResultTagFilter(moduleId: String) = { videoStatementV2Result: HyperKycData.VideoStatementV2Result -> videoStatementV2Result.tag == moduleId }
