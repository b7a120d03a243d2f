/*
 * Pairs a database GameDef with mutable lobby display state; by default it starts locked and not
 * last played.
 */
package com.pelnetec.composelobyy.model

import com.pelnetec.composelobyy.presentation.GameDefValidationEnum
import com.pelnetec.composelobyy.presentation.compose.AceLevelInfo
import com.pelnetec.db.GameDef

/**
 * Every field except gameDef is a var, so changing one after construction also changes equals and
 * hashCode.
 */
data class DisplayGameDef(
    val gameDef: GameDef,
    var pLabel: String = "",
    var gameDefValidationEnum: GameDefValidationEnum = GameDefValidationEnum.LOCK,
    var isLastPlayed: Boolean = false,
    var isPlayPassAvailable: Boolean = false,
    var aceLevelInfo: AceLevelInfo = AceLevelInfo(),
    var distanceFromLastPlayedAccToEntryValue: Int = 0,
    var segmentLabel: String = "",
    var showSegmentedBet: Boolean = false,
    var segmentCreatedAt: Long = 0L
)
