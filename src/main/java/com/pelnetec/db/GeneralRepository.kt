/*
 * Shares the latest player-count text app-wide. postValue lets any thread set it, and readers get
 * read-only LiveData.
 */
package com.pelnetec.db

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object GeneralRepository {
    private val playerCountString = MutableLiveData<String>()
    fun setPlayerCount(playerCount: String) {
        playerCountString.postValue(playerCount)
    }

    val playerCount: LiveData<String> = playerCountString
}
