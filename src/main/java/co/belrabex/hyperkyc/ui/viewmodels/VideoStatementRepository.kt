package co.belrabex.hyperkyc.ui.viewmodels

import co.belrabex.hyperkyc.data.network.NetworkRepo
import co.belrabex.hyperkyc.utils.extensions.logE
import com.google.gson.Gson
import okhttp3.MultipartBody

/** The result of a face match call: whether the two faces match, and the raw response. */
internal data class FaceMatchResponse(
    val match: Boolean,
    val raw: String,
)

/** The calls of a video statement that don't go through its checks' log: the face match of two images. */
internal class VideoStatementRepository(
    private val faceMatchUrl: String?,
    private val headers: Map<String, String> = emptyMap(),
) {
    private val gson = Gson()

    /** Posts [body] to the face match url; null (after [onFailure]) when the call fails. */
    suspend fun faceMatchDeferred(body: MultipartBody, onFailure: () -> Unit): FaceMatchResponse? {
        val url = faceMatchUrl
        if (url.isNullOrEmpty()) {
            onFailure()
            return null
        }
        val response = NetworkRepo.customApiCall(url, "post", headers, body).getOrNull()
        if (response == null || !response.isSuccessful) {
            logE("faceMatchDeferred() failed: ${response?.code}")
            response?.close()
            onFailure()
            return null
        }
        val raw = response.body?.string().orEmpty()

        @Suppress("UNCHECKED_CAST")
        val map = runCatching { gson.fromJson(raw, Map::class.java) as Map<String, Any?> }.getOrNull()
        val match = ((map?.get("result") as? Map<*, *>)?.get("details") as? Map<*, *>)
            ?.let { (it["match"] as? Map<*, *>)?.get("value") } == "yes"
        return FaceMatchResponse(match, raw)
    }
}
