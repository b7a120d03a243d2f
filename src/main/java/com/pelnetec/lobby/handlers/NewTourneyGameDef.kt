/*
 * Holds one tournament definition decoded from JSON, with three properties mapped from differently
 * named JSON keys through SerializedName. Its value behaviour is written out by hand: equals,
 * hashCode and toString each cover the same 35 properties in the same order. Two definitions with
 * identical content therefore compare equal, hash alike and print alike, and the nested
 * prizeStructure and entryTypes lists take part through their elements' own equality.
 */
package com.pelnetec.lobby.handlers

import com.google.gson.annotations.SerializedName

/**
 * Every property is a var, so changing one after an instance has been stored in a hash-based set
 * or map changes its hash and can make it unreachable there.
 */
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
     * Returns true for the same reference and false for any object that is not a
     * NewTourneyGameDef. Otherwise it compares each property with Kotlin's !=, which calls equals
     * and treats two nulls as equal, and stops at the first difference. A new property has to be
     * added here, in hashCode and in toString, or objects that look equal will disagree.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewTourneyGameDef) return false
        if (tourneyId != other.tourneyId) return false
        if (entry != other.entry) return false
        if (totalPrizeAmount != other.totalPrizeAmount) return false
        if (cashPrize != other.cashPrize) return false
        if (startDate != other.startDate) return false
        if (description != other.description) return false
        if (status != other.status) return false
        if (regCount != other.regCount) return false
        if (maxCount != other.maxCount) return false
        if (aceLevels != other.aceLevels) return false
        if (tabType != other.tabType) return false
        if (tourneyDescription != other.tourneyDescription) return false
        if (qualifierType != other.qualifierType) return false
        if (winnersCount != other.winnersCount) return false
        if (currentLevel != other.currentLevel) return false
        if (mobileTourney != other.mobileTourney) return false
        if (announcedToRegDate != other.announcedToRegDate) return false
        if (registrationType != other.registrationType) return false
        if (pinnedType != other.pinnedType) return false
        if (isTurbo != other.isTurbo) return false
        if (lateRegisterEntryAmount != other.lateRegisterEntryAmount) return false
        if (lateRegisterStartingStack != other.lateRegisterStartingStack) return false
        if (lateRegistrationStatus != other.lateRegistrationStatus) return false
        if (aceLevelFlag != other.aceLevelFlag) return false
        if (maxRebuyCount != other.maxRebuyCount) return false
        if (lateRegistrationLevel != other.lateRegistrationLevel) return false
        if (tourneyDescType != other.tourneyDescType) return false
        // List comparison is element by element and depends on order, using
        // PrizeStructureInfo.equals for each entry; the same prizes in another order make the
        // definitions unequal.
        if (prizeStructure != other.prizeStructure) return false
        if (lateRegistrationStartTime != other.lateRegistrationStartTime) return false
        if (lateRegistrationEndTime != other.lateRegistrationEndTime) return false
        if (offlineGiftURL != other.offlineGiftURL) return false
        if (isOfflineTourney != other.isOfflineTourney) return false
        if (offlineTourneyUrl != other.offlineTourneyUrl) return false
        // entryTypes is compared the same way, element by element in order, through each element's
        // own equals.
        if (entryTypes != other.entryTypes) return false
        if (minPlayersCount != other.minPlayersCount) return false
        return true
    }


    /**
     * Folds the same 35 properties as equals with the multiply-by-31 scheme, so equal objects
     * always produce equal hashes; the Int arithmetic wraps on overflow.
     */
    override fun hashCode(): Int {
        var result = tourneyId.hashCode()
        result = 31 * result + entry.hashCode()
        result = 31 * result + totalPrizeAmount.hashCode()
        result = 31 * result + cashPrize.hashCode()
        result = 31 * result + startDate.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + status.hashCode()
        // Int properties are added as their own value, which is what Int.hashCode would give
        // anyway; for example, a running result of 10 with regCount 5 becomes 31*10+5 = 315.
        result = 31 * result + regCount
        result = 31 * result + maxCount
        result = 31 * result + aceLevels.hashCode()
        result = 31 * result + tabType.hashCode()
        result = 31 * result + tourneyDescription.hashCode()
        result = 31 * result + qualifierType.hashCode()
        result = 31 * result + winnersCount
        result = 31 * result + currentLevel
        // Boolean hashCode gives one fixed value for true and another for false, so mobileTourney
        // splits the hash only two ways.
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
        // Nullable properties contribute 0 when null, which matches equals, where two nulls count
        // as equal.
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
     * Prints each property under its Kotlin name rather than its JSON key, so isOfflineTourney
     * appears under that name although the payload calls it isOfflineTournament; nested lists
     * print through their elements' toString.
     */
    override fun toString(): String {
        return "NewTourneyGameDef(tourneyId=$tourneyId, entry=$entry, totalPrizeAmount=$totalPrizeAmount, cashPrize=$cashPrize, startDate=$startDate, description=$description, status=$status, regCount=$regCount, maxCount=$maxCount, aceLevels=$aceLevels, tabType=$tabType, tourneyDescription=$tourneyDescription, qualifierType=$qualifierType, winnersCount=$winnersCount, currentLevel=$currentLevel, mobileTourney=$mobileTourney, announcedToRegDate=$announcedToRegDate, registrationType=$registrationType, pinnedType=$pinnedType, isTurbo=$isTurbo, lateRegisterEntryAmount=$lateRegisterEntryAmount, lateRegisterStartingStack=$lateRegisterStartingStack, lateRegistrationStatus=$lateRegistrationStatus, aceLevelFlag=$aceLevelFlag, maxRebuyCount=$maxRebuyCount, lateRegistrationLevel=$lateRegistrationLevel, tourneyDescType=$tourneyDescType, prizeStructure=$prizeStructure, lateRegistrationStartTime=$lateRegistrationStartTime, lateRegistrationEndTime=$lateRegistrationEndTime, offlineGiftURL=$offlineGiftURL, isOfflineTourney=$isOfflineTourney, offlineTourneyUrl=$offlineTourneyUrl, entryTypes=$entryTypes, minPlayersCount=$minPlayersCount)"
    }


}
