/*
 * Parses practice-games icon JSON with Gson and stores the result through PlayerRepository,
 * printing any failure instead of throwing; TOP and BOTTOM are string constants for callers.
 */
package com.pelnetec.lobby.utils

import com.google.gson.Gson
import com.pelnetec.db.PlayerRepository

object PracticeGamesIconUtils {
    const val protocolPracticeGamesIcon: String = "practicegamesicon#"
    const val TOP: String = "top"
    const val BOTTOM: String = "bottom"

    fun applyPracticeGamesIconData(data: String) {
        try {
            val practiceGamesIconModel = Gson().fromJson(data, PracticeGamesIconModel::class.java)
            PlayerRepository.setPracticeIcon(practiceGamesIconModel)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
