package com.pelnetec.lobby.handlers

import com.google.gson.annotations.SerializedName

class NewTourneyGameDef(
    var tourneyId: String,
    var entry: String,
    var totalPrizeAmount: String,
    var cashPrize: String,
    var startDate: String,
    var description: String,
    var status: String,
    var regCount: Int,
    var maxCount: Int,
    var aceLevels: String,
    var tabType: String,
    var tourneyDescription: String,
    var qualifierType: String,
    var winnersCount: Int,
    var currentLevel: Int,
    var mobileTourney: Boolean,
    var announcedToRegDate: String,
    var registrationType: String,
    var pinnedType: String,
    var isTurbo: String,
    var lateRegisterEntryAmount: Int,
    var lateRegisterStartingStack: Int,
    var lateRegistrationStatus: String,
    var aceLevelFlag: String,
    var maxRebuyCount: Int,
    var lateRegistrationLevel: Int,
    var tourneyDescType: String,
    var prizeStructure: List<PrizeStructureInfo>,
    var lateRegistrationStartTime: String?,
    var lateRegistrationEndTime: String?,

    var offlineGiftURL: String?,

    @SerializedName("isOfflineTournament")
    var isOfflineTourney: Boolean,

    @SerializedName("detailsPageURL")
    var offlineTourneyUrl: String?,
    var entryTypes: List<EntryTypesInfo>,

    @SerializedName("minPlayerParticipationCount")
    var minPlayersCount: String?
) {

    /**
     * Two definitions are equal only when all 35 fields match.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is NewTourneyGameDef) return false
        if (tourneyId != o.tourneyId) return false
        if (entry != o.entry) return false
        if (totalPrizeAmount != o.totalPrizeAmount) return false
        if (cashPrize != o.cashPrize) return false
        if (startDate != o.startDate) return false
        if (description != o.description) return false
        if (status != o.status) return false
        if (regCount != o.regCount) return false
        if (maxCount != o.maxCount) return false
        if (aceLevels != o.aceLevels) return false
        if (tabType != o.tabType) return false
        if (tourneyDescription != o.tourneyDescription) return false
        if (qualifierType != o.qualifierType) return false
        if (winnersCount != o.winnersCount) return false
        if (currentLevel != o.currentLevel) return false
        if (mobileTourney != o.mobileTourney) return false
        if (announcedToRegDate != o.announcedToRegDate) return false
        if (registrationType != o.registrationType) return false
        if (pinnedType != o.pinnedType) return false
        if (isTurbo != o.isTurbo) return false
        if (lateRegisterEntryAmount != o.lateRegisterEntryAmount) return false
        if (lateRegisterStartingStack != o.lateRegisterStartingStack) return false
        if (lateRegistrationStatus != o.lateRegistrationStatus) return false
        if (aceLevelFlag != o.aceLevelFlag) return false
        if (maxRebuyCount != o.maxRebuyCount) return false
        if (lateRegistrationLevel != o.lateRegistrationLevel) return false
        if (tourneyDescType != o.tourneyDescType) return false
        // List equality compares elements in order, so this relies on PrizeStructureInfo.equals
        // and EntryTypesInfo equality.
        if (prizeStructure != o.prizeStructure) return false
        if (lateRegistrationStartTime != o.lateRegistrationStartTime) return false
        if (lateRegistrationEndTime != o.lateRegistrationEndTime) return false
        if (offlineGiftURL != o.offlineGiftURL) return false
        if (isOfflineTourney != o.isOfflineTourney) return false
        if (offlineTourneyUrl != o.offlineTourneyUrl) return false
        if (entryTypes != o.entryTypes) return false
        if (minPlayersCount != o.minPlayersCount) return false
        return true
    }


    /**
     * This must stay consistent with equals. A field added to or removed from one method has to
     * change in the other too.
     */
    override fun hashCode(): Int {
        // Standard 31-multiplier fold. With only two fields it would be 31 * h(tourneyId) +
        // h(entry), for example 31 * 3 + 5 = 98. Int overflow wraps silently, which is fine for
        // hashing.
        var result = tourneyId.hashCode()
        result = 31 * result + entry.hashCode()
        result = 31 * result + totalPrizeAmount.hashCode()
        result = 31 * result + cashPrize.hashCode()
        result = 31 * result + startDate.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + status.hashCode()
        // Int fields contribute their own value directly.
        result = 31 * result + regCount
        result = 31 * result + maxCount
        result = 31 * result + aceLevels.hashCode()
        result = 31 * result + tabType.hashCode()
        result = 31 * result + tourneyDescription.hashCode()
        result = 31 * result + qualifierType.hashCode()
        result = 31 * result + winnersCount
        result = 31 * result + currentLevel
        result = 31 * result + mobileTourney.hashCode()
        result = 31 * result + announcedToRegDate.hashCode()
        result = 31 * result + registrationType.hashCode()
        result = 31 * result + pinnedType.hashCode()
        result = 31 * result + isTurbo.hashCode()
        result = 31 * result + lateRegisterEntryAmount
        result = 31 * result + lateRegisterStartingStack
        result = 31 * result + lateRegistrationStatus.hashCode()
        result = 31 * result + aceLevelFlag.hashCode()
        result = 31 * result + maxRebuyCount
        result = 31 * result + lateRegistrationLevel
        result = 31 * result + tourneyDescType.hashCode()
        result = 31 * result + prizeStructure.hashCode()
        // Null nullable fields contribute 0, matching equals, where two nulls compare equal.
        result = 31 * result + (lateRegistrationStartTime?.hashCode() ?: 0)
        result = 31 * result + (lateRegistrationEndTime?.hashCode() ?: 0)
        result = 31 * result + (offlineGiftURL?.hashCode() ?: 0)
        result = 31 * result + isOfflineTourney.hashCode()
        result = 31 * result + (offlineTourneyUrl?.hashCode() ?: 0)
        result = 31 * result + entryTypes.hashCode()
        result = 31 * result + (minPlayersCount?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field for logging. URLs and descriptions appear in full.
     */
    override fun toString(): String {
        return "NewTourneyGameDef(tourneyId=$tourneyId, entry=$entry, totalPrizeAmount=$totalPrizeAmount, cashPrize=$cashPrize, startDate=$startDate, description=$description, status=$status, regCount=$regCount, maxCount=$maxCount, aceLevels=$aceLevels, tabType=$tabType, tourneyDescription=$tourneyDescription, qualifierType=$qualifierType, winnersCount=$winnersCount, currentLevel=$currentLevel, mobileTourney=$mobileTourney, announcedToRegDate=$announcedToRegDate, registrationType=$registrationType, pinnedType=$pinnedType, isTurbo=$isTurbo, lateRegisterEntryAmount=$lateRegisterEntryAmount, lateRegisterStartingStack=$lateRegisterStartingStack, lateRegistrationStatus=$lateRegistrationStatus, aceLevelFlag=$aceLevelFlag, maxRebuyCount=$maxRebuyCount, lateRegistrationLevel=$lateRegistrationLevel, tourneyDescType=$tourneyDescType, prizeStructure=$prizeStructure, lateRegistrationStartTime=$lateRegistrationStartTime, lateRegistrationEndTime=$lateRegistrationEndTime, offlineGiftURL=$offlineGiftURL, isOfflineTourney=$isOfflineTourney, offlineTourneyUrl=$offlineTourneyUrl, entryTypes=$entryTypes, minPlayersCount=$minPlayersCount)"
    }


}
