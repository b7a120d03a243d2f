/*
 * Holds the details of one tournament as a single record, with its prize structure and entry types
 * kept as lists of handler info objects. Every property has a default, so a caller can build an
 * instance by naming only the fields it has, and use copy to change others.
 */
package com.pelnetec.composelobyy.model

import com.pelnetec.lobby.handlers.EntryTypesInfo
import com.pelnetec.lobby.handlers.PrizeStructureInfo

/**
 * Counts, amounts and times are stored as text, so defaults such as "0" and "NA" are strings too.
 * Most nullable strings default to empty rather than null. The two var fields, registerButtonText
 * and currentAcePoints, are part of equals and hashCode, so changing them while the object is a
 * key in a hash-based set or map breaks lookups.
 */
data class TourneyGameDef(
    val tourneyName: String = "",
    val tourneyEntry: String = "",
    val tourneyPrize: String = "",
    val tourneyStartDate: String? = "",
    val tourneyDescNA: String = "",
    val tourneyStatus: String = "",
    val tourneyCurrentRegCount: String = "",
    val tourneyMaxCount: String = "",
    val tourneyAllowedLevels: String = "",
    val tourneyTabType: String = "",
    val tourneyDesc: String = "",
    val tourneyType: String = "",
    val tourneyQualifierType: String = "",
    val giftVoucherEnabled: String = "0",
    val announcedToRegDate: String = "",
    val isMobileTourney: String = "",
    val tourneyWinners: String = "",
    val pinnedTourneyStatus: String = "NA",
    val viewType: Int = 0,
    val isTourneyTurboEnabled: Boolean = false,
    val lateRegisterEnabled: Boolean = false,
    val lateRegistrationEndTime: String? = "",
    val lateRegisterEntryAmount: String = "0",
    val lateRegisterStartingStack: String = "0",
    val lateRegistrationLevel: String = "",
    val lateRegStartingTime:String? = "",
    val currentLevel: String = "",
    val isReRegistrationEnabled: Boolean = false,
    val reRegistrationEntry: Int = 0,
    val requiredAmount: Int = 0,
    val hasLessBalance: Boolean = false,
    val lateEntry: Int = 0,
    val aceLevelTag: String = "",
    val prizeStructure: List<PrizeStructureInfo> = emptyList(),
    val allowedAceLevelList: List<Int> = emptyList(),
    var registerButtonText: String = "",
    val pinnedTourneyInfo: Pair<Int, String> = Pair(-1, ""),
    val customTabTag: String = "",
    val lateRegistrationLabelText: String = "",
    val isGVAvailable: Boolean = false,
    val offlineGiftURL: String? = "",
    val isOfflineTourney: Boolean = false,
    val offlineTourneyURl: String? = "",
    val entryTypes: List<EntryTypesInfo> = emptyList(),
    val minPlayerCount: String? = "0",
    var currentAcePoints: String? = null,
    val tourneyRegisterValue: String? = null
)
