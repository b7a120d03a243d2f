/*
 * Turns an Android layout resource id plus the root view's tag into a binding object. First the
 * resource id becomes a dense internal number from 1 to 91. Then the tag string picks one of up to
 * two binding classes, one for the "layout/" variant and one for the "layout-land/" variant.
 * getDataBinder splits the internal numbers into two switch methods of at most 50 cases each, and
 * it throws when a known layout arrives with a missing or unrecognised tag. getLayoutId works in
 * the other direction, from a tag string back to the resource id, through a static HashMap, and
 * convertBrIdToString names the two binding variable ids. Static initialisers fill every table
 * once, and nothing in this class writes to them afterwards.
 */
package com.example.games;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the data binding library's abstract mapper for this module's layouts. The class
 * declares no instance fields; every lookup it uses is static. That is why any number of instances
 * behave the same, and why collectDependencies can create fresh mapper objects on each call.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 rather than 0 because SparseIntArray.get returns 0 for a resource id
   * it does not hold. getDataBinder reads that 0 as "not one of this module's layouts" and returns
   * null, so no real layout may ever be given id 0.
   */
  private static final int LAYOUT_A23COMMONALERTDIALOG = 1;

  /**
   * Ids are numbered in the order of the layout file names. Each id must be unique, because
   * INTERNAL_LAYOUT_ID_LOOKUP stores it and a switch case selects on it; two layouts sharing a
   * number would both reach the first matching case and fail its tag check.
   */
  private static final int LAYOUT_A23COMMONHEADERLAYOUT = 2;

  private static final int LAYOUT_A23DIALOGHEADER = 3;

  private static final int LAYOUT_A23GSTADDCASHSUCCESSLAYOUT = 4;

  private static final int LAYOUT_A23MENUDETAILSLAYOUT = 5;

  private static final int LAYOUT_A23MISSIONSTOURNEYTICKETALERT = 6;

  private static final int LAYOUT_A23PUSHNOTIFICATIONDIALOG = 7;

  private static final int LAYOUT_A23REDEEMINFODIALOG = 8;

  private static final int LAYOUT_AADHAARNUMVERIFYDIALOG = 9;

  /**
   * Each constant appears in three places that must agree: its put into INTERNAL_LAYOUT_ID_LOOKUP,
   * its case label, and the case's tag strings. If the put names the wrong constant, a layout
   * reaches another layout's case and throws, because that case's tag strings carry a different
   * file name.
   */
  private static final int LAYOUT_ACTIVITYA23MISSIONS = 10;

  private static final int LAYOUT_ACTIVITYA23OFFERS = 11;

  private static final int LAYOUT_ACTIVITYACCOUNTGAMESETTINGS = 12;

  private static final int LAYOUT_ACTIVITYRESPONSIBLEGAMING = 13;

  private static final int LAYOUT_ACTIVITYRUMMYGAMEPASS = 14;

  private static final int LAYOUT_BLANKHOURSRESTRICTIONDIALOG = 15;

  private static final int LAYOUT_FRAGMENTACCOUNT = 16;

  private static final int LAYOUT_FRAGMENTLOSSPROTECTIONLAYOUT = 17;

  private static final int LAYOUT_FRAGMENTPROMOTIONS = 18;

  private static final int LAYOUT_FRAGMENTREWARDS = 19;

  private static final int LAYOUT_FRAGMENTRGLIMITS = 20;

  /**
   * Ids in the low range, such as this 21, all go through internalGetViewDataBinding0: (21 - 1) /
   * 50 = 0 in getDataBinder.
   */
  private static final int LAYOUT_GSTBONUSAPPLYANIMDIALOG = 21;

  private static final int LAYOUT_KYCAGESTATEFORMCARD = 22;

  private static final int LAYOUT_KYCBOTTOMGUARANTEESTEXT = 23;

  private static final int LAYOUT_KYCBOTTOMOTPBOTTOMTEXT = 24;

  private static final int LAYOUT_KYCBOTTOMSHEETVERIFICATIONSUCCESS = 25;

  private static final int LAYOUT_KYCVERIFICATIONAADHARCARD = 26;

  private static final int LAYOUT_KYCVERIFICATIONBOTTOMSHEET = 27;

  private static final int LAYOUT_KYCVERIFICATIONLOADING = 28;

  private static final int LAYOUT_KYCVERIFICATIONPANCARD = 29;

  private static final int LAYOUT_LOBBYREALCHIPSINFO = 30;

  private static final int LAYOUT_LOSSPROTECTIONLISTHEADERLAYOUT = 31;

  private static final int LAYOUT_LOSSPROTECTIONITEMVIEWLAYOUT = 32;

  private static final int LAYOUT_LOTTIEANIM = 33;

  private static final int LAYOUT_MYREFERRALINFODIALOG = 34;

  private static final int LAYOUT_NEWCONTACTUSACTIVITY = 35;

  private static final int LAYOUT_NEWCONTACTUSEXPANDCHILDADAPTER = 36;

  private static final int LAYOUT_NEWCONTACTUSEXPANDPARENTADAPTER = 37;

  private static final int LAYOUT_PFAADHAAREDITDIALOG = 38;

  private static final int LAYOUT_PFACLBANKACCOUNTREQ = 39;

  private static final int LAYOUT_PFACLLAYOUTV2 = 40;

  private static final int LAYOUT_PFADDCASHTILEADAPTER = 41;

  private static final int LAYOUT_PFADDCASHBONUSCARDLAYOUT = 42;

  private static final int LAYOUT_PFADDCASHBONUSDETAILSDIALOG = 43;

  private static final int LAYOUT_PFADDCASHBONUSDETAILSDIALOGV2 = 44;

  private static final int LAYOUT_PFADDCASHBONUSINFO = 45;

  private static final int LAYOUT_PFADDCASHGSTBONUSSCRATCH = 46;

  private static final int LAYOUT_PFADDCASHGSTBONUSSCRATCHHIDDEN = 47;

  private static final int LAYOUT_PFADDCASHLAYOUTV2 = 48;

  private static final int LAYOUT_PFADDCASHLIMITSDETAILSLAYOUT = 49;

  /**
   * 50 is the last id of the first chunk. (50 - 1) / 50 = 0 sends it to
   * internalGetViewDataBinding0, where its case lives. Without the subtraction of 1, 50 / 50 = 1
   * would route it to the wrong method, which has no case for it and would return null.
   */
  private static final int LAYOUT_PFADDCASHOFFERSLAYOUT = 50;

  /**
   * 51 opens the second chunk: (51 - 1) / 50 = 1 routes it to internalGetViewDataBinding1. If a
   * case moved across this boundary without being renumbered, the switch that receives the id
   * would have no case for it and would return null.
   */
  private static final int LAYOUT_PFADDCASHREDEEMCANCELDIALOG = 51;

  private static final int LAYOUT_PFAUTOCLAIMGSTBONUS = 52;

  private static final int LAYOUT_PFAUTOCLAIMGVDIALOGV2 = 53;

  private static final int LAYOUT_PFBONUSRATIOINFODIALOG = 54;

  private static final int LAYOUT_PFBONUSRATIOINFOITEM = 55;

  private static final int LAYOUT_PFCHANGEUSERNAME = 56;

  private static final int LAYOUT_PFCHIPSINFO = 57;

  private static final int LAYOUT_PFCONTACTSLISTITEM = 58;

  private static final int LAYOUT_PFGSTADDCASHEDITDIALOG = 59;

  private static final int LAYOUT_PFGSTCALCULATIONDIALOG = 60;

  private static final int LAYOUT_PFGSTBONUSSCRATCHVIEW = 61;

  private static final int LAYOUT_PFGVVOUCHERSLIST = 62;

  private static final int LAYOUT_PFHOWDOESWORKADAPTER = 63;

  private static final int LAYOUT_PFINSTANTLOCKEDBONUSDIALO = 64;

  private static final int LAYOUT_PFLOCATIONLOADINGCL = 65;

  private static final int LAYOUT_PFMYREFERRALS = 66;

  private static final int LAYOUT_PFPLAYERDETAILS = 67;

  private static final int LAYOUT_PFPLAYERMENUHEADER = 68;

  private static final int LAYOUT_PFQUICKMENUITEM = 69;

  /**
   * Ids 51 to 91 all belong to internalGetViewDataBinding1. For this one, (70 - 1) / 50 = 1 with
   * integer division.
   */
  private static final int LAYOUT_PFREALTIMECOMMUNICATIONDIALOG = 70;

  private static final int LAYOUT_PFREDEEMPENDINGCANCELWEBVIEWDIALOG = 71;

  private static final int LAYOUT_PFREDEEMACEPOINTSINFODIALOG = 72;

  private static final int LAYOUT_PFREFERRALDEPOSITBONUSDIALOG = 73;

  private static final int LAYOUT_PFREFERRALDEPOSITBONUSLIST = 74;

  private static final int LAYOUT_PFRETRIVEACCOUNT = 75;

  private static final int LAYOUT_PFSIGNUPOTPDIALOG = 76;

  private static final int LAYOUT_PFSOCIALLINKACCOUNTDIALOG = 77;

  private static final int LAYOUT_PFSOCIALLINKACCOUNTLAYOUT = 78;

  private static final int LAYOUT_PFTANDCINFLATE = 79;

  private static final int LAYOUT_PFUSERNAMEEDITFINALCONFIRMSCREEN = 80;

  private static final int LAYOUT_PFUSERNAMEEDITSCREEN = 81;

  private static final int LAYOUT_PFUSERNAMEEDITSUCCESS = 82;

  private static final int LAYOUT_PFUSERNAMEEDITUNAVAILABLE = 83;

  private static final int LAYOUT_PFUSERNAMESUGGESTIONBLOCK = 84;

  private static final int LAYOUT_PKADDCASHLIMITSDIALOG = 85;

  private static final int LAYOUT_PKLBWINNINGS = 86;

  private static final int LAYOUT_POKERADDCASHLIMITSVIEW = 87;

  private static final int LAYOUT_POKERLBWINNINGS = 88;

  private static final int LAYOUT_PROGRESSBUTTON = 89;

  private static final int LAYOUT_PUSHNOTIFICATIONSBOTTOMSHEETFRAGMENT = 90;

  /**
   * 91 is the highest id in use: (91 - 1) / 50 = 1. An id of 101 or above would give chunk 2, and
   * getDataBinder has no case for chunk 2, so such a layout would bind to null until a third
   * switch method and case were added.
   */
  private static final int LAYOUT_RESPONSIBLEGAMEADAPTER = 91;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. The initial capacity of
   * 91 matches the 91 puts in the static block. The field is public static, so other code can read
   * it; a lookup that misses yields 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(91);

  static {
    // Runs once when the class initialises, before any method of the class can read the table.
    // Each layout resource maps to exactly one internal id. Both folder variants of a layout share
    // that resource id, and the view's tag tells them apart later.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.a23_common_alert_dialog, LAYOUT_A23COMMONALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.a23_common_header_layout, LAYOUT_A23COMMONHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.a23_dialog_header, LAYOUT_A23DIALOGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.a23_gstaddcash_success_layout, LAYOUT_A23GSTADDCASHSUCCESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.a23_menu_details_layout, LAYOUT_A23MENUDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.a23_missions_tourney_ticket_alert, LAYOUT_A23MISSIONSTOURNEYTICKETALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.a23_push_notification_dialog, LAYOUT_A23PUSHNOTIFICATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.a23_redeem_info_dialog, LAYOUT_A23REDEEMINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.aadhaarnum_verify_dialog, LAYOUT_AADHAARNUMVERIFYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.activity_a23_missions, LAYOUT_ACTIVITYA23MISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.activity_a23_offers, LAYOUT_ACTIVITYA23OFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.activity_account_game_settings, LAYOUT_ACTIVITYACCOUNTGAMESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.activity_responsible_gaming, LAYOUT_ACTIVITYRESPONSIBLEGAMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.activity_rummygame_pass, LAYOUT_ACTIVITYRUMMYGAMEPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.blank_hours_restriction_dialog, LAYOUT_BLANKHOURSRESTRICTIONDIALOG);
    // For example, R.layout.fragment_account maps to 16, which getDataBinder sends to chunk (16 -
    // 1) / 50 = 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.fragment_loss_protection_layout, LAYOUT_FRAGMENTLOSSPROTECTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.fragment_promotions, LAYOUT_FRAGMENTPROMOTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.fragment_rewards, LAYOUT_FRAGMENTREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.fragment_rglimits, LAYOUT_FRAGMENTRGLIMITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.gst_bonus_apply_anim_dialog, LAYOUT_GSTBONUSAPPLYANIMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.kyc_age_state_form_card, LAYOUT_KYCAGESTATEFORMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.kyc_bottom_guarantees_text, LAYOUT_KYCBOTTOMGUARANTEESTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.kyc_bottom_otp_bottom_text, LAYOUT_KYCBOTTOMOTPBOTTOMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.kyc_bottom_sheet_verification_success, LAYOUT_KYCBOTTOMSHEETVERIFICATIONSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.kyc_verification_aadhar_card, LAYOUT_KYCVERIFICATIONAADHARCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.kyc_verification_bottom_sheet, LAYOUT_KYCVERIFICATIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.kyc_verification_loading, LAYOUT_KYCVERIFICATIONLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.kyc_verification_pan_card, LAYOUT_KYCVERIFICATIONPANCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.lobby_real_chips_info, LAYOUT_LOBBYREALCHIPSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.loss_protection_list_header_layout, LAYOUT_LOSSPROTECTIONLISTHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.lossprotection_item_view_layout, LAYOUT_LOSSPROTECTIONITEMVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.lottie_anim, LAYOUT_LOTTIEANIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.myreferral_info_dialog, LAYOUT_MYREFERRALINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.new_contact_us_activity, LAYOUT_NEWCONTACTUSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.new_contact_us_expand_child_adapter, LAYOUT_NEWCONTACTUSEXPANDCHILDADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.new_contact_us_expand_parent_adapter, LAYOUT_NEWCONTACTUSEXPANDPARENTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_aadhaar_edit_dialog, LAYOUT_PFAADHAAREDITDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_acl_bank_account_req, LAYOUT_PFACLBANKACCOUNTREQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_acl_layout_v2, LAYOUT_PFACLLAYOUTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_add_cash_tile_adapter, LAYOUT_PFADDCASHTILEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_addcash_bonus_card_layout, LAYOUT_PFADDCASHBONUSCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_addcash_bonus_details_dialog, LAYOUT_PFADDCASHBONUSDETAILSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_addcash_bonus_details_dialog_v2, LAYOUT_PFADDCASHBONUSDETAILSDIALOGV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_addcash_bonus_info, LAYOUT_PFADDCASHBONUSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_addcash_gstbonus_scratch, LAYOUT_PFADDCASHGSTBONUSSCRATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_addcash_gstbonus_scratch_hidden, LAYOUT_PFADDCASHGSTBONUSSCRATCHHIDDEN);
    // If a layout file is renamed, three things must change together: the R.layout reference here,
    // the tag strings in its switch case, and its keys in InnerLayoutIdLookup. If any one is
    // missed, lookups give 0 or tags stop matching.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_addcash_layout_v2, LAYOUT_PFADDCASHLAYOUTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_addcash_limits_details_layout, LAYOUT_PFADDCASHLIMITSDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_addcash_offers_layout, LAYOUT_PFADDCASHOFFERSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_addcash_redeem_cancel_dialog, LAYOUT_PFADDCASHREDEEMCANCELDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_autoclaim_gst_bonus, LAYOUT_PFAUTOCLAIMGSTBONUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_autoclaimgv_dialog_v2, LAYOUT_PFAUTOCLAIMGVDIALOGV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_bonus_ratio_info_dialog, LAYOUT_PFBONUSRATIOINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_bonus_ratio_info_item, LAYOUT_PFBONUSRATIOINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_change_username, LAYOUT_PFCHANGEUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_chips_info, LAYOUT_PFCHIPSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_contacts_list_item, LAYOUT_PFCONTACTSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_gst_addcash_edit_dialog, LAYOUT_PFGSTADDCASHEDITDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_gst_calculation_dialog, LAYOUT_PFGSTCALCULATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_gstbonus_scratch_view, LAYOUT_PFGSTBONUSSCRATCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_gv_vouchers_list, LAYOUT_PFGVVOUCHERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_how_does_work_adapter, LAYOUT_PFHOWDOESWORKADAPTER);
    // Layout names are used exactly as the resource names spell them; the tag strings in the
    // matching case must spell them the same way.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_instant_locked_bonus_dialo, LAYOUT_PFINSTANTLOCKEDBONUSDIALO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_location_loading_cl, LAYOUT_PFLOCATIONLOADINGCL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_my_referrals, LAYOUT_PFMYREFERRALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_player_details, LAYOUT_PFPLAYERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_playermenu_header, LAYOUT_PFPLAYERMENUHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_quick_menu_item, LAYOUT_PFQUICKMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_real_time_communication_dialog, LAYOUT_PFREALTIMECOMMUNICATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_redeem_pending_cancel_webview_dialog, LAYOUT_PFREDEEMPENDINGCANCELWEBVIEWDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_redeemacepoints_info_dialog, LAYOUT_PFREDEEMACEPOINTSINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_referral_deposit_bonus_dialog, LAYOUT_PFREFERRALDEPOSITBONUSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_referral_deposit_bonus_list, LAYOUT_PFREFERRALDEPOSITBONUSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_retriveaccount, LAYOUT_PFRETRIVEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_signup_otp_dialog, LAYOUT_PFSIGNUPOTPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_social_link_account_dialog, LAYOUT_PFSOCIALLINKACCOUNTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_social_link_account_layout, LAYOUT_PFSOCIALLINKACCOUNTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_tandc_inflate, LAYOUT_PFTANDCINFLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_username_edit_final_confirm_screen, LAYOUT_PFUSERNAMEEDITFINALCONFIRMSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_username_edit_screen, LAYOUT_PFUSERNAMEEDITSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_username_edit_success, LAYOUT_PFUSERNAMEEDITSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_username_edit_unavailable, LAYOUT_PFUSERNAMEEDITUNAVAILABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pf_username_suggestion_block, LAYOUT_PFUSERNAMESUGGESTIONBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pk_addcash_limits_dialog, LAYOUT_PKADDCASHLIMITSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.pk_lb_winnings, LAYOUT_PKLBWINNINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.poker_addcash_limits_view, LAYOUT_POKERADDCASHLIMITSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.poker_lb_winnings, LAYOUT_POKERLBWINNINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.progress_button, LAYOUT_PROGRESSBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.push_notifications_bottom_sheet_fragment, LAYOUT_PUSHNOTIFICATIONSBOTTOMSHEETFRAGMENT);
    // Last entry. Adding a layout needs four things: a new constant, a put here, a case in the
    // switch method chosen by (id - 1) / 50, and its tag strings in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.games.R.layout.responsible_game_adapter, LAYOUT_RESPONSIBLEGAMEADAPTER);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case compares the tag with the one or two
   * strings its layout accepts. The string constant is the receiver of equals, so a tag that is
   * not a String simply fails to match instead of throwing a ClassCastException. When nothing
   * matches, the case throws an IllegalArgumentException naming the layout and the tag it
   * received. Any id outside 1 to 50 falls through the switch to null.
   */
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // getDataBinder has already checked that internalId is a positive value taken from the lookup,
    // and that the tag is non-null. The switch only chooses among this chunk's ids.
    switch(internalId) {
      // Tags have the form "<folder>/<layout name>_0". Here "layout-land/..." builds
      // AlertLimitsBinding and "layout/..." builds AlertDialogBinding2. The two strings can never
      // both match, so testing the landscape tag first or the portrait tag first gives the same
      // result.
      case  LAYOUT_A23COMMONALERTDIALOG: {
        if ("layout-land/a23_common_alert_dialog_0".equals(tag)) {
          return new  com.app.games.databinding.AlertLimitsBinding(component, view);
        }
        if ("layout/a23_common_alert_dialog_0".equals(tag)) {
          return new  com.app.games.databinding.AlertDialogBinding2(component, view);
        }
        // Reached when the tag is neither variant, for example a tag naming another folder or
        // another layout, or an object that is not a String. String concatenation puts the tag's
        // string form into the message.
        throw new IllegalArgumentException("The tag for a23_common_alert_dialog is invalid. Received: " + tag);
      }
      // This case tests the portrait tag before the landscape one, the reverse of the case above.
      // Since the tags are distinct, the order has no effect on which binding is built.
      case  LAYOUT_A23COMMONHEADERLAYOUT: {
        if ("layout/a23_common_header_layout_0".equals(tag)) {
          return new  com.app.games.databinding.AddCashLayoutBindingImpl(component, view);
        }
        if ("layout-land/a23_common_header_layout_0".equals(tag)) {
          return new  com.app.games.databinding.CommonHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a23_common_header_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_A23DIALOGHEADER: {
        if ("layout-land/a23_dialog_header_0".equals(tag)) {
          return new  com.app.games.databinding.DialogHeaderAltBinding(component, view);
        }
        if ("layout/a23_dialog_header_0".equals(tag)) {
          return new  com.app.games.databinding.DialogHeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for a23_dialog_header is invalid. Received: " + tag);
      }
      // The landscape tag builds AddCashStatusBinding2 and the portrait tag builds
      // AlignmentParser. The class is chosen purely by the tag, whatever the class name suggests.
      case  LAYOUT_A23GSTADDCASHSUCCESSLAYOUT: {
        if ("layout-land/a23_gstaddcash_success_layout_0".equals(tag)) {
          return new  com.app.games.databinding.AddCashStatusBinding2(component, view);
        }
        if ("layout/a23_gstaddcash_success_layout_0".equals(tag)) {
          return new  com.app.games.databinding.AlignmentParser(component, view);
        }
        throw new IllegalArgumentException("The tag for a23_gstaddcash_success_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_A23MENUDETAILSLAYOUT: {
        if ("layout/a23_menu_details_layout_0".equals(tag)) {
          return new  com.app.games.databinding.TemplateRenderer(component, view);
        }
        if ("layout-land/a23_menu_details_layout_0".equals(tag)) {
          return new  com.app.games.databinding.ProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for a23_menu_details_layout is invalid. Received: " + tag);
      }
      // Only the portrait tag is listed for this layout, so a
      // "layout-land/a23_missions_tourney_ticket_alert_0" tag reaches the throw below.
      case  LAYOUT_A23MISSIONSTOURNEYTICKETALERT: {
        if ("layout/a23_missions_tourney_ticket_alert_0".equals(tag)) {
          return new  com.app.games.databinding.MissionsTourneyTicketBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for a23_missions_tourney_ticket_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_A23PUSHNOTIFICATIONDIALOG: {
        if ("layout-land/a23_push_notification_dialog_0".equals(tag)) {
          return new  com.app.games.databinding.PushNotificationDialogLandBinding(component, view);
        }
        if ("layout/a23_push_notification_dialog_0".equals(tag)) {
          return new  com.app.games.databinding.PushNotificationDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for a23_push_notification_dialog is invalid. Received: " + tag);
      }
      // Worked route: R.layout.a23_redeem_info_dialog maps to 8, and (8 - 1) / 50 = 0 leads here.
      // The tag "layout/a23_redeem_info_dialog_0" then gives PendingRedeemBinding, and the
      // landscape tag gives RedeemInfoBinding.
      case  LAYOUT_A23REDEEMINFODIALOG: {
        if ("layout/a23_redeem_info_dialog_0".equals(tag)) {
          return new  com.app.games.databinding.PendingRedeemBinding(component, view);
        }
        if ("layout-land/a23_redeem_info_dialog_0".equals(tag)) {
          return new  com.app.games.databinding.RedeemInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for a23_redeem_info_dialog is invalid. Received: " + tag);
      }
      // The landscape tag builds AadhaarEditBinding2. The pf_aadhaar_edit_dialog case later uses
      // the similarly named AadhaarEditBinding, so match classes by the case they sit in, not by
      // their names.
      case  LAYOUT_AADHAARNUMVERIFYDIALOG: {
        if ("layout-land/aadhaarnum_verify_dialog_0".equals(tag)) {
          return new  com.app.games.databinding.AadhaarEditBinding2(component, view);
        }
        if ("layout/aadhaarnum_verify_dialog_0".equals(tag)) {
          return new  com.app.games.databinding.AadhaarSubmitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for aadhaarnum_verify_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYA23MISSIONS: {
        if ("layout/activity_a23_missions_0".equals(tag)) {
          return new  com.app.games.databinding.MissionsBinding(component, view);
        }
        if ("layout-land/activity_a23_missions_0".equals(tag)) {
          return new  com.app.games.databinding.MissionsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_a23_missions is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYA23OFFERS: {
        if ("layout/activity_a23_offers_0".equals(tag)) {
          return new  com.app.games.databinding.OffersBinding(component, view);
        }
        if ("layout-land/activity_a23_offers_0".equals(tag)) {
          return new  com.app.games.databinding.OffersLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_a23_offers is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTGAMESETTINGS: {
        if ("layout-land/activity_account_game_settings_0".equals(tag)) {
          return new  com.app.games.databinding.TabbedContainerBinding(component, view);
        }
        if ("layout/activity_account_game_settings_0".equals(tag)) {
          return new  com.app.games.databinding.MainTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_game_settings is invalid. Received: " + tag);
      }
      // The portrait tag builds RecyclerWithHeaderBinding and the landscape tag builds
      // RecyclerViewBinding.
      case  LAYOUT_ACTIVITYRESPONSIBLEGAMING: {
        if ("layout/activity_responsible_gaming_0".equals(tag)) {
          return new  com.app.games.databinding.RecyclerWithHeaderBinding(component, view);
        }
        if ("layout-land/activity_responsible_gaming_0".equals(tag)) {
          return new  com.app.games.databinding.RecyclerViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_responsible_gaming is invalid. Received: " + tag);
      }
      // Only the landscape tag is accepted here; a "layout/activity_rummygame_pass_0" tag throws.
      case  LAYOUT_ACTIVITYRUMMYGAMEPASS: {
        if ("layout-land/activity_rummygame_pass_0".equals(tag)) {
          return new  com.app.games.databinding.RummyPassBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rummygame_pass is invalid. Received: " + tag);
      }
      case  LAYOUT_BLANKHOURSRESTRICTIONDIALOG: {
        if ("layout/blank_hours_restriction_dialog_0".equals(tag)) {
          return new  com.app.games.databinding.DialogBinding2(component, view);
        }
        if ("layout-land/blank_hours_restriction_dialog_0".equals(tag)) {
          return new  com.app.games.databinding.InfoDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for blank_hours_restriction_dialog is invalid. Received: " + tag);
      }
      // Worked route: R.layout.fragment_account maps to 16, and (16 - 1) / 50 = 0 selects this
      // switch. The tag "layout-land/fragment_account_0" builds FragmentAccountLandBinding, and
      // "layout/fragment_account_0" builds FragmentAccountBinding.
      case  LAYOUT_FRAGMENTACCOUNT: {
        if ("layout-land/fragment_account_0".equals(tag)) {
          return new  com.app.games.databinding.FragmentAccountLandBinding(component, view);
        }
        if ("layout/fragment_account_0".equals(tag)) {
          return new  com.app.games.databinding.FragmentAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
      }
      // A single portrait variant. Any landscape tag for this layout reaches the throw.
      case  LAYOUT_FRAGMENTLOSSPROTECTIONLAYOUT: {
        if ("layout/fragment_loss_protection_layout_0".equals(tag)) {
          return new  com.app.games.databinding.BottomSheetFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loss_protection_layout is invalid. Received: " + tag);
      }
      // A single portrait variant, as in the case above.
      case  LAYOUT_FRAGMENTPROMOTIONS: {
        if ("layout/fragment_promotions_0".equals(tag)) {
          return new  com.app.games.databinding.PromotionsWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promotions is invalid. Received: " + tag);
      }
      // The landscape tag builds VoucherDialogBinding and the portrait tag builds
      // GiftVoucherBinding. R.layout.fragment_rewards maps to 19, and (19 - 1) / 50 = 0 brings the
      // call here.
      case  LAYOUT_FRAGMENTREWARDS: {
        if ("layout-land/fragment_rewards_0".equals(tag)) {
          return new  com.app.games.databinding.VoucherDialogBinding(component, view);
        }
        if ("layout/fragment_rewards_0".equals(tag)) {
          return new  com.app.games.databinding.GiftVoucherBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rewards is invalid. Received: " + tag);
      }
      // The portrait tag builds ResponsibleGamingBinding, and the landscape tag builds
      // FragmentRglimitsLandBinding.
      case  LAYOUT_FRAGMENTRGLIMITS: {
        if ("layout/fragment_rglimits_0".equals(tag)) {
          return new  com.app.games.databinding.ResponsibleGamingBinding(component, view);
        }
        if ("layout-land/fragment_rglimits_0".equals(tag)) {
          return new  com.app.games.databinding.FragmentRglimitsLandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rglimits is invalid. Received: " + tag);
      }
      case  LAYOUT_GSTBONUSAPPLYANIMDIALOG: {
        if ("layout-land/gst_bonus_apply_anim_dialog_0".equals(tag)) {
          return new  com.app.games.databinding.BonusDialogBindingImpl(component, view);
        }
        if ("layout/gst_bonus_apply_anim_dialog_0".equals(tag)) {
          return new  com.app.games.databinding.BonusLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gst_bonus_apply_anim_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_KYCAGESTATEFORMCARD: {
        if ("layout-land/kyc_age_state_form_card_0".equals(tag)) {
          return new  com.app.games.databinding.KycAgeStateBinding(component, view);
        }
        if ("layout/kyc_age_state_form_card_0".equals(tag)) {
          return new  com.app.games.databinding.KycFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for kyc_age_state_form_card is invalid. Received: " + tag);
      }
      case  LAYOUT_KYCBOTTOMGUARANTEESTEXT: {
        if ("layout-land/kyc_bottom_guarantees_text_0".equals(tag)) {
          return new  com.app.games.databinding.LeftRightTextBinding2(component, view);
        }
        if ("layout/kyc_bottom_guarantees_text_0".equals(tag)) {
          return new  com.app.games.databinding.LeftRightTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for kyc_bottom_guarantees_text is invalid. Received: " + tag);
      }
      // Only the portrait tag is accepted for this layout.
      case  LAYOUT_KYCBOTTOMOTPBOTTOMTEXT: {
        if ("layout/kyc_bottom_otp_bottom_text_0".equals(tag)) {
          return new  com.app.games.databinding.OtpResendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for kyc_bottom_otp_bottom_text is invalid. Received: " + tag);
      }
      case  LAYOUT_KYCBOTTOMSHEETVERIFICATIONSUCCESS: {
        if ("layout-land/kyc_bottom_sheet_verification_success_0".equals(tag)) {
          return new  com.app.games.databinding.VerificationSuccessFragmentBinding(component, view);
        }
        if ("layout/kyc_bottom_sheet_verification_success_0".equals(tag)) {
          return new  com.app.games.databinding.VerificationSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for kyc_bottom_sheet_verification_success is invalid. Received: " + tag);
      }
      // The portrait and landscape tags each get their own class. The "Land" suffix here does
      // follow the folder, but other cases show that names alone are not a reliable guide.
      case  LAYOUT_KYCVERIFICATIONAADHARCARD: {
        if ("layout/kyc_verification_aadhar_card_0".equals(tag)) {
          return new  com.app.games.databinding.KycVerificationAadharCardBinding(component, view);
        }
        if ("layout-land/kyc_verification_aadhar_card_0".equals(tag)) {
          return new  com.app.games.databinding.KycVerificationAadharCardLandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for kyc_verification_aadhar_card is invalid. Received: " + tag);
      }
      case  LAYOUT_KYCVERIFICATIONBOTTOMSHEET: {
        if ("layout-land/kyc_verification_bottom_sheet_0".equals(tag)) {
          return new  com.app.games.databinding.KycVerificationBinding2(component, view);
        }
        if ("layout/kyc_verification_bottom_sheet_0".equals(tag)) {
          return new  com.app.games.databinding.KycVerificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for kyc_verification_bottom_sheet is invalid. Received: " + tag);
      }
      // The portrait tag builds KycLoadingBinding3 and the landscape tag builds KycLoadingBinding.
      // The numeric suffixes do not track the orientation, so check the pairing here before
      // editing either class.
      case  LAYOUT_KYCVERIFICATIONLOADING: {
        if ("layout/kyc_verification_loading_0".equals(tag)) {
          return new  com.app.games.databinding.KycLoadingBinding3(component, view);
        }
        if ("layout-land/kyc_verification_loading_0".equals(tag)) {
          return new  com.app.games.databinding.KycLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for kyc_verification_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_KYCVERIFICATIONPANCARD: {
        if ("layout/kyc_verification_pan_card_0".equals(tag)) {
          return new  com.app.games.databinding.KycPanBinding(component, view);
        }
        if ("layout-land/kyc_verification_pan_card_0".equals(tag)) {
          return new  com.app.games.databinding.KycVerificationPanCardLandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for kyc_verification_pan_card is invalid. Received: " + tag);
      }
      // Internal id 30: (30 - 1) / 50 = 0. The portrait tag builds LobbyWalletBindingImpl and the
      // landscape tag builds LobbyChipsBindingImpl.
      case  LAYOUT_LOBBYREALCHIPSINFO: {
        if ("layout/lobby_real_chips_info_0".equals(tag)) {
          return new  com.app.games.databinding.LobbyWalletBindingImpl(component, view);
        }
        if ("layout-land/lobby_real_chips_info_0".equals(tag)) {
          return new  com.app.games.databinding.LobbyChipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lobby_real_chips_info is invalid. Received: " + tag);
      }
      // This layout and the next one each accept only their portrait tag.
      case  LAYOUT_LOSSPROTECTIONLISTHEADERLAYOUT: {
        if ("layout/loss_protection_list_header_layout_0".equals(tag)) {
          return new  com.app.games.databinding.TextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for loss_protection_list_header_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LOSSPROTECTIONITEMVIEWLAYOUT: {
        if ("layout/lossprotection_item_view_layout_0".equals(tag)) {
          return new  com.app.games.databinding.LineItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lossprotection_item_view_layout is invalid. Received: " + tag);
      }
      // Landscape builds LottieLayoutBinding3 and portrait builds LottieLayoutBinding2.
      case  LAYOUT_LOTTIEANIM: {
        if ("layout-land/lottie_anim_0".equals(tag)) {
          return new  com.app.games.databinding.LottieLayoutBinding3(component, view);
        }
        if ("layout/lottie_anim_0".equals(tag)) {
          return new  com.app.games.databinding.LottieLayoutBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for lottie_anim is invalid. Received: " + tag);
      }
      // A single portrait variant.
      case  LAYOUT_MYREFERRALINFODIALOG: {
        if ("layout/myreferral_info_dialog_0".equals(tag)) {
          return new  com.app.games.databinding.ReferralInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for myreferral_info_dialog is invalid. Received: " + tag);
      }
      // The portrait tag builds FaqsBinding and the landscape tag builds
      // NewContactUsActivityLandBinding.
      case  LAYOUT_NEWCONTACTUSACTIVITY: {
        if ("layout/new_contact_us_activity_0".equals(tag)) {
          return new  com.app.games.databinding.FaqsBinding(component, view);
        }
        if ("layout-land/new_contact_us_activity_0".equals(tag)) {
          return new  com.app.games.databinding.NewContactUsActivityLandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_contact_us_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWCONTACTUSEXPANDCHILDADAPTER: {
        if ("layout-land/new_contact_us_expand_child_adapter_0".equals(tag)) {
          return new  com.app.games.databinding.FaqChildItemBinding(component, view);
        }
        if ("layout/new_contact_us_expand_child_adapter_0".equals(tag)) {
          return new  com.app.games.databinding.NewContactUsExpandChildAdapterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_contact_us_expand_child_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWCONTACTUSEXPANDPARENTADAPTER: {
        if ("layout-land/new_contact_us_expand_parent_adapter_0".equals(tag)) {
          return new  com.app.games.databinding.ParentTitleArrowBinding(component, view);
        }
        if ("layout/new_contact_us_expand_parent_adapter_0".equals(tag)) {
          return new  com.app.games.databinding.ParentTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_contact_us_expand_parent_adapter is invalid. Received: " + tag);
      }
      // Landscape builds AadhaarEditBinding and portrait builds AadhaarKycBinding.
      case  LAYOUT_PFAADHAAREDITDIALOG: {
        if ("layout-land/pf_aadhaar_edit_dialog_0".equals(tag)) {
          return new  com.app.games.databinding.AadhaarEditBinding(component, view);
        }
        if ("layout/pf_aadhaar_edit_dialog_0".equals(tag)) {
          return new  com.app.games.databinding.AadhaarKycBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_aadhaar_edit_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PFACLBANKACCOUNTREQ: {
        if ("layout-land/pf_acl_bank_account_req_0".equals(tag)) {
          return new  com.app.games.databinding.ProfileAclBinding(component, view);
        }
        if ("layout/pf_acl_bank_account_req_0".equals(tag)) {
          return new  com.app.games.databinding.PfAclBankAccountReqBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_acl_bank_account_req is invalid. Received: " + tag);
      }
      case  LAYOUT_PFACLLAYOUTV2: {
        if ("layout-land/pf_acl_layout_v2_0".equals(tag)) {
          return new  com.app.games.databinding.AclLimitsBinding(component, view);
        }
        if ("layout/pf_acl_layout_v2_0".equals(tag)) {
          return new  com.app.games.databinding.PfAclLimitsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_acl_layout_v2 is invalid. Received: " + tag);
      }
      // The portrait tag builds RecommendedFlatOffBinding and the landscape tag builds
      // RecommendedItemBinding.
      case  LAYOUT_PFADDCASHTILEADAPTER: {
        if ("layout/pf_add_cash_tile_adapter_0".equals(tag)) {
          return new  com.app.games.databinding.RecommendedFlatOffBinding(component, view);
        }
        if ("layout-land/pf_add_cash_tile_adapter_0".equals(tag)) {
          return new  com.app.games.databinding.RecommendedItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_add_cash_tile_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_PFADDCASHBONUSCARDLAYOUT: {
        if ("layout-land/pf_addcash_bonus_card_layout_0".equals(tag)) {
          return new  com.app.games.databinding.BonusDetailsBinding(component, view);
        }
        if ("layout/pf_addcash_bonus_card_layout_0".equals(tag)) {
          return new  com.app.games.databinding.PaymentBonusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_addcash_bonus_card_layout is invalid. Received: " + tag);
      }
      // Only the landscape tag is accepted; "layout/pf_addcash_bonus_details_dialog_0" throws. The
      // v2 layout in the next case accepts both tags.
      case  LAYOUT_PFADDCASHBONUSDETAILSDIALOG: {
        if ("layout-land/pf_addcash_bonus_details_dialog_0".equals(tag)) {
          return new  com.app.games.databinding.BonusListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_addcash_bonus_details_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PFADDCASHBONUSDETAILSDIALOGV2: {
        if ("layout-land/pf_addcash_bonus_details_dialog_v2_0".equals(tag)) {
          return new  com.app.games.databinding.PfAddcashBonusDetailsDialogV2LandBinding(component, view);
        }
        if ("layout/pf_addcash_bonus_details_dialog_v2_0".equals(tag)) {
          return new  com.app.games.databinding.PfAddcashBonusDetailsDialogV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_addcash_bonus_details_dialog_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_PFADDCASHBONUSINFO: {
        if ("layout-land/pf_addcash_bonus_info_0".equals(tag)) {
          return new  com.app.games.databinding.BonusDialogBinding(component, view);
        }
        if ("layout/pf_addcash_bonus_info_0".equals(tag)) {
          return new  com.app.games.databinding.PfAddcashBonusInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_addcash_bonus_info is invalid. Received: " + tag);
      }
      // The portrait tag builds ScratchCardBinding3 and the landscape tag builds
      // AddCashGstBonusScratchBinding.
      case  LAYOUT_PFADDCASHGSTBONUSSCRATCH: {
        if ("layout/pf_addcash_gstbonus_scratch_0".equals(tag)) {
          return new  com.app.games.databinding.ScratchCardBinding3(component, view);
        }
        if ("layout-land/pf_addcash_gstbonus_scratch_0".equals(tag)) {
          return new  com.app.games.databinding.AddCashGstBonusScratchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_addcash_gstbonus_scratch is invalid. Received: " + tag);
      }
      case  LAYOUT_PFADDCASHGSTBONUSSCRATCHHIDDEN: {
        if ("layout/pf_addcash_gstbonus_scratch_hidden_0".equals(tag)) {
          return new  com.app.games.databinding.ScratchBonusBinding(component, view);
        }
        if ("layout-land/pf_addcash_gstbonus_scratch_hidden_0".equals(tag)) {
          return new  com.app.games.databinding.ScratchBonusBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_addcash_gstbonus_scratch_hidden is invalid. Received: " + tag);
      }
      // Worked route: R.layout.pf_addcash_layout_v2 maps to 48, and (48 - 1) / 50 = 0 lands here.
      // The tag then selects the Land or plain V2 binding.
      case  LAYOUT_PFADDCASHLAYOUTV2: {
        if ("layout-land/pf_addcash_layout_v2_0".equals(tag)) {
          return new  com.app.games.databinding.PfAddcashLayoutV2LandBinding(component, view);
        }
        if ("layout/pf_addcash_layout_v2_0".equals(tag)) {
          return new  com.app.games.databinding.PfAddcashLayoutV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_addcash_layout_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_PFADDCASHLIMITSDETAILSLAYOUT: {
        if ("layout-land/pf_addcash_limits_details_layout_0".equals(tag)) {
          return new  com.app.games.databinding.LimitsDetailBinding(component, view);
        }
        if ("layout/pf_addcash_limits_details_layout_0".equals(tag)) {
          return new  com.app.games.databinding.PfLimitsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_addcash_limits_details_layout is invalid. Received: " + tag);
      }
      // Last case of the first chunk, internal id 50. Any id added after it belongs to
      // internalGetViewDataBinding1.
      case  LAYOUT_PFADDCASHOFFERSLAYOUT: {
        if ("layout-land/pf_addcash_offers_layout_0".equals(tag)) {
          return new  com.app.games.databinding.BonusCodeBinding(component, view);
        }
        if ("layout/pf_addcash_offers_layout_0".equals(tag)) {
          return new  com.app.games.databinding.BonusCodeOffersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_addcash_offers_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case here. Through getDataBinder that cannot be an id from 51
    // to 91, because those are routed to the other method.
    return null;
  }

  /**
   * Uses the same tag-matching scheme as internalGetViewDataBinding0, for ids 51 to 91. Ids from 1
   * to 50 have no case here and return null.
   */
  public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Worked route: R.layout.pf_addcash_redeem_cancel_dialog maps to 51, and (51 - 1) / 50 = 1
      // sends it here. The landscape tag builds RedeemCancelledBinding2 and the portrait tag
      // builds RedeemCancelledBinding.
      case  LAYOUT_PFADDCASHREDEEMCANCELDIALOG: {
        if ("layout-land/pf_addcash_redeem_cancel_dialog_0".equals(tag)) {
          return new  com.app.games.databinding.RedeemCancelledBinding2(component, view);
        }
        if ("layout/pf_addcash_redeem_cancel_dialog_0".equals(tag)) {
          return new  com.app.games.databinding.RedeemCancelledBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_addcash_redeem_cancel_dialog is invalid. Received: " + tag);
      }
      // A single portrait variant; the landscape tag throws.
      case  LAYOUT_PFAUTOCLAIMGSTBONUS: {
        if ("layout/pf_autoclaim_gst_bonus_0".equals(tag)) {
          return new  com.app.games.databinding.AddCashBonusInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_autoclaim_gst_bonus is invalid. Received: " + tag);
      }
      case  LAYOUT_PFAUTOCLAIMGVDIALOGV2: {
        if ("layout/pf_autoclaimgv_dialog_v2_0".equals(tag)) {
          return new  com.app.games.databinding.PfAutoclaimgvDialogV2Binding(component, view);
        }
        if ("layout-land/pf_autoclaimgv_dialog_v2_0".equals(tag)) {
          return new  com.app.games.databinding.PfAutoclaimgvDialogV2LandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_autoclaimgv_dialog_v2 is invalid. Received: " + tag);
      }
      // This layout and the next one each accept only their portrait tag.
      case  LAYOUT_PFBONUSRATIOINFODIALOG: {
        if ("layout/pf_bonus_ratio_info_dialog_0".equals(tag)) {
          return new  com.app.games.databinding.PfBonusRatioInfoDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_bonus_ratio_info_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PFBONUSRATIOINFOITEM: {
        if ("layout/pf_bonus_ratio_info_item_0".equals(tag)) {
          return new  com.app.games.databinding.BonusRatioInfoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_bonus_ratio_info_item is invalid. Received: " + tag);
      }
      // The portrait tag builds UsernameEditDialogBinding and the landscape tag builds
      // UsernameEditDialogBinding2.
      case  LAYOUT_PFCHANGEUSERNAME: {
        if ("layout/pf_change_username_0".equals(tag)) {
          return new  com.app.games.databinding.UsernameEditDialogBinding(component, view);
        }
        if ("layout-land/pf_change_username_0".equals(tag)) {
          return new  com.app.games.databinding.UsernameEditDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_change_username is invalid. Received: " + tag);
      }
      case  LAYOUT_PFCHIPSINFO: {
        if ("layout/pf_chips_info_0".equals(tag)) {
          return new  com.app.games.databinding.CashHeaderBinding(component, view);
        }
        if ("layout-land/pf_chips_info_0".equals(tag)) {
          return new  com.app.games.databinding.WalletHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_chips_info is invalid. Received: " + tag);
      }
      // The landscape tag builds ReferEarnItemBindingImpl and the portrait tag builds
      // PfContactsListItemBinding.
      case  LAYOUT_PFCONTACTSLISTITEM: {
        if ("layout-land/pf_contacts_list_item_0".equals(tag)) {
          return new  com.app.games.databinding.ReferEarnItemBindingImpl(component, view);
        }
        if ("layout/pf_contacts_list_item_0".equals(tag)) {
          return new  com.app.games.databinding.PfContactsListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_contacts_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PFGSTADDCASHEDITDIALOG: {
        if ("layout/pf_gst_addcash_edit_dialog_0".equals(tag)) {
          return new  com.app.games.databinding.GstAlertBinding(component, view);
        }
        if ("layout-land/pf_gst_addcash_edit_dialog_0".equals(tag)) {
          return new  com.app.games.databinding.GstAmountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_gst_addcash_edit_dialog is invalid. Received: " + tag);
      }
      // Landscape builds TaxableInfoBinding and portrait builds TaxBreakupBinding.
      case  LAYOUT_PFGSTCALCULATIONDIALOG: {
        if ("layout-land/pf_gst_calculation_dialog_0".equals(tag)) {
          return new  com.app.games.databinding.TaxableInfoBinding(component, view);
        }
        if ("layout/pf_gst_calculation_dialog_0".equals(tag)) {
          return new  com.app.games.databinding.TaxBreakupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_gst_calculation_dialog is invalid. Received: " + tag);
      }
      // Only the landscape tag is accepted; "layout/pf_gstbonus_scratch_view_0" reaches the throw.
      case  LAYOUT_PFGSTBONUSSCRATCHVIEW: {
        if ("layout-land/pf_gstbonus_scratch_view_0".equals(tag)) {
          return new  com.app.games.databinding.ScratchCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_gstbonus_scratch_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PFGVVOUCHERSLIST: {
        if ("layout/pf_gv_vouchers_list_0".equals(tag)) {
          return new  com.app.games.databinding.GiftVouchersBinding(component, view);
        }
        if ("layout-land/pf_gv_vouchers_list_0".equals(tag)) {
          return new  com.app.games.databinding.GvRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_gv_vouchers_list is invalid. Received: " + tag);
      }
      case  LAYOUT_PFHOWDOESWORKADAPTER: {
        if ("layout-land/pf_how_does_work_adapter_0".equals(tag)) {
          return new  com.app.games.databinding.PfHowDoesWorkAdapterLandBinding(component, view);
        }
        if ("layout/pf_how_does_work_adapter_0".equals(tag)) {
          return new  com.app.games.databinding.PfHowDoesWorkAdapterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_how_does_work_adapter is invalid. Received: " + tag);
      }
      // The landscape tag builds PfBonusDetailsBinding2 and the portrait tag builds
      // PfBonusDetailsBinding.
      case  LAYOUT_PFINSTANTLOCKEDBONUSDIALO: {
        if ("layout-land/pf_instant_locked_bonus_dialo_0".equals(tag)) {
          return new  com.app.games.databinding.PfBonusDetailsBinding2(component, view);
        }
        if ("layout/pf_instant_locked_bonus_dialo_0".equals(tag)) {
          return new  com.app.games.databinding.PfBonusDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_instant_locked_bonus_dialo is invalid. Received: " + tag);
      }
      // A single portrait variant.
      case  LAYOUT_PFLOCATIONLOADINGCL: {
        if ("layout/pf_location_loading_cl_0".equals(tag)) {
          return new  com.app.games.databinding.LocationFetchingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_location_loading_cl is invalid. Received: " + tag);
      }
      case  LAYOUT_PFMYREFERRALS: {
        if ("layout/pf_my_referrals_0".equals(tag)) {
          return new  com.app.games.databinding.ReferralsBinding(component, view);
        }
        if ("layout-land/pf_my_referrals_0".equals(tag)) {
          return new  com.app.games.databinding.MyReferralsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_my_referrals is invalid. Received: " + tag);
      }
      // Internal id 67: (67 - 1) / 50 = 1. Landscape builds PfPlayerDetailsLandBinding and
      // portrait builds PlayerDetailsBinding2.
      case  LAYOUT_PFPLAYERDETAILS: {
        if ("layout-land/pf_player_details_0".equals(tag)) {
          return new  com.app.games.databinding.PfPlayerDetailsLandBinding(component, view);
        }
        if ("layout/pf_player_details_0".equals(tag)) {
          return new  com.app.games.databinding.PlayerDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_player_details is invalid. Received: " + tag);
      }
      case  LAYOUT_PFPLAYERMENUHEADER: {
        if ("layout/pf_playermenu_header_0".equals(tag)) {
          return new  com.app.games.databinding.QuickAccessMenuBinding(component, view);
        }
        if ("layout-land/pf_playermenu_header_0".equals(tag)) {
          return new  com.app.games.databinding.QuickAccessMenuBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_playermenu_header is invalid. Received: " + tag);
      }
      case  LAYOUT_PFQUICKMENUITEM: {
        if ("layout-land/pf_quick_menu_item_0".equals(tag)) {
          return new  com.app.games.databinding.QuickMenuItemBinding2(component, view);
        }
        if ("layout/pf_quick_menu_item_0".equals(tag)) {
          return new  com.app.games.databinding.QuickMenuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_quick_menu_item is invalid. Received: " + tag);
      }
      // The landscape tag builds DialogBinding and the portrait tag builds ConfirmDialogBinding.
      // The similarly named DialogBinding2 belongs to blank_hours_restriction_dialog in the other
      // switch.
      case  LAYOUT_PFREALTIMECOMMUNICATIONDIALOG: {
        if ("layout-land/pf_real_time_communication_dialog_0".equals(tag)) {
          return new  com.app.games.databinding.DialogBinding(component, view);
        }
        if ("layout/pf_real_time_communication_dialog_0".equals(tag)) {
          return new  com.app.games.databinding.ConfirmDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_real_time_communication_dialog is invalid. Received: " + tag);
      }
      // Only the portrait tag is accepted.
      case  LAYOUT_PFREDEEMPENDINGCANCELWEBVIEWDIALOG: {
        if ("layout/pf_redeem_pending_cancel_webview_dialog_0".equals(tag)) {
          return new  com.app.games.databinding.WebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_redeem_pending_cancel_webview_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PFREDEEMACEPOINTSINFODIALOG: {
        if ("layout/pf_redeemacepoints_info_dialog_0".equals(tag)) {
          return new  com.app.games.databinding.PfRedeemacepointsInfoDialogBinding(component, view);
        }
        if ("layout-land/pf_redeemacepoints_info_dialog_0".equals(tag)) {
          return new  com.app.games.databinding.PfRedeemacepointsInfoDialogLandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_redeemacepoints_info_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PFREFERRALDEPOSITBONUSDIALOG: {
        if ("layout/pf_referral_deposit_bonus_dialog_0".equals(tag)) {
          return new  com.app.games.databinding.PfReferralDepositBonusDialogBinding(component, view);
        }
        if ("layout-land/pf_referral_deposit_bonus_dialog_0".equals(tag)) {
          return new  com.app.games.databinding.AddCashBonusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_referral_deposit_bonus_dialog is invalid. Received: " + tag);
      }
      // A single portrait variant.
      case  LAYOUT_PFREFERRALDEPOSITBONUSLIST: {
        if ("layout/pf_referral_deposit_bonus_list_0".equals(tag)) {
          return new  com.app.games.databinding.FriendsEarnBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_referral_deposit_bonus_list is invalid. Received: " + tag);
      }
      // Landscape builds OtpVerifyBinding and portrait builds OtpVerifyBinding2.
      case  LAYOUT_PFRETRIVEACCOUNT: {
        if ("layout-land/pf_retriveaccount_0".equals(tag)) {
          return new  com.app.games.databinding.OtpVerifyBinding(component, view);
        }
        if ("layout/pf_retriveaccount_0".equals(tag)) {
          return new  com.app.games.databinding.OtpVerifyBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_retriveaccount is invalid. Received: " + tag);
      }
      case  LAYOUT_PFSIGNUPOTPDIALOG: {
        if ("layout/pf_signup_otp_dialog_0".equals(tag)) {
          return new  com.app.games.databinding.OtpSignupBinding(component, view);
        }
        if ("layout-land/pf_signup_otp_dialog_0".equals(tag)) {
          return new  com.app.games.databinding.SignupOtpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_signup_otp_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PFSOCIALLINKACCOUNTDIALOG: {
        if ("layout-land/pf_social_link_account_dialog_0".equals(tag)) {
          return new  com.app.games.databinding.LinkAccountBinding(component, view);
        }
        if ("layout/pf_social_link_account_dialog_0".equals(tag)) {
          return new  com.app.games.databinding.LinkAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_social_link_account_dialog is invalid. Received: " + tag);
      }
      // The portrait tag builds FbLinkAccountBinding and the landscape tag builds
      // FbLinkAccountBinding2.
      case  LAYOUT_PFSOCIALLINKACCOUNTLAYOUT: {
        if ("layout/pf_social_link_account_layout_0".equals(tag)) {
          return new  com.app.games.databinding.FbLinkAccountBinding(component, view);
        }
        if ("layout-land/pf_social_link_account_layout_0".equals(tag)) {
          return new  com.app.games.databinding.FbLinkAccountBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_social_link_account_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PFTANDCINFLATE: {
        if ("layout/pf_tandc_inflate_0".equals(tag)) {
          return new  com.app.games.databinding.TermsAndConditionsBinding(component, view);
        }
        if ("layout-land/pf_tandc_inflate_0".equals(tag)) {
          return new  com.app.games.databinding.TermsAndConditionsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_tandc_inflate is invalid. Received: " + tag);
      }
      case  LAYOUT_PFUSERNAMEEDITFINALCONFIRMSCREEN: {
        if ("layout/pf_username_edit_final_confirm_screen_0".equals(tag)) {
          return new  com.app.games.databinding.ConfirmPopupBinding(component, view);
        }
        if ("layout-land/pf_username_edit_final_confirm_screen_0".equals(tag)) {
          return new  com.app.games.databinding.ConfirmPopupBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_username_edit_final_confirm_screen is invalid. Received: " + tag);
      }
      // Landscape builds PfUsernameEditScreenLandBinding and portrait builds
      // PfUsernameEditScreenBinding.
      case  LAYOUT_PFUSERNAMEEDITSCREEN: {
        if ("layout-land/pf_username_edit_screen_0".equals(tag)) {
          return new  com.app.games.databinding.PfUsernameEditScreenLandBinding(component, view);
        }
        if ("layout/pf_username_edit_screen_0".equals(tag)) {
          return new  com.app.games.databinding.PfUsernameEditScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_username_edit_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_PFUSERNAMEEDITSUCCESS: {
        if ("layout-land/pf_username_edit_success_0".equals(tag)) {
          return new  com.app.games.databinding.UsernameSuccessBinding(component, view);
        }
        if ("layout/pf_username_edit_success_0".equals(tag)) {
          return new  com.app.games.databinding.PfUsernameEditSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_username_edit_success is invalid. Received: " + tag);
      }
      // The landscape tag builds UsernameSuccessBinding2 and the portrait tag builds
      // SuccessScreenBinding.
      case  LAYOUT_PFUSERNAMEEDITUNAVAILABLE: {
        if ("layout-land/pf_username_edit_unavailable_0".equals(tag)) {
          return new  com.app.games.databinding.UsernameSuccessBinding2(component, view);
        }
        if ("layout/pf_username_edit_unavailable_0".equals(tag)) {
          return new  com.app.games.databinding.SuccessScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_username_edit_unavailable is invalid. Received: " + tag);
      }
      // Landscape builds SuggestedUsernameBinding2 and portrait builds SuggestedUsernameBinding.
      case  LAYOUT_PFUSERNAMESUGGESTIONBLOCK: {
        if ("layout-land/pf_username_suggestion_block_0".equals(tag)) {
          return new  com.app.games.databinding.SuggestedUsernameBinding2(component, view);
        }
        if ("layout/pf_username_suggestion_block_0".equals(tag)) {
          return new  com.app.games.databinding.SuggestedUsernameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_username_suggestion_block is invalid. Received: " + tag);
      }
      // Internal id 85: (85 - 1) / 50 = 1. The portrait tag builds PkAddcashLimitsDialogBinding
      // and the landscape tag builds its Land variant.
      case  LAYOUT_PKADDCASHLIMITSDIALOG: {
        if ("layout/pk_addcash_limits_dialog_0".equals(tag)) {
          return new  com.app.games.databinding.PkAddcashLimitsDialogBinding(component, view);
        }
        if ("layout-land/pk_addcash_limits_dialog_0".equals(tag)) {
          return new  com.app.games.databinding.PkAddcashLimitsDialogLandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pk_addcash_limits_dialog is invalid. Received: " + tag);
      }
      // Only the landscape tag is accepted here. The same LeaderboardWinningsBinding class also
      // serves the landscape tag of poker_lb_winnings below, so any change to that class affects
      // both layouts.
      case  LAYOUT_PKLBWINNINGS: {
        if ("layout-land/pk_lb_winnings_0".equals(tag)) {
          return new  com.app.games.databinding.LeaderboardWinningsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pk_lb_winnings is invalid. Received: " + tag);
      }
      case  LAYOUT_POKERADDCASHLIMITSVIEW: {
        if ("layout-land/poker_addcash_limits_view_0".equals(tag)) {
          return new  com.app.games.databinding.LimitsBinding2(component, view);
        }
        if ("layout/poker_addcash_limits_view_0".equals(tag)) {
          return new  com.app.games.databinding.LimitsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for poker_addcash_limits_view is invalid. Received: " + tag);
      }
      // The landscape tag builds LeaderboardWinningsBinding, shared with pk_lb_winnings, and the
      // portrait tag builds LuckyBonusBinding.
      case  LAYOUT_POKERLBWINNINGS: {
        if ("layout-land/poker_lb_winnings_0".equals(tag)) {
          return new  com.app.games.databinding.LeaderboardWinningsBinding(component, view);
        }
        if ("layout/poker_lb_winnings_0".equals(tag)) {
          return new  com.app.games.databinding.LuckyBonusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for poker_lb_winnings is invalid. Received: " + tag);
      }
      // The portrait tag builds ProgressButtonBinding2 and the landscape tag builds
      // ProgressButtonBinding3.
      case  LAYOUT_PROGRESSBUTTON: {
        if ("layout/progress_button_0".equals(tag)) {
          return new  com.app.games.databinding.ProgressButtonBinding2(component, view);
        }
        if ("layout-land/progress_button_0".equals(tag)) {
          return new  com.app.games.databinding.ProgressButtonBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_button is invalid. Received: " + tag);
      }
      // Landscape builds the Land binding class and portrait builds the plain one.
      case  LAYOUT_PUSHNOTIFICATIONSBOTTOMSHEETFRAGMENT: {
        if ("layout-land/push_notifications_bottom_sheet_fragment_0".equals(tag)) {
          return new  com.app.games.databinding.PushNotificationsBottomSheetFragmentLandBinding(component, view);
        }
        if ("layout/push_notifications_bottom_sheet_fragment_0".equals(tag)) {
          return new  com.app.games.databinding.PushNotificationsBottomSheetFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for push_notifications_bottom_sheet_fragment is invalid. Received: " + tag);
      }
      // Last case, internal id 91: (91 - 1) / 50 = 1. The landscape tag builds AddCashLimitBinding
      // and the portrait tag builds ResponsibleGameAdapterBinding.
      case  LAYOUT_RESPONSIBLEGAMEADAPTER: {
        if ("layout-land/responsible_game_adapter_0".equals(tag)) {
          return new  com.app.games.databinding.AddCashLimitBinding(component, view);
        }
        if ("layout/responsible_game_adapter_0".equals(tag)) {
          return new  com.app.games.databinding.ResponsibleGameAdapterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for responsible_game_adapter is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in this chunk.
    return null;
  }

  /**
   * Resolves a single root view in two steps. First the layout resource id becomes an internal id
   * through INTERNAL_LAYOUT_ID_LOOKUP; then the view's tag picks the variant. Returns null for a
   * non-positive layout id or one not in the lookup, meaning this mapper does not handle it.
   * Throws when a known layout's view carries no tag or carries a tag its case does not accept.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Starts as the raw resource id but is replaced by the lookup result before it is used.
    int internalId = layoutId;
    // Resource ids are positive, so 0 or a negative value skips the lookup and leads to null.
    if(layoutId > 0) {
      // A layout missing from the table yields 0 here. That is why the internal ids start at 1.
      internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      if(internalId > 0) {
        // The tag is read only once the layout is known to belong to this mapper, so views of
        // layouts handled elsewhere are not required to carry one.
        Object tag = view.getTag();
        if(tag == null) {
          // A known layout with no tag cannot choose a variant. This throws a plain
          // RuntimeException, unlike the IllegalArgumentException the switch methods raise for an
          // unrecognised tag.
          throw new RuntimeException("view must have a tag");
        } else {
          // Picks the chunk: ids 1 to 50 give 0 and ids 51 to 91 give 1. For example, 50 gives 49
          // / 50 = 0 and 51 gives 50 / 50 = 1. Integer division truncates, so subtracting 1 is
          // what keeps 50 in the first chunk.
          switch((internalId - 1) / 50) {
            case 0: {
              return internalGetViewDataBinding0(component, view, internalId, tag);
            }
            case 1: {
              return internalGetViewDataBinding1(component, view, internalId, tag);
            }
          }
        }
      }
    }
    // Reached for unmapped or non-positive layout ids, and for any chunk number without a case.
    return null;
  }

  /**
   * Overload for layouts that supply several root views. Only views[0] is inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before any lookup, which keeps views[0] below within bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = layoutId;
    if(layoutId > 0) {
      // Same lookup as the single-view overload. A result of 0 skips the tag check and falls
      // through to null.
      internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      if(internalId > 0) {
        Object tag = views[0].getTag();
        if(tag == null) {
          // Follows the same rule as the single-view method: an untagged first view of a known
          // layout throws rather than returning null.
          throw new RuntimeException("view must have a tag");
        }
      }
    }
    // Only the tag is checked; no binding is created for multiple root views.
    return null;
  }

  /**
   * The reverse of the tag check: it turns a tag such as "layout/pf_chips_info_0" into
   * R.layout.pf_chips_info. Both folder variants of a layout give the same resource id, and any
   * string not in the table gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the HashMap is consulted.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key becomes 0
    // instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding variable id in InnerBrLookup: 0 gives "_all" and 1 gives
   * "responsibleGameModel". Any other id gives null, because SparseArray.get returns null for
   * absent keys; unlike getLayoutId, no default is substituted.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers for layouts outside this module. Each call builds a new list and new mapper
   * instances, and the capacity of 3 matches the three adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.a23.rsts.DataBinderMapperImpl());
    result.add(new com.rensalia.header.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static table from binding variable ids to their names, read by convertBrIdToString. As a
   * nested class, it is initialised on first access to sKeys rather than together with the outer
   * class.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 2, for ids 0 and 1.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "responsibleGameModel");
    }
  }

  /**
   * Maps each tag string to a layout resource id, and only getLayoutId reads it. It holds one
   * entry per tag string that the switch methods accept. 74 layouts contribute both folder
   * variants and 17 contribute one, 165 in all, which matches the initial capacity.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(165);

    static {
      // Both tags of a layout point at the same R.layout id, so the result does not reveal the
      // orientation.
      sKeys.put("layout-land/a23_common_alert_dialog_0", com.example.games.R.layout.a23_common_alert_dialog);
      sKeys.put("layout/a23_common_alert_dialog_0", com.example.games.R.layout.a23_common_alert_dialog);
      sKeys.put("layout/a23_common_header_layout_0", com.example.games.R.layout.a23_common_header_layout);
      sKeys.put("layout-land/a23_common_header_layout_0", com.example.games.R.layout.a23_common_header_layout);
      sKeys.put("layout-land/a23_dialog_header_0", com.example.games.R.layout.a23_dialog_header);
      sKeys.put("layout/a23_dialog_header_0", com.example.games.R.layout.a23_dialog_header);
      sKeys.put("layout-land/a23_gstaddcash_success_layout_0", com.example.games.R.layout.a23_gstaddcash_success_layout);
      sKeys.put("layout/a23_gstaddcash_success_layout_0", com.example.games.R.layout.a23_gstaddcash_success_layout);
      sKeys.put("layout/a23_menu_details_layout_0", com.example.games.R.layout.a23_menu_details_layout);
      sKeys.put("layout-land/a23_menu_details_layout_0", com.example.games.R.layout.a23_menu_details_layout);
      sKeys.put("layout/a23_missions_tourney_ticket_alert_0", com.example.games.R.layout.a23_missions_tourney_ticket_alert);
      sKeys.put("layout-land/a23_push_notification_dialog_0", com.example.games.R.layout.a23_push_notification_dialog);
      sKeys.put("layout/a23_push_notification_dialog_0", com.example.games.R.layout.a23_push_notification_dialog);
      sKeys.put("layout/a23_redeem_info_dialog_0", com.example.games.R.layout.a23_redeem_info_dialog);
      sKeys.put("layout-land/a23_redeem_info_dialog_0", com.example.games.R.layout.a23_redeem_info_dialog);
      sKeys.put("layout-land/aadhaarnum_verify_dialog_0", com.example.games.R.layout.aadhaarnum_verify_dialog);
      sKeys.put("layout/aadhaarnum_verify_dialog_0", com.example.games.R.layout.aadhaarnum_verify_dialog);
      sKeys.put("layout/activity_a23_missions_0", com.example.games.R.layout.activity_a23_missions);
      sKeys.put("layout-land/activity_a23_missions_0", com.example.games.R.layout.activity_a23_missions);
      sKeys.put("layout/activity_a23_offers_0", com.example.games.R.layout.activity_a23_offers);
      sKeys.put("layout-land/activity_a23_offers_0", com.example.games.R.layout.activity_a23_offers);
      sKeys.put("layout-land/activity_account_game_settings_0", com.example.games.R.layout.activity_account_game_settings);
      sKeys.put("layout/activity_account_game_settings_0", com.example.games.R.layout.activity_account_game_settings);
      sKeys.put("layout/activity_responsible_gaming_0", com.example.games.R.layout.activity_responsible_gaming);
      sKeys.put("layout-land/activity_responsible_gaming_0", com.example.games.R.layout.activity_responsible_gaming);
      // Only the landscape key exists for this layout, matching its switch case, so
      // getLayoutId("layout/activity_rummygame_pass_0") returns 0.
      sKeys.put("layout-land/activity_rummygame_pass_0", com.example.games.R.layout.activity_rummygame_pass);
      sKeys.put("layout/blank_hours_restriction_dialog_0", com.example.games.R.layout.blank_hours_restriction_dialog);
      sKeys.put("layout-land/blank_hours_restriction_dialog_0", com.example.games.R.layout.blank_hours_restriction_dialog);
      sKeys.put("layout-land/fragment_account_0", com.example.games.R.layout.fragment_account);
      sKeys.put("layout/fragment_account_0", com.example.games.R.layout.fragment_account);
      sKeys.put("layout/fragment_loss_protection_layout_0", com.example.games.R.layout.fragment_loss_protection_layout);
      sKeys.put("layout/fragment_promotions_0", com.example.games.R.layout.fragment_promotions);
      sKeys.put("layout-land/fragment_rewards_0", com.example.games.R.layout.fragment_rewards);
      sKeys.put("layout/fragment_rewards_0", com.example.games.R.layout.fragment_rewards);
      sKeys.put("layout/fragment_rglimits_0", com.example.games.R.layout.fragment_rglimits);
      sKeys.put("layout-land/fragment_rglimits_0", com.example.games.R.layout.fragment_rglimits);
      sKeys.put("layout-land/gst_bonus_apply_anim_dialog_0", com.example.games.R.layout.gst_bonus_apply_anim_dialog);
      sKeys.put("layout/gst_bonus_apply_anim_dialog_0", com.example.games.R.layout.gst_bonus_apply_anim_dialog);
      sKeys.put("layout-land/kyc_age_state_form_card_0", com.example.games.R.layout.kyc_age_state_form_card);
      sKeys.put("layout/kyc_age_state_form_card_0", com.example.games.R.layout.kyc_age_state_form_card);
      sKeys.put("layout-land/kyc_bottom_guarantees_text_0", com.example.games.R.layout.kyc_bottom_guarantees_text);
      sKeys.put("layout/kyc_bottom_guarantees_text_0", com.example.games.R.layout.kyc_bottom_guarantees_text);
      sKeys.put("layout/kyc_bottom_otp_bottom_text_0", com.example.games.R.layout.kyc_bottom_otp_bottom_text);
      sKeys.put("layout-land/kyc_bottom_sheet_verification_success_0", com.example.games.R.layout.kyc_bottom_sheet_verification_success);
      sKeys.put("layout/kyc_bottom_sheet_verification_success_0", com.example.games.R.layout.kyc_bottom_sheet_verification_success);
      sKeys.put("layout/kyc_verification_aadhar_card_0", com.example.games.R.layout.kyc_verification_aadhar_card);
      sKeys.put("layout-land/kyc_verification_aadhar_card_0", com.example.games.R.layout.kyc_verification_aadhar_card);
      sKeys.put("layout-land/kyc_verification_bottom_sheet_0", com.example.games.R.layout.kyc_verification_bottom_sheet);
      sKeys.put("layout/kyc_verification_bottom_sheet_0", com.example.games.R.layout.kyc_verification_bottom_sheet);
      sKeys.put("layout/kyc_verification_loading_0", com.example.games.R.layout.kyc_verification_loading);
      sKeys.put("layout-land/kyc_verification_loading_0", com.example.games.R.layout.kyc_verification_loading);
      sKeys.put("layout/kyc_verification_pan_card_0", com.example.games.R.layout.kyc_verification_pan_card);
      sKeys.put("layout-land/kyc_verification_pan_card_0", com.example.games.R.layout.kyc_verification_pan_card);
      sKeys.put("layout/lobby_real_chips_info_0", com.example.games.R.layout.lobby_real_chips_info);
      sKeys.put("layout-land/lobby_real_chips_info_0", com.example.games.R.layout.lobby_real_chips_info);
      sKeys.put("layout/loss_protection_list_header_layout_0", com.example.games.R.layout.loss_protection_list_header_layout);
      sKeys.put("layout/lossprotection_item_view_layout_0", com.example.games.R.layout.lossprotection_item_view_layout);
      sKeys.put("layout-land/lottie_anim_0", com.example.games.R.layout.lottie_anim);
      sKeys.put("layout/lottie_anim_0", com.example.games.R.layout.lottie_anim);
      sKeys.put("layout/myreferral_info_dialog_0", com.example.games.R.layout.myreferral_info_dialog);
      sKeys.put("layout/new_contact_us_activity_0", com.example.games.R.layout.new_contact_us_activity);
      sKeys.put("layout-land/new_contact_us_activity_0", com.example.games.R.layout.new_contact_us_activity);
      sKeys.put("layout-land/new_contact_us_expand_child_adapter_0", com.example.games.R.layout.new_contact_us_expand_child_adapter);
      sKeys.put("layout/new_contact_us_expand_child_adapter_0", com.example.games.R.layout.new_contact_us_expand_child_adapter);
      sKeys.put("layout-land/new_contact_us_expand_parent_adapter_0", com.example.games.R.layout.new_contact_us_expand_parent_adapter);
      sKeys.put("layout/new_contact_us_expand_parent_adapter_0", com.example.games.R.layout.new_contact_us_expand_parent_adapter);
      sKeys.put("layout-land/pf_aadhaar_edit_dialog_0", com.example.games.R.layout.pf_aadhaar_edit_dialog);
      sKeys.put("layout/pf_aadhaar_edit_dialog_0", com.example.games.R.layout.pf_aadhaar_edit_dialog);
      sKeys.put("layout-land/pf_acl_bank_account_req_0", com.example.games.R.layout.pf_acl_bank_account_req);
      sKeys.put("layout/pf_acl_bank_account_req_0", com.example.games.R.layout.pf_acl_bank_account_req);
      sKeys.put("layout-land/pf_acl_layout_v2_0", com.example.games.R.layout.pf_acl_layout_v2);
      sKeys.put("layout/pf_acl_layout_v2_0", com.example.games.R.layout.pf_acl_layout_v2);
      sKeys.put("layout/pf_add_cash_tile_adapter_0", com.example.games.R.layout.pf_add_cash_tile_adapter);
      sKeys.put("layout-land/pf_add_cash_tile_adapter_0", com.example.games.R.layout.pf_add_cash_tile_adapter);
      sKeys.put("layout-land/pf_addcash_bonus_card_layout_0", com.example.games.R.layout.pf_addcash_bonus_card_layout);
      sKeys.put("layout/pf_addcash_bonus_card_layout_0", com.example.games.R.layout.pf_addcash_bonus_card_layout);
      // A single landscape key, matching the single landscape tag the switch accepts for this
      // layout.
      sKeys.put("layout-land/pf_addcash_bonus_details_dialog_0", com.example.games.R.layout.pf_addcash_bonus_details_dialog);
      sKeys.put("layout-land/pf_addcash_bonus_details_dialog_v2_0", com.example.games.R.layout.pf_addcash_bonus_details_dialog_v2);
      sKeys.put("layout/pf_addcash_bonus_details_dialog_v2_0", com.example.games.R.layout.pf_addcash_bonus_details_dialog_v2);
      sKeys.put("layout-land/pf_addcash_bonus_info_0", com.example.games.R.layout.pf_addcash_bonus_info);
      sKeys.put("layout/pf_addcash_bonus_info_0", com.example.games.R.layout.pf_addcash_bonus_info);
      sKeys.put("layout/pf_addcash_gstbonus_scratch_0", com.example.games.R.layout.pf_addcash_gstbonus_scratch);
      sKeys.put("layout-land/pf_addcash_gstbonus_scratch_0", com.example.games.R.layout.pf_addcash_gstbonus_scratch);
      sKeys.put("layout/pf_addcash_gstbonus_scratch_hidden_0", com.example.games.R.layout.pf_addcash_gstbonus_scratch_hidden);
      sKeys.put("layout-land/pf_addcash_gstbonus_scratch_hidden_0", com.example.games.R.layout.pf_addcash_gstbonus_scratch_hidden);
      sKeys.put("layout-land/pf_addcash_layout_v2_0", com.example.games.R.layout.pf_addcash_layout_v2);
      sKeys.put("layout/pf_addcash_layout_v2_0", com.example.games.R.layout.pf_addcash_layout_v2);
      sKeys.put("layout-land/pf_addcash_limits_details_layout_0", com.example.games.R.layout.pf_addcash_limits_details_layout);
      sKeys.put("layout/pf_addcash_limits_details_layout_0", com.example.games.R.layout.pf_addcash_limits_details_layout);
      sKeys.put("layout-land/pf_addcash_offers_layout_0", com.example.games.R.layout.pf_addcash_offers_layout);
      sKeys.put("layout/pf_addcash_offers_layout_0", com.example.games.R.layout.pf_addcash_offers_layout);
      sKeys.put("layout-land/pf_addcash_redeem_cancel_dialog_0", com.example.games.R.layout.pf_addcash_redeem_cancel_dialog);
      sKeys.put("layout/pf_addcash_redeem_cancel_dialog_0", com.example.games.R.layout.pf_addcash_redeem_cancel_dialog);
      sKeys.put("layout/pf_autoclaim_gst_bonus_0", com.example.games.R.layout.pf_autoclaim_gst_bonus);
      sKeys.put("layout/pf_autoclaimgv_dialog_v2_0", com.example.games.R.layout.pf_autoclaimgv_dialog_v2);
      sKeys.put("layout-land/pf_autoclaimgv_dialog_v2_0", com.example.games.R.layout.pf_autoclaimgv_dialog_v2);
      sKeys.put("layout/pf_bonus_ratio_info_dialog_0", com.example.games.R.layout.pf_bonus_ratio_info_dialog);
      sKeys.put("layout/pf_bonus_ratio_info_item_0", com.example.games.R.layout.pf_bonus_ratio_info_item);
      sKeys.put("layout/pf_change_username_0", com.example.games.R.layout.pf_change_username);
      sKeys.put("layout-land/pf_change_username_0", com.example.games.R.layout.pf_change_username);
      sKeys.put("layout/pf_chips_info_0", com.example.games.R.layout.pf_chips_info);
      sKeys.put("layout-land/pf_chips_info_0", com.example.games.R.layout.pf_chips_info);
      sKeys.put("layout-land/pf_contacts_list_item_0", com.example.games.R.layout.pf_contacts_list_item);
      sKeys.put("layout/pf_contacts_list_item_0", com.example.games.R.layout.pf_contacts_list_item);
      sKeys.put("layout/pf_gst_addcash_edit_dialog_0", com.example.games.R.layout.pf_gst_addcash_edit_dialog);
      sKeys.put("layout-land/pf_gst_addcash_edit_dialog_0", com.example.games.R.layout.pf_gst_addcash_edit_dialog);
      sKeys.put("layout-land/pf_gst_calculation_dialog_0", com.example.games.R.layout.pf_gst_calculation_dialog);
      sKeys.put("layout/pf_gst_calculation_dialog_0", com.example.games.R.layout.pf_gst_calculation_dialog);
      // Landscape key only; the portrait string is absent and looks up as 0.
      sKeys.put("layout-land/pf_gstbonus_scratch_view_0", com.example.games.R.layout.pf_gstbonus_scratch_view);
      sKeys.put("layout/pf_gv_vouchers_list_0", com.example.games.R.layout.pf_gv_vouchers_list);
      sKeys.put("layout-land/pf_gv_vouchers_list_0", com.example.games.R.layout.pf_gv_vouchers_list);
      sKeys.put("layout-land/pf_how_does_work_adapter_0", com.example.games.R.layout.pf_how_does_work_adapter);
      sKeys.put("layout/pf_how_does_work_adapter_0", com.example.games.R.layout.pf_how_does_work_adapter);
      sKeys.put("layout-land/pf_instant_locked_bonus_dialo_0", com.example.games.R.layout.pf_instant_locked_bonus_dialo);
      sKeys.put("layout/pf_instant_locked_bonus_dialo_0", com.example.games.R.layout.pf_instant_locked_bonus_dialo);
      sKeys.put("layout/pf_location_loading_cl_0", com.example.games.R.layout.pf_location_loading_cl);
      sKeys.put("layout/pf_my_referrals_0", com.example.games.R.layout.pf_my_referrals);
      sKeys.put("layout-land/pf_my_referrals_0", com.example.games.R.layout.pf_my_referrals);
      sKeys.put("layout-land/pf_player_details_0", com.example.games.R.layout.pf_player_details);
      sKeys.put("layout/pf_player_details_0", com.example.games.R.layout.pf_player_details);
      sKeys.put("layout/pf_playermenu_header_0", com.example.games.R.layout.pf_playermenu_header);
      sKeys.put("layout-land/pf_playermenu_header_0", com.example.games.R.layout.pf_playermenu_header);
      sKeys.put("layout-land/pf_quick_menu_item_0", com.example.games.R.layout.pf_quick_menu_item);
      sKeys.put("layout/pf_quick_menu_item_0", com.example.games.R.layout.pf_quick_menu_item);
      sKeys.put("layout-land/pf_real_time_communication_dialog_0", com.example.games.R.layout.pf_real_time_communication_dialog);
      sKeys.put("layout/pf_real_time_communication_dialog_0", com.example.games.R.layout.pf_real_time_communication_dialog);
      sKeys.put("layout/pf_redeem_pending_cancel_webview_dialog_0", com.example.games.R.layout.pf_redeem_pending_cancel_webview_dialog);
      sKeys.put("layout/pf_redeemacepoints_info_dialog_0", com.example.games.R.layout.pf_redeemacepoints_info_dialog);
      sKeys.put("layout-land/pf_redeemacepoints_info_dialog_0", com.example.games.R.layout.pf_redeemacepoints_info_dialog);
      sKeys.put("layout/pf_referral_deposit_bonus_dialog_0", com.example.games.R.layout.pf_referral_deposit_bonus_dialog);
      sKeys.put("layout-land/pf_referral_deposit_bonus_dialog_0", com.example.games.R.layout.pf_referral_deposit_bonus_dialog);
      sKeys.put("layout/pf_referral_deposit_bonus_list_0", com.example.games.R.layout.pf_referral_deposit_bonus_list);
      sKeys.put("layout-land/pf_retriveaccount_0", com.example.games.R.layout.pf_retriveaccount);
      sKeys.put("layout/pf_retriveaccount_0", com.example.games.R.layout.pf_retriveaccount);
      sKeys.put("layout/pf_signup_otp_dialog_0", com.example.games.R.layout.pf_signup_otp_dialog);
      sKeys.put("layout-land/pf_signup_otp_dialog_0", com.example.games.R.layout.pf_signup_otp_dialog);
      sKeys.put("layout-land/pf_social_link_account_dialog_0", com.example.games.R.layout.pf_social_link_account_dialog);
      sKeys.put("layout/pf_social_link_account_dialog_0", com.example.games.R.layout.pf_social_link_account_dialog);
      sKeys.put("layout/pf_social_link_account_layout_0", com.example.games.R.layout.pf_social_link_account_layout);
      sKeys.put("layout-land/pf_social_link_account_layout_0", com.example.games.R.layout.pf_social_link_account_layout);
      sKeys.put("layout/pf_tandc_inflate_0", com.example.games.R.layout.pf_tandc_inflate);
      sKeys.put("layout-land/pf_tandc_inflate_0", com.example.games.R.layout.pf_tandc_inflate);
      sKeys.put("layout/pf_username_edit_final_confirm_screen_0", com.example.games.R.layout.pf_username_edit_final_confirm_screen);
      sKeys.put("layout-land/pf_username_edit_final_confirm_screen_0", com.example.games.R.layout.pf_username_edit_final_confirm_screen);
      sKeys.put("layout-land/pf_username_edit_screen_0", com.example.games.R.layout.pf_username_edit_screen);
      sKeys.put("layout/pf_username_edit_screen_0", com.example.games.R.layout.pf_username_edit_screen);
      sKeys.put("layout-land/pf_username_edit_success_0", com.example.games.R.layout.pf_username_edit_success);
      sKeys.put("layout/pf_username_edit_success_0", com.example.games.R.layout.pf_username_edit_success);
      sKeys.put("layout-land/pf_username_edit_unavailable_0", com.example.games.R.layout.pf_username_edit_unavailable);
      sKeys.put("layout/pf_username_edit_unavailable_0", com.example.games.R.layout.pf_username_edit_unavailable);
      sKeys.put("layout-land/pf_username_suggestion_block_0", com.example.games.R.layout.pf_username_suggestion_block);
      sKeys.put("layout/pf_username_suggestion_block_0", com.example.games.R.layout.pf_username_suggestion_block);
      sKeys.put("layout/pk_addcash_limits_dialog_0", com.example.games.R.layout.pk_addcash_limits_dialog);
      sKeys.put("layout-land/pk_addcash_limits_dialog_0", com.example.games.R.layout.pk_addcash_limits_dialog);
      // Only the landscape key is stored, as in its switch case.
      sKeys.put("layout-land/pk_lb_winnings_0", com.example.games.R.layout.pk_lb_winnings);
      sKeys.put("layout-land/poker_addcash_limits_view_0", com.example.games.R.layout.poker_addcash_limits_view);
      sKeys.put("layout/poker_addcash_limits_view_0", com.example.games.R.layout.poker_addcash_limits_view);
      sKeys.put("layout-land/poker_lb_winnings_0", com.example.games.R.layout.poker_lb_winnings);
      sKeys.put("layout/poker_lb_winnings_0", com.example.games.R.layout.poker_lb_winnings);
      sKeys.put("layout/progress_button_0", com.example.games.R.layout.progress_button);
      sKeys.put("layout-land/progress_button_0", com.example.games.R.layout.progress_button);
      sKeys.put("layout-land/push_notifications_bottom_sheet_fragment_0", com.example.games.R.layout.push_notifications_bottom_sheet_fragment);
      sKeys.put("layout/push_notifications_bottom_sheet_fragment_0", com.example.games.R.layout.push_notifications_bottom_sheet_fragment);
      sKeys.put("layout-land/responsible_game_adapter_0", com.example.games.R.layout.responsible_game_adapter);
      // Last entry. A new layout needs its tag strings added here, using the same spelling as in
      // its switch case.
      sKeys.put("layout/responsible_game_adapter_0", com.example.games.R.layout.responsible_game_adapter);
    }
  }
}
