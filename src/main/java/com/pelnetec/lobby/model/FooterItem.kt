/*
 * Footer entry: a required key plus optional text, image URLs and deep links; the default
 * deep-link map is a LinkedHashMap, which keeps insertion order.
 */
package com.pelnetec.lobby.model

import java.util.HashMap
import java.util.LinkedHashMap

data class FooterItem(
    val key: String,
    val textDisplay: String? = "",
    val useDefaultImages: Boolean? = true,
    val imageURLActive: String? = "",
    val imageURLInactive: String? = "",
    val imageType: String? = "",
    val deepLinkMap: HashMap<String, String>? = LinkedHashMap(),
    val subscriptionType : String? = "All"
)
