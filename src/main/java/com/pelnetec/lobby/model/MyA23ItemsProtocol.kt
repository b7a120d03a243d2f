/*
 * Gson reads a display name and the component list, stored under the key myA23Components.
 */
package com.pelnetec.lobby.model

import com.google.gson.annotations.SerializedName

class MyA23ItemsProtocol(
    @SerializedName("displayName")
    var displayName: String = "",
    @SerializedName("myA23Components")
    var myA23Items: ArrayList<MyA23ItemModel> = ArrayList()
)
