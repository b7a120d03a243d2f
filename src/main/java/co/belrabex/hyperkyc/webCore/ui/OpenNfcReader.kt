/*
 * Passes an NFC reader UI state unchanged to the activity's NFC flow.
 */
package co.belrabex.hyperkyc.webCore.ui

import co.belrabex.hyperkyc.ui.models.WorkflowUIState

internal fun HKWebCoreActivity.openNfcReader(reader: WorkflowUIState.NFCReader) {
    startNFCFlow(reader)
}
