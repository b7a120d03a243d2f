package com.pelnetec.game.adapter

/**
 * Enumerates four play pass status values, ending with OTHER.
 */
enum class PlayPassStatus {
    ACTIVE, INUSE, CONSUMED, OTHER
}
