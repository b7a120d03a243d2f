package com.example.games;

/**
 * Holds view ID constants.
 */
public final class ViewIds {
    /**
     * Entries are in alphabetical order by name, and their values rise in the same order, with
     * gaps between some of them. For example, constraint is 2131362544 and container is
     * 2131362547, leaving 2131362546 unused here. Keep that ordering when adding a name, and pick
     * a number that no other field in this class already uses.
     */
    public static final int constraint = 2131362544;
    public static final int consume_window_insets_tag = 2131362545;
    public static final int container = 2131362547;
    public static final int content = 2131362549;
    public static final int contentPanel = 2131362550;
    public static final int content_relative_layout = 2131362554;
    public static final int content_rl = 2131362555;
    public static final int content_view_big = 2131362556;
    public static final int content_view_small = 2131362557;
    public static final int context_msg = 2131362558;
    public static final int context_msg_txt = 2131362559;
    public static final int contiguous = 2131362560;
    public static final int continuebtn = 2131362561;
    public static final int continuousVelocity = 2131362562;
    public static final int controls_shadow = 2131362563;
    public static final int controls_wrapper = 2131362564;
    public static final int coordinator = 2131362565;
    public static final int cos = 2131362566;
    public static final int counterclockwise = 2131362569;
    public static final int cover_button1 = 2131362570;
    public static final int cover_button2 = 2131362571;
    public static final int cover_image = 2131362572;
    public static final int cover_image_relative_layout = 2131362573;
    public static final int cover_linear_layout = 2131362574;
    public static final int cover_message = 2131362575;
    public static final int cover_relative_layout = 2131362576;
    public static final int cover_title = 2131362577;
    public static final int cradle = 2131362578;
    /**
     * cta1 through cta5 take consecutive values from 2131362586 to 2131362590. Code that steps
     * through them by adding an offset to cta1 would only work while they stay contiguous.
     * Inserting a value between them would break that.
     */
    public static final int cta1 = 2131362586;
    public static final int cta2 = 2131362587;
    public static final int cta3 = 2131362588;
    public static final int cta4 = 2131362589;
    public static final int cta5 = 2131362590;
    public static final int cta_button_1 = 2131362591;
    public static final int cta_button_2 = 2131362592;
    public static final int cta_button_3 = 2131362593;
    public static final int cta_linear_layout = 2131362594;
    public static final int currentState = 2131362595;
    public static final int custom = 2131362600;
    public static final int customPanel = 2131362601;
    public static final int custom_snackbar = 2131362602;
    public static final int cut = 2131362609;
    public static final int cvError = 2131362611;
    public static final int cvPdfPageSwitcher = 2131362612;
    public static final int d_bottom = 2131362616;
    public static final int dark = 2131362618;
    public static final int dataBinding = 2131362619;
    public static final int date_picker_actions = 2131362626;
    public static final int decelerate = 2131362631;
    public static final int decelerateAndComplete = 2131362632;
    public static final int decor_content_parent = 2131362640;
    public static final int decription_ll = 2131362641;
    public static final int default_activity_button = 2131362642;
    public static final int deltaRelative = 2131362644;
    public static final int deposit_lock = 2131362653;
    public static final int deposits_icon = 2131362654;
    public static final int deposits_rl = 2131362657;
    public static final int deposits_rupee = 2131362658;
    public static final int depost_view = 2131362659;
    public static final int desc_text = 2131362660;
    public static final int description_text = 2131362663;
    public static final int description_tv = 2131362664;
    public static final int design_menu_item_action_area = 2131362666;
    public static final int design_menu_item_action_area_stub = 2131362667;
    public static final int design_menu_item_text = 2131362668;
    public static final int design_navigation_view = 2131362669;
    public static final int details = 2131362670;
    /**
     * dev0 through dev3 are consecutive, from 2131362671 to 2131362674. Keep them adjacent if
     * anything computes one from another.
     */
    public static final int dev0 = 2131362671;
    public static final int dev1 = 2131362672;
    public static final int dev2 = 2131362673;
    public static final int dev3 = 2131362674;
    public static final int dialogBody = 2131362675;
    public static final int dialog_child1 = 2131362681;
    public static final int disabled = 2131362701;
    public static final int disconn_social_content_ll = 2131362718;
    public static final int disconnection_header_rel = 2131362720;
    public static final int disjoint = 2131362729;
    public static final int display_always = 2131362731;
    public static final int div_view = 2131362732;
    public static final int dob_row_tr = 2131362741;
    public static final int docGreenTickImageView = 2131362745;
    public static final int docOverlayImageView = 2131362746;
    public static final int docProgressDialogView = 2131362747;
    public static final int docReviewProgressDialogView = 2131362748;
    public static final int document_item_constraint_layout = 2131362754;
    public static final int donate_with = 2131362755;
    public static final int donate_with_google = 2131362756;
    /**
     * The drag* names run consecutively from 2131362761 to 2131362768. Renumbering one in the
     * middle changes the spacing the others have relative to it.
     */
    public static final int dragAnticlockwise = 2131362761;
    public static final int dragClockwise = 2131362762;
    public static final int dragDown = 2131362763;
    public static final int dragEnd = 2131362764;
    public static final int dragLeft = 2131362765;
    public static final int dragRight = 2131362766;
    public static final int dragStart = 2131362767;
    public static final int dragUp = 2131362768;
    public static final int drop_arrow_rl = 2131362773;
    public static final int dropdown_menu = 2131362775;
    public static final int dummy_header_bg_iv = 2131362790;
    public static final int dummy_iv = 2131362791;
    public static final int dummy_player_ImageView = 2131362792;
    public static final int dummy_tv = 2131362793;
    public static final int easeIn = 2131362800;
    public static final int easeInOut = 2131362801;
    public static final int easeOut = 2131362802;
    public static final int east = 2131362803;
    public static final int edge = 2131362804;
    public static final int edit_query = 2131362808;
    public static final int edit_text_id = 2131362809;
    public static final int elastic = 2131362813;
    public static final int embed = 2131362816;
    public static final int enabled = 2131362817;
    public static final int end = 2131362818;
    public static final int endToStart = 2131362819;
    public static final int end_padder = 2131362820;
    public static final int enterOtpText = 2131362826;
    public static final int error = 2131362834;
    public static final int escape = 2131362841;
    public static final int etDate = 2131362842;
    public static final int etSearch = 2131362844;
    public static final int et_lobby_pwd = 2131362849;
    public static final int event_view = 2131362851;
    public static final int expand_activities_button = 2131362856;
    public static final int expanded_menu = 2131362858;
    public static final int expired_conversion_tv = 2131362859;
    public static final int expiry_rel = 2131362862;
    public static final int fabNext = 2131362866;
    public static final int fabPrevious = 2131362867;
    public static final int faceOverlayImageView = 2131362868;
    public static final int faceProgressDialogView = 2131362869;
    public static final int fade = 2131362870;
    public static final int fading_overlay = 2131362871;
    public static final int fading_overlay_bottom = 2131362872;
    public static final int fantasy_add_cash_header = 2131362876;
    public static final int favourite_icon = 2131362881;
    public static final int ff_headerView = 2131362886;
    public static final int fieldLayout = 2131362890;
    public static final int fileSize = 2131362891;
    public static final int fileTypes = 2131362892;
    public static final int fill = 2131362893;
    public static final int fillRipple = 2131362894;
    public static final int fill_horizontal = 2131362895;
    public static final int fill_vertical = 2131362896;
    public static final int filled = 2131362897;
    public static final int fimg = 2131362901;
    public static final int final_confirm_screen = 2131362902;
    public static final int finish_button = 2131362904;
    public static final int fitCenter = 2131362905;
    public static final int fitEnd = 2131362906;
    public static final int fitStart = 2131362907;
    public static final int fitXY = 2131362909;
    public static final int fixed = 2131362910;
    public static final int flCameraContainer = 2131362911;
    public static final int flContent = 2131362912;
    public static final int flip = 2131362916;
    public static final int flipper_img = 2131362917;
    public static final int floating = 2131362918;
    public static final int flowHome = 2131362920;
    public static final int footer = 2131362921;
    public static final int footerIV = 2131362922;
    public static final int footerRL = 2131362925;
    public static final int footer_RL = 2131362927;
    public static final int footer_button_1 = 2131362930;
    public static final int footer_button_2 = 2131362931;
    public static final int footer_frame_layout = 2131362934;
    public static final int footer_icon = 2131362936;
    public static final int footer_inflate_rl = 2131362937;
    /**
     * footer_linear_layout_1 through _3 are consecutive, from 2131362938 to 2131362940.
     * footer_button_1 and _2 are consecutive as well, at 2131362930 and 2131362931.
     */
    public static final int footer_linear_layout_1 = 2131362938;
    public static final int footer_linear_layout_2 = 2131362939;
    public static final int footer_linear_layout_3 = 2131362940;
    public static final int footer_message = 2131362941;
    public static final int footer_relative_layout = 2131362942;
    public static final int footer_title = 2131362944;
    public static final int footerglowIV = 2131362946;
    public static final int footertv = 2131362947;
    public static final int force_ll = 2131362948;
    public static final int forever = 2131362949;
    public static final int forget_password_content_rl = 2131362950;
    public static final int forget_password_parent_rl = 2131362951;
    public static final int forgotPasswordRel = 2131362953;
    public static final int fragment_container_view_tag = 2131362958;
    public static final int frameLayout = 2131362960;
    public static final int friend_addcash_tv = 2131362961;
    public static final int friend_transaction_inner_rel = 2131362968;
    public static final int friend_transaction_rel = 2131362969;
    public static final int fromBottom = 2131362974;
    public static final int from_rel = 2131362975;
    public static final int from_tv = 2131362976;
    public static final int front_view_divider = 2131362977;
    public static final int frost = 2131362978;
    public static final int fullscreen_header = 2131362981;
    public static final int funchips_view = 2131362982;
    public static final int gametypebottomlayout = 2131363028;
    public static final int gametypeinflatelayout_rel = 2131363029;
    public static final int gametypelayout = 2131363030;
    public static final int gametypeupperlayout = 2131363033;
    public static final int ghost_view = 2131363036;
    public static final int ghost_view_holder = 2131363037;
    public static final int gifImage = 2131363039;
    public static final int give_us_a_review_landmine_button = 2131363050;
    public static final int give_us_a_review_landmine_main_layout = 2131363051;
    public static final int give_us_a_review_landmine_text_1 = 2131363052;
    public static final int give_us_a_review_landmine_text_2 = 2131363053;
    public static final int glide_custom_view_target_tag = 2131363060;
    public static final int gone = 2131363062;
    public static final int googleMaterial2 = 2131363063;
    public static final int google_wallet_classic = 2131363065;
    public static final int google_wallet_grayscale = 2131363066;
    public static final int google_wallet_monochrome = 2131363067;
    public static final int grayscale = 2131363072;
    public static final int group_divider = 2131363076;
    public static final int gstScratchView = 2131363080;
    /**
     * The start and end guideline IDs differ by exactly one: 2131362544 + 560 = 2131363104 for the
     * end line, and 2131363105 for the start line. Swapping the two names swaps which edge code
     * refers to.
     */
    public static final int guideline_kyc_verification_status_end = 2131363104;
    public static final int guideline_kyc_verification_status_start = 2131363105;
    public static final int guideline_top_icons_bottom = 2131363107;
    public static final int gv_amount_rel = 2131363113;
    public static final int gv_chunk_amount_rel = 2131363114;
    public static final int gv_chunks_expire_banner_iv = 2131363121;
    public static final int gv_claim_amount_rel = 2131363126;
    public static final int gv_claim_main_ll = 2131363128;
    public static final int gv_claim_rl_you_get_txt = 2131363129;
    public static final int gv_grid_main_ll = 2131363141;
    public static final int gv_grid_or_divider_rl = 2131363142;
    public static final int gv_grid_scartch_win_tv = 2131363143;
    public static final int gv_grid_scratch_tv = 2131363146;
    public static final int gv_grid_thirdparty_main_rel = 2131363151;
    public static final int gv_grid_tourney_main_ll = 2131363156;
    public static final int gv_otc_expire_banner_iv = 2131363162;
    public static final int gv_scratch_amount_rel = 2131363181;
    public static final int gv_scratch_chunk_iv = 2131363182;
    public static final int gv_scratch_expire_banner_iv = 2131363185;
    public static final int gv_scratch_hidden_ll = 2131363187;
    public static final int gv_surprise_chunks_ll = 2131363192;
    public static final int gv_thirdparty_amount_rel = 2131363196;
    public static final int gv_thirdparty_expire_banner_iv = 2131363198;
    public static final int gv_tourney_expire_banner_iv = 2131363205;
    public static final int gv_visible_thirdparty_amount_rel = 2131363215;
    public static final int gv_visible_thirdparty_main_ll = 2131363219;

