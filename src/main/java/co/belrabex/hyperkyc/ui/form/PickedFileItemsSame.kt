/*
 * Compares two picked files with ==, so the result follows PickedFile's equals.
 */
package co.belrabex.hyperkyc.ui.form

import co.belrabex.hyperkyc.ui.form.models.PickedFile

/** @see PickedFileLayoutResolver */
internal object PickedFileItemsSame : (PickedFile, PickedFile) -> Boolean {
    override fun invoke(old: PickedFile, new: PickedFile): Boolean = old == new
}
