/*
 * Represents a flow step as one of three parcelable variants, each carrying an optional config.
 */
package co.belrabex.hyperkyc.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class HyperKycFlow : Parcelable {
    /**
     * Only Document's config is mutable; Face and Api fix theirs at construction.
     */
    @Parcelize
    data class Document(
        var config: DocFlowConfig? = null
    ) : HyperKycFlow()

    @Parcelize
    data class Face (
        val config: FaceFlowConfig? = null
    ) : HyperKycFlow()

    /**
     * API flow
     */
    @Parcelize
    data class Api(
        val config: ApiFlowConfig? = null
    ) : HyperKycFlow()
}
