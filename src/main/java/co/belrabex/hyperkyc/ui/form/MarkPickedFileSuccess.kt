/*
 * Marks a picked file as successfully loaded by setting its state.
 */
package co.belrabex.hyperkyc.ui.form

import co.belrabex.hyperkyc.ui.form.models.PickedFile

internal suspend fun markPickedFileSuccess(pickedFile: PickedFile) {
    pickedFile.state =
        PickedFile.State.Success
}
