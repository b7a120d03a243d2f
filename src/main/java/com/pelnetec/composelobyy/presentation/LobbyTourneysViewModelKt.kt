/*
 * Holds nine fixed tourney pinup drawable IDs and exposes them through a getter.
 */
package com.pelnetec.composelobyy.presentation

import com.pelnetec.R

/**
 * Tournament images for pinups.
 */
private val imagesPinup = intArrayOf(
    R.drawable.grand_tourney,
    R.drawable.tourney_day,
    R.drawable.daily_delight,
    R.drawable.champions_tourney,
    R.drawable.master_tourney,
    R.drawable.super_tourney,
    R.drawable.tourney_season,
    R.drawable.player_choice,
    R.drawable.majestic_tourney
)

/**
 * Returns the same array instance every time, so any change a caller makes is seen by all callers.
 */
fun getImagesPinup(): IntArray = imagesPinup
