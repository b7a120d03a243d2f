/*
 * Lists the toggleable game settings and maps each one to its display label.
 */
package com.pelnetec

enum class GameSettingToggleItems {
    SOUND,
    VIBRATION,
    GAME_ASSIST,
    TIPS;


    /**
     * The when covers all four constants, so a new constant needs a new branch.
     */
    fun value(): String {
        return when (this) {
            SOUND -> "Sound"
            VIBRATION -> "Vibration"
            GAME_ASSIST -> "Game Assist"
            TIPS -> "Tips"

        }
    }
}
