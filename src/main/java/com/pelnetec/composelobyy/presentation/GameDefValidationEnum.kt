/*
 * Lists game definition check outcomes, each with a fixed integer value.
 */
package com.pelnetec.composelobyy.presentation

enum class GameDefValidationEnum(val value: Int) {
    PLAY(0),
    GPS_BLOCK(1),
    PUSH_TO_KYC(2),
    LOCK(3),
    ADD_CASH(4),
    SCHEDULE_BET(5),
    REDEEM_REQUEST(6)
}
