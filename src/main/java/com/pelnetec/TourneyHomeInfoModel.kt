/*
 * Gson-mapped pair of voucher and tourney IDs, both nullable and defaulting to empty strings, with
 * equality by value.
 */
package com.pelnetec

import com.google.gson.annotations.SerializedName

class TourneyHomeInfoModel(
  @SerializedName("voucherId") var voucherID : String? = "",
  @SerializedName("tourneyId") var tourneyID : String? = ""
) {
  /**
   * Both IDs are compared with nullable-aware !=, so two nulls count as equal and null differs
   * from an empty string.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TourneyHomeInfoModel) return false

    if (voucherID != other.voucherID) return false
    if (tourneyID != other.tourneyID) return false

    return true
  }

  override fun hashCode(): Int {
    // A null ID contributes 0, which keeps the hash consistent with equals when either ID is null.
    var result = voucherID?.hashCode() ?: 0
    result = 31 * result + (tourneyID?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "TourneyHomeInfoModel(voucherID=$voucherID, tourneyID=$tourneyID)"
  }
}
