package co.belrabex.hyperkyc.core.hv.models

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The SDK's remote config for one app: whether workflows run in the web core (a WebView that
 * runs the workflow) and which web core build its page loads.
 */
@Keep
data class HSRemoteConfig(
    val useWebCore: Boolean = false,
    val webCoreVersion: String? = null,
) : Serializable {
    fun getIsWebCoreEnabled(): Boolean = useWebCore
}
