/*
 * Parses a JSON string with Gson into a TourneyWinExpiryModel and stores it through
 * PlayerRepository; any exception is printed and otherwise swallowed.
 */
package com.pelnetec.lobby.utils

import com.google.gson.Gson
import com.pelnetec.db.PlayerRepository
import com.pelnetec.lobby.pojo.tourney.TourneyWinExpiryModel

object TourneyUtilKt {
    const val protocolTourneyWinExpiry = "tnyWinExpiry#"

    fun saveWinExpiry(data: String) {
        // If parsing throws, setTourneyWinExpiry is never called.
        try {
            PlayerRepository.setTourneyWinExpiry(
                Gson().fromJson(
                    data,
                    TourneyWinExpiryModel::class.java
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
