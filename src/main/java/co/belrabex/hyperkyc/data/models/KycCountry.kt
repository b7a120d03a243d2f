/*
 * Describes a country for KYC with its documents; Gson maps the JSON key base_url to baseUrl.
 */
package co.belrabex.hyperkyc.data.models

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class KycCountry(
    var id: String,
    val name: String,
    val region: String,
    val documents: List<KycDocument> = emptyList(),
    @SerializedName("base_url") val baseUrl: String = "",
    val enabled: Boolean = true,
    var selected: Boolean = false
) : Parcelable {

    /**
     * Empty, yet lets companion extension functions attach to KycCountry.
     */
    companion object
}
