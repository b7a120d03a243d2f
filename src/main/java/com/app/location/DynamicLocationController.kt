/*
 * Holds process-wide state for one location fetch: a LiveData of the fetch state and a Boolean
 * pair that observers watch, plus plain flags and callbacks that the fetch flow sets.
 * onLocationReceived stamps a sent time and passes the location to the listener, marking a fetch
 * in flight when it is a last-known location. handleFetchResult or onFetchComplete then fires the
 * success or failure callbacks, posts FETCHED and stamps LocationTracker2's request log. reset
 * returns most fields to defaults so the next request starts clean.
 */
package com.app.location

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

internal object DynamicLocationController {
    /**
     * Seeded through value on creation, so state is UNCHECKED before any post; later changes go
     * through postValue and reach value only once the main thread runs them.
     */
    private val stateLiveData: MutableLiveData<DynamicLocationState> =
        MutableLiveData<DynamicLocationState>().apply { value = DynamicLocationState.UNCHECKED }
    private val pairLiveData: MutableLiveData<Pair<Boolean, Boolean>> =
        MutableLiveData<Pair<Boolean, Boolean>>().apply { value = false to false }
    var successCallback: (() -> Unit)? = null
    var failureCallback: (() -> Unit)? = null
    var errorCallback: DynamicLocationExceptionHandler? = null
    var isLocationEnabled: Boolean = false
    var isFetching: Boolean = false
    var isPermissionRequested: Boolean = false
    var hasFallbackFix: Boolean = false
    var isRetrying: Boolean = false
    var dataCallback: LocationPermissionListener? = null
    var startTimeMillis: Long = 0L
    var statusMessage: String = ""
    var isDelayed: Boolean = false
    var locationUpdateCount: Int = 0
    var locationListener: (LocationDataModel) -> Unit = {}
    var activityCallback: (Activity?) -> Unit = {}

    // Per-feature location results
    var resultMap: MutableMap<LocationFeature, Boolean> = mutableMapOf()
    val state: DynamicLocationState? get() = stateLiveData.value
    val stateUpdates: LiveData<DynamicLocationState> get() = stateLiveData
    val pairState: Pair<Boolean, Boolean> get() = pairLiveData.value ?: Pair(false, false)
    val pairUpdates: LiveData<Pair<Boolean, Boolean>> get() = pairLiveData
    /**
     * Milliseconds since startTimeMillis: a start of 1000 and a current time of 4500 give 3500,
     * and while startTimeMillis is 0 the result is the whole current epoch time.
     */
    val elapsedSinceStart: Long get() = System.currentTimeMillis() - startTimeMillis
    var isLocGamesPending: Boolean = false

    fun postState(dynamicLocationState: DynamicLocationState) {
        stateLiveData.postValue(dynamicLocationState)
    }

    fun postPair(boolean: Pair<Boolean, Boolean>) {
        pairLiveData.postValue(boolean)
    }

    /**
     * Leaves dataCallback, locationListener, activityCallback and locationUpdateCount as they are,
     * so those survive a reset.
     */
    fun reset() {
        postState(DynamicLocationState.UNCHECKED)
        isFetching = false
        successCallback = null
        failureCallback = null
        errorCallback = null
        isLocationEnabled = false
        isPermissionRequested = false
        hasFallbackFix = false
        isRetrying = false
        startTimeMillis = 0L
        statusMessage = ""
        isDelayed = false
        isLocGamesPending = false
        pairLiveData.postValue(false to false)
        resultMap.clear()
    }

    fun clearSuccessCallback() {
        successCallback = null
    }

    fun resetAll() {
        reset()
        DeepLinkManager.clearPendingDeepLink()
    }

    fun cancelRetry() {
        isRetrying = false
        DeepLinkManager.clearPendingDeepLink()
    }


    /**
     * updateLocationState runs before isFetching is cleared, so it still picks the passive or
     * active branch for the current fetch, and it writes into the log before flushAndReset sends
     * and replaces that log.
     */
    fun onFetchComplete() {
        postState(DynamicLocationState.FETCHED)
        failureCallback?.invoke()
        dataCallback?.onLocationRequestBlocked(isFetching, false, elapsedSinceStart)
        DeepLinkManager.dispatchPendingDeepLink()
        updateLocationState()
        LocationTracker2.requestLog.locationBlocked = false
        LocationTracker2.flushAndReset()
        isFetching = false


    }

    fun handleFetchResult() {
        // isFetching is false here when no last-known location was sent, which is handled as a
        // blocked request with the fallback flag, failure callbacks and an immediate log flush;
        // otherwise only the success callback runs, and the log stays open without a state post.
        if (!isFetching) {
            isFetching = false
            postState(DynamicLocationState.FETCHED)

            hasFallbackFix = true

            DeepLinkManager.clearPendingDeepLink()

            failureCallback?.invoke()
            dataCallback?.onLocationRequestBlocked(false, true, elapsedSinceStart)
            LocationTracker2.requestLog.activeLocationBackendAPIReceived = LocationTracker2.elapsedTime
            LocationTracker2.flushAndReset()
        } else {
            isFetching = false
            successCallback?.invoke()
            LocationTracker2.requestLog.passiveLocationBackendAPIReceived = LocationTracker2.elapsedTime
        }

    }


    fun updateLocGamesPending(isLocGames: Boolean) {
        // Sets the flag at most once between resets, and only when state is FETCHED or null; state
        // reads the LiveData value, so a state just posted may not be seen yet.
        if (!isLocGames &&
            !isLocGamesPending &&
            state != DynamicLocationState.UNCHECKED && state != DynamicLocationState.FETCHING
        ) {
            isLocGamesPending = true
        }
    }

    fun onApiFlowError(apiFlowException: DynamicLocationException.APIFlowException) {
        isFetching = false
        errorCallback?.handleException(apiFlowException)
    }

    fun updateLocationState() {
        // When no fetch is in flight, hasCompletedFix chooses the null-location mark over the
        // active one.
        if (isFetching) {
            LocationTracker2.requestLog.passiveLocationBackendAPIReceived = LocationTracker2.elapsedTime
        } else {
            if (LocationTracker2.hasCompletedFix) {
                LocationTracker2.requestLog.nullLocationBackendAPIReceived = LocationTracker2.elapsedTime
            } else {
                LocationTracker2.requestLog.activeLocationBackendAPIReceived = LocationTracker2.elapsedTime
            }
        }
    }

    fun onLocationReceived(isLastLocation: Boolean, locationDataModel: LocationDataModel) {
        if (isLastLocation) {
            isFetching = true
            LocationTracker2.requestLog.passiveLocationBackendAPISent = LocationTracker2.elapsedTime
        } else {
            LocationTracker2.requestLog.activeLocationBackendAPISent = LocationTracker2.elapsedTime
        }

        // reset does not clear this counter, so attemptNumber keeps rising across requests,
        // starting at 1 on the first call.
        locationUpdateCount++
        LocationTracker2.requestLog.attemptNumber = locationUpdateCount
        locationListener(locationDataModel)
    }

}
