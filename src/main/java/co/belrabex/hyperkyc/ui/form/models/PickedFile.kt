package co.belrabex.hyperkyc.ui.form.models

import android.net.Uri
import android.os.Parcelable
import androidx.annotation.Keep
import co.belrabex.hyperkyc.utils.extensions.asSizeLabel
import java.io.File
import kotlinx.parcelize.Parcelize

/** A file the user picked in a form's file-upload component, and how far its loading got (parcelable, for the review sheet's arguments). */
@Keep
@Parcelize
data class PickedFile(
    val uri: Uri? = null,
    var name: String? = null,
    var type: String? = null,
    var sizeKB: Long? = null,
    var localPath: String? = null,
    var state: State = State.Loading,
    var isSizeOutOfRange: Boolean = false,
) : Parcelable {
    sealed class State : Parcelable {
        @Parcelize object Loading : State()
        @Parcelize object Success : State()
        @Parcelize data class Error(val message: String?) : State()
    }

    val localFile: File? get() = localPath?.let { File(it) }
    val isLoading: Boolean get() = state is State.Loading
    val isSuccess: Boolean get() = state is State.Success
    val isError: Boolean get() = state is State.Error
    val errorMessage: String? get() = (state as? State.Error)?.message
    val sizeLabel: String? get() = sizeKB?.asSizeLabel()
    /** The lower-case extension of the file's name, e.g. "pdf". */
    val extension: String? get() = name?.substringAfterLast('.', "")?.lowercase()?.takeIf { it.isNotEmpty() }
    var isSizeAboveMax: Boolean = false
    var isSizeBelowMin: Boolean = false
    fun hasError(): Boolean = isError || isSizeOutOfRange
    fun deepCopy(): PickedFile = copy().also { it.isSizeAboveMax = isSizeAboveMax; it.isSizeBelowMin = isSizeBelowMin }
}
