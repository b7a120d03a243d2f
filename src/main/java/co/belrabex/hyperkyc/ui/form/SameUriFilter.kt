/*
 * Predicate that matches picked files whose URI equals the given file's URI.
 */
package co.belrabex.hyperkyc.ui.form

import co.belrabex.hyperkyc.ui.form.models.PickedFile

internal fun SameUriFilter(pickedFile: PickedFile): (PickedFile) -> Boolean = { it: PickedFile ->
        it.uri == pickedFile.uri
}
