/*
 * Sets a picked file's error state, using the exception's message when it has one.
 */
package co.belrabex.hyperkyc.ui.form

import co.belrabex.hyperkyc.ui.form.models.PickedFile

internal suspend fun setPickedFileError(pickedFile: PickedFile, e: Throwable) {
    pickedFile.state =
        PickedFile.State.Error(
            e.message
                ?: ("Error loading file: " + (pickedFile.name ?: pickedFile.uri)).takeIf {
                    // Otherwise the message uses the name or the URI, and with a null URI the
                    // message stays null.
                    pickedFile.uri != null
                }
        )
}
