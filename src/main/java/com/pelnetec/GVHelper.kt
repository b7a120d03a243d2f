/*
 * Answers lookups by tourney ID against the voucher list held in PlayerRepository.gvLiveData, and
 * turns such a list into home-page slot models. Results depend on whatever value the LiveData
 * holds at the moment of the call.
 */
package com.pelnetec

import com.pelnetec.db.PlayerRepository

object GVHelper {

  fun findGV(tourneyID: String): GVModel? {
    // Compares tourney IDs ignoring case and returns the first match, or null when gvLiveData
    // holds no list or nothing matches.
    return (PlayerRepository.gvLiveData.value)?.firstOrNull { it.tourneyID.equals(tourneyID, true) }
  }

  fun toHomeInfoList(gvData: List<GVModel>?): ArrayList<TourneyHomeInfoModel> {
    val homepageSlots = ArrayList<TourneyHomeInfoModel>()
    // A null list gives an empty result; only entries flagged showOnHomepage become slots, in list
    // order.
    gvData?.listIterator()?.forEach {
      val tmp = TourneyHomeInfoModel()
      if (it.showOnHomepage) {
        tmp.voucherID = it.voucherCode
        tmp.tourneyID = it.tourneyID
        homepageSlots.add(tmp)
      }
    }
    return homepageSlots
  }

  fun hasTourney(tourneyID: String): Boolean {
    // Uses the same case-insensitive match as findGV and returns false while the LiveData has no
    // value.
    return (PlayerRepository.gvLiveData.value)?.any { it.tourneyID.equals(tourneyID, true) } ?: false
  }
}
