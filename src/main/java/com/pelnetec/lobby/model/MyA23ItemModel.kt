/*
 * Holds one component entry as Gson fills it from JSON. Four fields take explicit keys, while the
 * other seven have no annotation, so Gson matches them by field name, and any key missing from the
 * JSON leaves that field's default.
 */
package com.pelnetec.lobby.model

import com.google.gson.annotations.SerializedName
import com.pelnetec.rummylobby.gamepass.CommunicationCenterPopUpModel

class MyA23ItemModel(
    @SerializedName("displayName")
    var displayName: String = "",
    @SerializedName("imageURL")
    var imageURL: String = "",
    @SerializedName("redirectionData")
    var redirectionData: HashMap<String, String> = HashMap(),
    @SerializedName("displayKey")
    var displayKey: String = "",
    var notificationCount: Int = 0,
    var nudgeDotEnabled: Boolean = false,
    var nudgeAnimEnabled: Boolean = false,
    var playPassBtnAnimEnabled: Boolean = false,
    var showCommsCenterTip: Boolean = false,
    var gamePassPopUpModel: CommunicationCenterPopUpModel? = null,
    var nudgeAnimRes: Int = 0
)
