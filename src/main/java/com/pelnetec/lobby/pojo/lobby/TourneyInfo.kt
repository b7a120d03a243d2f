/*
 * Holds one tournament's details as Gson reads them from JSON, and sits inside TourneyHomeInfo
 * under tourneyInfo. Each property is a mutable var bound to a JSON key of the same spelling, so
 * parsed values can be changed in place. Counts and levels such as regCount, maxCount and
 * winnersCount are Int?. Amounts and flags such as entry, totalPrizeAmount and isTurbo stay
 * strings.
 */
package com.pelnetec.lobby.pojo.lobby

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * All parameters have defaults, which gives the class a no-arg constructor. A key missing from the
 * JSON leaves its property null, except prizeStructure, which starts as an empty list of
 * PrizeStructure entries. Callers must null-check every other property before using it.
 */
data class TourneyInfo(
	@SerializedName("tourneyID")
	var tourneyID: String? = null,

	@SerializedName("entry")
	var entry: String? = null,

	@SerializedName("totalPrizeAmount")
	var totalPrizeAmount: String? = null,

	@SerializedName("cashPrize")
	var cashPrize: String? = null,

	@SerializedName("startDate")
	var startDate: String? = null,

	@SerializedName("description")
	var description: String? = null,

	@SerializedName("status")
	var status: String? = null,

	@SerializedName("regCount")
	var regCount: Int? = null,

	@SerializedName("maxCount")
	var maxCount: Int? = null,

	@SerializedName("aceLevels")
	var aceLevels: String? = null,

	@SerializedName("tabType")
	var tabType: String? = null,

	@SerializedName("tourneyDescription")
	var tourneyDescription: String? = null,

	@SerializedName("qualifierType")
	var qualifierType: String? = null,

	@SerializedName("winnersCount")
	var winnersCount: Int? = null,

	@SerializedName("currentLevel")
	var currentLevel: Int? = null,

	@SerializedName("mobileTourney")
	var mobileTourney: Boolean? = null,

	@SerializedName("announcedToRegDate")
	var announcedToRegDate: String? = null,

	@SerializedName("registrationType")
	var registrationType: String? = null,

	@SerializedName("pinnedType")
	var pinnedType: String? = null,

	@SerializedName("isTurbo")
	var isTurbo: String? = null,

	@SerializedName("lateRegisterEntryAmount")
	var lateRegisterEntryAmount: Int? = null,

	@SerializedName("lateRegisterStartingStack")
	var lateRegisterStartingStack: Int? = null,

	@SerializedName("lateRegistrationStatus")
	var lateRegistrationStatus: String? = null,

	@SerializedName("aceLevelFlag")
	var aceLevelFlag: String? = null,

	@SerializedName("maxRebuyCount")
	var maxRebuyCount: Int? = null,

	@SerializedName("lateRegistrationLevel")
	var lateRegistrationLevel: Int? = null,

	@SerializedName("tourneyDescType")
	var tourneyDescType: String? = null,

	@SerializedName("offlineGiftURL")
	var offlineGiftURL: String? = null,

	@SerializedName("prizeStructure")
	var prizeStructure: ArrayList<PrizeStructure> = ArrayList()
	)
