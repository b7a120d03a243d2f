/*
 * Gson model whose one Boolean, read from the JSON key "flag", defaults to true.
 */
package com.pelnetec.lobby.pojo.lobby

import com.google.gson.annotations.SerializedName

data class cricketWidgetExp(
    @SerializedName("flag")
    var flag:Boolean=true
)
