package com.example.games;

/**
 * View ID constants for the games screens.
 */
public final class ViewIds {
    /**
     * Initialized values rise with declaration order and no two are equal. Between
     * pf_contactus_tv_heading (2131364585) and pf_customer_care_info_tv (2131364595) there are ten
     * lines and ten numbers, so each line takes one value. A new entry therefore belongs at its
     * alphabetical position, and the values after it would no longer line up.
     */
    public static final int pf_contactus_submit_btn;
    /**
     * A static final int set from a literal is a compile-time constant, so other classes copy the
     * number itself when they compile. After changing any value here, recompile everything that
     * reads it, or those classes keep using the old number.
     */
    public static final int pf_contactus_tv_heading = 2131364585;
    public static final int pf_content_rl = 2131364586;
    public static final int pf_continue_addcash_tv;
    public static final int pf_crnt_slab_max_value_tv;
    public static final int pf_current_pwd_rel;
    public static final int pf_custom_acl_dailylimit_tablevalue_tv;
    public static final int pf_custom_acl_monthlylimit_tableheader_tv;
    public static final int pf_custom_acl_monthlylimit_tablevalue_tv;
    public static final int pf_custom_acl_submit_button;
    public static final int pf_custom_acl_submit_rl;
    public static final int pf_customer_care_info_tv = 2131364595;
    public static final int pf_customlimit_note_tv;
    public static final int pf_daily_consumable_amount_tv;
    public static final int pf_daily_limit_tv;
    public static final int pf_daily_running_amount_tv;
    /**
     * These three deposits IDs are consecutive: 2131364600, 2131364601, 2131364602.
     */
    public static final int pf_deposits_amount = 2131364600;
    public static final int pf_deposits_info_icon = 2131364601;
    public static final int pf_deposits_txt = 2131364602;
    public static final int pf_divider;
    public static final int pf_divider_view;
    public static final int pf_dummyView;
    public static final int pf_dummyView1;
    public static final int pf_dummyView2;
    public static final int pf_dummy_view = 2131364608;
    public static final int pf_edit_icon = 2131364609;
    public static final int pf_edit_iv;
    public static final int pf_edit_text_parent;
    public static final int pf_edit_tv;
    public static final int pf_empty_gv_rel;
    public static final int pf_empty_missions_rel;
    public static final int pf_empty_notification_rel;
    public static final int pf_enter_amount;
    public static final int pf_enter_amount_wallet_tv;
    public static final int pf_enter_name_tv;
    public static final int pf_error_tv;
    public static final int pf_expandableView = 2131364620;
    public static final int pf_expiry_icon;
    public static final int pf_failed_error_message_tv;
    public static final int pf_failure_ll;
    public static final int pf_fantasy_header_tv = 2131364624;
    public static final int pf_game_name_tv;
    public static final int pf_gamecategory_iv = 2131364626;
    public static final int pf_gamecategory_menu_icon;
    public static final int pf_gamecategory_spinner;
    public static final int pf_gamecaterory_rl = 2131364629;
    public static final int pf_gamewise_wager_ratio;
    public static final int pf_go_to_lobby_btn;
    public static final int pf_great_tv;
    public static final int pf_gst_addcash_amount_tv;
    public static final int pf_gst_addcash_amount_tv_rdm;
    public static final int pf_gst_addcash_deposit_amount_tv;
    public static final int pf_gst_addcash_deposit_amount_tv_1;
    public static final int pf_gst_addcash_deposit_tv;
    public static final int pf_gst_addcash_deposit_tv_1;
    public static final int pf_gst_addcash_redirection_rel;
    public static final int pf_gst_addcash_redirection_tv;
    public static final int pf_gst_addcash_redirection_tv_1;
    public static final int pf_gst_amount_tv;
    public static final int pf_gst_amount_tv_rdm;
    public static final int pf_gst_cash_amount_rel;
    public static final int pf_gst_cash_amount_rel_rdm;
    public static final int pf_gst_effective_tv;
    public static final int pf_gst_enter_amount;
    public static final int pf_gst_instant_bonus_amount_tv;
    public static final int pf_gst_instant_bonus_iv;
    public static final int pf_gst_instant_bonus_tv_1;
    public static final int pf_gst_locked_bonus_amount_tv;
    public static final int pf_gst_locked_bonus_iv;
    public static final int pf_gst_locked_bonus_tv;
    public static final int pf_gst_rel;
    public static final int pf_gst_saved_tv;
    public static final int pf_gst_scratch_rel;
    public static final int pf_gst_taxable_amount_tv;
    public static final int pf_gst_taxable_rel;
    public static final int pf_gst_taxable_tv;
    public static final int pf_gst_tv;
    public static final int pf_gst_tv_rdm;
    public static final int pf_gst_tvminmax;
    public static final int pf_gst_wallet_iv;
    public static final int pf_gst_wallet_iv_1;
    public static final int pf_gstbonus_scratch_confetti;
    /**
     * The spacing is not always one per line. pf_gv_NoMissions (2131364666) and pf_gv_item_ll
     * (2131364675) are nine lines and nine numbers apart, which matches one per line here, so
     * compare values only against the lines between them.
     */
    public static final int pf_gv_NoMissions = 2131364666;
    public static final int pf_gv_NoVouchers;
    public static final int pf_gv_apply_btn;
    public static final int pf_gv_chunck_progress;
    public static final int pf_gv_claim_rel;
    public static final int pf_gv_claim_tv_rupee;
    public static final int pf_gv_claim_win_amount_tv;
    public static final int pf_gv_confetti;
    public static final int pf_gv_grid_rel;
    public static final int pf_gv_item_ll = 2131364675;
    public static final int pf_gv_scratch_and_win_iv;
    public static final int pf_gv_scratch_confetti;
    public static final int pf_have_bonus_code_RL;
    public static final int pf_have_bonus_code_tv;
    public static final int pf_headerItemtv;
    /**
     * From pf_header_rl (2131364681) to pf_increase_limit_rl (2131364685) the values still advance
     * by one for each line, and declaration order stays aligned with value order.
     */
    public static final int pf_header_rl = 2131364681;
    public static final int pf_header_title_tv;
    public static final int pf_horizantal_divider = 2131364683;
    public static final int pf_in_app_notifications = 2131364684;
    public static final int pf_increase_limit_rl = 2131364685;
    public static final int pf_info_icon;
    public static final int pf_instant_amount_tv;
    public static final int pf_instant_amount_tv_rdm;
    public static final int pf_instant_bonus_amount_tv;
    public static final int pf_instant_bonus_iv;
    public static final int pf_instant_bonus_iv_rdm;
    public static final int pf_instant_bonus_rel;
    public static final int pf_instant_bonus_rel_rdm;
    public static final int pf_instant_bonus_rl;
    public static final int pf_instant_bonus_tv;
    public static final int pf_instant_bonus_upto_tv;
    public static final int pf_instantbonus_tv;
    public static final int pf_instantbonus_tv_rdm;
    public static final int pf_invisible_divider = 2131364699;
    public static final int pf_invite_btn_rel;
    public static final int pf_invite_sent_rel;
    public static final int pf_knowmore_tv;
    public static final int pf_kyc_alert;
    public static final int pf_kyc_fb_iv;
    public static final int pf_kyc_fb_tv = 2131364705;
    public static final int pf_kyc_label;
    public static final int pf_kyc_profile_camera_rl;
    public static final int pf_kyc_profile_doc_rl;
    public static final int pf_kyc_profile_fb_rl;
    public static final int pf_kyc_profile_msg_tv;
    public static final int pf_kyc_verify_indcator;
    public static final int pf_kyc_verify_txt;
    public static final int pf_lblListItem = 2131364713;
    public static final int pf_limit_tv;
    public static final int pf_ll_clickselfie = 2131364715;
    public static final int pf_ll_kyc_veirifed = 2131364716;
    public static final int pf_ll_notify_item;
    public static final int pf_ll_onfido_pending = 2131364718;
    public static final int pf_ll_rating_stars = 2131364719;
    public static final int pf_ll_uploadview = 2131364720;
    public static final int pf_loading_progressbar = 2131364721;
    public static final int pf_location_button;
    public static final int pf_location_gps_iv = 2131364723;
    public static final int pf_location_iv;
    public static final int pf_location_msg_tv;
    public static final int pf_location_rel;
    public static final int pf_location_title_tv;
    public static final int pf_location_tv;
    public static final int pf_locked_amount_tv;
    public static final int pf_locked_amount_tv_rdm;
    public static final int pf_locked_bonus_InfoIv;
    public static final int pf_locked_bonus_amount_tv;
    public static final int pf_locked_bonus_iv;
    public static final int pf_locked_bonus_iv_rdm;
    public static final int pf_locked_bonus_max_amount_tv;
    public static final int pf_locked_bonus_percentage_tv;
    public static final int pf_locked_bonus_rel;
    public static final int pf_locked_bonus_rel_rdm;
    public static final int pf_locked_bonus_tv;
    public static final int pf_locked_bonus_tv_rdm;
    public static final int pf_locked_bonus_upto_tv;
    public static final int pf_mail_iv;
    public static final int pf_mail_rel;
    public static final int pf_mail_tv;
    public static final int pf_main_ll = 2131364745;
    public static final int pf_main_notification_rel;
    public static final int pf_main_rel = 2131364747;
    public static final int pf_mainrel = 2131364748;
    public static final int pf_maxbonus_tv;
    public static final int pf_menu_ad_cash_tv = 2131364750;
    public static final int pf_menu_add_cash_iv = 2131364751;
    public static final int pf_menu_details_main_rel;
    public static final int pf_menu_download_iv;
    public static final int pf_menu_icon_iv;
    public static final int pf_menu_item_rl;
    public static final int pf_menu_item_rl_main = 2131364756;
    public static final int pf_menu_kyc_iv;
    public static final int pf_menu_kyc_rel;
    public static final int pf_menu_kyc_tv;
    public static final int pf_menu_profile_rl = 2131364760;
    public static final int pf_menu_rating_rel;
    public static final int pf_menu_rupee_symbol = 2131364762;
    public static final int pf_menu_user_avatar;
    public static final int pf_menu_view;
    public static final int pf_menu_view_quick_access_menu;
    public static final int pf_menuicon = 2131364766;
    public static final int pf_menurel = 2131364767;
    public static final int pf_min_purchase_amount_tv;
    public static final int pf_min_value_tv;
    public static final int pf_mobile_iv;
    public static final int pf_mobile_rel;
    public static final int pf_mobile_tv;
    public static final int pf_monthly_consumable_amount_tv;
    public static final int pf_monthly_limit_tv;
    public static final int pf_monthly_running_amount_tv;
    public static final int pf_myreferral_progressbar;
    public static final int pf_name_et;
    public static final int pf_name_iv = 2131364778;
    public static final int pf_name_rel = 2131364779;
    public static final int pf_new_acl_view;
    public static final int pf_new_pwd_rel = 2131364781;
    public static final int pf_newlimit_slider_iv;
    public static final int pf_no_active_bonus_rl;
    public static final int pf_no_active_bonus_tv;
    public static final int pf_no_active_bonus_tv2;
    public static final int pf_note_rel;
    public static final int pf_note_special_bonus;
    public static final int pf_notification_clearall_tv;
    public static final int pf_notification_listview;
    public static final int pf_notification_rel = 2131364790;
    public static final int pf_nxt_slab_max_value_tv;
    public static final int pf_ofers_available_bonus_code_tv;
    public static final int pf_ofers_have_bonus_code_tv;
    public static final int pf_offers_instant_bonus_rel;
    public static final int pf_offers_locked_bonus_rel;
    public static final int pf_offers_rc_view;
    public static final int pf_offers_rel;
    public static final int pf_offers_tv;
    public static final int pf_onfido_alert_close_iv;
    public static final int pf_onfido_alert_header_rl = 2131364800;
    public static final int pf_onfido_common_dialog;
    public static final int pf_onfido_pending_txt;
    public static final int pf_onfido_title_tv;
    public static final int pf_onfido_userpoints = 2131364804;
    public static final int pf_otc_gsv_gv_grid_rel;
    public static final int pf_parent_rel;
    public static final int pf_parent_webrl;
    public static final int pf_patteraj_icon = 2131364808;
    public static final int pf_pending_indicator = 2131364809;
    public static final int pf_period_tv;
    public static final int pf_personal_details_main_rel;
    public static final int pf_personal_details_rel;
    public static final int pf_personal_details_tv;
    public static final int pf_player_details_error_tv;
    /**
     * The poker amount, info icon and text IDs run 2131364815 to 2131364817, in the same order as
     * the deposits group.
     */
    public static final int pf_poker_amount = 2131364815;
    public static final int pf_poker_info_icon = 2131364816;
    public static final int pf_poker_txt = 2131364817;
    public static final int pf_profile_pic = 2131364818;
    public static final int pf_profile_pic_header_rl = 2131364819;
    public static final int pf_psuedo_banner_iv;
    public static final int pf_pwd_msg_tv;
    public static final int pf_pwd_otp_btn = 2131364822;
    public static final int pf_quick_access_menu;
    public static final int pf_quick_access_menu_rv;
    public static final int pf_recycler_view;
    public static final int pf_recycler_view_ll;
    public static final int pf_redeem_ace_points_tv;
    /**
     * The redeem balance amount and info icon are 2131364828 and 2131364829. pf_redeem_txt, three
     * lines later, is 2131364832, which keeps one step per line.
     */
    public static final int pf_redeem_bal_amount = 2131364828;
    public static final int pf_redeem_bal_info_icon = 2131364829;
    public static final int pf_redeem_cancel_msg_tv;
    public static final int pf_redeem_cancelled_successful_tv;
    public static final int pf_redeem_txt = 2131364832;
    public static final int pf_refer_contact_name;
    public static final int pf_refer_contact_num;
    public static final int pf_refer_earn_list_item;
    public static final int pf_refer_invite_TV;
    public static final int pf_refer_invite_txt;
    public static final int pf_refer_profile_IV;
    public static final int pf_referandearn_rl;
    public static final int pf_rl_header;
    public static final int pf_rummygamepass_webview;
    public static final int pf_rvRecommendedTiles;
    public static final int pf_salary_acl_submit_button;
    public static final int pf_salary_acl_submit_rl;
    public static final int pf_salary_note_tv;
    public static final int pf_scratch_and_win_iv;
    public static final int pf_scratch_card_gst_bonus = 2131364847;
    public static final int pf_scratch_card_gst_bonus_rel = 2131364848;
    public static final int pf_scratch_main_rel = 2131364849;
    public static final int pf_screenName_et = 2131364850;
    public static final int pf_secured_payments_rel;
    public static final int pf_selfie_container = 2131364852;
    public static final int pf_selfie_upload_indcator;
    public static final int pf_selfie_upload_txt;
    public static final int pf_social_ = 2131364855;
    public static final int pf_special_bonus_InfoIv;
    public static final int pf_special_bonus_amount_tv;
    public static final int pf_special_bonus_tv;
    /**
     * The five star IDs are consecutive, 2131364859 through 2131364863, so star n has the value
     * 2131364858 + n. For example, pf_star_iv_3 is 2131364861.
     */
    public static final int pf_star_iv_1 = 2131364859;
    public static final int pf_star_iv_2 = 2131364860;
    public static final int pf_star_iv_3 = 2131364861;
    public static final int pf_star_iv_4 = 2131364862;
    public static final int pf_star_iv_5 = 2131364863;
    public static final int pf_subject_iv = 2131364864;
    public static final int pf_subject_menu_icon = 2131364865;
    public static final int pf_subject_rel = 2131364866;
    public static final int pf_subject_spinner;
    public static final int pf_success_tick_IV;
    public static final int pf_surprise_chunck_progress;
    public static final int pf_tandc_inner_rel;
    public static final int pf_tandc_ll = 2131364871;
    public static final int pf_tandc_rel;
    public static final int pf_tandc_tv;
    public static final int pf_tandc_view;
    public static final int pf_taxable_deposit_amount_tv;
    public static final int pf_taxable_deposit_rel;
    public static final int pf_taxable_deposit_tv;
    public static final int pf_taxable_rel;
    public static final int pf_thumbs_up_view = 2131364879;
    public static final int pf_tile_outer_rel;
    public static final int pf_tooltip_arrow_iv = 2131364881;
    public static final int pf_total_amount_rel;
    public static final int pf_total_amount_title_tv;
    public static final int pf_total_amount_tv;
    /**
     * The total balance amount and text IDs are adjacent, 2131364885 and 2131364886.
     */
    public static final int pf_total_bal_amt = 2131364885;
    public static final int pf_total_bal_txt = 2131364886;
    public static final int pf_total_bonus_amount_rel;
    public static final int pf_total_bonus_amount_rel_rdm;
    public static final int pf_total_bonus_amount_tv;
    public static final int pf_total_bonus_amount_tv_rdm;
    public static final int pf_totalpayable_tv;
    public static final int pf_transaction_details_parent_rel;
    public static final int pf_tvCloseDialog;
    public static final int pf_tvGuidelines = 2131364894;
    public static final int pf_tvSubmitChangePassword;
    public static final int pf_tv_date;
    public static final int pf_tv_description;
    public static final int pf_tv_notif_image;
    public static final int pf_tv_pan_txt;
    public static final int pf_tv_pointer = 2131364900;
    public static final int pf_tv_title;
    public static final int pf_tv_upload_txt;
    public static final int pf_tvminmax;
    public static final int pf_upgrade_tv;
    public static final int pf_upload_indcator;
    public static final int pf_uploadimage_et;
    public static final int pf_uploadimage_iv = 2131364907;
    public static final int pf_uploadimage_rel = 2131364908;
    public static final int pf_used_tv;
    public static final int pf_username_rel = 2131364910;
    public static final int pf_username_tv;
    public static final int pf_view1;
    public static final int pf_view2;
    public static final int pf_view_offers_tv;
    public static final int pf_view_tv;
    public static final int pf_visible_tourney_claim_btn;
    public static final int pf_visible_tourney_expire_tv;
    public static final int pf_visible_tourney_iV;
    public static final int pf_visible_tourney_id;
    public static final int pf_visible_tourney_id_text;
    public static final int pf_visible_tourney_lock_iv;
    public static final int pf_visible_tourney_main_ll = 2131364922;
    public static final int pf_visible_tourney_rel;
    public static final int pf_waiting_tv = 2131364924;
    public static final int pf_wallet_rel;
    public static final int pf_weekly_consumable_amount_tv;
    public static final int pf_weekly_limit_tv;
    public static final int pf_weekly_running_amount_tv;
    public static final int pf_welcome_bonus_iv = 2131364929;
    public static final int pf_writetous_et;
    public static final int pf_writetous_iv = 2131364931;
    public static final int pf_writetous_rel = 2131364932;
    public static final int pf_wv_header_rl;
    public static final int pf_you_get_amount_tv;
    public static final int pf_you_get_amount_tv_rdm;
    public static final int pf_you_get_rel;
    public static final int pf_you_get_rel_rdm;
    public static final int pf_you_get_tv;
    public static final int pf_you_get_tv_rdm;
    public static final int pf_yougot_amount_tv;
    public static final int pf_yougot_info_rel;
    public static final int pf_yougot_tv;
    public static final int phoneContacts_parent_rel;
    /**
     * The values skip numbers here. pic_border_iv is 2131364944 and picrel, on the next line, is
     * 2131364948, a step of four. From this point a line's offset from another line no longer
     * gives the difference between their values, but the values still only increase.
     */
    public static final int pic_border_iv = 2131364944;
    public static final int picrel = 2131364948;
    public static final int pin = 2131364949;
    public static final int pk_addCash_limits_rel;
    public static final int pk_addcash_limits_headerRel;
    public static final int pk_addcash_limits_info_tv;
    public static final int pk_addcash_limits_parentRL;
    public static final int pk_daily_limits;
    public static final int pk_lb_amount_details_rel;
    public static final int pk_lb_anim_bg;
    public static final int pk_lb_bal_add_msg;
    public static final int pk_lb_gv_congrats_anim;
    public static final int pk_lb_gv_sparkle_anim;
    /**
     * The pk_ names begin inside the same ascending sequence that the pf_ names use, so both
     * prefixes share one range of values.
     */
    public static final int pk_lb_parentRL = 2131364960;
    public static final int pk_lb_rupee_TV;
    public static final int pk_lb_shine;
    public static final int pk_lb_winnings_amount_TV;
    public static final int pk_lb_winnings_claim_btn;
    public static final int pk_lb_winnings_claim_rel;
    public static final int pk_lb_winnings_details_ll;
    public static final int pk_lb_youGetTV;
    /**
     * The three maintainance IDs are consecutive, 2131364968 to 2131364970.
     */
    public static final int pk_maintainance_IV = 2131364968;
    public static final int pk_maintainance_header_rel = 2131364969;
    public static final int pk_maintainance_rel = 2131364970;
    public static final int pk_monthly_limits;
    public static final int pk_proceed_btn;
    public static final int pk_rl_gv_cardlayout;
    public static final int pk_weekly_limits;
    public static final int pl_Acepoints;
    public static final int pl_acl_child_ll = 2131364976;
    public static final int pl_acl_custom_limit_table_ll;
    public static final int pl_acl_monthly_income_table_ll;
    public static final int pl_acl_parent_rl = 2131364979;
    public static final int pl_acl_table_ll;
    public static final int pl_bonus_info;
    public static final int pl_close_IV = 2131364982;
    public static final int pl_instructios_button = 2131364983;
    public static final int pl_mobile_et;
    public static final int pl_mobile_holder_rl;
    public static final int pl_mobileno_content_ll = 2131364986;
    public static final int pl_palyer_note = 2131364987;
    public static final int pl_req_msg;
    public static final int pl_title_tv = 2131364989;
    public static final int pl_userpoints;
    /**
     * The platform_ group runs 2131364992 to 2131364995 with no gaps.
     */
    public static final int platform_add_cash_header = 2131364992;
    public static final int platform_hint_tv = 2131364993;
    public static final int platform_rl = 2131364994;
    public static final int platform_tv = 2131364995;
    /**
     * player_info_rl (2131365003) comes after platform_tv (2131364995), a jump of eight with no
     * lines in between. This is a second example where the values jump ahead of the line count.
     */
    public static final int player_info_rl = 2131365003;
    public static final int player_pic_iv;
    public static final int player_pic_pending = 2131365010;
    public static final int playername_edit_iv;
    /**
     * The plotline entries from 2131365020 to 2131365029 advance by one per line. plotlineWidget
     * has no value on its line, yet it sits where 2131365021 would fall.
     */
    public static final int plotline = 2131365020;
    public static final int plotlineWidget;
    public static final int plotline_fl_story = 2131365022;
    public static final int plotline_multi_choice_multi_correct_layout = 2131365023;
    public static final int plotline_multi_choice_single_correct_layout = 2131365024;
    public static final int plotline_scrollview = 2131365025;
    public static final int plotlinefloatingbutton = 2131365026;
    public static final int plotlinefloatingbutton_cancel_button = 2131365027;
    public static final int plotlinefloatingbutton_capture_button = 2131365028;
    public static final int plotlinefloatingbutton_screen_name = 2131365029;
    public static final int plus_tv;
    public static final int pointerIV;
    public static final int points_txt = 2131365032;
    public static final int pokerAddCashLimits_ll;
    /**
     * poker_icon and poker_lock are adjacent, 2131365034 and 2131365035. They are the highest
     * values in this class.
     */
    public static final int poker_icon = 2131365034;
    public static final int poker_lock = 2131365035;
}
