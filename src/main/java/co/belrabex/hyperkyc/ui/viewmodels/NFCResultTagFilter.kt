/*
 * Builds a predicate that accepts NFC results whose tag exactly equals the module id.
 */
package co.belrabex.hyperkyc.ui.viewmodels

import co.belrabex.hyperkyc.data.models.result.HyperKycData

internal fun NFCResultTagFilter(moduleId: String) = { nfcResult: HyperKycData.NFCResult -> nfcResult.tag == moduleId }