    public static final int consentChecks;

    public static final int content_cl;

    public static final int createAccountTV;

    public static final int create_pwd_button;

    public static final int crnt_limit_divider;

    public static final int cs_calls_details_rel;

    public static final int cs_calls_ll;

    public static final int cs_save_btn;

    public static final int current_pwd_et;

    public static final int current_pwd_iv;

    public static final int custom_snackbar_action;

    public static final int custom_snackbar_text;

    public static final int custom_toast_message;

    public static final int custom_weeklyLimit_headerTV;

    public static final int custom_weeklyLimit_tableValueTV;

    public static final int daily_limits_view;

    public static final int dataRow;

    public static final int dataRow1;

    public static final int dataRow2;

    public static final int date_ll;

    public static final int date_tv;

    public static final int delete_attachment_ic;

    public static final int deposit_info_ll;

    public static final int deposit_info_rel;

    public static final int deposit_info_rel_1;

    public static final int deposits_iv;

    public static final int deposits_locked_rel;

    public static final int descriptionTV;

    public static final int design_bottom_sheet;

    public static final int dialogButton;

    public static final int dialogHeaderTV;

    public static final int dialog_button;

    public static final int dialog_child;

    public static final int dialog_header_rl;

    public static final int didnt_receive_otp_tv;

    public static final int digilockerView;

