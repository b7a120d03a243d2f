package co.belrabex.hyperkyc.data.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** One kind of identity document that a country accepts (its id and display name). */
@Keep
@Parcelize
data class KycDocument(
    val id: String,
    val name: String? = null,
) : Parcelable
