package com.example.games;

/**
 * Holds only int view identifiers. The fields with an initializer are compile-time constants, so
 * javac copies their values into every class that reads them. If one of those values changes,
 * every user must be recompiled, or it keeps the old number.
 */
public final class ViewIds {
      /**
       * Assigned values are not consecutive. BOTTOM_START is 2131361794 but HKMainActivityContent
       * is 2131361805, so an id cannot be reached by adding an offset to a nearby one. Each must
       * be read from its own field.
       */
      public static final int BOTTOM_END = 2131361793;
      public static final int BOTTOM_START = 2131361794;
      public static final int HKMainActivityContent = 2131361805;
      public static final int NO_DEBUG = 2131361808;
      public static final int RL = 2131361810;
      public static final int SHOW_ALL = 2131361816;
      public static final int SHOW_PATH = 2131361817;
      public static final int SHOW_PROGRESS = 2131361818;
      public static final int TOP_END = 2131361821;
      public static final int TOP_START = 2131361822;
      public static final int VerifymobRL;
      public static final int a23_addcash_btn;
      public static final int a23_age_tv;
      public static final int a23_alert_amount_text;
      public static final int a23_alert_btn;
      public static final int a23_alert_msg_tv;
      public static final int a23_arrow_back_btn;
      public static final int a23_bonus_add_msg_tv;
      public static final int a23_bonus_coin_iv;
      public static final int a23_bonus_get_msg_tv;
      public static final int a23_bonus_iv;
      public static final int a23_close_tv;
      /**
       * a23_headerView mixes underscore and camel case. The field name is matched exactly, so
       * callers must use this spelling.
       */
      public static final int a23_headerView = 2131361835;
      public static final int a23_header_title_tv;
      public static final int a23_leave_btn;
      public static final int a23_limits_btn;
      public static final int a23_login_error_tv;
      public static final int a23_missions_parent_ll;
      public static final int a23_mobile_alert_tv;
      public static final int a23_name_tv;
      public static final int a23_not_registered_tv;
      public static final int a23_offers_parent_ll;
      public static final int a23_player_details_msg_tv;
      public static final int a23_proceed_btn;
      public static final int a23_profile_parent_ll;
      public static final int a23_rummygame_pass_parent_ll;
      public static final int a23_signup_error_tv;
      public static final int aadhaar_back_reupload_tv;
      public static final int aadhaar_back_upload_content_rl;
      public static final int aadhaar_details_content_rl;
      public static final int aadhaar_details_heading_tv;
      public static final int aadhaar_edit_tv;
      public static final int aadhaar_front_upload_content_rl;
      public static final int aadhaar_header_rl = 2131361857;
      public static final int aadhaar_reupload_tv;
      public static final int aadhaar_view_divider = 2131361859;
      public static final int aadharView;
      public static final int aadhar_back_tv;
      public static final int aadhar_backviewimage_tv = 2131361862;
      public static final int aadhar_details_tl = 2131361863;
      public static final int aadhar_front_tv;
      public static final int aadhar_frontviewimage_tv = 2131361865;
      public static final int aadhardata_tr = 2131361866;
      public static final int above = 2131361869;
      public static final int acc_email_row = 2131361870;
      public static final int acc_identity_row;
      public static final int acc_mobile_row = 2131361872;
      public static final int acc_pic_progress_bar = 2131361873;
      public static final int accelerate = 2131361874;
      /**
       * accessibility_custom_action_clickable_span sorts before the numbered actions, which is why
       * its value is one below accessibility_custom_action_0.
       */
      public static final int accessibility_action_clickable_span = 2131361875;
      /**
       * The numbered custom actions are ordered as text, not as numbers, so _10 through _19 come
       * straight after _1. For example, _0 is 2131361876 and _2 is 2131361888, not 2131361878. To
       * get the id for an index n, use a lookup that maps n to the named field, not _0 plus n.
       */
      public static final int accessibility_custom_action_0 = 2131361876;
      public static final int accessibility_custom_action_1 = 2131361877;
      public static final int accessibility_custom_action_10 = 2131361878;
      public static final int accessibility_custom_action_11 = 2131361879;
      public static final int accessibility_custom_action_12 = 2131361880;
      public static final int accessibility_custom_action_13 = 2131361881;
      public static final int accessibility_custom_action_14 = 2131361882;
      public static final int accessibility_custom_action_15 = 2131361883;
      public static final int accessibility_custom_action_16 = 2131361884;
      public static final int accessibility_custom_action_17 = 2131361885;
      public static final int accessibility_custom_action_18 = 2131361886;
      public static final int accessibility_custom_action_19 = 2131361887;
      /**
       * accessibility_custom_action_2 comes after _19, so its value is twelve above _0, not two.
       */
      public static final int accessibility_custom_action_2 = 2131361888;
      public static final int accessibility_custom_action_20 = 2131361889;
      public static final int accessibility_custom_action_21 = 2131361890;
      public static final int accessibility_custom_action_22 = 2131361891;
      public static final int accessibility_custom_action_23 = 2131361892;
      public static final int accessibility_custom_action_24 = 2131361893;
      public static final int accessibility_custom_action_25 = 2131361894;
      public static final int accessibility_custom_action_26 = 2131361895;
      public static final int accessibility_custom_action_27 = 2131361896;
      public static final int accessibility_custom_action_28 = 2131361897;
      public static final int accessibility_custom_action_29 = 2131361898;
      public static final int accessibility_custom_action_3 = 2131361899;
      public static final int accessibility_custom_action_30 = 2131361900;
      public static final int accessibility_custom_action_31 = 2131361901;
      /**
       * _4 through _9 come last (2131361902 to 2131361907), after _30 and _31. The thirty-two
       * actions cover 0 to 31 with no duplicates.
       */
      public static final int accessibility_custom_action_4 = 2131361902;
      public static final int accessibility_custom_action_5 = 2131361903;
      public static final int accessibility_custom_action_6 = 2131361904;
      public static final int accessibility_custom_action_7 = 2131361905;
      public static final int accessibility_custom_action_8 = 2131361906;
      public static final int accessibility_custom_action_9 = 2131361907;
      public static final int ace_level_header = 2131361908;
      public static final int ace_level_ll = 2131361909;
      public static final int ace_points_header = 2131361910;
      public static final int acelevel_badge = 2131361912;
      public static final int acelevel_badge_iv;
      public static final int acelevel_badge_iv_wreath;
      public static final int acelevel_badge_parent_layout;
      public static final int acelevel_badge_tv;
      public static final int acelevel_layout = 2131361917;
      public static final int acepoints_icon = 2131361918;
      public static final int acepoints_include_headerview = 2131361919;
      public static final int acepoints_rl = 2131361920;
      public static final int acepoints_rupee = 2131361921;
      /**
       * action0 and actionDown/actionDownUp/actionUp are separate ids with neighbouring values.
       * They are not aliases of one another.
       */
      public static final int action0 = 2131361922;
      public static final int actionDown = 2131361923;
      public static final int actionDownUp = 2131361924;
      public static final int actionUp = 2131361925;
      public static final int action_bar = 2131361926;
      public static final int action_bar_activity_content = 2131361927;
      public static final int action_bar_container = 2131361928;
      public static final int action_bar_root = 2131361929;
      public static final int action_bar_spinner = 2131361930;
      public static final int action_bar_subtitle = 2131361931;
      public static final int action_bar_title = 2131361932;
      public static final int action_container = 2131361933;
      public static final int action_context_bar = 2131361934;
      public static final int action_divider = 2131361935;
      public static final int action_image = 2131361936;
      public static final int action_menu_divider = 2131361937;
      public static final int action_menu_presenter = 2131361938;
      public static final int action_mode_bar = 2131361939;
      public static final int action_mode_bar_stub = 2131361940;
      public static final int action_mode_close_button = 2131361941;
      public static final int action_move_to_login;
      public static final int action_move_to_signup;
      public static final int action_text = 2131361944;
      public static final int actions = 2131361945;
      public static final int activity_chooser_view_content = 2131361947;
      public static final int actual_rect_preview;
      public static final int actual_square_preview;
      public static final int actvDropdown = 2131361950;
      public static final int add = 2131361952;
      public static final int addCashLimitsRV;
      public static final int add_amt_txt = 2131361955;
      public static final int add_cash_amount_rdm_tv;
      public static final int add_cash_amount_tv;
      public static final int add_cash_gst_rl_parent = 2131361958;
      public static final int add_cash_header;
      public static final int add_cash_not_allowed_child;
      public static final int add_cash_not_allowed_parent = 2131361961;
      public static final int add_cash_total_rel;
      public static final int add_cash_total_rel_rdm;
      public static final int add_cash_tv;
      public static final int add_chips_iv;
      public static final int add_money_wallet;
      public static final int addcashLimitsInfo = 2131361967;
      public static final int addcash_arrow_iv;
      public static final int addcash_cross_iv;
      public static final int addcash_limit_tr;
      public static final int addcash_option_RL;
      public static final int addcash_pending_msg_tv;
      public static final int addcash_playnow_btn;
      public static final int addcash_radio_btn;
      public static final int addcash_status_iv;
      public static final int addcash_status_msg;
      public static final int addcash_totalPayable_amount_tv;
      public static final int adjust_height = 2131361978;
      public static final int adjust_width = 2131361979;
      public static final int age_arrow_iv;
      public static final int age_heading_tv;
      public static final int age_spinner;
      public static final int alertTitle = 2131361983;
      public static final int alert_bg = 2131361984;
      public static final int alert_cancel_btn;
      public static final int alert_close_iv = 2131361986;
      public static final int alert_continue_btn;
      public static final int alert_header_rl;
      public static final int alert_ok_btn;
      public static final int alert_title_tv;
      public static final int alert_txt_msg;
      public static final int alert_txt_msg_1;
      public static final int alert_txt_msg_2;
      public static final int alert_view = 2131361994;
      public static final int aligned = 2131361996;
      public static final int all = 2131361997;
      public static final int allStates = 2131361998;
      public static final int always = 2131361999;
      public static final int amount_tv;
      public static final int amountrl = 2131362001;
      public static final int amznLogo = 2131362002;
      public static final int amznProfileLogo = 2131362003;
      public static final int android_pay = 2131362004;
      public static final int android_pay_dark = 2131362005;
      public static final int android_pay_light = 2131362006;
      public static final int android_pay_light_with_border = 2131362007;
      public static final int androidx_compose_ui_view_composition_context = 2131362008;
      public static final int animView;
      public static final int animateToEnd = 2131362013;
      public static final int animateToStart = 2131362014;
      public static final int animationView = 2131362015;
      public static final int animation_placeholder = 2131362016;
      public static final int announcements_horizontal_scrollview_parent = 2131362018;
      public static final int announcments_horizontal_scrollview = 2131362019;
      public static final int answer_tv;
      public static final int antiClockwise = 2131362021;
      public static final int anticipate = 2131362022;
      public static final int app_name = 2131362023;
      public static final int apply_btn;
      public static final int arc = 2131362026;
      public static final int arrow_img;
      public static final int arrow_img_reversed;
      public static final int asConfigured = 2131362036;
      public static final int async = 2131362037;
      public static final int attachedDocName;
      public static final int auto = 2131362040;
      public static final int autoComplete = 2131362041;
      public static final int autoCompleteToEnd = 2131362042;
      public static final int autoCompleteToStart = 2131362043;
      public static final int auto_redirection_tv;
      public static final int automatic = 2131362060;
      public static final int axisRelative = 2131362064;
      public static final int backTv;
      public static final int back_view_divider = 2131362066;
      public static final int backgroundImage = 2131362067;
      public static final int background_image = 2131362069;
      public static final int banner = 2131362076;
      public static final int bannerView = 2131362077;
      /**
       * bannerView2 follows bannerView by one, because the digit sorts after the end of the
       * shorter name. This is a result of name order; no value relationship should be assumed.
       */
      public static final int bannerView2 = 2131362078;
      public static final int banner_bg_rel = 2131362079;
      public static final int banner_divider;
      public static final int banner_ll = 2131362081;
      public static final int banner_lottie;
      public static final int banner_rel = 2131362083;
      public static final int banner_subtitle;
      public static final int banner_title;
      public static final int barrier = 2131362086;
      public static final int barrier_kyc_bottom_items = 2131362087;
      public static final int baseline = 2131362089;
      public static final int below = 2131362093;
      public static final int bestChoice = 2131362095;
      public static final int bg_line;
      public static final int big_image = 2131362110;
      public static final int blackOverlayView = 2131362111;
      public static final int blocking = 2131362112;
      public static final int bnt_guidelines_close;
      public static final int body_linear_layout = 2131362117;
      public static final int bonusAppiedTv;
      public static final int bonusCodeIV;
      public static final int bonusReleaseRatioLL;
      public static final int bonusReleaseRatioTV;
      public static final int bonusTxt;
      public static final int bonus_amount_iv;
      public static final int bonus_apply_btn;
      public static final int bonus_cash_banner;
      public static final int bonus_cash_icon = 2131362127;
      public static final int bonus_cash_lock = 2131362128;
      public static final int bonus_cash_rl = 2131362129;
      public static final int bonus_cash_rupee = 2131362130;
      public static final int bonus_cash_view = 2131362131;
      public static final int bonus_error_tv;
      public static final int bonus_holder_bg = 2131362134;
      public static final int bonus_id = 2131362135;
      public static final int bonus_include_headerview = 2131362136;
      public static final int bonus_ll = 2131362138;
      public static final int bonus_parent_layout = 2131362139;
      public static final int bonus_percent;
      public static final int bonus_ratio_info_itemName;
      public static final int bonus_ratio_info_itemRatio;
      public static final int bonus_txt = 2131362143;
      public static final int book_now = 2131362145;
      public static final int bottom = 2131362146;
      public static final int bottomConsentChecks;
      public static final int bottomContainer = 2131362148;
      public static final int bottom_layout = 2131362149;
      public static final int bounce = 2131362152;
      public static final int box_count = 2131362156;
      public static final int browserContent = 2131362159;
      public static final int browserLoader = 2131362160;
      public static final int browser_actions_header_text = 2131362161;
      public static final int browser_actions_menu_item_icon = 2131362162;
      public static final int browser_actions_menu_item_text = 2131362163;
      public static final int browser_actions_menu_items = 2131362164;
      public static final int browser_actions_menu_view = 2131362165;
      public static final int bt_aadhaar_upload_proceed;
      public static final int bt_change_pwd;
      public static final int bt_edit_state;
      public static final int bt_email_verify;
      public static final int bt_kyc_aadhaar_submit;
      public static final int bt_kyc_aadhaar_upload;
      public static final int bt_mobile_verify;
      public static final int bt_pwd_submit = 2131362181;
      public static final int bt_social_disconn;
      public static final int bt_upload_aadhar;
      public static final int bt_upload_submit;
      public static final int btnAddCash;
      public static final int btnAllow = 2131362189;
      public static final int btnCancel = 2131362190;
      public static final int btnCaptureDoc = 2131362191;
      public static final int btnConfirm = 2131362192;
      public static final int btnContinue = 2131362193;
      public static final int btnCountry = 2131362194;
      public static final int btnDocument = 2131362195;
      public static final int btnNegative = 2131362196;
      public static final int btnPositive = 2131362197;
      public static final int btnPrimary = 2131362198;
      public static final int btnProceed = 2131362199;
      public static final int btnRetake = 2131362200;
      public static final int btnRetry = 2131362201;
      public static final int btnSecondary = 2131362202;
      public static final int btnSkip = 2131362203;
      public static final int btnUploadDoc = 2131362204;
      public static final int btn_add_cash = 2131362205;
      public static final int btn_cashlimit;
      public static final int btn_enable;
      public static final int btn_enable_text;
      public static final int btn_holder_ll = 2131362211;
      public static final int btn_kyc_retry_verification;
      public static final int btn_payment;
      public static final int btn_play_text;
      public static final int btn_preference;
      public static final int btn_social_cancel_disconn;
      public static final int btn_understand;
      public static final int button = 2131362227;
      public static final int buttonBlock = 2131362228;
      public static final int buttonPanel = 2131362229;
      public static final int button_layout = 2131362230;
      public static final int button_text;
      public static final int buyButton = 2131362233;
      public static final int buy_now = 2131362234;
      public static final int buy_price = 2131362235;
      public static final int buy_with = 2131362236;
      public static final int buy_with_google = 2131362237;
      public static final int callMeasure = 2131362239;
      public static final int calls_description_tv = 2131362240;
      public static final int calls_plus_tv;
      public static final int camView = 2131362242;
      public static final int cameraContainer = 2131362243;
      public static final int cameraParent = 2131362244;
      public static final int camera_icon = 2131362245;
      public static final int cancelBtn = 2131362246;
      public static final int cancelRedeemInfoDummyIV;
      public static final int cancel_action = 2131362249;
      public static final int cancel_button = 2131362250;
      public static final int cancel_pending_redeemRL;
      public static final int cancel_radio_btn;
      public static final int cancel_rdm_rl;
      public static final int cancel_redeem_amount;
      public static final int cancel_redeem_tv;
      public static final int cancel_tv;
      public static final int cancelled_amount;
      public static final int captchaEditText = 2131362260;
      public static final int captchaImage = 2131362261;
      public static final int capture;
      public static final int cardView = 2131362280;
      public static final int card_layout_branding = 2131362281;
      public static final int carousel_image = 2131362289;
      public static final int carousel_image_left = 2131362290;
      public static final int carousel_image_right = 2131362291;
      public static final int carousel_linear_layout = 2131362292;
      public static final int carousel_message_relative_layout = 2131362293;
      public static final int carousel_relative_layout = 2131362294;
      public static final int carousel_timestamp = 2131362295;
      public static final int carryVelocity = 2131362297;
      public static final int cash_bonus_icon = 2131362298;
      public static final int cash_bonus_rl = 2131362299;
      public static final int cash_bonus_rupee = 2131362300;
      public static final int cash_bonus_view = 2131362301;
      public static final int cash_lock;
      public static final int cashlimit_holder_rl = 2131362349;
      /**
       * cb is a two-letter field and is kept as named.
       */
      public static final int cb = 2131362351;
      public static final int cb_custom_limit_selector;
      public static final int cb_instant_online_verification;
      public static final int cb_monthly_income;
      public static final int cb_online_verification;
      public static final int cb_upload_aadhaar;
      public static final int center = 2131362367;
      public static final int centerCrop = 2131362368;
      public static final int centerInside = 2131362369;
      public static final int center_horizontal = 2131362370;
      public static final int center_vertical = 2131362371;
      public static final int centerdummy = 2131362372;
      public static final int chain = 2131362373;
      public static final int chain2 = 2131362374;
      public static final int change_password_view;
      public static final int change_pwd_error_tv;
      public static final int change_pwd_et;
      public static final int change_pwd_iv;
      public static final int change_pwd_tr;
      public static final int change_state_tr = 2131362386;
      public static final int change_username_child;
      public static final int change_username_error;
      public static final int change_username_et;
      public static final int change_username_parent = 2131362390;
      public static final int change_username_rl;
      public static final int checkAgeGroup;
      public static final int checkBoxLayer;
      public static final int checkIV;
      public static final int checkbox = 2131362406;
      public static final int checked = 2131362408;
      public static final int childCL_bonus_ratio_info_item = 2131362410;
      public static final int child_rl_success_page;
      public static final int chips_parent = 2131362412;
      public static final int chronometer = 2131362414;
      public static final int chunks_banner;
      public static final int circle_center = 2131362416;
      public static final int clCallUs;
      public static final int clChatWithUs;
      public static final int clChild;
      public static final int clChildItem = 2131362420;
      public static final int clFlatOff;
      /**
       * clLegacyUI and clParent are consecutive here (2131362423, 2131362424). Callers should not
       * rely on that adjacency, because names inserted between them would shift the order.
       */
      public static final int clLegacyUI = 2131362423;
      public static final int clParent = 2131362424;
      public static final int clProgressBar = 2131362425;
      public static final int clRecommendedTitle;
      public static final int clToolbar = 2131362427;
      public static final int clWriteToUs;
      public static final int cl_chips_n_cash = 2131362444;
      public static final int cl_kyc_verification_content;
      public static final int cl_parent;
      public static final int claimGVAnim;
      public static final int claimGVParentView;
      public static final int classic = 2131362474;
      public static final int clear_text;
      public static final int click_relative_layout = 2131362476;
      public static final int clientLogo = 2131362477;
      public static final int clip_horizontal = 2131362478;
      public static final int clip_vertical = 2131362479;
      public static final int clockwise = 2131362480;
      public static final int close;
      public static final int closeDialog;
      public static final int closeDummyIv;
      /**
       * closeIV, closeIv, close_IV and close_iv are four distinct fields. Java names are
       * case-sensitive, so a change to one does not affect the others, and each caller must use
       * the exact spelling it means.
       */
      public static final int closeIV;
      public static final int closeImg;
      public static final int closeIv;
      public static final int close_IV;
      public static final int close_button = 2131362489;
      public static final int close_iv;
      public static final int close_option;
      public static final int closest = 2131362496;
      public static final int coil_request_manager = 2131362497;
      /**
       * The com_facebook_ entries sit together because of their shared prefix. Their values run
       * from 2131362499 to 2131362508 with no gap, but that run holds only while no other name
       * sorts between them.
       */
      public static final int com_facebook_body_frame = 2131362499;
      public static final int com_facebook_button_xout = 2131362500;
      public static final int com_facebook_device_auth_instructions = 2131362501;
      public static final int com_facebook_fragment_container = 2131362502;
      public static final int com_facebook_login_fragment_progress_bar = 2131362503;
      public static final int com_facebook_smart_instructions_0 = 2131362504;
      public static final int com_facebook_smart_instructions_or = 2131362505;
      public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131362506;
      public static final int com_facebook_tooltip_bubble_view_text_body = 2131362507;
      public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131362508;
      public static final int commonButtonRl = 2131362509;
      public static final int common_alert_child = 2131362510;
      /**
       * common_alert_paremt is spelled this way in the field name, and code that refers to it must
       * use that exact spelling.
       */
      public static final int common_alert_paremt = 2131362511;
      public static final int communication_details_rel;
      public static final int communication_rel;
      public static final int communications_ll;
      public static final int communications_tv = 2131362518;
      /**
       * compose_view_saveable_id_tag, like androidx_compose_ui_view_composition_context, is stored
       * as a plain int like the other entries. Nothing in this class sets it apart from a layout
       * view id.
       */
      public static final int compose_view_saveable_id_tag = 2131362520;
      public static final int compress = 2131362521;
      public static final int confirm_aadhar_tv;
      public static final int confirm_btn;
      public static final int confirm_button = 2131362525;
      public static final int confirm_buttons_ll;
      public static final int confirm_change_pwd_et;
      public static final int confirm_change_pwd_iv;
      public static final int confirm_dialog_close_tv = 2131362529;
      public static final int confirm_popup_ll;
      public static final int confirm_popup_tv;
      public static final int confirm_pwd_error;
      public static final int confirm_pwd_et;
      public static final int confirm_pwd_rel;
      public static final int confirm_reset_password_rel;
      public static final int confirm_reset_pwd_et;
      /**
       * confirmation_code is the highest value shown, 2131362537. Any name that sorts after it
       * should get a larger value, so ascending order holds to the end.
       */
      public static final int confirmation_code = 2131362537;
}
