package co.belrabex.hyperkyc.data.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** Config of a document capture flow: the document kind and the country it belongs to. */
@Keep
@Parcelize
data class DocFlowConfig(
    val documentId: String? = null,
    val countryId: String? = null,
) : Parcelable

/** Config of a face (selfie) capture flow. */
@Keep
@Parcelize
data class FaceFlowConfig(
    val moduleId: String? = null,
) : Parcelable

/** Config of an API call flow: the url that the module calls. */
@Keep
@Parcelize
data class ApiFlowConfig(
    val moduleId: String? = null,
    val url: String? = null,
) : Parcelable
