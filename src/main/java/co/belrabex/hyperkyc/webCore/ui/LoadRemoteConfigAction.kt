/*
 * Wraps the activity's remote-config load as a suspend function object that callers invoke
 * directly.
 */
package co.belrabex.hyperkyc.webCore.ui

internal class LoadRemoteConfigAction(private val activity: HKConfigLoadingActivity) {
    suspend operator fun invoke() {
        activity.loadRemoteConfig()
    }
}
