/*
 * Pairs one lbId with its rank rows, where the row list may be null.
 */
package com.pelnetec.game.uimodel

data class LbRankDataResponseModel(val lbId: String,
                              val ranksInfo : List<LbRankDetailsModel>?)
