/*
 * Six screen identifiers, from Lobby to Others, with no behaviour attached.
 */
package com.pelnetec.db

enum class Screen {
    Lobby, Game1, Game2, Game3, ShowPractice, Others
}
