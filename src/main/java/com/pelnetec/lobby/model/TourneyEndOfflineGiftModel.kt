/*
 * Plain data holder with no Gson annotations, where imageRes starts at the trophy drawable.
 */
package com.pelnetec.lobby.model

import com.pelnetec.R

data class TourneyEndOfflineGiftModel(
    var text: String? = null,
    var imageURL: String? = null,
    var imageRes: Int = R.drawable.trophy,
    var isOfflineGift: Boolean = false
)
