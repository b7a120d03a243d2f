/*
 * Process-wide holder of the latest profile request state: producers push states through
 * setProfileState, and every caller gets the same LiveData, so new observers receive the newest
 * state.
 */
package com.a23.games.playermenu.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.a23.games.common.AppHelper

object ProfileRepository {

    private val TAG = ProfileRepository::class.java.simpleName
    private var profileStateLiveData: MutableLiveData<ProfileApiState> = MutableLiveData()

    fun getProfileLiveData(): LiveData<ProfileApiState> {
        AppHelper.getInstance().logDebug(TAG,"getLiveData..." +profileStateLiveData.value.toString())
        return profileStateLiveData
    }

    fun setProfileState(profileApiState: ProfileApiState) {
        AppHelper.getInstance().logDebug(TAG,"setData..." +profileStateLiveData.value.toString())
        // LiveData's setValue must run on the main thread, and the log above prints the previous
        // state.
        profileStateLiveData.value = profileApiState
    }

}
