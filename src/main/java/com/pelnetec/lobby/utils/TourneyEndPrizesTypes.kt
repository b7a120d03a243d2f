/*
 * Names each prize combination; TourneyEndPrize subclasses pass one to their constructor.
 */
package com.pelnetec.lobby.utils

enum class TourneyEndPrizesTypes {
  NONE,
  TICKET,
  OFFLINEGIFT,
  OFFLINEGIFT_TICKET,
  CASH,
  CASH_TICKET,
  CASH_OFFLINEGIFT,
  CASH_OFFLINEGIFT_TICKET,
  GV,
}
