/*
 * Suspending wrapper that returns the activity's loaded country list, or null.
 */
package co.belrabex.hyperkyc.ui

import co.belrabex.hyperkyc.data.models.KycCountry

internal suspend fun HKMainActivity.fetchCountries(): List<KycCountry>? {
    return loadCountries()
}
