/*
 * Gathers the results of a KYC run in ten mutable lists, one per kind of module, each entry
 * carrying only a nullable tag. Each new instance gets its own fresh lists from the default
 * arguments. copy() hands the same list objects to the copy, so adding to one instance's list also
 * shows in the copy.
 */
package co.belrabex.hyperkyc.data.models.result

import androidx.annotation.Keep

/**
 * The results that a KYC workflow run collects, one list per kind of module; each result carries
 * the tag (the id of the module) that produced it.
 */
@Keep
data class HyperKycData(
    val docResultList: MutableList<DocResult> = mutableListOf(),
    val faceResultList: MutableList<FaceResult> = mutableListOf(),
    val apiResultList: MutableList<APIResult> = mutableListOf(),
    val barcodeResultList: MutableList<BarcodeResult> = mutableListOf(),
    val formResultList: MutableList<FormResult> = mutableListOf(),
    val nfcResultList: MutableList<NFCResult> = mutableListOf(),
    val sessionResultList: MutableList<SessionResult> = mutableListOf(),
    val videoStatementResultList: MutableList<VideoStatementResult> = mutableListOf(),
    val videoStatementV2ResultList: MutableList<VideoStatementV2Result> = mutableListOf(),
    val webviewResultList: MutableList<WebviewResult> = mutableListOf(),
) {
    /**
     * Each result holds only its tag, so two results are equal exactly when their tags match, two
     * null tags included.
     */
    @Keep data class DocResult(val tag: String? = null)
    @Keep data class FaceResult(val tag: String? = null)
    @Keep data class APIResult(val tag: String? = null)
    @Keep data class BarcodeResult(val tag: String? = null)
    @Keep data class FormResult(val tag: String? = null)
    @Keep data class NFCResult(val tag: String? = null)
    @Keep data class SessionResult(val tag: String? = null)
    @Keep data class VideoStatementResult(val tag: String? = null)
    @Keep data class VideoStatementV2Result(val tag: String? = null)
    @Keep data class WebviewResult(val tag: String? = null)
}
