/*
 * Suspending wrapper that returns the activity's loaded remote config, or null.
 */
package co.belrabex.hyperkyc.ui

import co.belrabex.hyperkyc.core.hv.models.HSRemoteConfig

internal suspend fun HKMainActivity.fetchRemoteConfig(): HSRemoteConfig? {
    return loadRemoteConfig()
}
