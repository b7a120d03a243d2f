/*
 * Compares two picked files by uri alone, so files differing only in other properties still match.
 */
package co.belrabex.hyperkyc.ui.form

import co.belrabex.hyperkyc.ui.form.models.PickedFile

/** @see PickedFileLayoutResolver */
internal object PickedFileContentsSame : (PickedFile, PickedFile) -> Boolean {
    override fun invoke(old: PickedFile, new: PickedFile): Boolean = old.uri == new.uri
}