    public static final int dintreceiveLayout;

    public static final int disconnection_rel;

    public static final int disconnection_title_tv;

    public static final int disconnection_txt_msg;

    public static final int divider;

    public static final int divider2;

    public static final int divider_view;

    public static final int dividing_line;

    public static final int dob_heading_tv;

    public static final int dob_vlaue_tv;

    public static final int doc1_layout;

    public static final int doc2_icon_iv;

    public static final int doc_experian_icon_iv;

    public static final int doc_file_view_ll;

    public static final int doc_icon;

    public static final int doc_icon_iv;

    public static final int doc_upload_btn;

    public static final int doneBtn;

    public static final int drawableImageView;

    public static final int dummyBackBtn;

    public static final int dummyCloseView;

    public static final int dummyView;

    public static final int dummyView1;

    public static final int dummyView11;

    public static final int dummyView12;

    public static final int earn_up_to;

    public static final int editNumber;

    public static final int editText;

    public static final int edit_aadhaar_note_rl;

    public static final int edit_username_dialog_header;

    public static final int edt_search;

    public static final int email_view;

    public static final int enter_bonus_code;

    public static final int enter_bonus_code_ll;

    public static final int enter_code_edit_text;

    public static final int enter_otp_rl;

    public static final int errorRL;

    public static final int errorTV;

