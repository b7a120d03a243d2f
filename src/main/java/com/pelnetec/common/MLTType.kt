/*
 * Names the MLT log categories; value() gives the string each is logged under, which
 * MLTLoggerUtils uses as both event type and payload key.
 */
package com.pelnetec.common

enum class MLTType {
    LOBBY, LOCATION, GAMETABLE, DIALOG_FRAG_DEBUG, RUMMY_GAME_MATCH_MAKING, RUMMY_GAME_PROTOCOL, RUMMY_PLATFORM_PROTOCOL, ANR;

    fun value(): String {
        return when (this) {
            LOBBY -> "LOBBY"
            LOCATION -> "LOCATION"
            GAMETABLE -> "GAMETABLE"
            DIALOG_FRAG_DEBUG -> "DIALOG_FRAG_DEBUG"
            ANR -> "ANR"
            // The three rummy types use lowercase names.
            RUMMY_GAME_MATCH_MAKING -> "rummy_game_match_making"
            RUMMY_GAME_PROTOCOL -> "rummy_game_protocol"
            RUMMY_PLATFORM_PROTOCOL -> "rummy_platform_protocol"
        }
    }
}
