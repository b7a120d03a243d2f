/*
 * Holds two carnival theme switches, one for games and one for the lobby, and both are off by
 * default.
 */
package com.pelnetec.lobby.pojo.lobby

import com.google.gson.annotations.SerializedName

class LoginProperties {

    @SerializedName("carnivalThemeGame")
    var isCarnivalThemeEnabledForGame: Boolean = false;

    @SerializedName("carnivalThemeLobby")
    var isCarnivalThemeEnabledForLobby: Boolean = false;

}
