/*
 * Immutable rank row holding rank, user name, points and optional prize text.
 */
package com.pelnetec.game.uimodel

 data class LbRankDetailsModel(val rank: Int,
                          val userName: String,
                          val points: Double,
                          val prize: String?)
