/*
 * Holds last-hand view-type and status constants plus a single file-level userHasCards flag, read
 * and written through a getter and a setter.
 */
@file:JvmName("LastHandItemAdapterKt")

package com.pelnetec.game.adapter

   const val LH_HEADER_TYPE = 0
   const val LH_BODY_TYPE = 1
   const val LH_STATUS_DROP = "Drop"
   const val LH_STATUS_MIDDLE_DROP = "MiddleDrop"
   const val LH_STATUS_LOST = "Lost"
   const val LH_STATUS_LOST_DISC = "Lost [Disc]"
   const val LH_STATUS_WRONG_SHOW = "WrongShow"
   private var userHasCards: Boolean = false

   fun isUserHasCards() = userHasCards

   fun setUserHasCards(userHasCards: Boolean) {
      // The qualified name is needed because the parameter shadows the file-level property.
      com.pelnetec.game.adapter.userHasCards = userHasCards
   }
