/*
 * Groups fixed string values for database event records as compile-time constants.
 */
package com.pelnetec.lobby.constants

object DBEventConstants {
    //VALUES
    const val DB_VALUE_EVENT = "event"
    const val DB_VALUE_TOURNEY_REBUY = "tourney_rebuy"
    const val DB_VALUE_INSUFFICIENT_BALANCE = "insufficientBalance"
}
