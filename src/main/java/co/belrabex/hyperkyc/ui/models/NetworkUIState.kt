package co.belrabex.hyperkyc.ui.models

/** State of one network load shown on screen: loading, failed (with its reason), no network, or its data. */
sealed class NetworkUIState<out T> {
    object Loading : NetworkUIState<Nothing>()
    data class Failed(val reason: String) : NetworkUIState<Nothing>()
    object NetworkFailure : NetworkUIState<Nothing>()
    data class Success<T>(val data: T) : NetworkUIState<T>()
}
