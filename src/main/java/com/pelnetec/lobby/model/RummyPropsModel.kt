/*
 * Maps the keys FooterItems and FeatureFlags, where absent flags stay null and absent footer items
 * become an empty list.
 */
package com.pelnetec.lobby.model

import com.google.gson.annotations.SerializedName

class RummyPropsModel(
    @SerializedName("FooterItems")
    var footerItems: List<FooterItem> = ArrayList(),
    @SerializedName("FeatureFlags")
    var featureFlags: HashMap<String, Boolean>? = null,
)