    public static final int errorTV1;

    public static final int error_ll;

    public static final int error_tv;

    public static final int etLoginID;

    public static final int etSearchKeywords;

    public static final int et_aadhaar_number;

    public static final int et_email;

    public static final int et_gv_parent;

    public static final int et_mob;

    public static final int example_description_tv;

    public static final int example_title_tv;

    public static final int expandableListView;

    public static final int expiry_date_tv;

    public static final int expiry_details_tv;

    public static final int failed_bonus_contact_tv;

    public static final int failed_bonus_info_tv;

    public static final int failed_bonus_tv;

    public static final int faq_description_tv;

    public static final int faq_icon;

    public static final int faq_question_tv;

    public static final int faq_text;

    public static final int fb_link_acct_header_rl;

    public static final int fb_link_act_content_ll;

    public static final int fb_login_mock_rl;

    public static final int fb_toggle_icon;

    public static final int ff_real_chips_tv;

    public static final int fg_parent_webrl;

    public static final int fg_webview;

    public static final int final_confirm_screen_header;

    public static final int footer_1;

    public static final int footer_divider;

    public static final int forgot_password_tv;

    public static final int forgot_username_rl;

    public static final int forgot_username_tv;

    public static final int fragment_container;

    public static final int frameBottomSheet;

    public static final int friend_adds_tv;

    public static final int friend_gameplay_progress_max_tv;

    public static final int friend_gameplay_progress_min_tv;

    public static final int friend_transaction_amount_tv;

    public static final int friend_transaction_earnupto_tv;

    public static final int friend_transaction_inner_ll;

    public static final int friend_transaction_tv;

    public static final int friend_transaction_youearned_tv;

    public static final int friends_add_layout;

    public static final int friends_add_tv;

    public static final int gamedownloadMessageTV;

    public static final int gamedownloadToastLayoutll;

    public static final int get_rel;

    public static final int get_rel_rdm;

    public static final int gidelines_txt;

    public static final int gift_view;

    public static final int gift_voucher_chunks_rel;

    public static final int gift_voucher_gsv_rel;

    public static final int gift_voucher_rel;

    public static final int gift_voucher_scratchcard_rel;

    public static final int gift_voucher_thirdparty_rel;

    public static final int gift_voucher_tourney_rel;

    public static final int gifts_banner_heading;

    public static final int gifts_earned_amount;

    public static final int google_toggle_icon;

    public static final int gst_a23_alert_btn;

    public static final int gst_deducted_tv;

