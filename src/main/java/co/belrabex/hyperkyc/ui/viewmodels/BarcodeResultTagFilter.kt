/*
 * Builds a predicate that accepts barcode results whose tag exactly equals the module id.
 */
package co.belrabex.hyperkyc.ui.viewmodels

import co.belrabex.hyperkyc.data.models.result.HyperKycData

internal fun BarcodeResultTagFilter(moduleId: String) = { barcodeResult:HyperKycData.BarcodeResult -> barcodeResult.tag == moduleId }
