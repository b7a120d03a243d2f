/*
 * Suspending wrapper that returns the activity's UI config, which is non-null.
 */
package co.belrabex.hyperkyc.ui

import co.belrabex.hyperkyc.core.hv.models.HSUIConfig

internal suspend fun HKMainActivity.fetchUiConfig(): HSUIConfig {
    return loadUIConfigs()
}