    public static final int gst_info_rel;

    public static final int gstpaid_ll;

    public static final int gstpaidtv;

    public static final int gsv_amt_container_rel;

    public static final int guidelines_close;

    public static final int gv_chunk_claim_btn;

    public static final int gv_chunk_gift_iv;

    public static final int gv_chunk_tv_rupee;

    public static final int gv_chunk_win_amount_tv;

    public static final int gv_chunks_amount_main_ll;

    public static final int gv_chunks_comming_tv;

    public static final int gv_chunks_expire_rel;

    public static final int gv_chunks_expire_tv;

    public static final int gv_chunks_main_bg_rel;

    public static final int gv_chunks_number_tv;

    public static final int gv_claim_btn;

    public static final int gv_claim_tv_rupee;

    public static final int gv_claim_win_amount_tv;

    public static final int gv_claim_yougot_TV;

    public static final int gv_details_rel;

    public static final int gv_edit_text_parent;

    public static final int gv_error_tv;

    public static final int gv_grid_chunks_gift_ll;

    public static final int gv_grid_chunks_ll;

    public static final int gv_grid_chunks_lock_iv;

    public static final int gv_grid_expire_tv;

    public static final int gv_grid_lock;

    public static final int gv_grid_scratch_expire_tv;

    public static final int gv_grid_scratch_main_ll;

    public static final int gv_grid_scratchcard_lock;

    public static final int gv_grid_scratchcard_rel;

    public static final int gv_grid_thirdparty_expire_tv;

    public static final int gv_grid_thirdparty_lock;

    public static final int gv_grid_thirdparty_rel;

    public static final int gv_grid_tourney_expire_tv;

    public static final int gv_grid_tourney_id_tv;

    public static final int gv_grid_tourney_lock_iv;

    public static final int gv_grid_tourney_rel;

    public static final int gv_header_rl;

    public static final int gv_moredetails_tv;

    public static final int gv_otc_expire_rel;

    public static final int gv_otc_gsv_amount_rel;

    public static final int gv_otc_gsv_claim_btn;

    public static final int gv_otc_gsv_close_iv;

    public static final int gv_otc_gsv_close_rel;

    public static final int gv_otc_gsv_close_tv;

    public static final int gv_otc_gsv_expire_banner_iv;

    public static final int gv_otc_gsv_expire_rel;

    public static final int gv_otc_gsv_gametypes_tv;

    public static final int gv_otc_gsv_grid_expire_tv;

    public static final int gv_otc_gsv_grid_main_ll;

    public static final int gv_otc_gsv_msg_tv;

    public static final int gv_otc_gsv_tv_rupee;

    public static final int gv_otc_gsv_types_tv;

    public static final int gv_otc_gsv_win_amount_tv;

    public static final int gv_parent_rel;

    public static final int gv_recycler_view;

    public static final int gv_scratch_amount_main_ll;

    public static final int gv_scratch_claim_btn;

    public static final int gv_scratch_error_tv;

    public static final int gv_scratch_expire_rel;

    public static final int gv_scratch_tv_rupee;

    public static final int gv_scratch_win_amount_tv;

    public static final int gv_scratch_yougot_TV;

    public static final int gv_scratchcard_chunks_bg_rel;

    public static final int gv_surprise_chunks_number_tv;

    public static final int gv_surprise_chunks_ontheway_tv;

    public static final int gv_thirdparty_claim_btn;

    public static final int gv_thirdparty_expire_rel;

    public static final int gv_thirdparty_shopping_tv;

    public static final int gv_thirdparty_site_name_tv;

    public static final int gv_thirdparty_tv_rupee;

    public static final int gv_thirdparty_win_amount_tv;

    public static final int gv_tourney_claim_btn;

    public static final int gv_tourney_expire_rel;

    public static final int gv_tourney_iV;

    public static final int gv_tourney_id_value_tv;

    public static final int gv_tv_rupee;

    public static final int gv_visible_claim_btn;

    public static final int gv_visible_claim_expire_tv;

    public static final int gv_visible_claim_hidden_rl;

    public static final int gv_visible_claim_lock;

    public static final int gv_visible_cliam_error_tv;

    public static final int gv_visible_thirdparty_claim_btn;

    public static final int gv_visible_thirdparty_expire_tv;

    public static final int gv_visible_thirdparty_lock;

    public static final int gv_visible_thirdparty_rel;

    public static final int gv_visible_thirdparty_shopping_tv;

    public static final int gv_visible_thirdparty_site_name_tv;

    public static final int gv_visible_thirdparty_tv_rupee;
}
