/*
 * Wraps a single PickedFile; data class equality compares that file.
 */
package co.belrabex.hyperkyc.ui.form.models

data class FormFileReviewUIEvent(
    val pickedFile : PickedFile
)
