package com.pelnetec.game.adapter

/**
 * Enumerates ten mission status values, ending with OTHER.
 */
enum class MissionStatus {
    STARTMISSION, MISSIONSTARTED,INPROGRESS, CLAIMGV, CLAIMED, CLAIMPLAYAPSS, COMPLETED, ACTIVE, EXPIRED, OTHER
}
