/*
 * Turns a device location into city, region and country text off the main thread and passes the
 * result to DynamicLocationController. geocodeLocation writes a stop mark to
 * LocationTracker2.requestLog, then queues reverseGeocode on a single worker thread.
 * applyAddresses writes a start mark, fills a LocationDataModel from the geocoder's addresses and
 * reports it. Geocoder failures go to the error handler on the main thread. isLastLocation selects
 * which pair of request-log marks is written.
 */
package com.app.location

import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object GeocodeHelper {

    /**
     * A single worker thread means geocoding requests run one at a time, in submission order.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Error callbacks are posted here so handlers run on the main thread, whichever thread the
     * geocoder used.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    @Suppress("DEPRECATION")
    private fun reverseGeocode(
        location: Location,
        activity: AppCompatActivity,
        isLastLocation: Boolean,
        errChecks: DynamicLocationExceptionHandler?
    ) {

        try {

            val locationDataModel = LocationDataModel()

            // The English locale fixes the language of the returned place names.
            val geocoder = Geocoder(activity, Locale.ENGLISH)

            locationDataModel.setLatitude(location.latitude)
            locationDataModel.setLongitude(location.longitude)

            // API 33 adds the listener form of getFromLocation, and the blocking overload used
            // below is deprecated there. Both forms ask for at most 5 candidate addresses.
            if (Build.VERSION.SDK_INT >= 33) {
                geocoder.getFromLocation(location.latitude, location.longitude, 5, object : Geocoder.GeocodeListener {
                    override fun onGeocode(addresses: MutableList<Address>) {
                        applyAddresses(locationDataModel, addresses, isLastLocation)
                    }

                    override fun onError(errorMessage: String?) {
                        mainHandler.post {
                            errChecks?.handleException(DynamicLocationException.GeocoderException(Exception(errorMessage)))
                        }
                    }
                })
            } else {
                // This blocking call is acceptable because reverseGeocode runs on the worker
                // thread.
                val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 5)
                applyAddresses(locationDataModel, addresses, isLastLocation)
            }

        } catch (ex: Exception) {
            // Any exception, from building the geocoder or from the lookup itself, is reported on
            // the main thread wrapped as GeocoderException.
            mainHandler.post {
                errChecks?.handleException(DynamicLocationException.GeocoderException(ex))
            }
        }
    }

    internal fun geocodeLocation(location: Location, isLastLocation: Boolean, activity: AppCompatActivity, errChecks: DynamicLocationExceptionHandler?) {
        // The stop mark is taken on the calling thread before the lookup is queued, so it is
        // always written before the start mark that applyAddresses adds.
        updateLocationStop(isLastLocation)
        executor.execute { reverseGeocode(location, activity, isLastLocation, errChecks) }
    }

    private fun applyAddresses(
        locationDataModel: LocationDataModel,
        addresses: List<Address>?,
        isLastLocation: Boolean
    ) {
        updateLocationStart(isLastLocation)

        // With a null or empty list, the model is still reported with its coordinates set and
        // city, address and country left as the model holds them.
        if (!addresses.isNullOrEmpty()) {
            var city: String? = null
            var address: String? = null
            var country: String? = null

            val addressCount = addresses.size
            // Each field keeps what selectValidString picks from its current value and the next
            // address's candidate. The scan stops early once all three fields are non-null, and
            // address takes the adminArea value.
            for (i in 0 until addressCount) {
                city = LocationChecks.selectValidString(city, addresses[i].locality)
                address = LocationChecks.selectValidString(address, addresses[i].adminArea)
                country = LocationChecks.selectValidString(country, addresses[i].countryName)
                if (city != null && address != null && country != null) break
            }

            locationDataModel.setCity(city)
            locationDataModel.setAddress(address)
            locationDataModel.setCountry(country)
        }
        DynamicLocationController.onLocationReceived(isLastLocation, locationDataModel)
    }

    private fun updateLocationStart(isLastLocation: Boolean) {
        if (isLastLocation) {
            LocationTracker2.requestLog.markStartLast(LocationTracker2.elapsedTime)
        } else {
            LocationTracker2.requestLog.markStart(LocationTracker2.elapsedTime)
        }
    }

    private fun updateLocationStop(isLastLocation: Boolean) {
        if (isLastLocation) {
            LocationTracker2.requestLog.markStopLast(LocationTracker2.elapsedTime)
        } else {
            LocationTracker2.requestLog.markStop(LocationTracker2.elapsedTime)
        }
    }

}
