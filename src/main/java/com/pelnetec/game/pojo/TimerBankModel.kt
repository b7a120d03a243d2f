/*
 * Gson-mapped timer bank holding remaining time and counter, each zero when the JSON omits it.
 */
package com.pelnetec.game.pojo

import com.google.gson.annotations.SerializedName

data class TimerBankModel(
    @SerializedName("remainingTime")
    val remainingTime: Int = 0,

    @SerializedName("remainingCounter")
    val remainingCounter: Int = 0
)
