/*
 * Re-runs processing by calling the fragment's startProcessing directly, suspending until it
 * returns.
 */
package co.belrabex.hyperkyc.ui

internal class RestartProcessingAction(private val fragment: VideoStatementV2Fragment) {
    suspend fun invoke() = fragment.startProcessing()
}
