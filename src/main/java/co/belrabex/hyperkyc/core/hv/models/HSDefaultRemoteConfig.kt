package co.belrabex.hyperkyc.core.hv.models

import androidx.annotation.Keep
import java.io.Serializable

/** The SDK's default remote config: the values that hold for every app unless its own config says otherwise. */
@Keep
data class HSDefaultRemoteConfig(
    val useWebCore: Boolean = false,
    val webCoreVersion: String? = null,
) : Serializable
