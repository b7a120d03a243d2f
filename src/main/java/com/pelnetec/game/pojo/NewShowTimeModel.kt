/*
 * Bundles the active user, timer values, an extra-time flag and a closed card.
 */
package com.pelnetec.game.pojo

data class NewShowTimeModel(
    val activeUser: String,
    val timerValue: Int,
    val maxTime: Int,
    val isExtraTime: Boolean,
    val closedCard: String
)
