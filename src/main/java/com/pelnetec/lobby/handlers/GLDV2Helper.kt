/*
 * Copies a NewTourneyGameDef into a TourneyGameDefStatus. Counts and amounts become strings, and
 * flag strings become booleans. The entry fee is then adjusted when late registration applies to a
 * player not yet registered. The player's registered tourneys are read from the container, so a
 * player must be set on it.
 */
package com.pelnetec.lobby.handlers

import com.pelnetec.common.ApplicationContainer
import com.pelnetec.lobby.pojo.lobby.TourneyGameDefStatus

object GLDV2Helper {
    fun convertToStatus(
        newTourneyGameDef: NewTourneyGameDef,
        applicationContainer: ApplicationContainer
    ): TourneyGameDefStatus {
        val gameDefStatus = TourneyGameDefStatus()
        // tourneyName takes the tourneyId, and the registration check below matches on it.
        gameDefStatus.tourneyName = newTourneyGameDef.tourneyId
        // May be replaced by the late-registration amount at the end.
        gameDefStatus.tourneyEntry = newTourneyGameDef.entry
        gameDefStatus.tourneyPrize = newTourneyGameDef.totalPrizeAmount
        gameDefStatus.tourneyStartDate = newTourneyGameDef.startDate
        gameDefStatus.tourneyDescNA = newTourneyGameDef.description
        gameDefStatus.tourneyStatus = newTourneyGameDef.status
        gameDefStatus.tourneyRegCount = newTourneyGameDef.regCount.toString()
        gameDefStatus.tourneyMaxCount = newTourneyGameDef.maxCount.toString()
        gameDefStatus.tourneyAllowedLevels = newTourneyGameDef.aceLevels
        gameDefStatus.tourneyTabType = newTourneyGameDef.tabType
        gameDefStatus.tourneyDesc = newTourneyGameDef.tourneyDescription
        gameDefStatus.tourneyType = newTourneyGameDef.tourneyDescType
        gameDefStatus.tourneyQualifierType = newTourneyGameDef.qualifierType
        gameDefStatus.announcedToRegDate = newTourneyGameDef.announcedToRegDate
        gameDefStatus.isMobileTourney = newTourneyGameDef.mobileTourney.toString()
        gameDefStatus.tourneyWinners = newTourneyGameDef.winnersCount.toString()
        gameDefStatus.pinnedTourneyStatus = newTourneyGameDef.pinnedType
        // True only for "Y" in either case; any other value, including null, gives false.
        gameDefStatus.isTourneyTurboEnabled = "Y".equals(newTourneyGameDef.isTurbo, ignoreCase = true)
        gameDefStatus.lateRegistrationEndTime = newTourneyGameDef.lateRegistrationEndTime
        gameDefStatus.lateRegStartingTime = newTourneyGameDef.lateRegistrationStartTime
        gameDefStatus.lateRegisterEntryAmount =
            newTourneyGameDef.lateRegisterEntryAmount.toString()
        gameDefStatus.lateRegisterStartingStack =
            newTourneyGameDef.lateRegisterStartingStack.toString()
        gameDefStatus.lateRegistrationLevel = newTourneyGameDef.lateRegistrationLevel.toString()
        gameDefStatus.currentLevel = newTourneyGameDef.currentLevel.toString()
        gameDefStatus.aceLevelTag = newTourneyGameDef.aceLevelFlag
        gameDefStatus.rebuyCount = newTourneyGameDef.maxRebuyCount
        gameDefStatus.prizeStructureInfos = newTourneyGameDef.prizeStructure
        // True only when the status equals "LROpen", ignoring case.
        gameDefStatus.isLateRegisterEnabled =
            "LROpen".equals(newTourneyGameDef.lateRegistrationStatus, ignoreCase = true)
        gameDefStatus.offlineGiftURL = newTourneyGameDef.offlineGiftURL
        gameDefStatus.setRegistrationType(newTourneyGameDef.registrationType)
        // registrationType feeds both the setter and giftVoucherEnabled.
        gameDefStatus.giftVoucherEnabled = newTourneyGameDef.registrationType
        gameDefStatus.isOfflineTourney = newTourneyGameDef.isOfflineTourney
        gameDefStatus.offlineTrnyUrl = newTourneyGameDef.offlineTourneyUrl
        gameDefStatus.entryType = newTourneyGameDef.entryTypes
        gameDefStatus.minPlayerCount = newTourneyGameDef.minPlayersCount
        val tourneyHisotry = applicationContainer.player.registeredTourneys
        // Both lateRegisterEntryAmount and isLateRegisterEnabled must already be set here. E.g. a
        // tourney with entry "100", late amount "150" and status "LROpen" that the player has not
        // joined shows "150"; a registered player still sees "100".
        if (!tourneyHisotry.contains(gameDefStatus.tourneyName) && gameDefStatus.isLateRegisterEnabled) {
            gameDefStatus.tourneyEntry = gameDefStatus.lateRegisterEntryAmount
        }
        return gameDefStatus
    }
}
