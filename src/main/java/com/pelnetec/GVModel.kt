/*
 * Gson-mapped voucher record tied to a tourney, whose equality, hash and string form all cover the
 * same five fields, including the private claimed and expired flags.
 */
package com.pelnetec

import com.google.gson.annotations.SerializedName

class GVModel {

  @SerializedName("voucherCode") var voucherCode : String = ""
  @SerializedName("tourneyID") var tourneyID : String = ""
  /**
   * isClaimed and isExpired are private, so outside this class they only show up through equals,
   * hashCode and toString.
   */
  @SerializedName("isClaimed") private var isClaimed : Boolean = false
  @SerializedName("isExpired") private var isExpired : Boolean = false
  @SerializedName("showOnHomepage") var showOnHomepage : Boolean = false

  /**
   * Two records with the same voucher code and tourney ID but different flags are unequal. The
   * tourney ID check here is case-sensitive, unlike the lookups in GVHelper.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GVModel) return false

    if (voucherCode != other.voucherCode) return false
    if (tourneyID != other.tourneyID) return false
    if (isClaimed != other.isClaimed) return false
    if (isExpired != other.isExpired) return false
    if (showOnHomepage != other.showOnHomepage) return false

    return true
  }

  /**
   * Folds the fields with the multiplier 31 in the order equals checks them, so equal records hash
   * alike. The fields are mutable, so changing one after storing the record in a hash-based
   * collection changes its hash.
   */
  override fun hashCode(): Int {
    var result = voucherCode.hashCode()
    result = 31 * result + tourneyID.hashCode()
    result = 31 * result + isClaimed.hashCode()
    result = 31 * result + isExpired.hashCode()
    result = 31 * result + showOnHomepage.hashCode()
    return result
  }

  override fun toString(): String {
    return "GVModel(voucherCode=$voucherCode, tourneyID=$tourneyID, isClaimed=$isClaimed, isExpired=$isExpired, showOnHomepage=$showOnHomepage)"
  }
}
