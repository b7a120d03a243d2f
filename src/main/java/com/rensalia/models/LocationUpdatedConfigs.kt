/*
 * Gson fills this class from JSON, using the serialized keys: one compliance message string and a
 * set of boolean switches for location-dependent features. The class has a no-argument
 * constructor, so any key missing from the JSON keeps the initializer value, which is false for
 * most flags. The properties are vals, so Gson sets them by reflection and Kotlin code cannot
 * reassign them. Equality is identity-based, because only toString is overridden.
 */
package com.rensalia.models

import com.google.gson.annotations.SerializedName

class LocationUpdatedConfigs{
    @SerializedName("location_games")
    val locationGames:Boolean = false
    @SerializedName("pushToKyc")
    val pushToKyc:Boolean = false
    @SerializedName("userLocationCompliance")
    val userLocationCompliance:Boolean = false
    @SerializedName("locationComplianceMessage")
    val locationComplianceMessage:String? = null
    @SerializedName("location_bonusSummary")
    val locationBonusSummary:Boolean = false
    @SerializedName("location_promotionsLeaderboard")
    val locationPromotionsLeaderboard:Boolean = false
    @SerializedName("location_missions")
    val locationMissions:Boolean = false
    @SerializedName("location_promotionsActiveOffers")
    val locationPromotionsActiveOffers:Boolean = false
    @SerializedName("location_rewards")
    val locationRewards:Boolean = false
    @SerializedName("location_loyalty")
    val locationLoyalty:Boolean = false
    @SerializedName("location_addcash")
    val locationAddcash:Boolean = false
    @SerializedName("location_addCashLimits")
    val locationAddCashLimits:Boolean = false
    @SerializedName("location_redeem")
    val locationRedeem:Boolean = false
    /**
     * This is the only flag that defaults to true, so a payload that omits "location_kyc" still
     * reports it as enabled.
     */
    @SerializedName("location_kyc")
    val locationKyc:Boolean = true
    /**
     * The string labels this flag "locationKYC" while the property is locationKyc, so log text
     * won't match the property name exactly.
     */
    override fun toString(): String {
        return "LocationUpdatedConfigs(locationGames=$locationGames, pushToKyc=$pushToKyc, userLocationCompliance=$userLocationCompliance, locationComplianceMessage=$locationComplianceMessage, locationBonusSummary=$locationBonusSummary, locationPromotionsLeaderboard=$locationPromotionsLeaderboard, locationMissions=$locationMissions, locationPromotionsActiveOffers=$locationPromotionsActiveOffers, locationRewards=$locationRewards, locationLoyalty=$locationLoyalty, locationAddcash=$locationAddcash, locationAddCashLimits=$locationAddCashLimits, locationRedeem=$locationRedeem, locationKYC=$locationKyc)"
    }

}
