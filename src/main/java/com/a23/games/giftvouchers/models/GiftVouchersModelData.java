/*
 * Wraps the gift voucher list reply: lifetime claim count and amount, an error string and a list
 * of VoucherDataModel entries. sortVoucherDataList orders that list in place with
 * VoucherDataModel.compareTo, logging expiry dates before the sort and statuses after it. It
 * returns the same list object that getVoucherDataList hands out, so the sort is seen by every
 * holder of that reference.
 */
package com.a23.games.giftvouchers.models;

import com.a23.games.common.AppHelper;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;

public class GiftVouchersModelData {
  @SerializedName("userId")
  public String userId;
  @SerializedName("lifeTimeGVClaimedCount")
  public String lifeTimeGVClaimedCount;
  @SerializedName("lifeTimeGVClaimedAmount")
  public String lifeTimeGVClaimedAmount;
  /**
   * Starts as an empty list, so a reply without this key still gives a non-null list to iterate.
   */
  @SerializedName("voucherDataList")
  private ArrayList<VoucherDataModel> voucherDataList = new ArrayList<VoucherDataModel>();
  @SerializedName("voucherDataSortedList")
  private ArrayList<VoucherDataModel> voucherDataSortedList = new ArrayList<>();
  @SerializedName("error")
  public String error;

  public String getError() {
    return error;
  }

  public ArrayList<VoucherDataModel> sortVoucherDataList() {
    if (voucherDataList != null) {
      for (VoucherDataModel u : voucherDataList) {
        AppHelper.getInstance().logDebug("GV", u.getVoucherExpiryDate());
      }
      // Sorts in place. A comparison that throws, such as one on a voucher whose status is null,
      // stops the sort and propagates out of this method.
      Collections.sort(voucherDataList);

      AppHelper.getInstance().logDebug("GV", "\n\nAfter Sorting: iterate using enhanced for-loop\n");
      // This loop walks the list that was just sorted.
      for (VoucherDataModel u : voucherDataList) {
        AppHelper.getInstance().logDebug("", u.getVoucherStatus());
      }

    }
    return voucherDataList;
  }


  public String getLifeTimeGVClaimedAmount() {
    return lifeTimeGVClaimedAmount;
  }

  public String getLifeTimeGVClaimedCount() {
    return lifeTimeGVClaimedCount;
  }


  public ArrayList<VoucherDataModel> getVoucherDataList() {
    return voucherDataList;
  }

  @Override
  public String toString() {
    return "GiftVouchersModelData{"
        + "userId='"
        + userId
        + '\''
        + ", lifeTimeGVClaimedCount='"
        + lifeTimeGVClaimedCount
        + '\''
        + ", lifeTimeGVClaimedAmount='"
        + lifeTimeGVClaimedAmount
        + '\''
        + ", voucherDataModelList="
        + voucherDataList
        + ", error="
        + error
        + '}';
  }
}
