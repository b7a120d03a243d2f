/*
 * Suspending wrapper that returns the activity's default remote config as a Serializable, or null.
 */
package co.belrabex.hyperkyc.ui

import java.io.Serializable

internal suspend fun HKMainActivity.fetchDefaultRemoteConfig(): Serializable? {
    return loadDefaultRemoteConfig()
}
