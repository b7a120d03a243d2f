/*
 * Groups the settings of several experiments, each read by Gson from its own JSON key, such as
 * upskillExp or downskillExp.
 */
package com.pelnetec.lobby.pojo.lobby

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing experiment block arrives as null.
 */
data class ABExpModel(
    @SerializedName("defaultLobbyExp")
    val defaultLobby: DefaultLobbyModel?,
    @SerializedName("upskillExp")
    val betUpsellingModel: BetUpSellingModel?,
    @SerializedName("downskillExp")
    val betDownSellingModel: BetDownSellingModel?,
    @SerializedName("playerProfileExp")
    val playerProfileModel: PlayerProfileModel?,
    @SerializedName("cricketWidgetExp")
    val cricketWidgetExp: cricketWidgetExp?

) {

}
