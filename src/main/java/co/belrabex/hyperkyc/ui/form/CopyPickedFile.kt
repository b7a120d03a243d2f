/*
 * Copies a picked file into the form files directory unless it is already there, after checking
 * that its name stays inside that directory, then records the local path.
 */
package co.belrabex.hyperkyc.ui.form

import co.belrabex.hyperkyc.ui.form.models.PickedFile
import co.belrabex.hyperkyc.utils.extensions.copyFileTo
import java.io.File

internal suspend fun copyPickedFile(
    formFilesDir: File,
    pickedFile: PickedFile,
    fragment: FormFragment
) {
    val file = File(formFilesDir, pickedFile.name!!)
    // The trailing separator stops a sibling directory such as "files2" from matching the prefix
    // "files".
    val basePath = formFilesDir.canonicalPath + File.separator
    // A name such as "../x" resolves outside the directory and throws IllegalArgumentException.
    require(file.canonicalPath.startsWith(basePath)) {
        "Invalid file name: ${pickedFile.name}"
    }
    if (!file.exists()) {
        pickedFile.uri!!.copyFileTo(
            fragment.contentResolver,
            file
        )
    }
    pickedFile.localPath = file.path
}
