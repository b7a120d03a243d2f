/*
 * Models one gift voucher from the voucher list reply and defines how a list of them is sorted.
 * compareTo ranks first by status, then by a category that getVoucherCategory derives from type,
 * visibility and gsvType. Only vouchers with matching status and category fall through to
 * compareByDate. compareByDate turns epoch-second strings into formatted text with formatTimestamp
 * and back into Date objects with parseDate, choosing the date field by status. Every date and
 * count stays text until these methods parse it.
 */
package com.a23.games.giftvouchers.models;

import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class VoucherDataModel implements Comparable<VoucherDataModel> {

  @SerializedName("voucherCode")
  public String voucherCode;
  @SerializedName("voucherAmount")
  public String voucherAmount;
  @SerializedName("voucherType")
  public String voucherType;
  @SerializedName("voucherVisibility")
  public String voucherVisibility;
  @SerializedName("voucherApplicability")
  public String voucherApplicability;
  @SerializedName("voucherStatus")
  public String voucherStatus;
  @SerializedName("voucherMaxAmount")
  public String voucherMaxAmount;
  @SerializedName("tourneyId")
  public String tourneyId;
  @SerializedName("remainingChunks")
  public String remainingChunks;
  @SerializedName("voucherExpiryDate")
  public String voucherExpiryDate;
  @SerializedName("voucherClaimedDate")
  public String voucherClaimedDate;
  @SerializedName("voucherAvailableDate")
  public String voucherAvailableDate;
  @SerializedName("thirdPartyUrl")
  public String thirdPartyUrl;
  @SerializedName("thirdPartyLinkType")
  public String thirdPartyLinkType;
  @SerializedName("thirdPartyBonusCode")
  public String thirdPartyBonusCode;
  @SerializedName("tourneyType")
  public String tourneyType;
  @SerializedName("nextChunkAvailableDate")
  public String nextChunkAvailableDate;
  @SerializedName("deepLinkURL")
  public String deepLinkUrl;
  /**
   * The JSON key is "backGroungImageUrl" as written, which differs from the field name; the
   * annotation keeps the mapping.
   */
  @SerializedName("backGroungImageUrl")
  public String backgroundImageUrl;
  @SerializedName("activityBonusCode")
  public String activityBonusCode;
  @SerializedName("activityDescription")
  public String activityDescription;
  @SerializedName("activitySubDescription")
  public String activitySubDescription;
  @SerializedName("voucherInfo")
  public String voucherInfo;
  @SerializedName("activityExpiryDate")
  public String activityExpiryDate;
  @SerializedName("activityVoucherColor")
  public String activityVoucherColor;
  @SerializedName("completedActivityGVPlayersCount")
  public String completedActivityGVPlayersCount;
  @SerializedName("activityRewardDescription")
  public String activityRewardDescription;
  @SerializedName("optInFlag")
  public String optInFlag;
  @SerializedName("totalChunks")
  public String totalChunks;
  @SerializedName("gsvType")
  public String gsvType;
  @SerializedName("gsvGameDefinitionsCount")
  public String gsvGameDefinitionsCount;
  @SerializedName("gameDefinitions")
  public ArrayList<GameDefinitions> gameDefinitions;
  @SerializedName("tourneyName")
  public String tourneyName;

  /**
   * Expects text shaped like formatTimestamp output: a date part, a space, a time part, then a
   * trailing marker after another space. It rebuilds "date time" from the first two
   * space-separated parts, drops anything after a dot in the time, and ignores the trailing AM/PM
   * marker. For example, input "Y-M-D 13:05:09 PM" is parsed as "Y-M-D 13:05:09" with the 24-hour
   * pattern.
   */
  public static Date parseDate(String stringDate) {
    DateFormat simpleDateFormat =
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    // A null input throws here, and input with no space or fewer than three dash-separated date
    // parts fails on the array access below; neither failure is caught.
    String[] parts = stringDate.split(" ");
    String[] datePart = parts[0].split("-");
    // time part without the fractional seconds
    String exceptionDate =
        datePart[0]
            + "-"
            + datePart[1]
            + "-"
            + datePart[2]
            + " "
            + parts[1].split("\\.")[0];
    // If parsing fails, the current time is returned instead, so an unparsable date sorts as if it
    // were now.
    Date date = new Date();
    try {
      date = simpleDateFormat.parse(exceptionDate);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return date;
  }

  public String getVoucherType() {
    return voucherType;
  }

  /**
   * Checks run in order and the first match wins, with every string test ignoring case. Any
   * voucher matching no branch yields "", and so does a null field reached along the way, because
   * the throw is caught. compareTo's category list does not contain "", so such a voucher ranks
   * first. For example, type "GSV" with gsvType "Discount" skips the first two branches and
   * returns "discount". Only the model argument is read, never this.
   */
  public final String getVoucherCategory(VoucherDataModel model) {
    try {
      if (model
          .getVoucherType()
          .equalsIgnoreCase("Generic")
          && model
          .getVoucherVisibility()
          .equalsIgnoreCase("scratch")) {
        return "scratch";
      } else if (model
          .getVoucherType()
          .equalsIgnoreCase("gsv")
          && model.getGsvType().equalsIgnoreCase("free")) {
        return "free";
      } else if (model
          .getVoucherType()
          .equalsIgnoreCase("gsv")
          && model.getGsvType().equalsIgnoreCase("discount")) {
        return "discount";
      } else if (model
          .getVoucherType()
          .equalsIgnoreCase("Chunk")) {
        return "chunk";
      } else if (model
          .getVoucherStatus()
          .equalsIgnoreCase("Claimed")
          && model
          .getVoucherType()
          .equalsIgnoreCase("Generic")
          && (model
          .getVoucherVisibility()
          .equalsIgnoreCase("scratch")
          || model
          .getVoucherVisibility()
          .equalsIgnoreCase("visible"))) {
        return "visible";
      } else if (model
          .getVoucherType()
          .equalsIgnoreCase("Generic")
          && model
          .getVoucherVisibility()
          .equalsIgnoreCase("visible")) {
        return "visible";
      } else if (model
          .getVoucherType()
          .equalsIgnoreCase("TOURNEY")) {
        return "tourney";
      } else if (model
          .getVoucherType()
          .equalsIgnoreCase("THIRD_PARTY")) {
        return "third_party";
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  public String getVoucherVisibility() {
    return voucherVisibility;
  }

  /**
   * Statuses are ranked by their place in statusList, and a lower index sorts earlier; an unlisted
   * status gets -1 and sorts before all listed ones. For example, this "Claimed" (index 3) against
   * other "Locked" (index 2): 2 < 3 returns 1, so this voucher sorts after. Both statuses must be
   * non-null, because toLowerCase is called on each.
   */
  @Override
  public int compareTo(VoucherDataModel other) {
    ArrayList<String> statusList = new ArrayList<>(
        Arrays.asList(
            "claim now",
            "chunk",
            "locked",
            "claimed",
            "expired"));
    ArrayList<String> categoryList = new ArrayList<>(
        Arrays.asList(
            "scratch",
            "free",
            "discount",
            "chunk",
            "visible",
            "tourney",
            "third_party"));

    String otherVal = other.getVoucherStatus().toLowerCase();
    String currentVal = getVoucherStatus().toLowerCase();

    if (!otherVal.equalsIgnoreCase(currentVal)) {
      // sorting as per list value
      if (statusList.indexOf(otherVal) < statusList.indexOf(currentVal)) {
        return 1;
      } else if (statusList.indexOf(otherVal) == statusList.indexOf(currentVal)) {
        return currentVal.compareTo(otherVal);
      }
      return -1;
    }
    // Comparing values based on Category
    String otherCategory = getVoucherCategory(other);
    String currentCategory = getVoucherCategory(this);

    // Equal categories go to compareByDate; otherwise the list position decides, and an unlisted
    // "" category at -1 ranks first. For example, this "free" (index 1) against other "chunk"
    // (index 3) returns -1, so the free voucher sorts first.
    if (otherCategory.equalsIgnoreCase(currentCategory)) {
      return compareByDate(other);
    } else if (categoryList.lastIndexOf(otherCategory)
        < categoryList.indexOf(currentCategory)) {
      return 1;
    }
    return -1;
  }

  /**
   * Called from compareTo only when both sides share a status, so other's status alone picks the
   * branch. The method returns 1 when start is earlier than end. With start taken from other and
   * end from this, as for Claim Now, Chunk and Locked, earlier dates sort first. Claimed and
   * Expired swap the roles, so the latest date sorts first. For example, with this claimed at 200
   * s and other at 100 s, start 200 against end 100 gives -1, and this sorts first.
   */
  public final int compareByDate(VoucherDataModel other) {
    // Both expiry dates are parsed before any branch runs, so they must be numeric epoch-second
    // strings even when a branch replaces them: formatTimestamp returns null otherwise, and
    // parseDate throws on null. These values also apply to any status not named below.
    Date start = parseDate(formatTimestamp(other.getVoucherExpiryDate()));
    Date end = parseDate(formatTimestamp(getVoucherExpiryDate()));
    if (other.getVoucherStatus().equalsIgnoreCase("Claim Now")) {
      start = parseDate(formatTimestamp(other.getVoucherExpiryDate()));
      end = parseDate(formatTimestamp(getVoucherExpiryDate()));
    } else if (other.getVoucherStatus().equalsIgnoreCase("CHUNK")) {
      start = parseDate(formatTimestamp(other.getNextChunkAvailableDate()));
      end = parseDate(formatTimestamp(getNextChunkAvailableDate()));
    } else if (other.getVoucherStatus().equalsIgnoreCase("Locked")) {
      // A Locked voucher with applicability Conversion is dated by its expiry, and other Locked
      // vouchers by their available date. The choice is made per side, so the two sides may
      // compare different fields, and applicability must be non-null on both.
      String startV =
          other.getVoucherApplicability().equalsIgnoreCase("Conversion")
              ? other.getVoucherExpiryDate()
              : other.getVoucherAvailableDate();
      String endV = getVoucherApplicability().equalsIgnoreCase("Conversion")
          ? getVoucherExpiryDate()
          : getVoucherAvailableDate();
      start = parseDate(formatTimestamp(startV));
      end = parseDate(formatTimestamp(endV));
    } else if (other.getVoucherStatus().equalsIgnoreCase("Claimed")) {
      start = parseDate(formatTimestamp(getVoucherClaimedDate()));
      end = parseDate(formatTimestamp(other.getVoucherClaimedDate()));
    } else if (other.getVoucherStatus().equalsIgnoreCase("Expired")) {
      start = parseDate(formatTimestamp(getVoucherExpiryDate()));
      end = parseDate(formatTimestamp(other.getVoucherExpiryDate()));
    }

    if (start.compareTo(end) < 0) {
      return 1;
    } else if (start.compareTo(end) > 0) {
      return -1;
    }
    return 0;
  }

  /**
   * Multiplies epoch seconds by 1000 for Date and formats in the default time zone, using a
   * 24-hour hour plus an AM/PM marker. parseDate drops the marker, so the hour survives the round
   * trip. For "60" the Date is 60000 ms after the epoch. A null or non-numeric input is caught and
   * gives null.
   */
  public String formatTimestamp(String timestamp) {
    try {
      long unixSeconds = Long.parseLong(timestamp);
      Date date = new Date(unixSeconds * 1000L); // *1000 is to convert seconds to milliseconds
      SimpleDateFormat sdf =
          new SimpleDateFormat("yyyy-MM-dd HH:mm:ss aa", Locale.ENGLISH);
      return sdf.format(date);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public String getDeepLinkUrl() {
    return deepLinkUrl;
  }

  public ArrayList<GameDefinitions> getGameDefinitions() {
    return gameDefinitions;
  }

  public String getGsvGameDefinitionsCount() {
    return gsvGameDefinitionsCount;
  }

  public String getGsvType() {
    return gsvType;
  }

  public String getNextChunkAvailableDate() {
    return nextChunkAvailableDate;
  }

  public String getRemainingChunks() {
    return remainingChunks;
  }

  public String getThirdPartyBonusCode() {
    return thirdPartyBonusCode;
  }

  public String getThirdPartyLinkType() {
    return thirdPartyLinkType;
  }

  public String getThirdPartyUrl() {
    return thirdPartyUrl;
  }

  public String getTotalChunks() {
    return totalChunks;
  }

  public String getTourneyId() {
    return tourneyId;
  }

  public String getTourneyName() {
    return tourneyName;
  }

  public String getVoucherAmount() {
    return voucherAmount;
  }

  public String getVoucherApplicability() {
    return voucherApplicability;
  }

  public String getVoucherAvailableDate() {
    return voucherAvailableDate;
  }

  public String getVoucherClaimedDate() {
    return voucherClaimedDate;
  }

  public String getVoucherCode() {
    return voucherCode;
  }

  public String getVoucherExpiryDate() {
    return voucherExpiryDate;
  }

  public String getVoucherStatus() {
    return voucherStatus;
  }

  @Override
  public String toString() {
    return "VoucherDataModel{"
        + "tourneyId='"
        + tourneyId
        + '\''
        + ", voucherCode='"
        + voucherCode
        + '\''
        + ", voucherAmount='"
        + voucherAmount
        + '\''
        + ", voucherType='"
        + voucherType
        + '\''
        + ", voucherVisibility='"
        + voucherVisibility
        + '\''
        + ", voucherApplicability='"
        + voucherApplicability
        + '\''
        + ", voucherStatus='"
        + voucherStatus
        + '\''
        + ", voucherMaxAmount='"
        + voucherMaxAmount
        + '\''
        + ", remainingChunks='"
        + remainingChunks
        + '\''
        + ", voucherExpiryDate='"
        + voucherExpiryDate
        + '\''
        + ", voucherClaimedDate='"
        + voucherClaimedDate
        + '\''
        + ", voucherAvailableDate='"
        + voucherAvailableDate
        + '\''
        + ", thirdPartyUrl='"
        + thirdPartyUrl
        + '\''
        + ", thirdPartyLinkType='"
        + thirdPartyLinkType
        + '\''
        + ", thirdPartyBonusCode='"
        + thirdPartyBonusCode
        + '\''
        + ", tourneyType='"
        + tourneyType
        + '\''
        + ", nextChunkAvailableDate='"
        + nextChunkAvailableDate
        + '\''
        + ", deepLinkURL='"
        + deepLinkUrl
        + '\''
        + ", backGroungImageUrl='"
        + backgroundImageUrl
        + '\''
        + ", activityBonusCode='"
        + activityBonusCode
        + '\''
        + ", activityDescription='"
        + activityDescription
        + '\''
        + ", activitySubDescription='"
        + activitySubDescription
        + '\''
        + ", voucherInfo='"
        + voucherInfo
        + '\''
        + ", activityExpiryDate='"
        + activityExpiryDate
        + '\''
        + ", activityVoucherColor='"
        + activityVoucherColor
        + '\''
        + ", completedActivityGVPlayersCount='"
        + completedActivityGVPlayersCount
        + '\''
        + ", activityRewardDescription='"
        + activityRewardDescription
        + '\''
        + ", optInFlag='"
        + optInFlag
        + '\''
        + ", totalChunks='"
        + totalChunks
        + '\''
        + ", gsvType='"
        + gsvType
        + '\''
        + ", gsvGameDefinitionsCount='"
        + gsvGameDefinitionsCount
        + '\''
        + ", gameDefinitions='"
        + gameDefinitions
        + '\''
        + ", tourneyName='"
        + tourneyName
        + '\''
        + '}';
  }
}
