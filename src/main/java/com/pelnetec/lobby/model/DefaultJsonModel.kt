/*
 * Top-level JSON with RummyInit and RummyProps sections; each defaults to its model's no-argument
 * instance.
 */
package com.pelnetec.lobby.model

import com.google.gson.annotations.SerializedName

class DefaultJsonModel(
    @SerializedName("RummyInit")
    val rummyInitAPIModel: RummyInitAPIModel = RummyInitAPIModel(),
    @SerializedName("RummyProps")
    val rummyPropsModel: RummyPropsModel = RummyPropsModel(),
)
