/*
 * Suspending wrapper that returns the activity's text configs as nested maps, or null.
 */
package co.belrabex.hyperkyc.ui

internal suspend fun HKMainActivity.fetchTextConfig(): Map<String, Map<String, Any>>? {
    return loadTextConfigs()
}
