/*
 * Maps view-id names to int values, held as public static final int fields of one final class that
 * has no methods. Three kinds of field are mixed: most carry a literal in their declaration, many
 * are declared blank and get their value from the static block at the end, and a run in the middle
 * copies a same-named R.id field. Callers read a field and pass the int wherever a view id is
 * expected, so the only rule the code keeps is that each field holds the value meant for its name.
 * The kinds differ at compile time: only literal-initialized fields are constant variables that
 * other classes copy into their own code and may use as switch labels.
 */
package com.example.games;

/**
 * Final, so the class cannot be subclassed; it holds no instance state, so every use goes through
 * the static fields. A new field either takes a literal, which makes it a compile-time constant,
 * or is left blank and gets exactly one assignment in the static block below; a static final left
 * unassigned, or assigned twice, does not compile.
 */
public final class ViewIds {
      /**
       * BOTTOM_END and BOTTOM_START differ by one (2131361793 and 2131361794), and in this
       * upper-case run each value rises with its name's character order, so END, sorting before
       * START, holds the smaller number. The literal initializer makes this a constant variable:
       * classes compiled against it keep 2131361793 in their own code and see a new value only
       * after they are recompiled.
       */
      public static final int BOTTOM_END = 2131361793;
      public static final int BOTTOM_START = 2131361794;
      /**
       * Sorts between BOTTOM_START and NO_DEBUG by character code, since 'H' falls between 'B' and
       * 'N', and its value 2131361805 likewise falls between theirs, 2131361794 and 2131361808. It
       * is a separate id from the lower-case hkClientLogo further down, which holds 2131363321;
       * the names differ only in case, so a typo in case compiles and targets another view.
       */
      public static final int HKMainActivityContent = 2131361805;
      public static final int NO_DEBUG = 2131361808;
      public static final int RL = 2131361810;
      /**
       * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take three consecutive values, 2131361816 to
       * 2131361818, in the names' order ('A' before 'P', and "PATH" before "PROGRESS" because 'A'
       * precedes 'R'). Being literal constants, they can appear as case labels in a switch on a
       * view id, which the blank fields of this class cannot.
       */
      public static final int SHOW_ALL = 2131361816;
      public static final int SHOW_PATH = 2131361817;
      public static final int SHOW_PROGRESS = 2131361818;
      /**
       * TOP_END is 2131361821 and TOP_START 2131361822, the same END-before-START pairing as the
       * BOTTOM_ fields, one value apart.
       */
      public static final int TOP_END = 2131361821;
      public static final int TOP_START = 2131361822;

    /**
     * Holds 2131361823, one above TOP_START, since 'V' sorts after 'T'; the next field,
     * a23_addcash_btn, holds 2131361824, because every lower-case name sorts after every
     * upper-case one by character code.
     */
    public static final int VerifymobRL = 2131361823;
    /**
     * The a23_ run holds 2131361824 to 2131361849 and comes before the aadhaar_ names because the
     * digit '2' sorts before any letter. Inside the run values rise with the name, for example
     * a23_addcash_btn 2131361824 and a23_age_tv 2131361825, since "ad" precedes "ag".
     */
    public static final int a23_addcash_btn = 2131361824;
    public static final int a23_age_tv = 2131361825;
    public static final int a23_alert_amount_text = 2131361826;
    public static final int a23_alert_btn = 2131361827;
    public static final int a23_alert_msg_tv = 2131361828;
    public static final int a23_arrow_back_btn = 2131361829;
    public static final int a23_bonus_add_msg_tv = 2131361830;
    public static final int a23_bonus_coin_iv = 2131361831;
    public static final int a23_bonus_get_msg_tv = 2131361832;
    public static final int a23_bonus_iv = 2131361833;
    public static final int a23_close_tv = 2131361834;
      /**
       * a23_headerView (2131361835) sits just below a23_header_title_tv (2131361836) because
       * upper-case 'V' has a lower character code than '_'; the same rule places camel-case names
       * ahead of underscore names that share a prefix throughout the class.
       */
      public static final int a23_headerView = 2131361835;
    public static final int a23_header_title_tv = 2131361836;
    public static final int a23_leave_btn = 2131361837;
    public static final int a23_limits_btn = 2131361838;
    public static final int a23_login_error_tv = 2131361839;
    public static final int a23_missions_parent_ll = 2131361840;
    public static final int a23_mobile_alert_tv = 2131361841;
    public static final int a23_name_tv = 2131361842;
    public static final int a23_not_registered_tv = 2131361843;
    public static final int a23_offers_parent_ll = 2131361844;
    public static final int a23_player_details_msg_tv = 2131361845;
    public static final int a23_proceed_btn = 2131361846;
    public static final int a23_profile_parent_ll = 2131361847;
    public static final int a23_rummygame_pass_parent_ll = 2131361848;
    public static final int a23_signup_error_tv = 2131361849;
    /**
     * The double-a spelling aadhaar_ (2131361851 to 2131361859) precedes the single-a spelling
     * aadhar (from 2131361860) because, after the shared "aadha", 'a' sorts before 'r'. The two
     * spellings name distinct views, so choosing the wrong one compiles and silently points at
     * another id.
     */
    public static final int aadhaar_back_reupload_tv = 2131361851;
    public static final int aadhaar_back_upload_content_rl = 2131361852;
    public static final int aadhaar_details_content_rl = 2131361853;
    public static final int aadhaar_details_heading_tv = 2131361854;
    public static final int aadhaar_edit_tv = 2131361855;
    public static final int aadhaar_front_upload_content_rl = 2131361856;
      public static final int aadhaar_header_rl = 2131361857;
    public static final int aadhaar_reupload_tv = 2131361858;
      public static final int aadhaar_view_divider = 2131361859;
    /**
     * aadharView (2131361860) comes before aadhar_back_tv (2131361861) because 'V' sorts before
     * '_', while aadhardata_tr (2131361866) comes after the aadhar_ names because 'd' sorts after
     * '_'.
     */
    public static final int aadharView = 2131361860;
    public static final int aadhar_back_tv = 2131361861;
      public static final int aadhar_backviewimage_tv = 2131361862;
      public static final int aadhar_details_tl = 2131361863;
    public static final int aadhar_front_tv = 2131361864;
      public static final int aadhar_frontviewimage_tv = 2131361865;
      public static final int aadhardata_tr = 2131361866;
      /**
       * above holds 2131361869 and the acc_ rows follow from 2131361870, since "ab" sorts before
       * "ac".
       */
      public static final int above = 2131361869;
      public static final int acc_email_row = 2131361870;
    public static final int acc_identity_row = 2131361871;
      public static final int acc_mobile_row = 2131361872;
      public static final int acc_pic_progress_bar = 2131361873;
      public static final int accelerate = 2131361874;
      public static final int accessibility_action_clickable_span = 2131361875;
      /**
       * The 32 accessibility_custom_action_ fields fill 2131361876 to 2131361907 in text order of
       * their suffixes, not numeric order: _0 is 2131361876, _1 2131361877, then _10 through _19
       * take 2131361878 to 2131361887 before _2. So action n is not action_0 plus n for any n from
       * 2 upward; for example action_2 is 2131361888, twelve above action_0. Index these fields
       * through an explicit table rather than arithmetic.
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
       * accessibility_custom_action_2 holds 2131361888, directly after
       * accessibility_custom_action_19 (2131361887), because "2" sorts after "19" as text.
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
      /**
       * accessibility_custom_action_3 is 2131361899, one above _29 (2131361898); _30 and _31 then
       * take 2131361900 and 2131361901.
       */
      public static final int accessibility_custom_action_3 = 2131361899;
      public static final int accessibility_custom_action_30 = 2131361900;
      public static final int accessibility_custom_action_31 = 2131361901;
      /**
       * accessibility_custom_action_4 is 2131361902, and _5 through _9 follow one apart up to
       * 2131361907, since no two-digit suffix starts with 4 or higher in this run.
       */
      public static final int accessibility_custom_action_4 = 2131361902;
      public static final int accessibility_custom_action_5 = 2131361903;
      public static final int accessibility_custom_action_6 = 2131361904;
      public static final int accessibility_custom_action_7 = 2131361905;
      public static final int accessibility_custom_action_8 = 2131361906;
      public static final int accessibility_custom_action_9 = 2131361907;
      /**
       * ace_level_header (2131361908) and ace_points_header (2131361910) come before
       * acelevel_badge (2131361912) because '_' sorts before 'l' after the shared "ace".
       */
      public static final int ace_level_header = 2131361908;
      public static final int ace_level_ll = 2131361909;
      public static final int ace_points_header = 2131361910;
      public static final int acelevel_badge = 2131361912;
    public static final int acelevel_badge_iv = 2131361913;
    public static final int acelevel_badge_iv_wreath = 2131361914;
    public static final int acelevel_badge_parent_layout = 2131361915;
    public static final int acelevel_badge_tv = 2131361916;
      public static final int acelevel_layout = 2131361917;
      /**
       * acepoints_icon (2131361918) follows acelevel_layout (2131361917) since 'p' sorts after
       * 'l'; the acepoints_ names then run to acepoints_rupee at 2131361921.
       */
      public static final int acepoints_icon = 2131361918;
      public static final int acepoints_include_headerview = 2131361919;
      public static final int acepoints_rl = 2131361920;
      public static final int acepoints_rupee = 2131361921;
      /**
       * action0 (2131361922), actionDown (2131361923), actionDownUp (2131361924), actionUp
       * (2131361925) and action_bar (2131361926) show the full ordering rule: digits before
       * upper-case letters before '_', and a name before any longer name it prefixes.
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
    /**
     * action_move_to_login and action_move_to_signup take 2131361942 and 2131361943, ordered by
     * 'l' before 's'.
     */
    public static final int action_move_to_login = 2131361942;
    public static final int action_move_to_signup = 2131361943;
      public static final int action_text = 2131361944;
      public static final int actions = 2131361945;
      public static final int activity_chooser_view_content = 2131361947;
    public static final int actual_rect_preview = 2131361948;
    public static final int actual_square_preview = 2131361949;
      public static final int actvDropdown = 2131361950;
      /**
       * add (2131361952) precedes addCashLimitsRV (2131361953), which precedes add_amt_txt
       * (2131361955): a bare prefix sorts first, then 'C', then '_'.
       */
      public static final int add = 2131361952;
    public static final int addCashLimitsRV = 2131361953;
      public static final int add_amt_txt = 2131361955;
    public static final int add_cash_amount_rdm_tv = 2131361956;
    public static final int add_cash_amount_tv = 2131361957;
      public static final int add_cash_gst_rl_parent = 2131361958;
    public static final int add_cash_header = 2131361959;
    public static final int add_cash_not_allowed_child = 2131361960;
      public static final int add_cash_not_allowed_parent = 2131361961;
    public static final int add_cash_total_rel = 2131361962;
    public static final int add_cash_total_rel_rdm = 2131361963;
    public static final int add_cash_tv = 2131361964;
    public static final int add_chips_iv = 2131361965;
    public static final int add_money_wallet = 2131361966;
      /**
       * addcashLimitsInfo (2131361967) follows add_money_wallet (2131361966) because 'c' sorts
       * after '_', yet precedes addcash_arrow_iv (2131361968) because 'L' sorts before '_'. It is
       * a different id from addCashLimitsRV (2131361953), though the names differ only in case and
       * suffix.
       */
      public static final int addcashLimitsInfo = 2131361967;
    public static final int addcash_arrow_iv = 2131361968;
    public static final int addcash_cross_iv = 2131361969;
    public static final int addcash_limit_tr = 2131361970;
    public static final int addcash_option_RL = 2131361971;
    public static final int addcash_pending_msg_tv = 2131361972;
    public static final int addcash_playnow_btn = 2131361973;
    public static final int addcash_radio_btn = 2131361974;
    public static final int addcash_status_iv = 2131361975;
    public static final int addcash_status_msg = 2131361976;
    public static final int addcash_totalPayable_amount_tv = 2131361977;
      public static final int adjust_height = 2131361978;
      public static final int adjust_width = 2131361979;
    public static final int age_arrow_iv = 2131361980;
    public static final int age_heading_tv = 2131361981;
    public static final int age_spinner = 2131361982;
      /**
       * alertTitle (2131361983) sorts before alert_bg (2131361984) because 'T' sorts before '_'.
       */
      public static final int alertTitle = 2131361983;
      public static final int alert_bg = 2131361984;
    public static final int alert_cancel_btn = 2131361985;
      public static final int alert_close_iv = 2131361986;
    public static final int alert_continue_btn = 2131361987;
    public static final int alert_header_rl = 2131361988;
    public static final int alert_ok_btn = 2131361989;
    public static final int alert_title_tv = 2131361990;
    public static final int alert_txt_msg = 2131361991;
    /**
     * alert_txt_msg, alert_txt_msg_1 and alert_txt_msg_2 hold 2131361991, 2131361992 and
     * 2131361993: the unsuffixed name first, then the suffixes in digit order.
     */
    public static final int alert_txt_msg_1 = 2131361992;
    public static final int alert_txt_msg_2 = 2131361993;
      public static final int alert_view = 2131361994;
      public static final int aligned = 2131361996;
      public static final int all = 2131361997;
      /**
       * allStates (2131361998) lies between all (2131361997) and always (2131361999): the bare
       * prefix first, then 'S' before 'w'.
       */
      public static final int allStates = 2131361998;
      public static final int always = 2131361999;
    public static final int amount_tv = 2131362000;
      public static final int amountrl = 2131362001;
      public static final int amznLogo = 2131362002;
      public static final int amznProfileLogo = 2131362003;
      /**
       * The android_pay fields run 2131362004 to 2131362007, each name placed before the longer
       * names it prefixes, for example android_pay_light (2131362006) before
       * android_pay_light_with_border (2131362007).
       */
      public static final int android_pay = 2131362004;
      public static final int android_pay_dark = 2131362005;
      public static final int android_pay_light = 2131362006;
      public static final int android_pay_light_with_border = 2131362007;
      /**
       * androidx_compose_ui_view_composition_context (2131362008) comes right after the
       * android_pay_ names because, after "android", '_' sorts before 'x'.
       */
      public static final int androidx_compose_ui_view_composition_context = 2131362008;
    /**
     * animView (2131362011) precedes animateToEnd (2131362013) because upper-case 'V' sorts before
     * lower-case 'a'.
     */
    public static final int animView = 2131362011;
      public static final int animateToEnd = 2131362013;
      public static final int animateToStart = 2131362014;
      public static final int animationView = 2131362015;
      public static final int animation_placeholder = 2131362016;
      /**
       * announcements_horizontal_scrollview_parent (2131362018) and
       * announcments_horizontal_scrollview (2131362019) differ in spelling; after "announc", 'e'
       * sorts before 'm'. They are two ids, so the spelling chosen decides which view is found.
       */
      public static final int announcements_horizontal_scrollview_parent = 2131362018;
      public static final int announcments_horizontal_scrollview = 2131362019;
    public static final int answer_tv = 2131362020;
      /**
       * antiClockwise (2131362021) precedes anticipate (2131362022) because 'C' sorts before 'c'.
       */
      public static final int antiClockwise = 2131362021;
      public static final int anticipate = 2131362022;
      public static final int app_name = 2131362023;
    public static final int apply_btn = 2131362024;
      public static final int arc = 2131362026;
    public static final int arrow_img = 2131362029;
    public static final int arrow_img_reversed = 2131362030;
      public static final int asConfigured = 2131362036;
      public static final int async = 2131362037;
    public static final int attachedDocName = 2131362039;
      public static final int auto = 2131362040;
      /**
       * autoComplete (2131362041), autoCompleteToEnd (2131362042) and autoCompleteToStart
       * (2131362043) come before auto_redirection_tv (2131362053) because 'C' sorts before '_'.
       */
      public static final int autoComplete = 2131362041;
      public static final int autoCompleteToEnd = 2131362042;
      public static final int autoCompleteToStart = 2131362043;
    public static final int auto_redirection_tv = 2131362053;
      public static final int automatic = 2131362060;
      public static final int axisRelative = 2131362064;
    /**
     * backTv (2131362065) and back_view_divider (2131362066) precede backgroundImage (2131362067)
     * and background_image (2131362069); the last two differ only in camel case versus underscore
     * and still hold different values.
     */
    public static final int backTv = 2131362065;
      public static final int back_view_divider = 2131362066;
      public static final int backgroundImage = 2131362067;
      public static final int background_image = 2131362069;
      public static final int banner = 2131362076;
      /**
       * bannerView (2131362077), bannerView2 (2131362078) and banner_bg_rel (2131362079) follow
       * the usual order: prefix, then digit suffix, then '_'.
       */
      public static final int bannerView = 2131362077;
      public static final int bannerView2 = 2131362078;
      public static final int banner_bg_rel = 2131362079;
    public static final int banner_divider = 2131362080;
      public static final int banner_ll = 2131362081;
    public static final int banner_lottie = 2131362082;
      public static final int banner_rel = 2131362083;
    public static final int banner_subtitle = 2131362084;
    public static final int banner_title = 2131362085;
      /**
       * barrier and barrier_kyc_bottom_items take 2131362086 and 2131362087.
       */
      public static final int barrier = 2131362086;
      public static final int barrier_kyc_bottom_items = 2131362087;
      public static final int baseline = 2131362089;
      public static final int below = 2131362093;
      public static final int bestChoice = 2131362095;
    public static final int bg_line = 2131362109;
      public static final int big_image = 2131362110;
      public static final int blackOverlayView = 2131362111;
      public static final int blocking = 2131362112;
    /**
     * bnt_guidelines_close (2131362113) follows blocking (2131362112) because 'n' sorts after 'l'.
     */
    public static final int bnt_guidelines_close = 2131362113;
      public static final int body_linear_layout = 2131362117;
    /**
     * The bonusXxx camel-case names, 2131362118 to 2131362122, all come before the bonus_ names
     * because upper-case letters sort before '_'. bonusTxt (2131362122) and bonus_txt (2131362143)
     * are distinct ids.
     */
    public static final int bonusAppiedTv = 2131362118;
    public static final int bonusCodeIV = 2131362119;
    public static final int bonusReleaseRatioLL = 2131362120;
    public static final int bonusReleaseRatioTV = 2131362121;
    public static final int bonusTxt = 2131362122;
    public static final int bonus_amount_iv = 2131362124;
    public static final int bonus_apply_btn = 2131362125;
    public static final int bonus_cash_banner = 2131362126;
      public static final int bonus_cash_icon = 2131362127;
      public static final int bonus_cash_lock = 2131362128;
      public static final int bonus_cash_rl = 2131362129;
      public static final int bonus_cash_rupee = 2131362130;
      public static final int bonus_cash_view = 2131362131;
    public static final int bonus_error_tv = 2131362132;
      public static final int bonus_holder_bg = 2131362134;
      public static final int bonus_id = 2131362135;
      public static final int bonus_include_headerview = 2131362136;
      public static final int bonus_ll = 2131362138;
      public static final int bonus_parent_layout = 2131362139;
    public static final int bonus_percent = 2131362140;
    public static final int bonus_ratio_info_itemName = 2131362141;
    public static final int bonus_ratio_info_itemRatio = 2131362142;
      /**
       * bonus_txt holds 2131362143, twenty-one above bonusTxt; the names differ only in case and
       * underscore.
       */
      public static final int bonus_txt = 2131362143;
      public static final int book_now = 2131362145;
      /**
       * bottom (2131362146), bottomConsentChecks (2131362147), bottomContainer (2131362148) and
       * bottom_layout (2131362149): "Cons" sorts before "Cont" on 's' against 't', and both before
       * '_'.
       */
      public static final int bottom = 2131362146;
    public static final int bottomConsentChecks = 2131362147;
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
    /**
     * The bt_ names (2131362167 to 2131362187) come before every btn name because '_' sorts before
     * 'n'.
     */
    public static final int bt_aadhaar_upload_proceed = 2131362167;
    public static final int bt_change_pwd = 2131362169;
    public static final int bt_edit_state = 2131362171;
    public static final int bt_email_verify = 2131362172;
    public static final int bt_kyc_aadhaar_submit = 2131362173;
    public static final int bt_kyc_aadhaar_upload = 2131362174;
    public static final int bt_mobile_verify = 2131362178;
      public static final int bt_pwd_submit = 2131362181;
    public static final int bt_social_disconn = 2131362183;
    public static final int bt_upload_aadhar = 2131362186;
    public static final int bt_upload_submit = 2131362187;
    /**
     * btnAddCash (2131362188) to btnSkip (2131362203) and btnUploadDoc (2131362204) precede
     * btn_add_cash (2131362205); btnAddCash and btn_add_cash are two ids that look alike.
     */
    public static final int btnAddCash = 2131362188;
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
    public static final int btn_cashlimit = 2131362206;
    public static final int btn_enable = 2131362207;
    public static final int btn_enable_text = 2131362208;
      public static final int btn_holder_ll = 2131362211;
    public static final int btn_kyc_retry_verification = 2131362212;
    public static final int btn_payment = 2131362214;
    public static final int btn_play_text = 2131362215;
    public static final int btn_preference = 2131362216;
    public static final int btn_social_cancel_disconn = 2131362222;
    public static final int btn_understand = 2131362223;
      /**
       * button (2131362227), buttonBlock (2131362228), buttonPanel (2131362229) and button_layout
       * (2131362230) are literal constants, whereas button_text, next to them, is blank and gets
       * its value at runtime.
       */
      public static final int button = 2131362227;
      public static final int buttonBlock = 2131362228;
      public static final int buttonPanel = 2131362229;
      public static final int button_layout = 2131362230;
      /**
       * Blank: gets 2131362231 in the static block, between button_layout (2131362230) and
       * buyButton (2131362233). Because its declaration has no constant initializer, it is not a
       * constant expression: it cannot be a case label or an annotation value, and each read goes
       * through this class after it is initialized.
       */
      public static final int button_text;
      public static final int buyButton = 2131362233;
      public static final int buy_now = 2131362234;
      public static final int buy_price = 2131362235;
      public static final int buy_with = 2131362236;
      public static final int buy_with_google = 2131362237;
      public static final int callMeasure = 2131362239;
      public static final int calls_description_tv = 2131362240;
      /**
       * calls_plus_tv is blank and receives 2131362241 in the static block, one below the literal
       * camView (2131362242).
       */
      public static final int calls_plus_tv;
      public static final int camView = 2131362242;
      public static final int cameraContainer = 2131362243;
      public static final int cameraParent = 2131362244;
      public static final int camera_icon = 2131362245;
      public static final int cancelBtn = 2131362246;
      /**
       * cancelRedeemInfoDummyIV is blank (2131362248 from the static block) and sits between the
       * literals cancelBtn (2131362246) and cancel_action (2131362249), ordered 'B', 'R', '_'.
       */
      public static final int cancelRedeemInfoDummyIV;
      public static final int cancel_action = 2131362249;
      public static final int cancel_button = 2131362250;
      /**
       * cancel_pending_redeemRL through cancelled_amount are blank and receive 2131362251 to
       * 2131362259 in the static block, just above the literal cancel_button (2131362250). A
       * switch could take cancel_button as a label but none of these.
       */
      public static final int cancel_pending_redeemRL;
      public static final int cancel_radio_btn;
      public static final int cancel_rdm_rl;
      public static final int cancel_redeem_amount;
      public static final int cancel_redeem_tv;
      public static final int cancel_tv;
      public static final int cancelled_amount;
      /**
       * captchaEditText (2131362260) and captchaImage (2131362261) are literals; capture, after
       * them, is blank and receives 2131362262, so the numbering carries on across both kinds of
       * field.
       */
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
      /**
       * cash_lock is blank and receives 2131362302, one above the literal cash_bonus_view
       * (2131362301).
       */
      public static final int cash_lock;
      public static final int cashlimit_holder_rl = 2131362349;
      public static final int cb = 2131362351;
      /**
       * cb_custom_limit_selector (2131362352), cb_instant_online_verification (2131362354),
       * cb_monthly_income (2131362355), cb_online_verification (2131362356) and cb_upload_aadhaar
       * (2131362357) all get their values in the static block, above the literal cb (2131362351).
       */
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
      /**
       * change_password_view to change_username_rl span 2131362381 to 2131362391 with no break,
       * yet two of them, change_state_tr (2131362386) and change_username_parent (2131362390), are
       * literals and the other nine are assigned in the static block.
       */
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
      /**
       * checkAgeGroup (2131362392), checkBoxLayer (2131362393) and checkIV (2131362394) are blank
       * and precede the literal checkbox (2131362406) because upper-case letters sort before
       * lower-case.
       */
      public static final int checkAgeGroup;
      public static final int checkBoxLayer;
      public static final int checkIV;
      public static final int checkbox = 2131362406;
      public static final int checked = 2131362408;
      public static final int childCL_bonus_ratio_info_item = 2131362410;
      /**
       * child_rl_success_page is blank and receives 2131362411, between
       * childCL_bonus_ratio_info_item (2131362410) and chips_parent (2131362412).
       */
      public static final int child_rl_success_page;
      public static final int chips_parent = 2131362412;
      public static final int chronometer = 2131362414;
      public static final int chunks_banner;
      public static final int circle_center = 2131362416;
      /**
       * The clXxx names run 2131362417 to 2131362428 and mix both kinds: clChildItem (2131362420),
       * clLegacyUI, clParent, clProgressBar and clToolbar are literals, while clCallUs,
       * clChatWithUs, clChild, clFlatOff, clRecommendedTitle and clWriteToUs are assigned in the
       * static block.
       */
      public static final int clCallUs;
      public static final int clChatWithUs;
      public static final int clChild;
      public static final int clChildItem = 2131362420;
      public static final int clFlatOff;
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
      /**
       * close (2131362481), closeDialog (2131362483), closeDummyIv (2131362484), closeIV
       * (2131362485), closeImg (2131362486), closeIv (2131362487), close_IV (2131362488) and
       * close_iv (2131362491) are eight different ids; only close_button (2131362489) among them
       * is a literal constant.
       */
      public static final int close;
      public static final int closeDialog;
      public static final int closeDummyIv;
      public static final int closeIV;
      public static final int closeImg;
      /**
       * closeIv (2131362487) differs from closeIV (2131362485) only in case, and closeImg
       * (2131362486) sorts between them because 'V' < 'm' < 'v' by character code.
       */
      public static final int closeIv;
      /**
       * close_IV (2131362488) and close_iv (2131362491) are separate ids that differ only in case.
       */
      public static final int close_IV;
      public static final int close_button = 2131362489;
      public static final int close_iv;
      public static final int close_option;
      public static final int closest = 2131362496;
      public static final int coil_request_manager = 2131362497;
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
      public static final int common_alert_paremt = 2131362511;
      public static final int communication_details_rel;
      public static final int communication_rel;
      public static final int communications_ll;
      public static final int communications_tv = 2131362518;
      public static final int compose_view_saveable_id_tag = 2131362520;
      public static final int compress = 2131362521;
      /**
       * confirm_aadhar_tv, confirm_btn and confirm_buttons_ll are blank (2131362523, 2131362524,
       * 2131362526) around the literal confirm_button (2131362525), so confirm_button and
       * confirm_buttons_ll, one letter apart, are of different kinds.
       */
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
       * confirmation_code (2131362537) ends this literal run; the blank confirm_ fields before it
       * receive values up to confirm_reset_pwd_et (2131362536) in the static block.
       */
      public static final int confirmation_code = 2131362537;

    /**
     * constraint (2131362544) is one above consentChecks (2131362543), which is declared further
     * down with no value; the blank fields collected below this run take values that interleave
     * with the literals here.
     */
    public static final int constraint = 2131362544;
    public static final int consume_window_insets_tag = 2131362545;
    public static final int container = 2131362547;
    /**
     * content (2131362549), contentPanel (2131362550) and content_relative_layout (2131362554) are
     * literals; content_cl, declared further down, receives 2131362551 between them.
     */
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
     * cta1 to cta5 hold 2131362586 to 2131362590. With single-digit suffixes, text and numeric
     * order agree, so ctaN is cta1 + (N - 1); for example cta4 is 2131362589. cta_button_1 follows
     * at 2131362591.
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
     * dev0 to dev3 take 2131362671 to 2131362674, one apart in digit order.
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
     * The drag fields take 2131362761 (dragAnticlockwise) to 2131362768 (dragUp) in alphabetical
     * order of their suffixes.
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
    /**
     * easeIn (2131362800), easeInOut (2131362801) and easeOut (2131362802): the shorter name
     * before the one it prefixes.
     */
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
    /**
     * fill (2131362893), fillRipple (2131362894) and fill_horizontal (2131362895).
     */
    public static final int fill = 2131362893;
    public static final int fillRipple = 2131362894;
    public static final int fill_horizontal = 2131362895;
    public static final int fill_vertical = 2131362896;
    public static final int filled = 2131362897;
    public static final int fimg = 2131362901;
    public static final int final_confirm_screen = 2131362902;
    public static final int finish_button = 2131362904;
    /**
     * fitCenter, fitEnd and fitStart hold 2131362905 to 2131362907, and fitXY holds 2131362909.
     */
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
    /**
     * footer (2131362921), footerIV (2131362922), footerRL (2131362925), the blank footer_1
     * (2131362926) and footer_RL (2131362927) follow character order: 'R' before '_', then '1'
     * before 'R'.
     */
    public static final int footer = 2131362921;
    public static final int footerIV = 2131362922;
    public static final int footerRL = 2131362925;
    /**
     * footer_RL (2131362927) and footerRL (2131362925) differ only by the underscore and are
     * separate ids.
     */
    public static final int footer_RL = 2131362927;
    public static final int footer_button_1 = 2131362930;
    public static final int footer_button_2 = 2131362931;
    public static final int footer_frame_layout = 2131362934;
    public static final int footer_icon = 2131362936;
    public static final int footer_inflate_rl = 2131362937;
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
    /**
     * gametypebottomlayout (2131363028) is a literal; gamedownloadMessageTV and
     * gamedownloadToastLayoutll, declared further down, receive 2131363023 and 2131363024.
     */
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
    /**
     * gstScratchView (2131363080) precedes the blank gst_a23_alert_btn (2131363081) because 'S'
     * sorts before '_'.
     */
    public static final int gstScratchView = 2131363080;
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
    /**
     * Last literal of this run at 2131363219; the blank gv_visible_thirdparty_ fields below
     * continue from 2131363216 around it.
     */
    public static final int gv_visible_thirdparty_main_ll = 2131363219;

    /**
     * From here to gv_win_amount_tv, each field is declared with no value and assigned once in the
     * static block. They are grouped here rather than among their neighbours by name, so this one,
     * given 2131362543, numbers just below constraint. None is a constant expression, so none can
     * be a switch label or annotation value, and a static final elsewhere initialized from one of
     * them is not a constant either.
     */
    public static final int consentChecks;

    /**
     * content_cl receives 2131362551, between content_panel-style literals contentPanel
     * (2131362550) and content_relative_layout (2131362554).
     */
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

    /**
     * dataRow, dataRow1 and dataRow2 receive 2131362620 to 2131362622, directly above the literal
     * dataBinding (2131362619).
     */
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

    /**
     * digilockerView receives 2131362693 in the static block.
     */
    public static final int digilockerView;

    public static final int dintreceiveLayout;

    public static final int disconnection_rel;

    public static final int disconnection_title_tv;

    public static final int disconnection_txt_msg;

    /**
     * divider (2131362733), divider2 (2131362735), divider_view (2131362738) and dividing_line
     * (2131362739) are four separate ids.
     */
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

    /**
     * dummyView (2131362786), dummyView1 (2131362787), dummyView11 (2131362788) and dummyView12
     * (2131362789): in text order "1" is followed by "11" and "12", so dummyView1 and dummyView11
     * sit next to each other.
     */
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

    /**
     * errorRL, errorTV, errorTV1, error_ll and error_tv take 2131362836 to 2131362840, above the
     * literal error (2131362834).
     */
    public static final int errorRL;

    public static final int errorTV;

    public static final int errorTV1;

    public static final int error_ll;

    public static final int error_tv;

    /**
     * etLoginID receives 2131362843, between the literals etDate (2131362842) and etSearch
     * (2131362844).
     */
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

    /**
     * footer_1 receives 2131362926, which places it between footerRL (2131362925) and footer_RL
     * (2131362927).
     */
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

    /**
     * gamedownloadMessageTV receives 2131363023, below the literal gametypebottomlayout
     * (2131363028).
     */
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

    /**
     * gv_chunk_claim_btn receives 2131363115, one above the literal gv_chunk_amount_rel
     * (2131363114); from here the blank gv_ fields weave through the literal gv_ run above.
     */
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

    /**
     * gv_claim_btn receives 2131363127, between the literals gv_claim_amount_rel (2131363126) and
     * gv_claim_main_ll (2131363128).
     */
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

    /**
     * gv_parent_rel receives 2131363178 in the static block.
     */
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
    /**
     * gv_visible_thirdparty_win_amount receives 2131363224, one below gv_win_amount_tv.
     */
    public static final int gv_visible_thirdparty_win_amount;
    /**
     * gv_win_amount_tv receives 2131363225, the highest value in this run of blank declarations.
     */
    public static final int gv_win_amount_tv;
    /**
     * Literal declarations resume with half_interstitial_button1 at 2131363235, above every value
     * given to the blank run before it.
     */
    public static final int half_interstitial_button1 = 2131363235;
    public static final int half_interstitial_button2 = 2131363236;
    public static final int half_interstitial_image = 2131363237;
    public static final int half_interstitial_image_relative_layout = 2131363238;
    public static final int half_interstitial_linear_layout = 2131363239;
    public static final int half_interstitial_message = 2131363240;
    public static final int half_interstitial_relative_layout = 2131363241;
    public static final int half_interstitial_title = 2131363242;
    public static final int hardware = 2131363250;
    public static final int header = 2131363251;
    /**
     * headerRel (2131363255) and headerText (2131363257) are blank, around the literal headerView
     * (2131363258) and before the blank header_back (2131363259).
     */
    public static final int headerRel;
    public static final int headerText;
    public static final int headerView = 2131363258;
    public static final int header_back;
    public static final int header_button_1 = 2131363261;
    public static final int header_button_2 = 2131363262;
    public static final int header_close;
    public static final int header_frame_layout = 2131363270;
    public static final int header_icon = 2131363272;
    public static final int header_linear_layout_1 = 2131363275;
    public static final int header_linear_layout_2 = 2131363276;
    public static final int header_linear_layout_3 = 2131363277;
    public static final int header_message = 2131363278;
    public static final int header_relative_layout = 2131363291;
    public static final int header_rl = 2131363293;
    /**
     * header_title (2131363299) and header_title_tv (2131363300) are assigned in the static block,
     * below the literal header_view (2131363301).
     */
    public static final int header_title;
    public static final int header_title_tv;
    public static final int header_view = 2131363301;
    public static final int help_info_tv;
    public static final int hide_graphics_layer_in_inspector_tag = 2131363308;
    public static final int hide_ime_id = 2131363309;
    public static final int hide_in_inspector_tag = 2131363310;
    public static final int high_label = 2131363312;
    /**
     * hkClientLogo (2131363321) is unrelated to HKMainActivityContent (2131361805) though the
     * names differ mostly in case.
     */
    public static final int hkClientLogo = 2131363321;
    public static final int hkDividerLayout = 2131363322;
    public static final int hkDummyView = 2131363323;
    public static final int hkFormImageView = 2131363324;
    public static final int hkFormLoader = 2131363325;
    public static final int hkWebFormContainer = 2131363326;
    public static final int hk_layout_top_bar = 2131363327;
    public static final int holo_dark = 2131363328;
    public static final int holo_light = 2131363329;
    public static final int home = 2131363330;
    public static final int honorRequest = 2131363332;
    public static final int horizontal = 2131363333;
    public static final int horizontalScrollView = 2131363334;
    public static final int horizontal_only = 2131363335;
    public static final int horizontal_rel = 2131363336;
    public static final int horizontal_scrollview = 2131363337;
    public static final int horizontal_scrollview_rel = 2131363338;
    public static final int horizontal_view = 2131363339;
    public static final int hvBackgroundContainer = 2131363342;
    public static final int hv_camera_view = 2131363343;
    public static final int hv_circular_bar = 2131363344;
    public static final int hv_crosshair = 2131363345;
    public static final int hv_face_capture_alert_text_view = 2131363346;
    public static final int hv_face_preview = 2131363347;
    public static final int hv_layout_top_bar = 2131363348;
    public static final int hv_loading_icon = 2131363349;
    public static final int hv_loading_text = 2131363350;
    public static final int hybrid = 2131363351;
    /**
     * belrabexFlowView receives 2131363352 in the static block, between hybrid (2131363351) and
     * icon (2131363355), even though its name does not sort there.
     */
    public static final int belrabexFlowView;
    public static final int icon = 2131363355;
    public static final int icon_container = 2131363356;
    public static final int icon_frame = 2131363357;
    public static final int icon_group = 2131363358;
    public static final int icon_message_frame_layout = 2131363359;
    public static final int icon_message_relative_layout = 2131363360;
    public static final int icon_only = 2131363361;
    public static final int icon_progress_frame_layout = 2131363362;
    public static final int ignore = 2131363367;
    public static final int ignoreRequest = 2131363368;
    public static final int image = 2131363369;
    /**
     * imageView is blank (2131363375) while imageView2 beside it is a literal (2131363376).
     */
    public static final int imageView;
    public static final int imageView2 = 2131363376;
    public static final int image_announcments = 2131363377;
    public static final int image_carousel_viewpager = 2131363378;
    public static final int image_icon = 2131363379;
    public static final int image_view_crop = 2131363380;
    public static final int image_view_logo = 2131363381;
    public static final int image_view_state_aspect_ratio = 2131363382;
    public static final int image_view_state_rotate = 2131363383;
    public static final int image_view_state_scale = 2131363384;
    public static final int imgClose;
    public static final int imgMissionTourneyClose;
    public static final int imgMissionsTicket;
    public static final int img_icon = 2131363392;
    public static final int img_playerpic = 2131363393;
    public static final int immediateStop = 2131363395;
    public static final int in_progress_button_text;
    public static final int inapp_activity_content_container = 2131363399;
    public static final int inapp_activity_relative_layout = 2131363400;
    public static final int inapp_cover_frame_layout = 2131363401;
    public static final int inapp_cover_image_frame_layout = 2131363402;
    public static final int inapp_half_interstitial_frame_layout = 2131363403;
    public static final int inapp_half_interstitial_image_frame_layout = 2131363404;
    public static final int inapp_html_footer_frame_layout = 2131363405;
    public static final int inapp_html_full_relative_layout = 2131363406;
    public static final int inapp_html_header_frame_layout = 2131363407;
    public static final int inapp_interstitial_frame_layout = 2131363408;
    public static final int inapp_interstitial_image_frame_layout = 2131363409;
    public static final int inbox_linear_layout = 2131363410;
    public static final int includeBranding = 2131363411;
    public static final int includeFaceBranding = 2131363412;
    public static final int includeGSTBonus = 2131363413;
    public static final int includeID = 2131363414;
    /**
     * include_addcash_header receives 2131363415, below the literal include_headerview
     * (2131363418).
     */
    public static final int include_addcash_header;
    public static final int include_headerview = 2131363418;
    public static final int included = 2131363420;
    public static final int included_add_cash = 2131363421;
    public static final int increase_limit_confirm_header_rl = 2131363422;
    public static final int indeterminate = 2131363423;
    public static final int indicator_text;
    public static final int info = 2131363426;
    public static final int info_ic_click;
    public static final int info_ic_dialog = 2131363428;
    public static final int info_iv;
    public static final int info_wallet_amount;
    public static final int initialStatusTV = 2131363432;
    public static final int inline = 2131363433;
    public static final int inner_circle = 2131363435;
    public static final int inputLayout;
    public static final int inspection_slot_table_set = 2131363437;
    public static final int instantAmountTV;
    public static final int instantTv;
    public static final int instant_bonus_info_rel;
    public static final int instant_ll;
    public static final int instructionText = 2131363443;
    public static final int interstitial_button1 = 2131363455;
    public static final int interstitial_button2 = 2131363456;
    public static final int interstitial_image = 2131363457;
    public static final int interstitial_image_relative_layout = 2131363458;
    public static final int interstitial_linear_layout = 2131363459;
    public static final int interstitial_message = 2131363460;
    public static final int interstitial_relative_layout = 2131363461;
    public static final int interstitial_title = 2131363462;
    public static final int invisible = 2131363463;
    public static final int inward = 2131363466;
    public static final int italic = 2131363468;
    /**
     * item1 to item4 hold 2131363470 to 2131363473, so itemN is item1 + (N - 1).
     */
    public static final int item1 = 2131363470;
    public static final int item2 = 2131363471;
    public static final int item3 = 2131363472;
    public static final int item4 = 2131363473;
    public static final int item_touch_helper_previous_elevation = 2131363476;
    public static final int itemview_cancel_redeem = 2131363477;
    public static final int ivAdd = 2131363479;
    public static final int ivArrowDown;
    public static final int ivBack = 2131363481;
    public static final int ivBtnSearch;
    public static final int ivCallUs;
    public static final int ivCamera;
    public static final int ivChatWithUs;
    public static final int ivCheck = 2131363486;
    /**
     * ivClose (2131363487), iv_close (2131363550) and iv_close_button (2131363553) are three
     * different ids; only iv_close is assigned in the static block.
     */
    public static final int ivClose = 2131363487;
    public static final int ivCorrect;
    public static final int ivDocImage = 2131363489;
    public static final int ivDragHandle = 2131363490;
    public static final int ivDropDown;
    public static final int ivFlag = 2131363492;
    public static final int ivFlashFlip = 2131363493;
    public static final int ivFlatOff;
    public static final int ivGallery;
    public static final int ivIcon = 2131363497;
    public static final int ivImage = 2131363498;
    public static final int ivMasterVisa;
    public static final int ivPreview = 2131363501;
    public static final int ivRemove = 2131363502;
    public static final int ivUpi;
    public static final int ivWriteToUs;
    public static final int iv_aadhaar_back_aadhaar_doc_upload;
    public static final int iv_aadhaar_back_cam_upload;
    public static final int iv_aadhaar_back_dummy = 2131363510;
    public static final int iv_aadhaar_back_upload_view;
    public static final int iv_aadhaar_edit = 2131363512;
    public static final int iv_aadhaar_front_aadhaar_doc_upload;
    public static final int iv_aadhaar_front_cam_upload;
    public static final int iv_aadhaar_front_dummy = 2131363515;
    public static final int iv_aadhaar_front_upload_view;
    public static final int iv_aadhar_dummy = 2131363517;
    public static final int iv_aadhar_icon = 2131363518;
    public static final int iv_aadhar_verify_tick;
    public static final int iv_addcash_cash_lock;
    public static final int iv_addcash_wallet_icon;
    public static final int iv_age_check;
    public static final int iv_age_check_2;
    public static final int iv_attempt_tick;
    public static final int iv_back = 2131363527;
    public static final int iv_bg;
    public static final int iv_brand_ambassador_banner_login;
    public static final int iv_brand_ambassador_banner_signup;
    public static final int iv_calender;
    public static final int iv_cashlimit_icon = 2131363545;
    public static final int iv_change_pwd_icon = 2131363548;
    public static final int iv_chip = 2131363549;
    public static final int iv_close;
    public static final int iv_close_button = 2131363553;
    public static final int iv_club_icon = 2131363555;
    public static final int iv_cnf_pwd;
    public static final int iv_cnt_pwd = 2131363557;
    public static final int iv_divider = 2131363560;
    public static final int iv_dummy;
    public static final int iv_email_icon = 2131363562;
    public static final int iv_email_verify_tick;
    public static final int iv_experian_tick;
    public static final int iv_fb_icon;
    public static final int iv_fb_login;
    public static final int iv_fb_toogle_icon;
    public static final int iv_fence_icon = 2131363570;
    public static final int iv_game_logo = 2131363572;
    public static final int iv_google_icon;
    public static final int iv_google_login;
    public static final int iv_google_toogle_icon;
    public static final int iv_identity_icon = 2131363592;
    public static final int iv_identity_verify_tick;
    public static final int iv_info;
    public static final int iv_info_digilocker;
    public static final int iv_instant_icon;
    public static final int iv_kyc_consent_check;
    public static final int iv_kyc_status_main = 2131363599;
    public static final int iv_kyc_upload_tick;
    public static final int iv_left_pointer = 2131363605;
    public static final int iv_loading_progress;
    public static final int iv_mob_verify_tick;
    public static final int iv_mobile_icon = 2131363617;
    public static final int iv_mobile_upload_tick;
    public static final int iv_myaccount_star;
    public static final int iv_notification = 2131363620;
    public static final int iv_notification_tick = 2131363621;
    public static final int iv_online_count_icon = 2131363622;
    public static final int iv_otc_gsc_gv_grid_lock;
    public static final int iv_pan_details_close;
    public static final int iv_payment_icon = 2131363626;
    public static final int iv_player_icon = 2131363629;
    public static final int iv_pointer;
    public static final int iv_preference_icon = 2131363632;
    public static final int iv_pwd;
    public static final int iv_pwd_icon = 2131363636;
    public static final int iv_pwd_show = 2131363637;
    public static final int iv_quickMenuItem;
    public static final int iv_radio;
    public static final int iv_refer_code;
    public static final int iv_reload_chips = 2131363644;
    public static final int iv_right_pointer = 2131363646;
    public static final int iv_sampleingapp_icon = 2131363648;
    public static final int iv_state_icon = 2131363652;
    public static final int iv_step1;
    public static final int iv_step2;
    public static final int iv_upload_tick;
    public static final int iv_wallet = 2131363668;
    public static final int iv_whatsapp_icon = 2131363673;
    public static final int jumpToEnd = 2131363679;
    public static final int jumpToStart = 2131363680;
    /**
     * The dortarix_ fields take 2131363681 to 2131363685, between jumpToStart (2131363680) and
     * knowMoreButton (2131363686), although their names do not sort there.
     */
    public static final int dortarix_browser_view = 2131363681;
    public static final int dortarix_zxing_barcode_scanner = 2131363682;
    public static final int dortarix_zxing_barcode_surface = 2131363683;
    public static final int dortarix_zxing_status_view = 2131363684;
    public static final int dortarix_zxing_viewfinder_view = 2131363685;
    public static final int knowMoreButton;
    public static final int kyc_aadhaarName_row;
    public static final int kyc_aadhaar_data_row;
    public static final int kyc_aadhaar_gender_row;
    public static final int kyc_aadhaar_number_row;
    public static final int kyc_aadhar_bottom_guarantees_text = 2131363691;
    public static final int kyc_aadhar_bottom_otp_text = 2131363692;
    public static final int kyc_aadhar_cl;
    public static final int kyc_aadhar_collapsed = 2131363694;
    public static final int kyc_aadhar_confirm_btn;
    public static final int kyc_aadhar_error_ll;
    public static final int kyc_aadhar_error_tv;
    public static final int kyc_aadhar_et;
    public static final int kyc_aadhar_heading_tv;
    public static final int kyc_aadhar_otp_ll;
    public static final int kyc_aadhar_text_field_ll;
    public static final int kyc_alert = 2131363702;
    public static final int kyc_back_iv = 2131363703;
    public static final int kyc_bottom_sheet_parent = 2131363704;
    public static final int kyc_bottom_text_ll;
    public static final int kyc_details_tl = 2131363706;
    public static final int kyc_digi_loading_anim;
    public static final int kyc_digilocker_cl;
    public static final int kyc_digilocker_confirm_btn;
    public static final int kyc_digilocker_error_ll;
    public static final int kyc_digilocker_error_tv;
    public static final int kyc_digilocker_heading_tv;
    public static final int kyc_digilocker_text_field_ll;
    public static final int kyc_digilocker_tv_1;
    public static final int kyc_digilocker_tv_2;
    public static final int kyc_heading_tv;
    public static final int kyc_icon_iv;
    public static final int kyc_label = 2131363718;
    public static final int kyc_loading_anim;
    public static final int kyc_panName_row = 2131363720;
    public static final int kyc_pan_DOB_row = 2131363721;
    public static final int kyc_pan_bottom_guarantees_text = 2131363722;
    public static final int kyc_pan_confirm_btn;
    public static final int kyc_pan_error_ll;
    public static final int kyc_pan_error_tv;
    public static final int kyc_pan_et;
    public static final int kyc_pan_heading_tv;
    public static final int kyc_pan_text_field_ll;
    public static final int kyc_pandata_row = 2131363729;
    public static final int kyc_status_content_rl = 2131363730;
    public static final int kyc_verification_LL;
    public static final int kyc_verification_aadhar_card = 2131363732;
    public static final int kyc_verification_age_state_form = 2131363733;
    public static final int kyc_verification_bottom_sheet_close;
    public static final int kyc_verification_bottom_sheet_heading;
    public static final int kyc_verification_loading = 2131363736;
    public static final int kyc_verification_pan_aadhar_cards_ll = 2131363737;
    public static final int kyc_verification_pan_card = 2131363738;
    public static final int kyc_verification_success = 2131363739;
    public static final int kyc_verification_top_banner;
    public static final int kyc_verification_use_alt_card_tv;
    public static final int labeled = 2131363748;
    public static final int languages_grid;
    public static final int large = 2131363753;
    public static final int large_icon = 2131363754;
    public static final int lavDocInstructions = 2131363778;
    public static final int lavDocInstructionsProcessing = 2131363779;
    public static final int lavDocLoader = 2131363780;
    public static final int lavFaceInstructions = 2131363781;
    public static final int lavFaceLoader = 2131363782;
    public static final int lavLoader = 2131363783;
    public static final int lavNFCInstructions = 2131363784;
    public static final int lavQRInstructions = 2131363785;
    public static final int lavVSInstructions = 2131363786;
    public static final int lavWorkflowLoader = 2131363787;
    public static final int layer_notification = 2131363788;
    public static final int layer_online_count = 2131363789;
    public static final int layer_top_items = 2131363791;
    public static final int layer_wallet = 2131363792;
    public static final int layout = 2131363793;
    public static final int layoutDocInstructions = 2131363794;
    public static final int layoutDocLoader = 2131363795;
    public static final int layoutFaceLoader = 2131363796;
    public static final int layoutQRInstructions = 2131363798;
    public static final int layout_aspect_ratio = 2131363801;
    public static final int layout_rotate_wheel = 2131363806;
    public static final int layout_scale_wheel = 2131363807;
    public static final int lc_icon_group = 2131363831;
    /**
     * left (2131363852), leftArrowPos0 (2131363853) and leftToRight (2131363855).
     */
    public static final int left = 2131363852;
    public static final int leftArrowPos0 = 2131363853;
    public static final int leftToRight = 2131363855;
    public static final int left_divider_view;
    public static final int left_guideline = 2131363857;
    public static final int left_rect_view;
    public static final int left_square_view;
    public static final int left_tv;
    public static final int left_view;
    public static final int legacy = 2131363863;
    public static final int light = 2131363886;
    public static final int limits_description_tv;
    public static final int limits_header_ll;
    public static final int limits_title;
    public static final int line1 = 2131363892;
    public static final int line3 = 2131363894;
    public static final int lineSegment;
    public static final int lineView;
    public static final int line_iv;
    public static final int linear = 2131363898;
    public static final int linearLayout = 2131363899;
    public static final int linear_image = 2131363900;
    public static final int linearlayout = 2131363903;
    public static final int link_acc_btns_holder;
    public static final int link_acc_content_rl;
    public static final int link_acc_rl_child;
    public static final int link_acc_rl_parent = 2131363907;
    public static final int link_acc_tv;
    public static final int link_acc_user_msg_tv;
    public static final int link_acc_user_note_tv;
    public static final int link_acc_welcome_tv;
    public static final int link_dialog_close_IV;
    public static final int link_header_rl;
    public static final int link_header_title_tv;
    public static final int link_header_tv;
    public static final int link_username_tv;
    /**
     * list is blank (2131363917); the literal listMode beside it holds 2131363918.
     */
    public static final int list;
    public static final int listMode = 2131363918;
    public static final int list_item = 2131363921;
    public static final int list_view_fragment = 2131363922;
    public static final int list_view_linear_layout = 2131363923;
    public static final int list_view_no_message_view = 2131363924;
    public static final int list_view_recycler_view = 2131363925;
    /**
     * ll is blank (2131363926); llBottom, a literal, holds 2131363927.
     */
    public static final int ll;
    public static final int llBottom = 2131363927;
    public static final int llBrandingRoot = 2131363928;
    public static final int llContent = 2131363930;
    public static final int llFooter = 2131363931;
    public static final int llMailOrCall;
    public static final int ll_aadhaar_back_container;
    public static final int ll_aadhaar_back_preview;
    public static final int ll_aadhaar_container;
    public static final int ll_aadhaar_front_preview;
    public static final int ll_aadhar_back_holder = 2131363938;
    public static final int ll_aadhar_holder;
    public static final int ll_acepoints_table_holder;
    public static final int ll_addhaar_back_camera;
    public static final int ll_addhaar_back_doc;
    public static final int ll_addhaar_camera;
    public static final int ll_addhaar_doc;
    public static final int ll_al_selection_holder;
    public static final int ll_cashlimit_container;
    public static final int ll_content = 2131363949;
    public static final int ll_createAccount = 2131363951;
    public static final int ll_custom_al_selection_holder;
    public static final int ll_custom_limit_holder;
    public static final int ll_dialog_layout = 2131363955;
    public static final int ll_disconn_btns = 2131363956;
    public static final int ll_fb_holder;
    public static final int ll_google_holder;
    public static final int ll_instant_aadhaar_verification_container;
    public static final int ll_kyc_progress;
    public static final int ll_label = 2131363965;
    public static final int ll_loader = 2131363968;
    public static final int ll_lobby_footer = 2131363969;
    public static final int ll_monthly_income_holder;
    public static final int ll_notif_icon_layout = 2131363973;
    public static final int ll_online_verification;
    public static final int ll_option = 2131363975;
    public static final int ll_pname_holder = 2131363976;
    public static final int ll_rating_stars = 2131363978;
    public static final int ll_ratings = 2131363979;
    public static final int ll_responsebuttons;
    public static final int ll_salary_selection_holder;
    public static final int ll_sampleingapp_header;
    public static final int ll_sampleingapp_preference;
    public static final int ll_state_value;
    public static final int ll_states_holder = 2131363993;
    public static final int ll_stats;
    public static final int ll_upload_aadhaar;
    public static final int ll_upload_aadhar_steps = 2131364003;
    public static final int ll_uploadsteps = 2131364004;
    public static final int ll_vocher_info;
    public static final int ll_wattsapp_header;
    public static final int ll_whatsapp_preference = 2131364007;
    public static final int loading_progressbar;
    public static final int loading_spinner = 2131364011;
    public static final int loading_text = 2131364012;
    public static final int lobbyParentLayout = 2131364013;
    public static final int lobby_chips_rel;
    public static final int lobby_header_wallet_iv;
    public static final int lobby_hint_tv = 2131364016;
    public static final int lobby_pwd_close_iv = 2131364017;
    public static final int lobby_pwd_error = 2131364018;
    public static final int lobby_pwd_title_tv = 2131364019;
    public static final int lobby_server_time = 2131364020;
    public static final int lobbyheader = 2131364021;
    public static final int location_fetching_CL;
    public static final int location_fetching_IV;
    public static final int location_fetching_tv;
    public static final int location_loading_lottie_view;
    /**
     * First of the fields copied from R.id. Its value is whatever
     * R.id.location_loading_parent_view holds: if that field is itself a constant, this one is too
     * and callers embed the number; otherwise the value is read when ViewIds is initialized, which
     * first initializes the class holding R.id. No number for it appears here.
     */
    public static final int location_loading_parent_view = R.id.location_loading_parent_view;
    /**
     * lockedAmountTV receives 2131364028 in the static block, after location_loading_lottie_view
     * (2131364026).
     */
    public static final int lockedAmountTV;
    public static final int lockedInstantBonusInfoRel;
    public static final int lockedTv;
    public static final int locked_bonus;
    public static final int locked_bonus_info_rel;
    /**
     * locked_bonus_lock_iv and locked_bonus_view take their values from R.id, while
     * locked_bonus_info_rel and locked_ll around them receive 2131364032 and 2131364035 in the
     * static block.
     */
    public static final int locked_bonus_lock_iv = R.id.locked_bonus_lock_iv;
    public static final int locked_bonus_view = R.id.locked_bonus_view;
    public static final int locked_ll;
    public static final int loginButton;
    public static final int loginFragment;
    public static final int loginTV;
    public static final int login_parent_rel;
    public static final int login_rel = R.id.login_rel;
    /**
     * logo and logo_only come from R.id, while logoImage between them receives 2131364044 in the
     * static block.
     */
    public static final int logo = R.id.logo;
    public static final int logoImage;
    public static final int logo_only = R.id.logo_only;
    public static final int lottieAnimView = R.id.lottieAnimView;
    public static final int lottieAnimationView;
    public static final int lottie_anim;
    public static final int lottie_anim_iv;
    public static final int lottie_kyc_status_anim;
    public static final int lottie_layer_name = R.id.lottie_layer_name;
    public static final int lottie_layout;
    public static final int lottie_quickMenuItem;
    public static final int lottie_rel;
    public static final int low_label = R.id.low_label;
    public static final int lvSpinnerList;
    public static final int m3_side_sheet = R.id.m3_side_sheet;
    public static final int mainLayout = R.id.mainLayout;
    public static final int main_edit_screen = R.id.main_edit_screen;
    public static final int main_layout;
    public static final int main_parent_rl = R.id.main_parent_rl;
    public static final int maintainance_timer_txt_msg = R.id.maintainance_timer_txt_msg;
    public static final int maintainance_txt_msg = R.id.maintainance_txt_msg;
    public static final int manage_payment_ll;
    public static final int manage_payment_tr;
    public static final int manage_payment_view;
    public static final int marquee = R.id.marquee;
    public static final int masked = R.id.masked;
    public static final int match_constraint = R.id.match_constraint;
    public static final int match_parent = R.id.match_parent;
    public static final int material = R.id.material;
    /**
     * The material_ fields all copy the same-named R.id fields, so their values change only where
     * R.id changes.
     */
    public static final int material_clock_display = R.id.material_clock_display;
    public static final int material_clock_display_and_toggle = R.id.material_clock_display_and_toggle;
    public static final int material_clock_face = R.id.material_clock_face;
    public static final int material_clock_hand = R.id.material_clock_hand;
    public static final int material_clock_level = R.id.material_clock_level;
    public static final int material_clock_period_am_button = R.id.material_clock_period_am_button;
    public static final int material_clock_period_pm_button = R.id.material_clock_period_pm_button;
    public static final int material_clock_period_toggle = R.id.material_clock_period_toggle;
    public static final int material_hour_text_input = R.id.material_hour_text_input;
    public static final int material_hour_tv = R.id.material_hour_tv;
    public static final int material_label = R.id.material_label;
    public static final int material_minute_text_input = R.id.material_minute_text_input;
    public static final int material_minute_tv = R.id.material_minute_tv;
    public static final int material_textinput_timepicker = R.id.material_textinput_timepicker;
    public static final int material_timepicker_cancel_button = R.id.material_timepicker_cancel_button;
    public static final int material_timepicker_container = R.id.material_timepicker_container;
    public static final int material_timepicker_mode_button = R.id.material_timepicker_mode_button;
    public static final int material_timepicker_ok_button = R.id.material_timepicker_ok_button;
    public static final int material_timepicker_view = R.id.material_timepicker_view;
    public static final int material_value_index = R.id.material_value_index;
    public static final int matrix = R.id.matrix;
    public static final int maxbonus;
    public static final int media_actions = R.id.media_actions;
    public static final int media_container = R.id.media_container;
    public static final int media_image = R.id.media_image;
    public static final int media_layout = R.id.media_layout;
    public static final int mega_contest_rel = R.id.mega_contest_rel;
    public static final int menu_crop = R.id.menu_crop;
    public static final int menu_loader = R.id.menu_loader;
    public static final int message = R.id.message;
    public static final int messageText;
    public static final int messageTitle = R.id.messageTitle;
    public static final int messenger_send_button = R.id.messenger_send_button;
    public static final int metadata = R.id.metadata;
    public static final int middle = R.id.middle;
    public static final int middle_view = R.id.middle_view;
    public static final int mini = R.id.mini;
    public static final int mission_desc_tv;
    public static final int mission_progress_bar;
    public static final int mission_status_hint_tv;
    public static final int mission_status_rel;
    public static final int mission_status_tv;
    public static final int missionsTourneyTicket;
    public static final int missions_banner_heading = R.id.missions_banner_heading;
    public static final int missions_customer_care_info_tv;
    public static final int missions_details_rel = R.id.missions_details_rel;
    public static final int missions_earned_amount;
    public static final int missions_gifts_rupee = R.id.missions_gifts_rupee;
    public static final int missions_list_item_parent;
    public static final int missions_parent_rel;
    public static final int missions_recycler_view;
    public static final int missions_status_btn;
    public static final int missions_status_iv;
    public static final int missions_timer_iv;
    public static final int mobileVerifyLayout = R.id.mobileVerifyLayout;
    public static final int mobile_close_iv;
    public static final int mobile_icon_iv;
    public static final int mobile_num_info_tv;
    public static final int mobile_server_verify_error;
    public static final int mobile_verify_child;
    public static final int mobile_verify_error;
    public static final int mobile_verify_header_rl = R.id.mobile_verify_header_rl;
    public static final int mobile_verify_parent = R.id.mobile_verify_parent;
    public static final int mobile_verify_title_tv;
    public static final int monochrome = R.id.monochrome;
    public static final int month_grid = R.id.month_grid;
    public static final int month_navigation_bar = R.id.month_navigation_bar;
    public static final int month_navigation_fragment_toggle = R.id.month_navigation_fragment_toggle;
    public static final int month_navigation_next = R.id.month_navigation_next;
    public static final int month_navigation_previous = R.id.month_navigation_previous;
    public static final int month_title = R.id.month_title;
    public static final int monthly_limits_view;
    public static final int more_details_tv;
    public static final int more_updates_text = R.id.more_updates_text;
    public static final int motionLayout = R.id.motionLayout;
    public static final int motion_base = R.id.motion_base;
    public static final int msg = R.id.msg;
    public static final int msg_summary = R.id.msg_summary;
    public static final int msg_tv;
    public static final int msg_txt_tv = R.id.msg_txt_tv;
    /**
     * The mtrl_ fields copy R.id fields of the same name; none carries its own number.
     */
    public static final int mtrl_anchor_parent = R.id.mtrl_anchor_parent;
    public static final int mtrl_calendar_day_selector_frame = R.id.mtrl_calendar_day_selector_frame;
    public static final int mtrl_calendar_days_of_week = R.id.mtrl_calendar_days_of_week;
    public static final int mtrl_calendar_frame = R.id.mtrl_calendar_frame;
    public static final int mtrl_calendar_main_pane = R.id.mtrl_calendar_main_pane;
    public static final int mtrl_calendar_months = R.id.mtrl_calendar_months;
    public static final int mtrl_calendar_selection_frame = R.id.mtrl_calendar_selection_frame;
    public static final int mtrl_calendar_text_input_frame = R.id.mtrl_calendar_text_input_frame;
    public static final int mtrl_calendar_year_selector_frame = R.id.mtrl_calendar_year_selector_frame;
    public static final int mtrl_card_checked_layer_id = R.id.mtrl_card_checked_layer_id;
    public static final int mtrl_child_content_container = R.id.mtrl_child_content_container;
    public static final int mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;
    public static final int mtrl_motion_snapshot_view = R.id.mtrl_motion_snapshot_view;
    public static final int mtrl_picker_fullscreen = R.id.mtrl_picker_fullscreen;
    public static final int mtrl_picker_header = R.id.mtrl_picker_header;
    public static final int mtrl_picker_header_selection_text = R.id.mtrl_picker_header_selection_text;
    public static final int mtrl_picker_header_title_and_selection = R.id.mtrl_picker_header_title_and_selection;
    public static final int mtrl_picker_header_toggle = R.id.mtrl_picker_header_toggle;
    public static final int mtrl_picker_text_input_date = R.id.mtrl_picker_text_input_date;
    public static final int mtrl_picker_text_input_range_end = R.id.mtrl_picker_text_input_range_end;
    public static final int mtrl_picker_text_input_range_start = R.id.mtrl_picker_text_input_range_start;
    public static final int mtrl_picker_title_text = R.id.mtrl_picker_title_text;
    public static final int mtrl_view_tag_bottom_padding = R.id.mtrl_view_tag_bottom_padding;
    public static final int multiply = R.id.multiply;
    /**
     * must_be_18 receives 2131364223 in the static block, while must_be_18_dummy is copied from
     * R.id.
     */
    public static final int must_be_18;
    public static final int must_be_18_dummy = R.id.must_be_18_dummy;
    public static final int my_acc_content_rl = R.id.my_acc_content_rl;
    public static final int my_acc_header_missions_rl = R.id.my_acc_header_missions_rl;
    public static final int my_acc_header_rl;
    public static final int my_account_content_rl = R.id.my_account_content_rl;
    public static final int myreferral_nodata_ll;
    public static final int myreferral_referral_btn;
    public static final int myreferrals_arrow_back_btn;
    public static final int myreferrals_header_title_tv;
    public static final int myreferrals_info_closeiv;
    public static final int myreferrals_info_title_tv;
    public static final int myreferrals_parent_rel;
    public static final int myreferrals_totalEarnings_amount_tv;
    public static final int myreferrals_ts_iv;
    public static final int myrefrral_ll;
    public static final int name = R.id.name;
    public static final int name_tv = R.id.name_tv;
    public static final int nav_controller_view_tag = R.id.nav_controller_view_tag;
    public static final int nav_graph = R.id.nav_graph;
    public static final int nav_host_fragment_container = R.id.nav_host_fragment_container;
    public static final int navigation_bar_item_active_indicator_view = R.id.navigation_bar_item_active_indicator_view;
    public static final int navigation_bar_item_icon_container = R.id.navigation_bar_item_icon_container;
    public static final int navigation_bar_item_icon_view = R.id.navigation_bar_item_icon_view;
    public static final int navigation_bar_item_labels_group = R.id.navigation_bar_item_labels_group;
    public static final int navigation_bar_item_large_label_view = R.id.navigation_bar_item_large_label_view;
    public static final int navigation_bar_item_small_label_view = R.id.navigation_bar_item_small_label_view;
    public static final int navigation_header_container = R.id.navigation_header_container;
    public static final int needs_add_money_wallet;
    public static final int negativeBtn;
    public static final int never = R.id.never;
    public static final int neverCompleteToEnd = R.id.neverCompleteToEnd;
    public static final int neverCompleteToStart = R.id.neverCompleteToStart;
    public static final int never_display = R.id.never_display;
    public static final int new_pwd_error;
    public static final int new_pwd_et;
    public static final int new_pwd_msg;
    public static final int new_pwd_otp_resend_rl = R.id.new_pwd_otp_resend_rl;
    public static final int new_username_header;
    public static final int nfcCardDetail = R.id.nfcCardDetail;
    public static final int nfcImage = R.id.nfcImage;
    public static final int nfcStatus = R.id.nfcStatus;
    public static final int noBonusInfoRel;
    public static final int noState = R.id.noState;
    public static final int no_button;
    public static final int no_contacts;
    public static final int no_gst_iv;
    public static final int no_message_view = R.id.no_message_view;
    public static final int no_referrals_msg_tv;
    public static final int no_referrals_title_tv;
    public static final int none = R.id.none;
    public static final int normal = R.id.normal;
    public static final int north = R.id.north;
    public static final int note_pointerIV;
    public static final int note_tv;
    public static final int notification_background = R.id.notification_background;
    public static final int notification_header_rel = R.id.notification_header_rel;
    public static final int notification_info = R.id.notification_info;
    public static final int notification_lottie;
    public static final int notification_main = R.id.notification_main;
    public static final int notification_main_column = R.id.notification_main_column;
    public static final int notification_main_column_container = R.id.notification_main_column_container;
    public static final int notify_rel = R.id.notify_rel;
    public static final int nuetralBtn;
    public static final int nuetralBtnRl = R.id.nuetralBtnRl;
    public static final int number_tv;
    public static final int off = R.id.off;
    public static final int offers_lottie_animation;
    /**
     * ok is blank and receives 2131364332; ok_btn beside it is copied from R.id.
     */
    public static final int ok;
    public static final int ok_btn = R.id.ok_btn;
    public static final int old_username_rl;
    public static final int old_username_sub_tv;
    public static final int old_username_tv;
    public static final int on = R.id.on;
    public static final int onAttachStateChangeListener = R.id.onAttachStateChangeListener;
    public static final int onDateChanged = R.id.onDateChanged;
    public static final int online_player_iv = R.id.online_player_iv;
    public static final int open_graph = R.id.open_graph;
    public static final int open_search_bar_text_view = R.id.open_search_bar_text_view;
    /**
     * The open_search_ fields all copy R.id fields of the same name.
     */
    public static final int open_search_view_background = R.id.open_search_view_background;
    public static final int open_search_view_clear_button = R.id.open_search_view_clear_button;
    public static final int open_search_view_content_container = R.id.open_search_view_content_container;
    public static final int open_search_view_divider = R.id.open_search_view_divider;
    public static final int open_search_view_dummy_toolbar = R.id.open_search_view_dummy_toolbar;
    public static final int open_search_view_edit_text = R.id.open_search_view_edit_text;
    public static final int open_search_view_header_container = R.id.open_search_view_header_container;
    public static final int open_search_view_root = R.id.open_search_view_root;
    public static final int open_search_view_scrim = R.id.open_search_view_scrim;
    public static final int open_search_view_search_prefix = R.id.open_search_view_search_prefix;
    public static final int open_search_view_status_bar_spacer = R.id.open_search_view_status_bar_spacer;
    public static final int open_search_view_toolbar = R.id.open_search_view_toolbar;
    public static final int open_search_view_toolbar_container = R.id.open_search_view_toolbar_container;
    public static final int open_text = R.id.open_text;
    public static final int open_text_layout = R.id.open_text_layout;
    public static final int option_image = R.id.option_image;
    public static final int option_ll;
    public static final int option_text = R.id.option_text;
    public static final int options_layout = R.id.options_layout;
    public static final int orView;
    public static final int or_divider_rel;
    public static final int or_tv = R.id.or_tv;
    public static final int or_tv_gv_grid = R.id.or_tv_gv_grid;
    public static final int or_tv_signup;
    public static final int or_tv_social;
    public static final int or_view_rel;
    public static final int otpCard = R.id.otpCard;
    public static final int otp_code_input;
    public static final int otp_divider;
    public static final int otp_divider_image = R.id.otp_divider_image;
    public static final int otp_hint_view;
    public static final int otp_item;
    public static final int otp_manual_request;
    public static final int otp_message_button;
    public static final int otp_message_entry;
    public static final int otp_message_resend;
    public static final int otp_message_resend_tv;
    public static final int otp_message_timer_rl = R.id.otp_message_timer_rl;
    public static final int otp_number;
    public static final int otp_number_tv;
    public static final int otp_progress_timer;
    public static final int otp_progress_timer_bar;
    public static final int otp_progress_timer_layout;
    public static final int otp_pwd_error;
    public static final int otp_req_msg_tv;
    public static final int otp_req_welcome_tv;
    public static final int otp_resend;
    public static final int otp_resend_tv;
    public static final int otp_verify_button;
    public static final int outer_circle = R.id.outer_circle;
    public static final int outline = R.id.outline;
    public static final int outward = R.id.outward;
    public static final int overlay1 = R.id.overlay1;
    public static final int overlay2 = R.id.overlay2;
    public static final int overlay_button;
    public static final int overlay_coin_view;
    public static final int overlay_progress_bar;
    public static final int overlay_progress_button;
    public static final int overshoot = R.id.overshoot;
    public static final int packed = R.id.packed;
    public static final int page = R.id.page;
    public static final int pan_data_ll = R.id.pan_data_ll;
    public static final int pandetails_row;
    public static final int parallax = R.id.parallax;
    /**
     * parent receives 2131364423, followed by parentCL_bonus_ratio_info (2131364424),
     * parentContainer (2131364425) and parentRL (2131364427), all in the static block.
     */
    public static final int parent;
    public static final int parentCL_bonus_ratio_info;
    public static final int parentContainer;
    public static final int parentPanel = R.id.parentPanel;
    public static final int parentRL;
    public static final int parentRelative = R.id.parentRelative;
    public static final int parent_constraint_layout = R.id.parent_constraint_layout;
    public static final int parent_container = R.id.parent_container;
    public static final int parent_matrix = R.id.parent_matrix;
    public static final int parent_ppr = R.id.parent_ppr;
    public static final int parent_rel;
    public static final int parent_rl;
    public static final int parent_rl_no_header;
    public static final int parent_rr = R.id.parent_rr;
    public static final int password_toggle = R.id.password_toggle;
    public static final int path = R.id.path;
    public static final int pathRelative = R.id.pathRelative;
    public static final int patteraj_icon;
    public static final int payment_info_ll;
    public static final int paymentmode_tv;
    public static final int pbLoading = R.id.pbLoading;
    public static final int pending_redeem_TV;
    public static final int pending_redeem_amt;
    public static final int pending_redeem_amt_rl;
    public static final int pending_redeem_you_get_tv;
    public static final int percent = R.id.percent;
    public static final int pfCancelPendingInfoIv;
    public static final int pfGstInfoIv;
    public static final int pfGstInfoIv_rdm;
    public static final int pfGstTaxableTv1;
    public static final int pfTaxableDepositTv1;
    public static final int pf_aadhaar_edit_close_IV;
    /**
     * Among the pf_ fields, those copied from R.id carry no number here, while the blank ones,
     * such as pf_acl_affort_ques_rl (2131364472), receive theirs in the static block.
     */
    public static final int pf_about_tv = R.id.pf_about_tv;
    public static final int pf_account_confirm_pwd_iv = R.id.pf_account_confirm_pwd_iv;
    public static final int pf_account_new_pwd_iv = R.id.pf_account_new_pwd_iv;
    public static final int pf_ace_redeem_acepoint_tv = R.id.pf_ace_redeem_acepoint_tv;
    public static final int pf_ace_redeem_type_tv = R.id.pf_ace_redeem_type_tv;
    public static final int pf_acepoints_amount = R.id.pf_acepoints_amount;
    public static final int pf_acepoints_info_icon = R.id.pf_acepoints_info_icon;
    public static final int pf_acepoints_txt = R.id.pf_acepoints_txt;
    public static final int pf_acl_affort_ques_rl;
    public static final int pf_acl_affortable_ques_attempt_btn;
    public static final int pf_acl_affortable_ques_tv;
    public static final int pf_acl_bank_act_statment_ll;
    public static final int pf_acl_bank_doc_rl = R.id.pf_acl_bank_doc_rl;
    public static final int pf_acl_bank_statement_tv;
    public static final int pf_acl_bank_upload_btn;
    public static final int pf_acl_bank_upload_child_rl;
    public static final int pf_acl_bank_upload_parent_rl = R.id.pf_acl_bank_upload_parent_rl;
    public static final int pf_acl_bank_warning_tv;
    public static final int pf_acl_bankupload_rl = R.id.pf_acl_bankupload_rl;
    public static final int pf_acl_custom_dailylimit_tableheader_tv;
    public static final int pf_acl_daily_limit_et = R.id.pf_acl_daily_limit_et;
    public static final int pf_acl_daily_limit_tv = R.id.pf_acl_daily_limit_tv;
    public static final int pf_acl_dailylimit_monthly_income_tableheader_tv;
    public static final int pf_acl_dailylimit_tableheader_tv;
    public static final int pf_acl_dailylimit_tablevalue_tv;
    public static final int pf_acl_experian_act_statment_ll;
    public static final int pf_acl_experian_statement_tv;
    public static final int pf_acl_experian_upload_btn;
    public static final int pf_acl_experian_upload_child_rl;
    public static final int pf_acl_giudelines_ll = R.id.pf_acl_giudelines_ll;
    public static final int pf_acl_guidelines_note_tv = R.id.pf_acl_guidelines_note_tv;
    public static final int pf_acl_header_tv;
    public static final int pf_acl_increase_daily_limit_ll = R.id.pf_acl_increase_daily_limit_ll;
    public static final int pf_acl_increase_monthly_limit_ll = R.id.pf_acl_increase_monthly_limit_ll;
    public static final int pf_acl_kyc_btn;
    public static final int pf_acl_kyc_child_rl;
    public static final int pf_acl_kyc_ll;
    public static final int pf_acl_kyc_tv;
    public static final int pf_acl_mobile_btn;
    public static final int pf_acl_mobile_child_rl;
    public static final int pf_acl_mobile_ll;
    public static final int pf_acl_mobile_tv;
    public static final int pf_acl_monthly_income_monthlylimit_tablevalue_tv;
    public static final int pf_acl_monthly_limit_et = R.id.pf_acl_monthly_limit_et;
    public static final int pf_acl_monthly_limit_tv = R.id.pf_acl_monthly_limit_tv;
    public static final int pf_acl_monthly_salary_tableheader_tv;
    public static final int pf_acl_monthlylimit_tableheader_tv;
    public static final int pf_acl_monthlylimit_tablevalue_tv;
    public static final int pf_acl_progress_child = R.id.pf_acl_progress_child;
    public static final int pf_acl_salary_dailylimit_tablevalue_tv;
    public static final int pf_acl_slider_rl = R.id.pf_acl_slider_rl;
    public static final int pf_acl_warning_ll;
    public static final int pf_acl_weeklylimit_tableheader_tv;
    public static final int pf_acl_weeklylimit_tablevalue_tv;
    public static final int pf_add_cash_amount_rel;
    public static final int pf_add_cash_amount_rel_rdm;
    public static final int pf_add_cash_amount_tv;
    public static final int pf_add_cash_amount_tv_rdm;
    public static final int pf_add_wallet_amount_tv;
    public static final int pf_add_wallet_tv;
    public static final int pf_addcash_bonus_info_iv;
    public static final int pf_addcash_btn = R.id.pf_addcash_btn;
    public static final int pf_addcash_claim_now_tv;
    public static final int pf_addcash_close_iv;
    public static final int pf_addcash_limits_info_tv;
    public static final int pf_addcash_scratch_and_win_iv;
    public static final int pf_addcash_scratch_blast_iv;
    public static final int pf_addrel = R.id.pf_addrel;
    public static final int pf_age_spinner;
    public static final int pf_age_spinner_icon;
    public static final int pf_amount_rl;
    public static final int pf_appVersion_rel;
    public static final int pf_appVersion_tv;
    public static final int pf_applied_bonus_InfoIv;
    public static final int pf_banner_iv;
    public static final int pf_bonus_amount_tv;
    public static final int pf_bonus_applied_icon;
    public static final int pf_bonus_applied_tv;
    public static final int pf_bonus_cash_amount = R.id.pf_bonus_cash_amount;
    public static final int pf_bonus_cash_info_icon = R.id.pf_bonus_cash_info_icon;
    public static final int pf_bonus_cash_txt = R.id.pf_bonus_cash_txt;
    public static final int pf_bonus_code_tv;
    public static final int pf_bonus_detail_ll = R.id.pf_bonus_detail_ll;
    public static final int pf_bonus_details_tv;
    public static final int pf_bonus_div1;
    public static final int pf_bonus_div2;
    public static final int pf_bonus_div3;
    public static final int pf_bonus_error_tv;
    public static final int pf_bonus_expiry_timer;
    public static final int pf_bonus_expiry_tv;
    public static final int pf_bonus_header_tv;
    public static final int pf_bonus_icon;
    public static final int pf_bonus_icon_1;
    public static final int pf_bonus_info_rel;
    public static final int pf_bonus_offers_rel;
    public static final int pf_bonus_rel;
    public static final int pf_bonus_remove_iv;
    public static final int pf_bonus_remove_tv;
    public static final int pf_bonus_title_tv;
    public static final int pf_bonus_vertical_div;
    public static final int pf_bonus_worth_icon;
    public static final int pf_bonus_worth_tv;
    public static final int pf_bottom_rel;
    public static final int pf_buttons_rel;
    public static final int pf_cancel_info_dummy;
    public static final int pf_cash_bonus_amount = R.id.pf_cash_bonus_amount;
    public static final int pf_cash_bonus_info_icon = R.id.pf_cash_bonus_info_icon;
    public static final int pf_cash_bonus_txt = R.id.pf_cash_bonus_txt;
    public static final int pf_changepassword_main_rl;
    public static final int pf_checkForupdate_tv;
    public static final int pf_chunk_scratch_blast_iv;
    public static final int pf_cnf_pwd_rel = R.id.pf_cnf_pwd_rel;
    public static final int pf_contacts_a23_arrow_back_btn = R.id.pf_contacts_a23_arrow_back_btn;
    public static final int pf_contacts_title_tv = R.id.pf_contacts_title_tv;
    public static final int pf_contacts_toolbar = R.id.pf_contacts_toolbar;
    public static final int pf_contacts_up_layout;
    public static final int pf_contactus_back_iv;
    public static final int pf_contactus_child_rel;
    public static final int pf_contactus_parent_rel = R.id.pf_contactus_parent_rel;
    public static final int pf_contactus_rel = R.id.pf_contactus_rel;
    public static final int pf_contactus_submit_btn;
    /**
     * Literal values resume: pf_contactus_tv_heading is 2131364585, between the blank
     * pf_contactus_submit_btn (2131364584) and the literal pf_content_rl (2131364586).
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
     * pf_deposits_amount (2131364600) is one above the blank pf_daily_running_amount_tv
     * (2131364599).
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
     * pf_gv_NoMissions is a literal (2131364666); pf_gv_NoVouchers, next to it, is blank and
     * receives 2131364667.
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
    /**
     * pf_gv_item_ll is a literal (2131364675) between pf_gv_grid_rel (2131364674) and
     * pf_gv_scratch_and_win_iv (2131364676), which are both assigned in the static block.
     */
    public static final int pf_gv_item_ll = 2131364675;
    public static final int pf_gv_scratch_and_win_iv;
    public static final int pf_gv_scratch_confetti;
    public static final int pf_have_bonus_code_RL;
    public static final int pf_have_bonus_code_tv;
    public static final int pf_headerItemtv;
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
     * pf_star_iv_1 to pf_star_iv_5 hold 2131364859 to 2131364863; single-digit suffixes keep text
     * order equal to numeric order, so star N is pf_star_iv_1 + (N - 1), for example pf_star_iv_4
     * at 2131364862.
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
    public static final int pk_lb_parentRL = 2131364960;
    public static final int pk_lb_rupee_TV;
    public static final int pk_lb_shine;
    public static final int pk_lb_winnings_amount_TV;
    public static final int pk_lb_winnings_claim_btn;
    public static final int pk_lb_winnings_claim_rel;
    public static final int pk_lb_winnings_details_ll;
    public static final int pk_lb_youGetTV;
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
    public static final int platform_add_cash_header = 2131364992;
    public static final int platform_hint_tv = 2131364993;
    public static final int platform_rl = 2131364994;
    public static final int platform_tv = 2131364995;
    public static final int player_info_rl = 2131365003;
    public static final int player_pic_iv;
    public static final int player_pic_pending = 2131365010;
    public static final int playername_edit_iv;
    /**
     * plotline (2131365020) and plotline_fl_story (2131365022) are literals, while plotlineWidget
     * between them receives 2131365021 in the static block.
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
    public static final int poker_icon = 2131365034;
    public static final int poker_lock = 2131365035;
    public static final int poker_pl_frame_layout;
    public static final int poker_rl = 2131365037;
    public static final int poker_rupee = 2131365038;
    public static final int popIn = 2131365041;
    public static final int position = 2131365049;
    public static final int positiveBtn;
    public static final int postLayout = 2131365053;
    public static final int ppr_bonus_amt = 2131365055;
    public static final int ppr_iv_bonus_tick = 2131365056;
    public static final int ppr_root = 2131365057;
    public static final int preference_ll;
    public static final int preference_tr;
    public static final int preference_view;
    public static final int preferences_detail = 2131365065;
    public static final int preferences_header = 2131365066;
    public static final int preferences_header_rel = 2131365067;
    public static final int preferences_iv;
    public static final int preferences_sliding_pane_layout = 2131365069;
    public static final int preferences_tv;
    public static final int prefilled_username_tv;
    public static final int pressed = 2131365073;
    public static final int preview_layout;
    public static final int proceed_button = 2131365089;
    public static final int process_rl;
    public static final int processingtime_tv;
    public static final int product_action = 2131365092;
    public static final int product_hint_tv = 2131365093;
    public static final int product_name = 2131365094;
    public static final int product_price = 2131365095;
    public static final int product_rl = 2131365096;
    public static final int product_tv = 2131365097;
    public static final int production = 2131365098;
    public static final int profile_edit_iv;
    public static final int profile_progress_bar;
    /**
     * progressBar (2131365102), progress_bar (2131365105, assigned in the static block) and
     * progressbar (2131365113) are three ids whose names differ only in case and underscore.
     */
    public static final int progressBar = 2131365102;
    public static final int progressSpinnerImageView = 2131365104;
    public static final int progress_bar;
    public static final int progress_circular = 2131365106;
    public static final int progress_container = 2131365107;
    public static final int progress_horizontal = 2131365109;
    public static final int progress_indicator;
    public static final int progress_text;
    public static final int progressbar = 2131365113;
    public static final int progressbar_layout;
    public static final int promotions_webView;
    public static final int prompt_layout = 2131365116;
    public static final int pseudo_bonus_child;
    public static final int pseudo_bonus_header_rl = 2131365118;
    public static final int pseudo_bonus_parent;
    public static final int pseudo_bonus_wc_close_IV = 2131365120;
    public static final int pseudo_bonus_wc_header_tv = 2131365121;
    public static final int pseudo_lock = 2131365122;
    public static final int psuedo_add_cash_btn = 2131365123;
    public static final int push_main_rel;
    public static final int pwdTv;
    public static final int pwd_acc_close_IV;
    public static final int pwd_acc_header_rl = 2131365128;
    public static final int pwd_acc_title_tv;
    public static final int pwd_alert_close_IV;
    public static final int pwd_change_button;
    public static final int pwd_rel;
    public static final int pwd_title_tv;
    public static final int question1_tv;
    public static final int question2;
    public static final int question_image = 2131365152;
    public static final int question_text = 2131365153;
    public static final int quickMenuItem = 2131365154;
    public static final int radio = 2131365155;
    public static final int radio_button = 2131365156;
    public static final int rating_layout = 2131365162;
    public static final int rating_lyt = 2131365163;
    public static final int read_circle = 2131365170;
    public static final int real_chips_tv;
    public static final int realchips_view = 2131365172;
    public static final int recIndicator = 2131365178;
    public static final int rectangle_header;
    public static final int rectangle_header_layout;
    public static final int rectangle_middle;
    public static final int rectangle_preview;
    public static final int rectangles = 2131365184;
    public static final int recyclerViewBonusList;
    public static final int recyclerView_bonus_ratio_info;
    public static final int recycler_view = 2131365187;
    public static final int redeemDetailsLL;
    public static final int redeemInfoRV;
    public static final int redeemRL;
    public static final int redeemRequestdateTV;
    public static final int redeem_details_txt;
    public static final int redeem_info_parent = 2131365195;
    public static final int redeem_info_table_rl = 2131365196;
    public static final int redeem_info_tv;
    public static final int redeem_ok_btn;
    public static final int redeem_points_ll = 2131365199;
    public static final int redeem_request_ll;
    public static final int redeem_rupee = 2131365202;
    public static final int redeem_view = 2131365203;
    public static final int redeemable_bal_lock = 2131365204;
    public static final int redeemable_bal_rl = 2131365205;
    public static final int redeemable_icon = 2131365206;
    public static final int refer_code_applied_tv;
    public static final int refer_rel;
    public static final int refereeListLL;
    public static final int refernearn_tv;
    public static final int refernow_btn;
    public static final int referralCodeGroup;
    public static final int referral_amount_tv;
    public static final int referral_arrow_iv;
    public static final int referral_code;
    public static final int referral_code_applied;
    public static final int referral_code_tv;
    public static final int referral_coin_iv;
    public static final int referral_details_rel;
    public static final int referral_gv_anim;
    public static final int referral_info_deposit_desscriptiontv;
    public static final int referral_info_deposit_tv;
    public static final int referral_info_deposits_iv;
    public static final int referral_info_deposits_ll;
    public static final int referral_info_icon;
    public static final int referral_info_rewards_desscriptiontv;
    public static final int referral_info_rewards_iv;
    public static final int referral_info_rewards_ll;
    public static final int referral_info_rewards_tv;
    public static final int referral_info_signup_desscriptiontv;
    public static final int referral_info_signup_iv;
    public static final int referral_info_signup_ll;
    public static final int referral_info_signup_tv;
    public static final int referral_outer_layout;
    public static final int referral_parent_rel;
    public static final int referral_signup_rel;
    public static final int referral_status_rel;
    public static final int referral_status_tv;
    public static final int referral_success_tv;
    public static final int referrals_active_tv;
    public static final int referrals_deposit_tv;
    public static final int referrals_deposits_amount_tv;
    public static final int referrals_earnings_rel;
    public static final int referrals_header_rel;
    public static final int referrals_inner_layout;
    public static final int referrals_rewards_amount_tv;
    public static final int referrals_rewards_tv;
    public static final int referrals_signup_amount_tv;
    public static final int referrals_signup_tv;
    public static final int referrals_tv_count;
    public static final int referrals_username_tv;
    public static final int refreshTV;
    public static final int refresh_ll;
    public static final int relLayout = 2131365266;
    public static final int rel_lyt = 2131365269;
    public static final int rel_notif_icon = 2131365272;
    public static final int remember_iv;
    public static final int remember_me_tv;
    public static final int removeTv;
    public static final int report_drawn = 2131365282;
    public static final int req_otp_btn;
    public static final int resend_otp_tv;
    public static final int reset_loginbtn;
    public static final int reset_password_rel;
    public static final int reset_pwd_et;
    public static final int reset_pwd_remember_me_layout;
    public static final int responsible_ll = 2131365297;
    public static final int responsible_recycler_view;
    public static final int restart = 2131365299;
    public static final int retrieve_acc_header_rl = 2131365308;
    public static final int retrieve_layout = 2131365309;
    public static final int retrieve_ll;
    public static final int reverse = 2131365311;
    public static final int reverseSawtooth = 2131365312;
    public static final int review_file_upload_error_image_view = 2131365313;
    public static final int review_image = 2131365314;
    public static final int review_pan_RL;
    public static final int rewards_iv;
    public static final int rg_dialy_listitem_tv;
    public static final int rg_dialy_tv;
    public static final int rg_gamelimits_header_rel;
    public static final int rg_gamelimits_rel;
    public static final int rg_gametype_listitem_tv;
    public static final int rg_gametype_tv;
    public static final int rg_limits_listView;
    public static final int rg_tab2_ll = 2131365325;
    public static final int rg_tabLayout_ll;
    public static final int right = 2131365327;
    public static final int rightArrowPos0 = 2131365328;
    public static final int rightToLeft = 2131365330;
    public static final int right_divider_view;
    public static final int right_guideline = 2131365332;
    public static final int right_icon = 2131365333;
    public static final int right_side = 2131365335;
    public static final int right_tv;
    public static final int right_view = 2131365337;
    public static final int rippleView = 2131365338;
    public static final int rlChildView = 2131365339;
    public static final int rl_aadahr_holder = 2131365340;
    public static final int rl_aadhaar_calender_holder;
    public static final int rl_aadhaar_container;
    public static final int rl_aadhaar_edit;
    public static final int rl_aadhaar_edit_child;
    public static final int rl_aadhaar_edit_error_container;
    public static final int rl_aadhaar_genderSpinner;
    public static final int rl_aadhaar_num_parent = 2131365347;
    public static final int rl_aadhaar_steps_holder = 2131365348;
    public static final int rl_aadhaar_submit_holder;
    public static final int rl_aadhaar_verify_container = 2131365350;
    public static final int rl_aadhar_content = 2131365351;
    public static final int rl_aadhar_progress = 2131365352;
    public static final int rl_aadhar_upload = 2131365353;
    public static final int rl_aadhar_uploadview;
    public static final int rl_acc_pwd_child;
    public static final int rl_acc_pwd_parent = 2131365356;
    public static final int rl_acelevel_data;
    public static final int rl_acepoints_holder;
    public static final int rl_acepoints_parent = 2131365360;
    public static final int rl_acepoints_values_holder;
    public static final int rl_alert_child;
    public static final int rl_alert_parent = 2131365364;
    public static final int rl_bonus_details_parent = 2131365367;
    public static final int rl_camerapopup_container = 2131365372;
    public static final int rl_cameraview_child;
    public static final int rl_cameraview_parent = 2131365374;
    public static final int rl_chunkvoucher;
    public static final int rl_chunkvoucher_hidden;
    public static final int rl_confirm_alert_child = 2131365382;
    public static final int rl_confirm_alert_parent = 2131365383;
    public static final int rl_confirm_content = 2131365384;
    public static final int rl_content_child_holder = 2131365386;
    public static final int rl_custom_limit_note_holder;
    public static final int rl_divider_line = 2131365392;
    public static final int rl_dropdown_child;
    public static final int rl_email_content = 2131365395;
    public static final int rl_email_holder;
    public static final int rl_error_container;
    public static final int rl_error_container_digilocker;
    public static final int rl_expired;
    public static final int rl_funchips_info = 2131365400;
    public static final int rl_gst_parent = 2131365405;
    public static final int rl_gsv_chlid;
    public static final int rl_guidelines_header;
    public static final int rl_gv_chlid;
    public static final int rl_gv_holder = 2131365409;
    public static final int rl_gv_parent;
    public static final int rl_header_content;
    public static final int rl_header_parent = 2131365413;
    public static final int rl_help_info;
    public static final int rl_identity_content;
    public static final int rl_identity_holder = 2131365419;
    public static final int rl_kyc_child_content = 2131365421;
    public static final int rl_kyc_content_child = 2131365422;
    public static final int rl_kyc_content_parent = 2131365423;
    public static final int rl_lobby_pwd_child = 2131365425;
    public static final int rl_lobby_pwd_container = 2131365426;
    public static final int rl_lobby_pwd_header = 2131365427;
    public static final int rl_lobby_pwd_parent = 2131365428;
    public static final int rl_lobby_pwd_view = 2131365429;
    public static final int rl_login_parent;
    public static final int rl_login_parent_rel = 2131365432;
    public static final int rl_main_layout;
    public static final int rl_mobile_content = 2131365434;
    public static final int rl_mobile_holder;
    public static final int rl_mtly_salary_note_holder;
    public static final int rl_pan_dataContainer;
    public static final int rl_pan_data_info = 2131365441;
    public static final int rl_pan_info;
    public static final int rl_pan_progress;
    public static final int rl_pandata;
    public static final int rl_parent_content;
    public static final int rl_parent_layout;
    public static final int rl_pending_Status;
    public static final int rl_pending_container;
    public static final int rl_playercount_holder;
    public static final int rl_profile_pic_holder = 2131365453;
    public static final int rl_profile_pic_parent;
    public static final int rl_reset_pwd_content = 2131365458;
    public static final int rl_resetpwd_parent = 2131365459;
    public static final int rl_salary_spinner_holder;
    public static final int rl_selfieupload_content;
    public static final int rl_set_pwd_child;
    public static final int rl_set_pwd_parent = 2131365477;
    public static final int rl_state_content = 2131365479;
    public static final int rl_states_content;
    public static final int rl_update_alert_child = 2131365484;
    public static final int rl_update_alert_parent = 2131365485;
    public static final int rl_upload_back_doc_preview = 2131365486;
    public static final int rl_upload_child;
    public static final int rl_upload_container;
    public static final int rl_upload_content_holder = 2131365489;
    public static final int rl_upload_doc_preview = 2131365490;
    public static final int rl_upload_parent = 2131365491;
    public static final int rl_verify_act_parent = 2131365492;
    public static final int rl_wallet_data_holder;
    public static final int rl_webview_child;
    public static final int rl_webview_parent = 2131365497;
    public static final int rl_you_get_txt = 2131365498;
    public static final int rne_tnc_bg = 2131365499;
    public static final int rne_tnc_child = 2131365500;
    public static final int rne_tnc_header_rl = 2131365501;
    public static final int rne_tnc_header_tv = 2131365502;
    public static final int rne_tnc_wc_close_IV = 2131365503;
    /**
     * root (2131365504) is a literal; rootLayout, blank, receives 2131365505.
     */
    public static final int root = 2131365504;
    public static final int rootLayout;
    public static final int rotate_scroll_wheel = 2131365506;
    public static final int rounded = 2131365507;
    public static final int row_index_key = 2131365508;
    public static final int rummy_add_cash_header = 2131365512;
    public static final int rupee_symbol = 2131365516;
    public static final int rvCountries = 2131365518;
    public static final int rvDocuments = 2131365519;
    public static final int rvFileTypePicker = 2131365520;
    public static final int rvFiles = 2131365521;
    public static final int rvList = 2131365523;
    public static final int rzp_innerbox = 2131365524;
    public static final int rzp_outerbox = 2131365525;
    public static final int rzp_securedpayments = 2131365526;
    public static final int rzp_theMainMagicView = 2131365527;
    public static final int salary_spinner;
    public static final int sampleingapp_header_tv;
    public static final int sampleingapp_info_tv;
    public static final int sampleingapp_plus_tv;
    public static final int sampleingapp_pref_header_rl;
    public static final int sampleingapp_pref_heading_msg_tv;
    public static final int sampleingapp_pref_rl;
    public static final int sampleingapp_toggle_iv;
    public static final int sandbox = 2131365536;
    public static final int satellite = 2131365537;
    public static final int save_btn;
    public static final int save_non_transition_alpha = 2131365562;
    public static final int save_overlay_view = 2131365578;
    public static final int sawtooth = 2131365591;
    public static final int scale = 2131365592;
    public static final int scale_scroll_wheel = 2131365593;
    public static final int scartch_expire_tv;
    public static final int scratch_blast_iv;
    public static final int scratch_card_gv;
    public static final int scratch_popup_main_rel;
    public static final int screen = 2131365610;
    public static final int screen_alert_child_rl = 2131365611;
    public static final int screen_alert_parent_rl = 2131365612;
    public static final int screen_header_rl = 2131365613;
    public static final int scrollIndicatorDown = 2131365616;
    public static final int scrollIndicatorUp = 2131365617;
    public static final int scrollView;
    public static final int scroll_account_holder;
    public static final int scrollable = 2131365621;
    public static final int search_badge = 2131365625;
    public static final int search_bar = 2131365626;
    public static final int search_button = 2131365627;
    public static final int search_close_btn = 2131365628;
    public static final int search_edit_frame = 2131365629;
    public static final int search_go_btn = 2131365630;
    public static final int search_mag_icon = 2131365631;
    public static final int search_plate = 2131365632;
    public static final int search_src_text = 2131365633;
    public static final int search_voice_btn = 2131365634;
    public static final int seekbar = 2131365635;
    public static final int seekbar_value = 2131365636;
    public static final int select_dialog_listview = 2131365638;
    public static final int selected = 2131365639;
    public static final int selected_language;
    public static final int selectionDetails = 2131365641;
    public static final int selection_type = 2131365642;
    public static final int sendOTP_btn;
    public static final int send_invites;
    public static final int seocnd_parent_rl = 2131365646;
    public static final int sep = 2131365647;
    public static final int sep_subtitle = 2131365648;
    public static final int seperator2;
    public static final int seperator_view = 2131365650;
    public static final int server_msg;
    public static final int session_expired_header_rel = 2131365652;
    public static final int session_expired_rel = 2131365653;
    public static final int session_expired_title_tv = 2131365654;
    public static final int session_expired_txt_msg = 2131365655;
    public static final int set_password_content_ll = 2131365658;
    public static final int set_password_rel;
    public static final int set_username_content_ll = 2131365660;
    public static final int setlimitsbutton;
    public static final int sharedValueSet = 2131365673;
    public static final int sharedValueUnset = 2131365674;
    public static final int shortcut = 2131365675;
    public static final int showPanelMessageTV;
    public static final int showPanelMessageTV_RL = 2131365682;
    public static final int signUpFragment;
    public static final int signup_btn;
    public static final int signup_iv;
    public static final int signup_login_text;
    public static final int signup_mobile;
    public static final int signup_opt_tv;
    public static final int signup_resend_rl;
    public static final int signup_resend_tv;
    public static final int signup_tv;
    public static final int signup_using_password_tv = 2131365702;
    public static final int simple_message_frame_layout = 2131365703;
    public static final int simple_message_relative_layout = 2131365704;
    public static final int simple_progress_frame_layout = 2131365705;
    public static final int sin = 2131365706;
    public static final int singupBanner;
    public static final int singup_otp_inputLayout;
    public static final int skip_enable_flow;
    public static final int skipped = 2131365719;
    public static final int slide = 2131365720;
    public static final int sliderDots = 2131365721;
    public static final int sliding_pane_detail_container = 2131365722;
    public static final int sliding_pane_layout = 2131365723;
    public static final int small = 2131365724;
    public static final int small_icon = 2131365725;
    public static final int small_image1 = 2131365726;
    public static final int small_image1_collapsed = 2131365727;
    public static final int small_image2 = 2131365728;
    public static final int small_image2_collapsed = 2131365729;
    public static final int small_image3 = 2131365730;
    public static final int small_image3_collapsed = 2131365731;
    public static final int snackbar_action = 2131365732;
    public static final int snackbar_text = 2131365733;
    public static final int social_discon_parent_rl;
    public static final int social_disconn_header_rl = 2131365739;
    public static final int social_disconn_header_tv;
    public static final int social_game_seq_child;
    public static final int social_game_seq_close_IV;
    public static final int social_game_seq_parent = 2131365743;
    public static final int social_link_username_ll;
    public static final int social_link_username_rl;
    public static final int social_login_btn;
    public static final int social_login_otp_rl;
    public static final int social_login_req_opt_child;
    public static final int social_login_req_opt_parent = 2131365749;
    public static final int social_login_req_otp_rl = 2131365750;
    public static final int social_otp_child;
    public static final int social_otp_parent = 2131365752;
    public static final int social_seq_title;
    public static final int social_seq_txt_ll = 2131365754;
    public static final int social_signup_OTP_close_IV;
    public static final int social_signup_OTP_title_tv;
    public static final int social_signup_header_rl;
    public static final int social_signup_tv;
    public static final int social_user_tv_error;
    public static final int software = 2131365760;
    public static final int south = 2131365766;
    public static final int spacer = 2131365767;
    public static final int special_effects_controller_view_tag = 2131365769;
    /**
     * spinner (2131365771) and spinners_rel (2131365774) are literals; spinner1 and spinner2
     * between them receive 2131365772 and 2131365773.
     */
    public static final int spinner = 2131365771;
    public static final int spinner1;
    public static final int spinner2;
    public static final int spinners_rel = 2131365774;
    public static final int splashscreenid = 2131365775;
    public static final int spline = 2131365776;
    public static final int split_action_bar = 2131365779;
    public static final int spread = 2131365791;
    public static final int spread_inside = 2131365792;
    public static final int spring = 2131365793;
    public static final int square = 2131365794;
    public static final int squareImageView = 2131365795;
    public static final int square_header;
    public static final int square_header_layout;
    public static final int square_media_image = 2131365798;
    public static final int square_middle;
    public static final int square_preview;
    public static final int src_atop = 2131365801;
    public static final int src_in = 2131365802;
    public static final int src_over = 2131365803;
    public static final int ss_content;
    public static final int standard = 2131365805;
    /**
     * star1 to star5 hold 2131365806 to 2131365810, one apart, so starN is star1 + (N - 1).
     */
    public static final int star1 = 2131365806;
    public static final int star2 = 2131365807;
    public static final int star3 = 2131365808;
    public static final int star4 = 2131365809;
    public static final int star5 = 2131365810;
    public static final int start = 2131365811;
    public static final int startHorizontal = 2131365812;
    public static final int startToEnd = 2131365813;
    public static final int startVertical = 2131365814;
    /**
     * start_iv_1 to start_iv_5 hold 2131365817 to 2131365821.
     */
    public static final int start_iv_1 = 2131365817;
    public static final int start_iv_2 = 2131365818;
    public static final int start_iv_3 = 2131365819;
    public static final int start_iv_4 = 2131365820;
    public static final int start_iv_5 = 2131365821;
    public static final int state_arrow_iv;
    public static final int state_aspect_ratio = 2131365826;
    public static final int state_heading_tv;
    public static final int state_rotate = 2131365828;
    public static final int state_scale = 2131365829;
    public static final int state_spinner;
    public static final int stateinfo_details_tl = 2131365831;
    public static final int statementHelpText = 2131365832;
    public static final int statementText = 2131365833;
    public static final int statementTextLayout = 2131365834;
    public static final int staticLayout = 2131365835;
    public static final int staticPostLayout = 2131365836;
    public static final int statusText = 2131365837;
    public static final int status_bar_latest_event_content = 2131365839;
    public static final int status_btn_rel = 2131365840;
    public static final int status_image = 2131365842;
    public static final int status_progress = 2131365844;
    public static final int status_text = 2131365845;
    public static final int statusalert;
    public static final int step1_view = 2131365847;
    public static final int step2_view;
    public static final int stop = 2131365849;
    public static final int stop_img;
    public static final int story_border = 2131365851;
    public static final int story_image = 2131365852;
    public static final int story_loader = 2131365853;
    public static final int story_thumbnail = 2131365854;
    public static final int story_title = 2131365855;
    public static final int stretch = 2131365856;
    public static final int strict_sandbox = 2131365857;
    public static final int strokeRipple = 2131365858;
    public static final int study_video_loader = 2131365859;
    public static final int submenuarrow = 2131365861;
    public static final int submit = 2131365862;
    public static final int submit_area = 2131365863;
    public static final int submit_tv = 2131365864;
    public static final int subtitle = 2131365865;
    public static final int success_screen = 2131365867;
    public static final int success_screen_ll;
    public static final int success_tick;
    public static final int success_tick_IV;
    public static final int successfully_verified_tv;
    public static final int suggested_names_rv;
    public static final int suggested_tv;
    public static final int suggested_username_block;
    public static final int suggested_username_tv;
    public static final int suggestions_ll;
    public static final int surprisebonusAmountTV;
    public static final int surprisebonusTV;
    public static final int surprisebonusinstant_ll;
    public static final int surprisebonusinstantamounttv;
    public static final int surprisebonuslocked_ll;
    public static final int surprisebonuslockedamounttv;
    public static final int switchWidget = 2131365888;
    public static final int tVRatingConfirmation = 2131365896;
    /**
     * tab (2131365897), tab1, tab2, tab2Scroll, tabLayout and tabText are assigned in the static
     * block, while tab2Content (2131365900), tabMode (2131365903) and tab_layout (2131365905) are
     * literals; tabLayout (2131365902) and tab_layout are separate ids.
     */
    public static final int tab;
    public static final int tab1;
    public static final int tab2;
    public static final int tab2Content = 2131365900;
    public static final int tab2Scroll;
    public static final int tabLayout;
    public static final int tabMode = 2131365903;
    public static final int tabText;
    public static final int tab_layout = 2131365905;
    public static final int table_view_divider;
    public static final int tag_accessibility_actions = 2131365925;
    public static final int tag_accessibility_clickable_spans = 2131365926;
    public static final int tag_accessibility_heading = 2131365927;
    public static final int tag_accessibility_pane_title = 2131365928;
    public static final int tag_on_apply_window_listener = 2131365929;
    public static final int tag_on_receive_content_listener = 2131365930;
    public static final int tag_on_receive_content_mime_types = 2131365931;
    public static final int tag_screen_reader_focusable = 2131365932;
    public static final int tag_state_description = 2131365933;
    public static final int tag_transition_group = 2131365934;
    public static final int tag_unhandled_key_event_manager = 2131365935;
    public static final int tag_unhandled_key_listeners = 2131365936;
    public static final int tag_window_insets_animation_callback = 2131365937;
    public static final int template_layout = 2131365938;
    public static final int terms_conditions_tv;
    public static final int terrain = 2131365940;
    public static final int test = 2131365941;
    public static final int test1;
    /**
     * text (2131365943) is a literal; text1 and text2 are blank and receive 2131365944 and
     * 2131365945.
     */
    public static final int text = 2131365943;
    public static final int text1;
    public static final int text2;
    public static final int textCL_info_item;
    public static final int textInputEditText = 2131365948;
    public static final int textSpacerNoButtons = 2131365949;
    public static final int textSpacerNoTitle = 2131365950;
    public static final int textWatcher = 2131365956;
    public static final int text_input_end_icon = 2131365958;
    public static final int text_input_error_icon = 2131365959;
    public static final int text_input_start_icon = 2131365960;
    public static final int text_view_crop = 2131365961;
    public static final int text_view_rotate = 2131365962;
    public static final int text_view_scale = 2131365963;
    public static final int textinput_counter = 2131365965;
    public static final int textinput_error = 2131365966;
    public static final int textinput_helper_text = 2131365967;
    public static final int textinput_placeholder = 2131365968;
    public static final int textinput_prefix_text = 2131365969;
    public static final int textinput_suffix_text = 2131365970;
    public static final int texture_container = 2131365971;
    public static final int thank_you_imgv = 2131365973;
    public static final int thank_you_layout = 2131365974;
    public static final int thank_you_screen_text = 2131365975;
    public static final int time = 2131365985;
    public static final int timeNow = 2131365986;
    public static final int timestamp = 2131365993;
    public static final int timestamp_linear_layout = 2131365994;
    public static final int timestamp_relative_layout = 2131365995;
    public static final int timimgs_tv = 2131365996;
    public static final int timings_rel;
    public static final int title = 2131365999;
    public static final int titleDividerNoCustom = 2131366000;
    public static final int titleText;
    public static final int title_header;
    public static final int title_template = 2131366004;
    public static final int title_text = 2131366005;
    public static final int title_tv;
    public static final int tl_aadhaar_info;
    public static final int tl_paninfo;
    public static final int tl_social_holder;
    public static final int tnc_parent = 2131366010;
    public static final int to_tv = 2131366012;
    public static final int toolTipView;
    public static final int tool_tip_arrow_iv;
    public static final int tool_tip_rupee_view;
    public static final int tool_tip_tv;
    public static final int toolbar;
    public static final int toolbar_rel = 2131366019;
    public static final int toolbar_title = 2131366020;
    public static final int tooltipTv;
    public static final int top = 2131366027;
    public static final int topBar = 2131366028;
    public static final int topContainer = 2131366029;
    public static final int topPanel = 2131366030;
    public static final int top_guideline = 2131366031;
    public static final int totalEarnings_ll;
    public static final int total_bal_iv = 2131366033;
    public static final int total_bal_parent = 2131366034;
    public static final int total_earned_amount_tv;
    public static final int total_earnings_tv;
    public static final int total_gifts_earned_missions_tv;
    public static final int total_gifts_earned_tv;
    public static final int totalamountTv;
    public static final int totalbal_lock = 2131366046;
    public static final int touch_outside = 2131366047;
    public static final int tr_doc_error_row;
    public static final int tr_socila_types = 2131366098;
    public static final int tr_state_heading = 2131366099;
    public static final int transaction_addcash_btn;
    public static final int transaction_addcash_btn_info_tv;
    public static final int transaction_details_info;
    public static final int transaction_details_tv;
    public static final int transaction_tv;
    public static final int transition_clip = 2131366108;
    public static final int transition_current_scene = 2131366109;
    public static final int transition_image_transform = 2131366110;
    public static final int transition_layout_save = 2131366111;
    public static final int transition_pause_alpha = 2131366112;
    public static final int transition_position = 2131366113;
    public static final int transition_scene_layoutid_cache = 2131366114;
    public static final int transition_transform = 2131366115;
    public static final int triangle = 2131366116;
    public static final int tvAddValue;
    public static final int tvAddValue_1;
    public static final int tvAddValue_2;
    public static final int tvAmount = 2131366137;
    public static final int tvBranding = 2131366139;
    public static final int tvCallUs;
    public static final int tvChatWithUs;
    public static final int tvChildAnswer;
    public static final int tvChildQuestion;
    public static final int tvDesc = 2131366146;
    public static final int tvDifferentKeywords;
    public static final int tvError = 2131366148;
    public static final int tvFaqsTitle;
    public static final int tvFileName = 2131366150;
    public static final int tvFileSize = 2131366151;
    public static final int tvFlatValue;
    public static final int tvHint = 2131366157;
    public static final int tvHintLabel = 2131366158;
    public static final int tvInfo = 2131366159;
    public static final int tvLabel = 2131366160;
    public static final int tvLoadingMsg = 2131366163;
    public static final int tvLogin;
    public static final int tvName = 2131366166;
    public static final int tvNoResults;
    public static final int tvNoteTV;
    public static final int tvNoteText;
    public static final int tvPage = 2131366175;
    public static final int tvParentTitle;
    public static final int tvPaymentText;
    public static final int tvRetryTitle = 2131366180;
    public static final int tvStatus = 2131366182;
    public static final int tvSubTitle = 2131366186;
    public static final int tvSubtitle = 2131366187;
    public static final int tvTitle = 2131366188;
    public static final int tvUploadingMsg = 2131366190;
    public static final int tvWriteToUs;
    /**
     * tv_Social_header (2131366198) precedes tv_aadhaarNum_heading (2131366200) because upper-case
     * 'S' sorts before lower-case 'a'.
     */
    public static final int tv_Social_header;
    public static final int tv_aadhaarNum_heading;
    public static final int tv_aadhaar_Camera;
    public static final int tv_aadhaar_DOB;
    public static final int tv_aadhaar_DOB_value;
    public static final int tv_aadhaar_back_Camera;
    public static final int tv_aadhaar_back_doc;
    public static final int tv_aadhaar_desc = 2131366206;
    public static final int tv_aadhaar_doc;
    public static final int tv_aadhaar_edit_error;
    public static final int tv_aadhaar_error;
    public static final int tv_aadhaar_error_digilocker;
    public static final int tv_aadhaar_gender;
    public static final int tv_aadhaar_gender_value;
    public static final int tv_aadhaar_name_value;
    public static final int tv_aadhaar_num_error;
    public static final int tv_aadhaar_num_text;
    public static final int tv_aadhaar_number;
    public static final int tv_aadhaar_number_value;
    public static final int tv_aadhaar_title = 2131366218;
    public static final int tv_aadhar_error;
    public static final int tv_aadhar_heading;
    public static final int tv_ace_value = 2131366221;
    public static final int tv_aceleve_info;
    public static final int tv_acelevel = 2131366223;
    public static final int tv_acelevel_value;
    public static final int tv_acepoint_value;
    public static final int tv_acepoints_value_heading;
    public static final int tv_age_check_error;
    public static final int tv_amount = 2131366232;
    public static final int tv_ap_table_heading1;
    public static final int tv_approvel = 2131366234;
    public static final int tv_cam;
    public static final int tv_cashlimit_heading = 2131366257;
    public static final int tv_change_pwd_error;
    public static final int tv_club_info = 2131366265;
    public static final int tv_colon = 2131366266;
    public static final int tv_comparepanverification;
    public static final int tv_confirm_pwd_error;
    public static final int tv_confirm_pwd_show;
    public static final int tv_curent_limit_error;
    public static final int tv_current_pwd_error;
    public static final int tv_custom_limit_heading;
    public static final int tv_custom_txt;
    public static final int tv_custom_user_data;
    public static final int tv_email_error;
    public static final int tv_enable_notifications;
    public static final int tv_experian_status;
    public static final int tv_favourites;
    public static final int tv_file;
    public static final int tv_funchips = 2131366310;
    public static final int tv_funchips_value = 2131366311;
    public static final int tv_gifts_earned;
    public static final int tv_gifts_earned_missions = 2131366326;
    public static final int tv_guidelines_heading;
    public static final int tv_gv_amount_earned;
    public static final int tv_heading;
    public static final int tv_home = 2131366346;
    public static final int tv_identity;
    public static final int tv_identity_error;
    public static final int tv_identity_note;
    public static final int tv_indicator_text;
    public static final int tv_instant_text;
    public static final int tv_kyc_consent_check;
    public static final int tv_kyc_failed_reason;
    public static final int tv_kyc_heading = 2131366360;
    public static final int tv_kyc_redirection;
    public static final int tv_kyc_verification_status;
    public static final int tv_limit_note;
    public static final int tv_link_user_msg;
    public static final int tv_login_pwd_error;
    public static final int tv_login_user_error;
    public static final int tv_message = 2131366376;
    public static final int tv_missions_amount_earned = 2131366380;
    public static final int tv_mobile_error;
    public static final int tv_mobile_prefix;
    public static final int tv_monthly_income_heading;
    public static final int tv_monthly_text;
    public static final int tv_more_info;
    public static final int tv_msg;
    public static final int tv_new_al_heading;
    public static final int tv_new_pwd_error;
    public static final int tv_new_pwd_show;
    public static final int tv_next_acelevel_info = 2131366392;
    public static final int tv_note = 2131366393;
    public static final int tv_note_1 = 2131366395;
    public static final int tv_note_2 = 2131366396;
    public static final int tv_note_no_1 = 2131366398;
    public static final int tv_note_no_2 = 2131366399;
    public static final int tv_note_txt;
    public static final int tv_notif_count = 2131366401;
    public static final int tv_online_count = 2131366406;
    public static final int tv_panNumheading;
    public static final int tv_pan_DOB;
    public static final int tv_pan_DOB_value;
    public static final int tv_pan_Dob;
    public static final int tv_pan_name;
    public static final int tv_pan_name_value;
    public static final int tv_pan_value;
    public static final int tv_payment_heading;
    public static final int tv_playerCount;
    public static final int tv_player_greetings = 2131366427;
    public static final int tv_player_name;
    public static final int tv_pointer;
    public static final int tv_preference_heading;
    public static final int tv_prefix_mobile;
    public static final int tv_pwd_error;
    public static final int tv_pwd_heading;
    public static final int tv_quickMenuItem;
    public static final int tv_recom_monthly_income;
    public static final int tv_refer_error;
    public static final int tv_reset_pwd_username;
    public static final int tv_rewards_heading = 2131366453;
    public static final int tv_rupee;
    public static final int tv_salary_note;
    public static final int tv_salaryuser_data;
    public static final int tv_select_document_tv;
    public static final int tv_server_pwd_error;
    public static final int tv_signup_age;
    public static final int tv_signup_age_2;
    public static final int tv_skip;
    public static final int tv_social_disconnnect_msg;
    public static final int tv_social_disconnnect_note;
    public static final int tv_state_heading;
    public static final int tv_state_value;
    public static final int tv_states;
    public static final int tv_stay_to_update;
    public static final int tv_step1 = 2131366480;
    public static final int tv_step2 = 2131366481;
    public static final int tv_story_title = 2131366482;
    public static final int tv_support_text;
    public static final int tv_tds_view;
    public static final int tv_total_amt;
    public static final int tv_upload;
    public static final int tv_upload_doc2_status;
    public static final int tv_upload_files_msg;
    public static final int tv_upload_kyc_status;
    public static final int tv_upload_mobile_status;
    public static final int tv_upload_status;
    public static final int tv_user_error;
    public static final int tv_verify_progrss;
    public static final int tv_webviewHeader;
    public static final int tvpwd_show;
    public static final int tvuName;
    public static final int txtItemLeft;
    public static final int txtItemRight;
    public static final int txtMissionsAlertHint;
    public static final int txtMissionsAlertTitle;
    public static final int txtMissionsTourneyTicketName;
    public static final int uName_heading_tv;
    public static final int uName_row_tr = 2131366533;
    public static final int uName_value_tv;
    public static final int ucrop = 2131366535;
    public static final int ucrop_frame = 2131366536;
    public static final int ucrop_photobox = 2131366537;
    public static final int ui_states_layout = 2131366538;
    public static final int unavailable_screen = 2131366539;
    public static final int unchecked = 2131366540;
    public static final int uniform = 2131366541;
    public static final int unknown = 2131366542;
    public static final int unlabeled = 2131366543;
    public static final int up = 2131366544;
    public static final int up_layout;
    public static final int updatenow_button = 2131366548;
    public static final int upgradeBtn = 2131366549;
    public static final int upgradeDialogRL = 2131366550;
    public static final int upgrade_app_main_rl;
    public static final int upgrade_no;
    public static final int upgrade_time_left = 2131366553;
    public static final int upgrade_update_item;
    public static final int upgrade_yes;
    public static final int upgradeinfo_tv = 2131366557;
    public static final int upgrader_option_message;
    public static final int upgrader_statusalert;
    public static final int upload_aadhar_tv;
    public static final int upload_details;
    public static final int upload_options;
    public static final int upload_options_ll = 2131366563;
    public static final int upload_options_text_ll;
    public static final int uploading_fragment = 2131366565;
    public static final int upsellBtn;
    public static final int upto_tv;
    public static final int useOTPTV;
    public static final int user_acelevel_layout = 2131366571;
    public static final int user_action_content_rl;
    public static final int user_details_ll = 2131366573;
    public static final int user_info_parent = 2131366574;
    public static final int user_name_tv;
    public static final int useraction_details_tl = 2131366576;
    public static final int userdetails_rel = 2131366578;
    public static final int userlevel_info = 2131366579;
    public static final int username_note_tv;
    public static final int username_rel = 2131366581;
    public static final int vBottomDivider = 2131366584;
    public static final int vTopDivider = 2131366585;
    public static final int v_flash = 2131366586;
    public static final int v_line = 2131366589;
    public static final int vector1;
    public static final int vector_8;
    public static final int verification_success_anim;
    public static final int verification_txt;
    public static final int verify_acc_close_IV;
    public static final int verify_acc_error;
    public static final int verify_acc_opt_tv;
    public static final int verify_act_button;
    public static final int verify_otp_button;
    public static final int verify_otp_msg_tv;
    public static final int version_hint_tv;
    public static final int version_info_main_rl;
    public static final int version_rl = 2131366604;
    public static final int version_tv;
    public static final int version_updates_ll;
    public static final int vertical = 2131366608;
    public static final int vertical_div;
    public static final int vertical_only = 2131366610;
    public static final int videoContainer = 2131366615;
    public static final int video_frame = 2131366618;
    /**
     * view (2131366619) and view1 (2131366620) are literals; viewBrokenLine (2131366621) and
     * viewPager (2131366623) are assigned in the static block, and viewPager is distinct from the
     * literal view_pager (2131366635).
     */
    public static final int view = 2131366619;
    public static final int view1 = 2131366620;
    public static final int viewBrokenLine;
    public static final int viewPager;
    public static final int viewPayment;
    public static final int viewSpace;
    public static final int view_divider;
    public static final int view_flipper = 2131366629;
    public static final int view_kyc_divider;
    public static final int view_mobile_divider;
    public static final int view_offset_helper = 2131366633;
    public static final int view_overlay = 2131366634;
    public static final int view_pager = 2131366635;
    public static final int view_pager_stories = 2131366636;
    public static final int view_transition = 2131366637;
    public static final int view_tree_lifecycle_owner = 2131366638;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131366639;
    public static final int view_tree_saved_state_registry_owner = 2131366640;
    public static final int view_tree_view_model_store_owner = 2131366641;
    public static final int visible = 2131366648;
    public static final int visible_removing_fragment_view_tag = 2131366649;
    public static final int vm_content_rl = 2131366650;
    public static final int vm_header_rl = 2131366651;
    public static final int vvContainer = 2131366652;
    public static final int vvReview = 2131366653;
    public static final int wallet_balance;
    public static final int wallet_click = 2131366659;
    public static final int wallet_close_arrow = 2131366660;
    public static final int wallet_line = 2131366661;
    public static final int wallet_ll = 2131366662;
    public static final int wallet_parent = 2131366664;
    public static final int wattsapp_info_tv = 2131366665;
    public static final int webCoreWebView = 2131366667;
    /**
     * webView (2131366668) is a literal, while web_closeIv (2131366669), web_container
     * (2131366670) and webview (2131366671) are assigned in the static block; webView and webview
     * differ only in case.
     */
    public static final int webView = 2131366668;
    public static final int web_closeIv;
    public static final int web_container;
    public static final int webview;
    public static final int weeklyLimit_headerTV;
    public static final int weeklyLimit_tableValue_TV;
    public static final int weekly_limits_view;
    public static final int welcomeNote = 2131366675;
    public static final int west = 2131366678;
    public static final int whatsapp_header_tv;
    public static final int whatsapp_plus_tv;
    public static final int whatsapp_pref_header_rl;
    public static final int whatsapp_pref_heading_msg_tv = 2131366682;
    public static final int whatsapp_pref_rl;
    public static final int whatsapp_toggle_iv;
    public static final int wide = 2131366685;
    public static final int win_amount_tv;
    public static final int winnigs_bonus_info_tv = 2131366689;
    public static final int with_icon = 2131366692;
    public static final int withinBounds = 2131366693;
    public static final int workflowLoadingContent = 2131366694;
    public static final int wrap = 2131366695;
    public static final int wrap_content = 2131366696;
    public static final int wrap_content_constrained = 2131366697;
    public static final int wrapped_composition_tag = 2131366698;
    public static final int wrapper_controls = 2131366699;
    public static final int wrapper_reset_rotate = 2131366700;
    public static final int wrapper_rotate_by_angle = 2131366701;
    public static final int wrapper_states = 2131366702;
    public static final int x_left = 2131366704;
    public static final int x_right = 2131366705;
    /**
     * yes_button receives 2131366708 in the static block.
     */
    public static final int yes_button;
    public static final int you_earn;
    public static final int you_earn_cl;
    public static final int you_earn_layout;
    public static final int you_earn_tv;
    public static final int you_save_tv;
    public static final int youget_addcash_arrow_iv;
    public static final int yougot_TV;
    public static final int your_lang_saved;
    /**
     * The zxing_ literals run 2131366717 to 2131366725, directly above your_lang_saved
     * (2131366716), the highest value the static block assigns.
     */
    public static final int zxing_back_button = 2131366717;
    public static final int zxing_camera_closed = 2131366718;
    public static final int zxing_camera_error = 2131366719;
    public static final int zxing_decode = 2131366720;
    public static final int zxing_decode_failed = 2131366721;
    public static final int zxing_decode_succeeded = 2131366722;
    public static final int zxing_possible_result_points = 2131366723;
    public static final int zxing_preview_failed = 2131366724;
    public static final int zxing_prewiew_size_ready = 2131366725;

    static {
        // Runs once when ViewIds is initialized, assigning each blank field exactly once, in
        // textual order; until then those fields hold 0. The literal fields are constant variables
        // and are already set before this block runs. button_text gets 2131362231 here.
        button_text = 2131362231;
        calls_plus_tv = 2131362241;
        cancelRedeemInfoDummyIV = 2131362248;
        cancel_pending_redeemRL = 2131362251;
        cancel_radio_btn = 2131362252;
        cancel_rdm_rl = 2131362253;
        cancel_redeem_amount = 2131362254;
        cancel_redeem_tv = 2131362256;
        cancel_tv = 2131362258;
        cancelled_amount = 2131362259;
        capture = 2131362262;
        cash_lock = 2131362302;
        cb_custom_limit_selector = 2131362352;
        cb_instant_online_verification = 2131362354;
        cb_monthly_income = 2131362355;
        cb_online_verification = 2131362356;
        cb_upload_aadhaar = 2131362357;
        change_password_view = 2131362381;
        change_pwd_error_tv = 2131362382;
        change_pwd_et = 2131362383;
        change_pwd_iv = 2131362384;
        change_pwd_tr = 2131362385;
        change_username_child = 2131362387;
        change_username_error = 2131362388;
        change_username_et = 2131362389;
        change_username_rl = 2131362391;
        checkAgeGroup = 2131362392;
        checkBoxLayer = 2131362393;
        checkIV = 2131362394;
        child_rl_success_page = 2131362411;
        chunks_banner = 2131362415;
        clCallUs = 2131362417;
        clChatWithUs = 2131362418;
        clChild = 2131362419;
        clFlatOff = 2131362421;
        clRecommendedTitle = 2131362426;
        clWriteToUs = 2131362428;
        cl_kyc_verification_content = 2131362454;
        cl_parent = 2131362459;
        claimGVAnim = 2131362471;
        claimGVParentView = 2131362472;
        clear_text = 2131362475;
        // close receives 2131362481 here; the closeXxx and close_ fields that follow receive
        // distinct values although several names differ only in case.
        close = 2131362481;
        closeDialog = 2131362483;
        closeDummyIv = 2131362484;
        closeIV = 2131362485;
        closeImg = 2131362486;
        closeIv = 2131362487;
        close_IV = 2131362488;
        close_iv = 2131362491;
        close_option = 2131362494;
        communication_details_rel = 2131362513;
        communication_rel = 2131362514;
        communications_ll = 2131362517;
        confirm_aadhar_tv = 2131362523;
        confirm_btn = 2131362524;
        confirm_buttons_ll = 2131362526;
        confirm_change_pwd_et = 2131362527;
        confirm_change_pwd_iv = 2131362528;
        confirm_popup_ll = 2131362530;
        confirm_popup_tv = 2131362531;
        confirm_pwd_error = 2131362532;
        confirm_pwd_et = 2131362533;
        confirm_pwd_rel = 2131362534;
        confirm_reset_password_rel = 2131362535;
        confirm_reset_pwd_et = 2131362536;
        // consentChecks receives 2131362543, one below the literal constraint (2131362544);
        // assigning it, or any field here, a second time would not compile because each is final.
        consentChecks = 2131362543;
        content_cl = 2131362551;
        createAccountTV = 2131362579;
        create_pwd_button = 2131362580;
        crnt_limit_divider = 2131362582;
        cs_calls_details_rel = 2131362583;
        cs_calls_ll = 2131362584;
        cs_save_btn = 2131362585;
        current_pwd_et = 2131362596;
        current_pwd_iv = 2131362597;
        custom_snackbar_action = 2131362603;
        custom_snackbar_text = 2131362604;
        custom_toast_message = 2131362606;
        custom_weeklyLimit_headerTV = 2131362607;
        custom_weeklyLimit_tableValueTV = 2131362608;
        daily_limits_view = 2131362617;
        dataRow = 2131362620;
        dataRow1 = 2131362621;
        dataRow2 = 2131362622;
        date_ll = 2131362625;
        date_tv = 2131362627;
        delete_attachment_ic = 2131362643;
        deposit_info_ll = 2131362650;
        deposit_info_rel = 2131362651;
        deposit_info_rel_1 = 2131362652;
        deposits_iv = 2131362655;
        deposits_locked_rel = 2131362656;
        descriptionTV = 2131362662;
        design_bottom_sheet = 2131362665;
        dialogButton = 2131362676;
        dialogHeaderTV = 2131362677;
        dialog_button = 2131362679;
        dialog_child = 2131362680;
        dialog_header_rl = 2131362682;
        didnt_receive_otp_tv = 2131362692;
        digilockerView = 2131362693;
        dintreceiveLayout = 2131362695;
        disconnection_rel = 2131362723;
        disconnection_title_tv = 2131362725;
        disconnection_txt_msg = 2131362728;
        divider = 2131362733;
        divider2 = 2131362735;
        divider_view = 2131362738;
        dividing_line = 2131362739;
        dob_heading_tv = 2131362740;
        dob_vlaue_tv = 2131362742;
        doc1_layout = 2131362743;
        doc2_icon_iv = 2131362744;
        doc_experian_icon_iv = 2131362749;
        doc_file_view_ll = 2131362750;
        doc_icon = 2131362751;
        doc_icon_iv = 2131362752;
        doc_upload_btn = 2131362753;
        doneBtn = 2131362757;
        drawableImageView = 2131362769;
        dummyBackBtn = 2131362782;
        dummyCloseView = 2131362784;
        dummyView = 2131362786;
        dummyView1 = 2131362787;
        dummyView11 = 2131362788;
        dummyView12 = 2131362789;
        earn_up_to = 2131362799;
        editNumber = 2131362805;
        editText = 2131362806;
        edit_aadhaar_note_rl = 2131362807;
        edit_username_dialog_header = 2131362810;
        edt_search = 2131362812;
        email_view = 2131362815;
        enter_bonus_code = 2131362827;
        enter_bonus_code_ll = 2131362828;
        enter_code_edit_text = 2131362829;
        enter_otp_rl = 2131362830;
        errorRL = 2131362836;
        errorTV = 2131362837;
        errorTV1 = 2131362838;
        error_ll = 2131362839;
        error_tv = 2131362840;
        etLoginID = 2131362843;
        etSearchKeywords = 2131362845;
        et_aadhaar_number = 2131362846;
        et_email = 2131362847;
        et_gv_parent = 2131362848;
        et_mob = 2131362850;
        example_description_tv = 2131362852;
        example_title_tv = 2131362853;
        expandableListView = 2131362857;
        expiry_date_tv = 2131362860;
        expiry_details_tv = 2131362861;
        failed_bonus_contact_tv = 2131362873;
        failed_bonus_info_tv = 2131362874;
        failed_bonus_tv = 2131362875;
        faq_description_tv = 2131362877;
        faq_icon = 2131362878;
        faq_question_tv = 2131362879;
        faq_text = 2131362880;
        fb_link_acct_header_rl = 2131362882;
        fb_link_act_content_ll = 2131362883;
        fb_login_mock_rl = 2131362884;
        fb_toggle_icon = 2131362885;
        ff_real_chips_tv = 2131362887;
        fg_parent_webrl = 2131362888;
        fg_webview = 2131362889;
        final_confirm_screen_header = 2131362903;
        footer_1 = 2131362926;
        footer_divider = 2131362933;
        forgot_password_tv = 2131362954;
        forgot_username_rl = 2131362955;
        forgot_username_tv = 2131362956;
        fragment_container = 2131362957;
        frameBottomSheet = 2131362959;
        friend_adds_tv = 2131362962;
        friend_gameplay_progress_max_tv = 2131362963;
        friend_gameplay_progress_min_tv = 2131362964;
        friend_transaction_amount_tv = 2131362965;
        friend_transaction_earnupto_tv = 2131362966;
        friend_transaction_inner_ll = 2131362967;
        friend_transaction_tv = 2131362970;
        friend_transaction_youearned_tv = 2131362971;
        friends_add_layout = 2131362972;
        friends_add_tv = 2131362973;
        gamedownloadMessageTV = 2131363023;
        gamedownloadToastLayoutll = 2131363024;
        // get_rel and get_rel_rdm receive 2131363034 and 2131363035.
        get_rel = 2131363034;
        get_rel_rdm = 2131363035;
        gidelines_txt = 2131363038;
        gift_view = 2131363040;
        gift_voucher_chunks_rel = 2131363042;
        gift_voucher_gsv_rel = 2131363043;
        gift_voucher_rel = 2131363044;
        gift_voucher_scratchcard_rel = 2131363045;
        gift_voucher_thirdparty_rel = 2131363046;
        gift_voucher_tourney_rel = 2131363047;
        gifts_banner_heading = 2131363048;
        gifts_earned_amount = 2131363049;
        google_toggle_icon = 2131363064;
        gst_a23_alert_btn = 2131363081;
        gst_deducted_tv = 2131363082;
        gst_info_rel = 2131363083;
        gstpaid_ll = 2131363084;
        gstpaidtv = 2131363085;
        gsv_amt_container_rel = 2131363086;
        guidelines_close = 2131363111;
        gv_chunk_claim_btn = 2131363115;
        gv_chunk_gift_iv = 2131363116;
        gv_chunk_tv_rupee = 2131363117;
        gv_chunk_win_amount_tv = 2131363118;
        gv_chunks_amount_main_ll = 2131363119;
        gv_chunks_comming_tv = 2131363120;
        gv_chunks_expire_rel = 2131363122;
        gv_chunks_expire_tv = 2131363123;
        gv_chunks_main_bg_rel = 2131363124;
        gv_chunks_number_tv = 2131363125;
        gv_claim_btn = 2131363127;
        gv_claim_tv_rupee = 2131363130;
        gv_claim_win_amount_tv = 2131363131;
        gv_claim_yougot_TV = 2131363132;
        gv_details_rel = 2131363133;
        gv_edit_text_parent = 2131363134;
        gv_error_tv = 2131363135;
        gv_grid_chunks_gift_ll = 2131363136;
        gv_grid_chunks_ll = 2131363137;
        gv_grid_chunks_lock_iv = 2131363138;
        gv_grid_expire_tv = 2131363139;
        gv_grid_lock = 2131363140;
        gv_grid_scratch_expire_tv = 2131363144;
        gv_grid_scratch_main_ll = 2131363145;
        gv_grid_scratchcard_lock = 2131363147;
        gv_grid_scratchcard_rel = 2131363148;
        gv_grid_thirdparty_expire_tv = 2131363149;
        gv_grid_thirdparty_lock = 2131363150;
        gv_grid_thirdparty_rel = 2131363152;
        gv_grid_tourney_expire_tv = 2131363153;
        gv_grid_tourney_id_tv = 2131363154;
        gv_grid_tourney_lock_iv = 2131363155;
        gv_grid_tourney_rel = 2131363157;
        gv_header_rl = 2131363158;
        gv_moredetails_tv = 2131363161;
        gv_otc_expire_rel = 2131363163;
        gv_otc_gsv_amount_rel = 2131363164;
        gv_otc_gsv_claim_btn = 2131363165;
        gv_otc_gsv_close_iv = 2131363166;
        gv_otc_gsv_close_rel = 2131363167;
        gv_otc_gsv_close_tv = 2131363168;
        gv_otc_gsv_expire_banner_iv = 2131363169;
        gv_otc_gsv_expire_rel = 2131363170;
        gv_otc_gsv_gametypes_tv = 2131363171;
        gv_otc_gsv_grid_expire_tv = 2131363172;
        gv_otc_gsv_grid_main_ll = 2131363173;
        gv_otc_gsv_msg_tv = 2131363174;
        gv_otc_gsv_tv_rupee = 2131363175;
        gv_otc_gsv_types_tv = 2131363176;
        gv_otc_gsv_win_amount_tv = 2131363177;
        gv_parent_rel = 2131363178;
        gv_recycler_view = 2131363179;
        gv_scratch_amount_main_ll = 2131363180;
        gv_scratch_claim_btn = 2131363183;
        gv_scratch_error_tv = 2131363184;
        gv_scratch_expire_rel = 2131363186;
        gv_scratch_tv_rupee = 2131363188;
        gv_scratch_win_amount_tv = 2131363189;
        gv_scratch_yougot_TV = 2131363190;
        gv_scratchcard_chunks_bg_rel = 2131363191;
        gv_surprise_chunks_number_tv = 2131363193;
        gv_surprise_chunks_ontheway_tv = 2131363194;
        gv_thirdparty_claim_btn = 2131363197;
        gv_thirdparty_expire_rel = 2131363199;
        gv_thirdparty_shopping_tv = 2131363200;
        gv_thirdparty_site_name_tv = 2131363201;
        gv_thirdparty_tv_rupee = 2131363202;
        gv_thirdparty_win_amount_tv = 2131363203;
        gv_tourney_claim_btn = 2131363204;
        gv_tourney_expire_rel = 2131363206;
        gv_tourney_iV = 2131363207;
        gv_tourney_id_value_tv = 2131363208;
        gv_tv_rupee = 2131363209;
        gv_visible_claim_btn = 2131363210;
        gv_visible_claim_expire_tv = 2131363211;
        gv_visible_claim_hidden_rl = 2131363212;
        gv_visible_claim_lock = 2131363213;
        gv_visible_cliam_error_tv = 2131363214;
        gv_visible_thirdparty_claim_btn = 2131363216;
        gv_visible_thirdparty_expire_tv = 2131363217;
        gv_visible_thirdparty_lock = 2131363218;
        gv_visible_thirdparty_rel = 2131363220;
        gv_visible_thirdparty_shopping_tv = 2131363221;
        gv_visible_thirdparty_site_name_tv = 2131363222;
        gv_visible_thirdparty_tv_rupee = 2131363223;
        gv_visible_thirdparty_win_amount = 2131363224;
        gv_win_amount_tv = 2131363225;
        headerRel = 2131363255;
        headerText = 2131363257;
        header_back = 2131363259;
        header_close = 2131363265;
        header_title = 2131363299;
        header_title_tv = 2131363300;
        help_info_tv = 2131363302;
        // belrabexFlowView receives 2131363352, which places it between hybrid (2131363351) and
        // icon (2131363355) in value order.
        belrabexFlowView = 2131363352;
        imageView = 2131363375;
        imgClose = 2131363389;
        imgMissionTourneyClose = 2131363390;
        imgMissionsTicket = 2131363391;
        in_progress_button_text = 2131363398;
        include_addcash_header = 2131363415;
        indicator_text = 2131363425;
        info_ic_click = 2131363427;
        info_iv = 2131363430;
        info_wallet_amount = 2131363431;
        inputLayout = 2131363436;
        instantAmountTV = 2131363438;
        instantTv = 2131363439;
        instant_bonus_info_rel = 2131363440;
        instant_ll = 2131363441;
        ivArrowDown = 2131363480;
        ivBtnSearch = 2131363482;
        ivCallUs = 2131363483;
        ivCamera = 2131363484;
        ivChatWithUs = 2131363485;
        ivCorrect = 2131363488;
        ivDropDown = 2131363491;
        ivFlatOff = 2131363494;
        ivGallery = 2131363495;
        ivMasterVisa = 2131363499;
        ivUpi = 2131363504;
        ivWriteToUs = 2131363505;
        iv_aadhaar_back_aadhaar_doc_upload = 2131363508;
        iv_aadhaar_back_cam_upload = 2131363509;
        iv_aadhaar_back_upload_view = 2131363511;
        iv_aadhaar_front_aadhaar_doc_upload = 2131363513;
        iv_aadhaar_front_cam_upload = 2131363514;
        iv_aadhaar_front_upload_view = 2131363516;
        iv_aadhar_verify_tick = 2131363519;
        iv_addcash_cash_lock = 2131363521;
        iv_addcash_wallet_icon = 2131363522;
        iv_age_check = 2131363523;
        iv_age_check_2 = 2131363524;
        iv_attempt_tick = 2131363526;
        iv_bg = 2131363532;
        iv_brand_ambassador_banner_login = 2131363536;
        iv_brand_ambassador_banner_signup = 2131363537;
        iv_calender = 2131363542;
        iv_close = 2131363550;
        iv_cnf_pwd = 2131363556;
        iv_dummy = 2131363561;
        iv_email_verify_tick = 2131363563;
        iv_experian_tick = 2131363566;
        iv_fb_icon = 2131363567;
        iv_fb_login = 2131363568;
        iv_fb_toogle_icon = 2131363569;
        iv_google_icon = 2131363584;
        iv_google_login = 2131363585;
        iv_google_toogle_icon = 2131363586;
        iv_identity_verify_tick = 2131363593;
        iv_info = 2131363594;
        iv_info_digilocker = 2131363595;
        iv_instant_icon = 2131363596;
        iv_kyc_consent_check = 2131363598;
        iv_kyc_upload_tick = 2131363600;
        iv_loading_progress = 2131363606;
        iv_mob_verify_tick = 2131363616;
        iv_mobile_upload_tick = 2131363618;
        iv_myaccount_star = 2131363619;
        iv_otc_gsc_gv_grid_lock = 2131363624;
        iv_pan_details_close = 2131363625;
        iv_pointer = 2131363630;
        iv_pwd = 2131363635;
        iv_quickMenuItem = 2131363638;
        iv_radio = 2131363639;
        iv_refer_code = 2131363643;
        iv_step1 = 2131363654;
        iv_step2 = 2131363655;
        iv_upload_tick = 2131363666;
        knowMoreButton = 2131363686;
        kyc_aadhaarName_row = 2131363687;
        kyc_aadhaar_data_row = 2131363688;
        kyc_aadhaar_gender_row = 2131363689;
        kyc_aadhaar_number_row = 2131363690;
        kyc_aadhar_cl = 2131363693;
        kyc_aadhar_confirm_btn = 2131363695;
        kyc_aadhar_error_ll = 2131363696;
        kyc_aadhar_error_tv = 2131363697;
        kyc_aadhar_et = 2131363698;
        kyc_aadhar_heading_tv = 2131363699;
        kyc_aadhar_otp_ll = 2131363700;
        kyc_aadhar_text_field_ll = 2131363701;
        kyc_bottom_text_ll = 2131363705;
        kyc_digi_loading_anim = 2131363707;
        kyc_digilocker_cl = 2131363708;
        kyc_digilocker_confirm_btn = 2131363709;
        kyc_digilocker_error_ll = 2131363710;
        kyc_digilocker_error_tv = 2131363711;
        kyc_digilocker_heading_tv = 2131363712;
        kyc_digilocker_text_field_ll = 2131363713;
        kyc_digilocker_tv_1 = 2131363714;
        kyc_digilocker_tv_2 = 2131363715;
        kyc_heading_tv = 2131363716;
        kyc_icon_iv = 2131363717;
        kyc_loading_anim = 2131363719;
        kyc_pan_confirm_btn = 2131363723;
        kyc_pan_error_ll = 2131363724;
        kyc_pan_error_tv = 2131363725;
        kyc_pan_et = 2131363726;
        kyc_pan_heading_tv = 2131363727;
        kyc_pan_text_field_ll = 2131363728;
        kyc_verification_LL = 2131363731;
        kyc_verification_bottom_sheet_close = 2131363734;
        kyc_verification_bottom_sheet_heading = 2131363735;
        kyc_verification_top_banner = 2131363740;
        kyc_verification_use_alt_card_tv = 2131363741;
        languages_grid = 2131363752;
        left_divider_view = 2131363856;
        left_rect_view = 2131363859;
        left_square_view = 2131363860;
        left_tv = 2131363861;
        left_view = 2131363862;
        limits_description_tv = 2131363888;
        limits_header_ll = 2131363889;
        limits_title = 2131363890;
        lineSegment = 2131363895;
        lineView = 2131363896;
        line_iv = 2131363897;
        link_acc_btns_holder = 2131363904;
        link_acc_content_rl = 2131363905;
        link_acc_rl_child = 2131363906;
        link_acc_tv = 2131363908;
        link_acc_user_msg_tv = 2131363909;
        link_acc_user_note_tv = 2131363910;
        link_acc_welcome_tv = 2131363911;
        link_dialog_close_IV = 2131363912;
        link_header_rl = 2131363913;
        link_header_title_tv = 2131363914;
        link_header_tv = 2131363915;
        link_username_tv = 2131363916;
        list = 2131363917;
        // ll receives 2131363926, one below the literal llBottom (2131363927).
        ll = 2131363926;
        llMailOrCall = 2131363932;
        ll_aadhaar_back_container = 2131363934;
        ll_aadhaar_back_preview = 2131363935;
        ll_aadhaar_container = 2131363936;
        ll_aadhaar_front_preview = 2131363937;
        ll_aadhar_holder = 2131363939;
        ll_acepoints_table_holder = 2131363940;
        ll_addhaar_back_camera = 2131363941;
        ll_addhaar_back_doc = 2131363942;
        ll_addhaar_camera = 2131363943;
        ll_addhaar_doc = 2131363944;
        ll_al_selection_holder = 2131363945;
        ll_cashlimit_container = 2131363948;
        ll_custom_al_selection_holder = 2131363952;
        ll_custom_limit_holder = 2131363953;
        ll_fb_holder = 2131363957;
        ll_google_holder = 2131363960;
        ll_instant_aadhaar_verification_container = 2131363963;
        ll_kyc_progress = 2131363964;
        ll_monthly_income_holder = 2131363972;
        ll_online_verification = 2131363974;
        ll_responsebuttons = 2131363980;
        ll_salary_selection_holder = 2131363982;
        ll_sampleingapp_header = 2131363983;
        ll_sampleingapp_preference = 2131363984;
        ll_state_value = 2131363992;
        ll_stats = 2131363994;
        ll_upload_aadhaar = 2131364002;
        ll_vocher_info = 2131364005;
        ll_wattsapp_header = 2131364006;
        loading_progressbar = 2131364010;
        lobby_chips_rel = 2131364014;
        lobby_header_wallet_iv = 2131364015;
        location_fetching_CL = 2131364023;
        location_fetching_IV = 2131364024;
        location_fetching_tv = 2131364025;
        location_loading_lottie_view = 2131364026;
        lockedAmountTV = 2131364028;
        lockedInstantBonusInfoRel = 2131364029;
        lockedTv = 2131364030;
        locked_bonus = 2131364031;
        locked_bonus_info_rel = 2131364032;
        locked_ll = 2131364035;
        loginButton = 2131364037;
        loginFragment = 2131364038;
        loginTV = 2131364039;
        login_parent_rel = 2131364040;
        logoImage = 2131364044;
        lottieAnimationView = 2131364048;
        lottie_anim = 2131364049;
        lottie_anim_iv = 2131364050;
        lottie_kyc_status_anim = 2131364051;
        lottie_layout = 2131364053;
        lottie_quickMenuItem = 2131364056;
        lottie_rel = 2131364057;
        lvSpinnerList = 2131364080;
        main_layout = 2131364087;
        manage_payment_ll = 2131364093;
        manage_payment_tr = 2131364094;
        manage_payment_view = 2131364095;
        // maxbonus receives 2131364126.
        maxbonus = 2131364126;
        messageText = 2131364137;
        mission_desc_tv = 2131364151;
        mission_progress_bar = 2131364154;
        mission_status_hint_tv = 2131364156;
        mission_status_rel = 2131364157;
        mission_status_tv = 2131364158;
        missionsTourneyTicket = 2131364159;
        missions_customer_care_info_tv = 2131364161;
        missions_earned_amount = 2131364163;
        missions_list_item_parent = 2131364165;
        missions_parent_rel = 2131364166;
        missions_recycler_view = 2131364167;
        missions_status_btn = 2131364168;
        missions_status_iv = 2131364169;
        missions_timer_iv = 2131364170;
        mobile_close_iv = 2131364172;
        mobile_icon_iv = 2131364173;
        mobile_num_info_tv = 2131364174;
        mobile_server_verify_error = 2131364175;
        mobile_verify_child = 2131364176;
        mobile_verify_error = 2131364177;
        mobile_verify_title_tv = 2131364180;
        monthly_limits_view = 2131364188;
        more_details_tv = 2131364190;
        msg_tv = 2131364197;
        must_be_18 = 2131364223;
        my_acc_header_rl = 2131364228;
        myreferral_nodata_ll = 2131364237;
        myreferral_referral_btn = 2131364238;
        myreferrals_arrow_back_btn = 2131364239;
        myreferrals_header_title_tv = 2131364240;
        myreferrals_info_closeiv = 2131364241;
        myreferrals_info_title_tv = 2131364242;
        myreferrals_parent_rel = 2131364243;
        myreferrals_totalEarnings_amount_tv = 2131364244;
        myreferrals_ts_iv = 2131364245;
        myrefrral_ll = 2131364246;
        needs_add_money_wallet = 2131364260;
        negativeBtn = 2131364261;
        new_pwd_error = 2131364278;
        new_pwd_et = 2131364279;
        new_pwd_msg = 2131364280;
        new_username_header = 2131364282;
        noBonusInfoRel = 2131364289;
        no_button = 2131364295;
        no_contacts = 2131364296;
        no_gst_iv = 2131364298;
        no_referrals_msg_tv = 2131364301;
        no_referrals_title_tv = 2131364302;
        note_pointerIV = 2131364308;
        note_tv = 2131364309;
        notification_lottie = 2131364314;
        nuetralBtn = 2131364320;
        number_tv = 2131364322;
        offers_lottie_animation = 2131364325;
        ok = 2131364332;
        old_username_rl = 2131364338;
        old_username_sub_tv = 2131364339;
        old_username_tv = 2131364340;
        option_ll = 2131364368;
        orView = 2131364371;
        or_divider_rel = 2131364372;
        or_tv_signup = 2131364376;
        or_tv_social = 2131364377;
        or_view_rel = 2131364378;
        otp_code_input = 2131364380;
        otp_divider = 2131364381;
        otp_hint_view = 2131364383;
        otp_item = 2131364384;
        otp_manual_request = 2131364385;
        otp_message_button = 2131364386;
        otp_message_entry = 2131364387;
        otp_message_resend = 2131364388;
        otp_message_resend_tv = 2131364389;
        otp_number = 2131364391;
        otp_number_tv = 2131364392;
        otp_progress_timer = 2131364393;
        otp_progress_timer_bar = 2131364394;
        otp_progress_timer_layout = 2131364395;
        otp_pwd_error = 2131364396;
        otp_req_msg_tv = 2131364397;
        otp_req_welcome_tv = 2131364398;
        otp_resend = 2131364399;
        otp_resend_tv = 2131364400;
        otp_verify_button = 2131364401;
        overlay_button = 2131364408;
        overlay_coin_view = 2131364409;
        overlay_progress_bar = 2131364410;
        overlay_progress_button = 2131364411;
        pandetails_row = 2131364421;
        // parent receives 2131364423, the first of four parent-prefixed ids assigned in a row.
        parent = 2131364423;
        parentCL_bonus_ratio_info = 2131364424;
        parentContainer = 2131364425;
        parentRL = 2131364427;
        parent_rel = 2131364437;
        parent_rl = 2131364438;
        parent_rl_no_header = 2131364439;
        patteraj_icon = 2131364447;
        payment_info_ll = 2131364448;
        paymentmode_tv = 2131364449;
        pending_redeem_TV = 2131364453;
        pending_redeem_amt = 2131364454;
        pending_redeem_amt_rl = 2131364455;
        pending_redeem_you_get_tv = 2131364456;
        pfCancelPendingInfoIv = 2131364458;
        pfGstInfoIv = 2131364459;
        pfGstInfoIv_rdm = 2131364460;
        pfGstTaxableTv1 = 2131364461;
        pfTaxableDepositTv1 = 2131364462;
        pf_aadhaar_edit_close_IV = 2131364463;
        pf_acl_affort_ques_rl = 2131364472;
        pf_acl_affortable_ques_attempt_btn = 2131364473;
        pf_acl_affortable_ques_tv = 2131364474;
        pf_acl_bank_act_statment_ll = 2131364475;
        pf_acl_bank_statement_tv = 2131364477;
        pf_acl_bank_upload_btn = 2131364478;
        pf_acl_bank_upload_child_rl = 2131364479;
        pf_acl_bank_warning_tv = 2131364481;
        pf_acl_custom_dailylimit_tableheader_tv = 2131364483;
        pf_acl_dailylimit_monthly_income_tableheader_tv = 2131364486;
        pf_acl_dailylimit_tableheader_tv = 2131364487;
        pf_acl_dailylimit_tablevalue_tv = 2131364488;
        pf_acl_experian_act_statment_ll = 2131364489;
        pf_acl_experian_statement_tv = 2131364490;
        pf_acl_experian_upload_btn = 2131364491;
        pf_acl_experian_upload_child_rl = 2131364492;
        pf_acl_header_tv = 2131364495;
        pf_acl_kyc_btn = 2131364498;
        pf_acl_kyc_child_rl = 2131364499;
        pf_acl_kyc_ll = 2131364500;
        pf_acl_kyc_tv = 2131364501;
        pf_acl_mobile_btn = 2131364502;
        pf_acl_mobile_child_rl = 2131364503;
        pf_acl_mobile_ll = 2131364504;
        pf_acl_mobile_tv = 2131364505;
        pf_acl_monthly_income_monthlylimit_tablevalue_tv = 2131364506;
        pf_acl_monthly_salary_tableheader_tv = 2131364509;
        pf_acl_monthlylimit_tableheader_tv = 2131364510;
        pf_acl_monthlylimit_tablevalue_tv = 2131364511;
        pf_acl_salary_dailylimit_tablevalue_tv = 2131364513;
        pf_acl_warning_ll = 2131364515;
        pf_acl_weeklylimit_tableheader_tv = 2131364516;
        pf_acl_weeklylimit_tablevalue_tv = 2131364517;
        pf_add_cash_amount_rel = 2131364518;
        pf_add_cash_amount_rel_rdm = 2131364519;
        pf_add_cash_amount_tv = 2131364520;
        pf_add_cash_amount_tv_rdm = 2131364521;
        pf_add_wallet_amount_tv = 2131364522;
        pf_add_wallet_tv = 2131364523;
        pf_addcash_bonus_info_iv = 2131364524;
        pf_addcash_claim_now_tv = 2131364526;
        pf_addcash_close_iv = 2131364527;
        pf_addcash_limits_info_tv = 2131364528;
        pf_addcash_scratch_and_win_iv = 2131364529;
        pf_addcash_scratch_blast_iv = 2131364530;
        pf_age_spinner = 2131364532;
        pf_age_spinner_icon = 2131364533;
        pf_amount_rl = 2131364534;
        pf_appVersion_rel = 2131364535;
        pf_appVersion_tv = 2131364536;
        pf_applied_bonus_InfoIv = 2131364537;
        pf_banner_iv = 2131364538;
        pf_bonus_amount_tv = 2131364539;
        pf_bonus_applied_icon = 2131364540;
        pf_bonus_applied_tv = 2131364541;
        pf_bonus_code_tv = 2131364545;
        pf_bonus_details_tv = 2131364547;
        pf_bonus_div1 = 2131364548;
        pf_bonus_div2 = 2131364549;
        pf_bonus_div3 = 2131364550;
        pf_bonus_error_tv = 2131364551;
        pf_bonus_expiry_timer = 2131364552;
        pf_bonus_expiry_tv = 2131364553;
        pf_bonus_header_tv = 2131364554;
        pf_bonus_icon = 2131364555;
        pf_bonus_icon_1 = 2131364556;
        pf_bonus_info_rel = 2131364557;
        pf_bonus_offers_rel = 2131364558;
        pf_bonus_rel = 2131364559;
        pf_bonus_remove_iv = 2131364560;
        pf_bonus_remove_tv = 2131364561;
        pf_bonus_title_tv = 2131364562;
        pf_bonus_vertical_div = 2131364563;
        pf_bonus_worth_icon = 2131364564;
        pf_bonus_worth_tv = 2131364565;
        pf_bottom_rel = 2131364566;
        pf_buttons_rel = 2131364567;
        pf_cancel_info_dummy = 2131364568;
        pf_changepassword_main_rl = 2131364572;
        pf_checkForupdate_tv = 2131364573;
        pf_chunk_scratch_blast_iv = 2131364574;
        pf_contacts_up_layout = 2131364579;
        pf_contactus_back_iv = 2131364580;
        pf_contactus_child_rel = 2131364581;
        pf_contactus_submit_btn = 2131364584;
        pf_continue_addcash_tv = 2131364587;
        pf_crnt_slab_max_value_tv = 2131364588;
        pf_current_pwd_rel = 2131364589;
        pf_custom_acl_dailylimit_tablevalue_tv = 2131364590;
        pf_custom_acl_monthlylimit_tableheader_tv = 2131364591;
        pf_custom_acl_monthlylimit_tablevalue_tv = 2131364592;
        pf_custom_acl_submit_button = 2131364593;
        pf_custom_acl_submit_rl = 2131364594;
        pf_customlimit_note_tv = 2131364596;
        pf_daily_consumable_amount_tv = 2131364597;
        pf_daily_limit_tv = 2131364598;
        pf_daily_running_amount_tv = 2131364599;
        pf_divider = 2131364603;
        pf_divider_view = 2131364604;
        pf_dummyView = 2131364605;
        pf_dummyView1 = 2131364606;
        pf_dummyView2 = 2131364607;
        pf_edit_iv = 2131364610;
        pf_edit_text_parent = 2131364611;
        pf_edit_tv = 2131364612;
        pf_empty_gv_rel = 2131364613;
        pf_empty_missions_rel = 2131364614;
        pf_empty_notification_rel = 2131364615;
        pf_enter_amount = 2131364616;
        pf_enter_amount_wallet_tv = 2131364617;
        pf_enter_name_tv = 2131364618;
        pf_error_tv = 2131364619;
        pf_expiry_icon = 2131364621;
        pf_failed_error_message_tv = 2131364622;
        pf_failure_ll = 2131364623;
        pf_game_name_tv = 2131364625;
        pf_gamecategory_menu_icon = 2131364627;
        pf_gamecategory_spinner = 2131364628;
        pf_gamewise_wager_ratio = 2131364630;
        pf_go_to_lobby_btn = 2131364631;
        pf_great_tv = 2131364632;
        pf_gst_addcash_amount_tv = 2131364633;
        pf_gst_addcash_amount_tv_rdm = 2131364634;
        pf_gst_addcash_deposit_amount_tv = 2131364635;
        pf_gst_addcash_deposit_amount_tv_1 = 2131364636;
        pf_gst_addcash_deposit_tv = 2131364637;
        pf_gst_addcash_deposit_tv_1 = 2131364638;
        pf_gst_addcash_redirection_rel = 2131364639;
        pf_gst_addcash_redirection_tv = 2131364640;
        pf_gst_addcash_redirection_tv_1 = 2131364641;
        pf_gst_amount_tv = 2131364642;
        pf_gst_amount_tv_rdm = 2131364643;
        pf_gst_cash_amount_rel = 2131364644;
        pf_gst_cash_amount_rel_rdm = 2131364645;
        pf_gst_effective_tv = 2131364646;
        pf_gst_enter_amount = 2131364647;
        pf_gst_instant_bonus_amount_tv = 2131364648;
        pf_gst_instant_bonus_iv = 2131364649;
        pf_gst_instant_bonus_tv_1 = 2131364650;
        pf_gst_locked_bonus_amount_tv = 2131364651;
        pf_gst_locked_bonus_iv = 2131364652;
        pf_gst_locked_bonus_tv = 2131364653;
        pf_gst_rel = 2131364654;
        pf_gst_saved_tv = 2131364655;
        pf_gst_scratch_rel = 2131364656;
        pf_gst_taxable_amount_tv = 2131364657;
        pf_gst_taxable_rel = 2131364658;
        pf_gst_taxable_tv = 2131364659;
        pf_gst_tv = 2131364660;
        pf_gst_tv_rdm = 2131364661;
        pf_gst_tvminmax = 2131364662;
        pf_gst_wallet_iv = 2131364663;
        pf_gst_wallet_iv_1 = 2131364664;
        pf_gstbonus_scratch_confetti = 2131364665;
        // pf_gv_NoVouchers receives 2131364667, one above the literal pf_gv_NoMissions.
        pf_gv_NoVouchers = 2131364667;
        pf_gv_apply_btn = 2131364668;
        pf_gv_chunck_progress = 2131364669;
        pf_gv_claim_rel = 2131364670;
        pf_gv_claim_tv_rupee = 2131364671;
        pf_gv_claim_win_amount_tv = 2131364672;
        pf_gv_confetti = 2131364673;
        pf_gv_grid_rel = 2131364674;
        pf_gv_scratch_and_win_iv = 2131364676;
        pf_gv_scratch_confetti = 2131364677;
        pf_have_bonus_code_RL = 2131364678;
        pf_have_bonus_code_tv = 2131364679;
        pf_headerItemtv = 2131364680;
        pf_header_title_tv = 2131364682;
        pf_info_icon = 2131364686;
        pf_instant_amount_tv = 2131364687;
        pf_instant_amount_tv_rdm = 2131364688;
        pf_instant_bonus_amount_tv = 2131364689;
        pf_instant_bonus_iv = 2131364690;
        pf_instant_bonus_iv_rdm = 2131364691;
        pf_instant_bonus_rel = 2131364692;
        pf_instant_bonus_rel_rdm = 2131364693;
        pf_instant_bonus_rl = 2131364694;
        pf_instant_bonus_tv = 2131364695;
        pf_instant_bonus_upto_tv = 2131364696;
        pf_instantbonus_tv = 2131364697;
        pf_instantbonus_tv_rdm = 2131364698;
        pf_invite_btn_rel = 2131364700;
        pf_invite_sent_rel = 2131364701;
        pf_knowmore_tv = 2131364702;
        pf_kyc_alert = 2131364703;
        pf_kyc_fb_iv = 2131364704;
        pf_kyc_label = 2131364706;
        pf_kyc_profile_camera_rl = 2131364707;
        pf_kyc_profile_doc_rl = 2131364708;
        pf_kyc_profile_fb_rl = 2131364709;
        pf_kyc_profile_msg_tv = 2131364710;
        pf_kyc_verify_indcator = 2131364711;
        pf_kyc_verify_txt = 2131364712;
        pf_limit_tv = 2131364714;
        pf_ll_notify_item = 2131364717;
        pf_location_button = 2131364722;
        pf_location_iv = 2131364724;
        pf_location_msg_tv = 2131364725;
        pf_location_rel = 2131364726;
        pf_location_title_tv = 2131364727;
        pf_location_tv = 2131364728;
        pf_locked_amount_tv = 2131364729;
        pf_locked_amount_tv_rdm = 2131364730;
        pf_locked_bonus_InfoIv = 2131364731;
        pf_locked_bonus_amount_tv = 2131364732;
        pf_locked_bonus_iv = 2131364733;
        pf_locked_bonus_iv_rdm = 2131364734;
        pf_locked_bonus_max_amount_tv = 2131364735;
        pf_locked_bonus_percentage_tv = 2131364736;
        pf_locked_bonus_rel = 2131364737;
        pf_locked_bonus_rel_rdm = 2131364738;
        pf_locked_bonus_tv = 2131364739;
        pf_locked_bonus_tv_rdm = 2131364740;
        pf_locked_bonus_upto_tv = 2131364741;
        pf_mail_iv = 2131364742;
        pf_mail_rel = 2131364743;
        pf_mail_tv = 2131364744;
        pf_main_notification_rel = 2131364746;
        pf_maxbonus_tv = 2131364749;
        pf_menu_details_main_rel = 2131364752;
        pf_menu_download_iv = 2131364753;
        pf_menu_icon_iv = 2131364754;
        pf_menu_item_rl = 2131364755;
        pf_menu_kyc_iv = 2131364757;
        pf_menu_kyc_rel = 2131364758;
        pf_menu_kyc_tv = 2131364759;
        pf_menu_rating_rel = 2131364761;
        pf_menu_user_avatar = 2131364763;
        pf_menu_view = 2131364764;
        pf_menu_view_quick_access_menu = 2131364765;
        pf_min_purchase_amount_tv = 2131364768;
        pf_min_value_tv = 2131364769;
        pf_mobile_iv = 2131364770;
        pf_mobile_rel = 2131364771;
        pf_mobile_tv = 2131364772;
        pf_monthly_consumable_amount_tv = 2131364773;
        pf_monthly_limit_tv = 2131364774;
        pf_monthly_running_amount_tv = 2131364775;
        pf_myreferral_progressbar = 2131364776;
        pf_name_et = 2131364777;
        pf_new_acl_view = 2131364780;
        pf_newlimit_slider_iv = 2131364782;
        pf_no_active_bonus_rl = 2131364783;
        pf_no_active_bonus_tv = 2131364784;
        pf_no_active_bonus_tv2 = 2131364785;
        pf_note_rel = 2131364786;
        pf_note_special_bonus = 2131364787;
        pf_notification_clearall_tv = 2131364788;
        pf_notification_listview = 2131364789;
        pf_nxt_slab_max_value_tv = 2131364791;
        pf_ofers_available_bonus_code_tv = 2131364792;
        pf_ofers_have_bonus_code_tv = 2131364793;
        pf_offers_instant_bonus_rel = 2131364794;
        pf_offers_locked_bonus_rel = 2131364795;
        pf_offers_rc_view = 2131364796;
        pf_offers_rel = 2131364797;
        pf_offers_tv = 2131364798;
        pf_onfido_alert_close_iv = 2131364799;
        pf_onfido_common_dialog = 2131364801;
        pf_onfido_pending_txt = 2131364802;
        pf_onfido_title_tv = 2131364803;
        pf_otc_gsv_gv_grid_rel = 2131364805;
        pf_parent_rel = 2131364806;
        pf_parent_webrl = 2131364807;
        pf_period_tv = 2131364810;
        pf_personal_details_main_rel = 2131364811;
        pf_personal_details_rel = 2131364812;
        pf_personal_details_tv = 2131364813;
        pf_player_details_error_tv = 2131364814;
        pf_psuedo_banner_iv = 2131364820;
        pf_pwd_msg_tv = 2131364821;
        pf_quick_access_menu = 2131364823;
        pf_quick_access_menu_rv = 2131364824;
        pf_recycler_view = 2131364825;
        pf_recycler_view_ll = 2131364826;
        pf_redeem_ace_points_tv = 2131364827;
        pf_redeem_cancel_msg_tv = 2131364830;
        pf_redeem_cancelled_successful_tv = 2131364831;
        pf_refer_contact_name = 2131364833;
        pf_refer_contact_num = 2131364834;
        pf_refer_earn_list_item = 2131364835;
        pf_refer_invite_TV = 2131364836;
        pf_refer_invite_txt = 2131364837;
        pf_refer_profile_IV = 2131364838;
        pf_referandearn_rl = 2131364839;
        pf_rl_header = 2131364840;
        pf_rummygamepass_webview = 2131364841;
        pf_rvRecommendedTiles = 2131364842;
        pf_salary_acl_submit_button = 2131364843;
        pf_salary_acl_submit_rl = 2131364844;
        pf_salary_note_tv = 2131364845;
        pf_scratch_and_win_iv = 2131364846;
        pf_secured_payments_rel = 2131364851;
        pf_selfie_upload_indcator = 2131364853;
        pf_selfie_upload_txt = 2131364854;
        pf_special_bonus_InfoIv = 2131364856;
        pf_special_bonus_amount_tv = 2131364857;
        pf_special_bonus_tv = 2131364858;
        pf_subject_spinner = 2131364867;
        pf_success_tick_IV = 2131364868;
        pf_surprise_chunck_progress = 2131364869;
        pf_tandc_inner_rel = 2131364870;
        pf_tandc_rel = 2131364872;
        pf_tandc_tv = 2131364873;
        pf_tandc_view = 2131364874;
        pf_taxable_deposit_amount_tv = 2131364875;
        pf_taxable_deposit_rel = 2131364876;
        pf_taxable_deposit_tv = 2131364877;
        pf_taxable_rel = 2131364878;
        pf_tile_outer_rel = 2131364880;
        pf_total_amount_rel = 2131364882;
        pf_total_amount_title_tv = 2131364883;
        pf_total_amount_tv = 2131364884;
        pf_total_bonus_amount_rel = 2131364887;
        pf_total_bonus_amount_rel_rdm = 2131364888;
        pf_total_bonus_amount_tv = 2131364889;
        pf_total_bonus_amount_tv_rdm = 2131364890;
        pf_totalpayable_tv = 2131364891;
        pf_transaction_details_parent_rel = 2131364892;
        pf_tvCloseDialog = 2131364893;
        pf_tvSubmitChangePassword = 2131364895;
        pf_tv_date = 2131364896;
        pf_tv_description = 2131364897;
        pf_tv_notif_image = 2131364898;
        pf_tv_pan_txt = 2131364899;
        pf_tv_title = 2131364901;
        pf_tv_upload_txt = 2131364902;
        pf_tvminmax = 2131364903;
        pf_upgrade_tv = 2131364904;
        pf_upload_indcator = 2131364905;
        pf_uploadimage_et = 2131364906;
        pf_used_tv = 2131364909;
        pf_username_tv = 2131364911;
        pf_view1 = 2131364912;
        pf_view2 = 2131364913;
        pf_view_offers_tv = 2131364914;
        pf_view_tv = 2131364915;
        pf_visible_tourney_claim_btn = 2131364916;
        pf_visible_tourney_expire_tv = 2131364917;
        pf_visible_tourney_iV = 2131364918;
        pf_visible_tourney_id = 2131364919;
        pf_visible_tourney_id_text = 2131364920;
        pf_visible_tourney_lock_iv = 2131364921;
        pf_visible_tourney_rel = 2131364923;
        pf_wallet_rel = 2131364925;
        pf_weekly_consumable_amount_tv = 2131364926;
        pf_weekly_limit_tv = 2131364927;
        pf_weekly_running_amount_tv = 2131364928;
        pf_writetous_et = 2131364930;
        pf_wv_header_rl = 2131364933;
        pf_you_get_amount_tv = 2131364934;
        pf_you_get_amount_tv_rdm = 2131364935;
        pf_you_get_rel = 2131364936;
        pf_you_get_rel_rdm = 2131364937;
        pf_you_get_tv = 2131364938;
        pf_you_get_tv_rdm = 2131364939;
        pf_yougot_amount_tv = 2131364940;
        pf_yougot_info_rel = 2131364941;
        pf_yougot_tv = 2131364942;
        phoneContacts_parent_rel = 2131364943;
        pk_addCash_limits_rel = 2131364950;
        pk_addcash_limits_headerRel = 2131364951;
        pk_addcash_limits_info_tv = 2131364952;
        pk_addcash_limits_parentRL = 2131364953;
        pk_daily_limits = 2131364954;
        pk_lb_amount_details_rel = 2131364955;
        pk_lb_anim_bg = 2131364956;
        pk_lb_bal_add_msg = 2131364957;
        pk_lb_gv_congrats_anim = 2131364958;
        pk_lb_gv_sparkle_anim = 2131364959;
        pk_lb_rupee_TV = 2131364961;
        pk_lb_shine = 2131364962;
        pk_lb_winnings_amount_TV = 2131364963;
        pk_lb_winnings_claim_btn = 2131364964;
        pk_lb_winnings_claim_rel = 2131364965;
        pk_lb_winnings_details_ll = 2131364966;
        pk_lb_youGetTV = 2131364967;
        pk_monthly_limits = 2131364971;
        pk_proceed_btn = 2131364972;
        pk_rl_gv_cardlayout = 2131364973;
        pk_weekly_limits = 2131364974;
        pl_Acepoints = 2131364975;
        pl_acl_custom_limit_table_ll = 2131364977;
        pl_acl_monthly_income_table_ll = 2131364978;
        pl_acl_table_ll = 2131364980;
        pl_bonus_info = 2131364981;
        pl_mobile_et = 2131364984;
        pl_mobile_holder_rl = 2131364985;
        pl_req_msg = 2131364988;
        // pl_userpoints receives 2131364990.
        pl_userpoints = 2131364990;
        player_pic_iv = 2131365009;
        playername_edit_iv = 2131365014;
        plotlineWidget = 2131365021;
        plus_tv = 2131365030;
        pointerIV = 2131365031;
        pokerAddCashLimits_ll = 2131365033;
        poker_pl_frame_layout = 2131365036;
        positiveBtn = 2131365050;
        preference_ll = 2131365062;
        preference_tr = 2131365063;
        preference_view = 2131365064;
        preferences_iv = 2131365068;
        preferences_tv = 2131365070;
        prefilled_username_tv = 2131365071;
        preview_layout = 2131365077;
        process_rl = 2131365090;
        processingtime_tv = 2131365091;
        profile_edit_iv = 2131365099;
        profile_progress_bar = 2131365100;
        progress_bar = 2131365105;
        progress_indicator = 2131365110;
        progress_text = 2131365112;
        progressbar_layout = 2131365114;
        promotions_webView = 2131365115;
        pseudo_bonus_child = 2131365117;
        pseudo_bonus_parent = 2131365119;
        push_main_rel = 2131365125;
        pwdTv = 2131365126;
        pwd_acc_close_IV = 2131365127;
        pwd_acc_title_tv = 2131365129;
        pwd_alert_close_IV = 2131365130;
        pwd_change_button = 2131365131;
        pwd_rel = 2131365132;
        pwd_title_tv = 2131365133;
        question1_tv = 2131365149;
        question2 = 2131365150;
        real_chips_tv = 2131365171;
        rectangle_header = 2131365180;
        rectangle_header_layout = 2131365181;
        rectangle_middle = 2131365182;
        rectangle_preview = 2131365183;
        recyclerViewBonusList = 2131365185;
        recyclerView_bonus_ratio_info = 2131365186;
        redeemDetailsLL = 2131365190;
        redeemInfoRV = 2131365191;
        redeemRL = 2131365192;
        redeemRequestdateTV = 2131365193;
        redeem_details_txt = 2131365194;
        redeem_info_tv = 2131365197;
        redeem_ok_btn = 2131365198;
        redeem_request_ll = 2131365200;
        refer_code_applied_tv = 2131365207;
        refer_rel = 2131365208;
        refereeListLL = 2131365209;
        refernearn_tv = 2131365210;
        refernow_btn = 2131365211;
        referralCodeGroup = 2131365212;
        referral_amount_tv = 2131365213;
        referral_arrow_iv = 2131365214;
        referral_code = 2131365215;
        referral_code_applied = 2131365216;
        referral_code_tv = 2131365217;
        referral_coin_iv = 2131365218;
        referral_details_rel = 2131365219;
        referral_gv_anim = 2131365220;
        referral_info_deposit_desscriptiontv = 2131365221;
        referral_info_deposit_tv = 2131365222;
        referral_info_deposits_iv = 2131365223;
        referral_info_deposits_ll = 2131365224;
        referral_info_icon = 2131365225;
        referral_info_rewards_desscriptiontv = 2131365226;
        referral_info_rewards_iv = 2131365227;
        referral_info_rewards_ll = 2131365228;
        referral_info_rewards_tv = 2131365229;
        referral_info_signup_desscriptiontv = 2131365230;
        referral_info_signup_iv = 2131365231;
        referral_info_signup_ll = 2131365232;
        referral_info_signup_tv = 2131365233;
        referral_outer_layout = 2131365234;
        referral_parent_rel = 2131365235;
        referral_signup_rel = 2131365236;
        referral_status_rel = 2131365237;
        referral_status_tv = 2131365238;
        referral_success_tv = 2131365239;
        referrals_active_tv = 2131365240;
        referrals_deposit_tv = 2131365241;
        referrals_deposits_amount_tv = 2131365242;
        referrals_earnings_rel = 2131365243;
        referrals_header_rel = 2131365244;
        referrals_inner_layout = 2131365245;
        referrals_rewards_amount_tv = 2131365246;
        referrals_rewards_tv = 2131365247;
        referrals_signup_amount_tv = 2131365248;
        referrals_signup_tv = 2131365249;
        referrals_tv_count = 2131365250;
        referrals_username_tv = 2131365251;
        refreshTV = 2131365252;
        refresh_ll = 2131365253;
        remember_iv = 2131365277;
        remember_me_tv = 2131365278;
        removeTv = 2131365280;
        req_otp_btn = 2131365291;
        resend_otp_tv = 2131365292;
        reset_loginbtn = 2131365293;
        reset_password_rel = 2131365294;
        reset_pwd_et = 2131365295;
        reset_pwd_remember_me_layout = 2131365296;
        responsible_recycler_view = 2131365298;
        retrieve_ll = 2131365310;
        review_pan_RL = 2131365315;
        rewards_iv = 2131365316;
        rg_dialy_listitem_tv = 2131365318;
        rg_dialy_tv = 2131365319;
        rg_gamelimits_header_rel = 2131365320;
        rg_gamelimits_rel = 2131365321;
        rg_gametype_listitem_tv = 2131365322;
        rg_gametype_tv = 2131365323;
        rg_limits_listView = 2131365324;
        rg_tabLayout_ll = 2131365326;
        right_divider_view = 2131365331;
        right_tv = 2131365336;
        rl_aadhaar_calender_holder = 2131365341;
        rl_aadhaar_container = 2131365342;
        rl_aadhaar_edit = 2131365343;
        rl_aadhaar_edit_child = 2131365344;
        rl_aadhaar_edit_error_container = 2131365345;
        rl_aadhaar_genderSpinner = 2131365346;
        rl_aadhaar_submit_holder = 2131365349;
        rl_aadhar_uploadview = 2131365354;
        rl_acc_pwd_child = 2131365355;
        rl_acelevel_data = 2131365357;
        rl_acepoints_holder = 2131365358;
        rl_acepoints_values_holder = 2131365361;
        rl_alert_child = 2131365363;
        rl_cameraview_child = 2131365373;
        rl_chunkvoucher = 2131365379;
        rl_chunkvoucher_hidden = 2131365380;
        rl_custom_limit_note_holder = 2131365388;
        rl_dropdown_child = 2131365393;
        rl_email_holder = 2131365396;
        rl_error_container = 2131365397;
        rl_error_container_digilocker = 2131365398;
        rl_expired = 2131365399;
        rl_gsv_chlid = 2131365406;
        rl_guidelines_header = 2131365407;
        rl_gv_chlid = 2131365408;
        rl_gv_parent = 2131365410;
        rl_header_content = 2131365412;
        rl_help_info = 2131365416;
        rl_identity_content = 2131365418;
        rl_login_parent = 2131365431;
        rl_main_layout = 2131365433;
        rl_mobile_holder = 2131365435;
        rl_mtly_salary_note_holder = 2131365436;
        rl_pan_dataContainer = 2131365440;
        rl_pan_info = 2131365442;
        rl_pan_progress = 2131365443;
        rl_pandata = 2131365444;
        rl_parent_content = 2131365446;
        rl_parent_layout = 2131365447;
        rl_pending_Status = 2131365449;
        rl_pending_container = 2131365450;
        rl_playercount_holder = 2131365451;
        rl_profile_pic_parent = 2131365454;
        rl_salary_spinner_holder = 2131365469;
        rl_selfieupload_content = 2131365472;
        rl_set_pwd_child = 2131365476;
        rl_states_content = 2131365480;
        rl_upload_child = 2131365487;
        rl_upload_container = 2131365488;
        rl_wallet_data_holder = 2131365494;
        rl_webview_child = 2131365496;
        rootLayout = 2131365505;
        salary_spinner = 2131365528;
        sampleingapp_header_tv = 2131365529;
        sampleingapp_info_tv = 2131365530;
        sampleingapp_plus_tv = 2131365531;
        sampleingapp_pref_header_rl = 2131365532;
        sampleingapp_pref_heading_msg_tv = 2131365533;
        sampleingapp_pref_rl = 2131365534;
        sampleingapp_toggle_iv = 2131365535;
        save_btn = 2131365561;
        scartch_expire_tv = 2131365594;
        scratch_blast_iv = 2131365606;
        scratch_card_gv = 2131365608;
        scratch_popup_main_rel = 2131365609;
        scrollView = 2131365618;
        scroll_account_holder = 2131365619;
        selected_language = 2131365640;
        sendOTP_btn = 2131365643;
        send_invites = 2131365645;
        seperator2 = 2131365649;
        server_msg = 2131365651;
        set_password_rel = 2131365659;
        setlimitsbutton = 2131365661;
        showPanelMessageTV = 2131365681;
        signUpFragment = 2131365691;
        signup_btn = 2131365694;
        signup_iv = 2131365695;
        signup_login_text = 2131365696;
        signup_mobile = 2131365697;
        signup_opt_tv = 2131365698;
        signup_resend_rl = 2131365699;
        signup_resend_tv = 2131365700;
        signup_tv = 2131365701;
        singupBanner = 2131365708;
        singup_otp_inputLayout = 2131365709;
        skip_enable_flow = 2131365718;
        social_discon_parent_rl = 2131365738;
        social_disconn_header_tv = 2131365740;
        social_game_seq_child = 2131365741;
        social_game_seq_close_IV = 2131365742;
        social_link_username_ll = 2131365744;
        social_link_username_rl = 2131365745;
        social_login_btn = 2131365746;
        social_login_otp_rl = 2131365747;
        social_login_req_opt_child = 2131365748;
        social_otp_child = 2131365751;
        social_seq_title = 2131365753;
        social_signup_OTP_close_IV = 2131365755;
        social_signup_OTP_title_tv = 2131365756;
        social_signup_header_rl = 2131365757;
        social_signup_tv = 2131365758;
        social_user_tv_error = 2131365759;
        spinner1 = 2131365772;
        spinner2 = 2131365773;
        square_header = 2131365796;
        square_header_layout = 2131365797;
        square_middle = 2131365799;
        square_preview = 2131365800;
        ss_content = 2131365804;
        state_arrow_iv = 2131365825;
        state_heading_tv = 2131365827;
        state_spinner = 2131365830;
        statusalert = 2131365846;
        step2_view = 2131365848;
        stop_img = 2131365850;
        success_screen_ll = 2131365868;
        success_tick = 2131365869;
        success_tick_IV = 2131365870;
        successfully_verified_tv = 2131365872;
        suggested_names_rv = 2131365873;
        suggested_tv = 2131365874;
        suggested_username_block = 2131365875;
        suggested_username_tv = 2131365876;
        suggestions_ll = 2131365877;
        surprisebonusAmountTV = 2131365879;
        surprisebonusTV = 2131365880;
        surprisebonusinstant_ll = 2131365881;
        surprisebonusinstantamounttv = 2131365882;
        surprisebonuslocked_ll = 2131365883;
        surprisebonuslockedamounttv = 2131365884;
        // tab, tab1 and tab2 receive 2131365897 to 2131365899, just below the literal tab2Content
        // (2131365900).
        tab = 2131365897;
        tab1 = 2131365898;
        tab2 = 2131365899;
        tab2Scroll = 2131365901;
        tabLayout = 2131365902;
        tabText = 2131365904;
        table_view_divider = 2131365924;
        terms_conditions_tv = 2131365939;
        test1 = 2131365942;
        text1 = 2131365944;
        text2 = 2131365945;
        textCL_info_item = 2131365946;
        timings_rel = 2131365998;
        titleText = 2131366001;
        title_header = 2131366002;
        title_tv = 2131366006;
        tl_aadhaar_info = 2131366007;
        tl_paninfo = 2131366008;
        tl_social_holder = 2131366009;
        toolTipView = 2131366014;
        tool_tip_arrow_iv = 2131366015;
        tool_tip_rupee_view = 2131366016;
        tool_tip_tv = 2131366017;
        toolbar = 2131366018;
        tooltipTv = 2131366021;
        totalEarnings_ll = 2131366032;
        total_earned_amount_tv = 2131366035;
        total_earnings_tv = 2131366036;
        total_gifts_earned_missions_tv = 2131366037;
        total_gifts_earned_tv = 2131366038;
        totalamountTv = 2131366042;
        tr_doc_error_row = 2131366097;
        transaction_addcash_btn = 2131366101;
        transaction_addcash_btn_info_tv = 2131366102;
        transaction_details_info = 2131366103;
        transaction_details_tv = 2131366104;
        transaction_tv = 2131366105;
        tvAddValue = 2131366133;
        tvAddValue_1 = 2131366134;
        tvAddValue_2 = 2131366135;
        tvCallUs = 2131366140;
        tvChatWithUs = 2131366141;
        tvChildAnswer = 2131366142;
        tvChildQuestion = 2131366143;
        tvDifferentKeywords = 2131366147;
        tvFaqsTitle = 2131366149;
        tvFlatValue = 2131366152;
        tvLogin = 2131366164;
        tvNoResults = 2131366167;
        tvNoteTV = 2131366168;
        tvNoteText = 2131366169;
        tvParentTitle = 2131366176;
        tvPaymentText = 2131366177;
        tvWriteToUs = 2131366191;
        tv_Social_header = 2131366198;
        tv_aadhaarNum_heading = 2131366200;
        tv_aadhaar_Camera = 2131366201;
        tv_aadhaar_DOB = 2131366202;
        tv_aadhaar_DOB_value = 2131366203;
        tv_aadhaar_back_Camera = 2131366204;
        tv_aadhaar_back_doc = 2131366205;
        tv_aadhaar_doc = 2131366207;
        tv_aadhaar_edit_error = 2131366208;
        tv_aadhaar_error = 2131366209;
        tv_aadhaar_error_digilocker = 2131366210;
        tv_aadhaar_gender = 2131366211;
        tv_aadhaar_gender_value = 2131366212;
        tv_aadhaar_name_value = 2131366213;
        tv_aadhaar_num_error = 2131366214;
        tv_aadhaar_num_text = 2131366215;
        tv_aadhaar_number = 2131366216;
        tv_aadhaar_number_value = 2131366217;
        tv_aadhar_error = 2131366219;
        tv_aadhar_heading = 2131366220;
        tv_aceleve_info = 2131366222;
        tv_acelevel_value = 2131366224;
        tv_acepoint_value = 2131366225;
        tv_acepoints_value_heading = 2131366227;
        tv_age_check_error = 2131366231;
        tv_ap_table_heading1 = 2131366233;
        tv_cam = 2131366247;
        tv_change_pwd_error = 2131366264;
        tv_comparepanverification = 2131366268;
        tv_confirm_pwd_error = 2131366271;
        tv_confirm_pwd_show = 2131366272;
        tv_curent_limit_error = 2131366280;
        tv_current_pwd_error = 2131366281;
        tv_custom_limit_heading = 2131366282;
        tv_custom_txt = 2131366283;
        tv_custom_user_data = 2131366284;
        tv_email_error = 2131366298;
        tv_enable_notifications = 2131366299;
        tv_experian_status = 2131366302;
        tv_favourites = 2131366305;
        tv_file = 2131366306;
        tv_gifts_earned = 2131366325;
        tv_guidelines_heading = 2131366333;
        tv_gv_amount_earned = 2131366334;
        tv_heading = 2131366341;
        tv_identity = 2131366349;
        tv_identity_error = 2131366350;
        tv_identity_note = 2131366351;
        tv_indicator_text = 2131366354;
        tv_instant_text = 2131366355;
        tv_kyc_consent_check = 2131366358;
        tv_kyc_failed_reason = 2131366359;
        tv_kyc_redirection = 2131366361;
        tv_kyc_verification_status = 2131366362;
        tv_limit_note = 2131366369;
        tv_link_user_msg = 2131366370;
        tv_login_pwd_error = 2131366374;
        tv_login_user_error = 2131366375;
        tv_mobile_error = 2131366382;
        tv_mobile_prefix = 2131366383;
        tv_monthly_income_heading = 2131366384;
        tv_monthly_text = 2131366385;
        tv_more_info = 2131366386;
        tv_msg = 2131366388;
        tv_new_al_heading = 2131366389;
        tv_new_pwd_error = 2131366390;
        tv_new_pwd_show = 2131366391;
        tv_note_txt = 2131366400;
        tv_panNumheading = 2131366408;
        tv_pan_DOB = 2131366409;
        tv_pan_DOB_value = 2131366410;
        tv_pan_Dob = 2131366411;
        tv_pan_name = 2131366412;
        tv_pan_name_value = 2131366413;
        tv_pan_value = 2131366414;
        tv_payment_heading = 2131366415;
        tv_playerCount = 2131366425;
        tv_player_name = 2131366429;
        tv_pointer = 2131366433;
        tv_preference_heading = 2131366434;
        tv_prefix_mobile = 2131366435;
        tv_pwd_error = 2131366440;
        tv_pwd_heading = 2131366441;
        tv_quickMenuItem = 2131366442;
        tv_recom_monthly_income = 2131366445;
        tv_refer_error = 2131366448;
        tv_reset_pwd_username = 2131366450;
        tv_rupee = 2131366458;
        tv_salary_note = 2131366459;
        tv_salaryuser_data = 2131366460;
        tv_select_document_tv = 2131366463;
        tv_server_pwd_error = 2131366465;
        tv_signup_age = 2131366469;
        tv_signup_age_2 = 2131366470;
        tv_skip = 2131366471;
        tv_social_disconnnect_msg = 2131366472;
        tv_social_disconnnect_note = 2131366473;
        tv_state_heading = 2131366474;
        tv_state_value = 2131366475;
        tv_states = 2131366476;
        tv_stay_to_update = 2131366479;
        tv_support_text = 2131366483;
        tv_tds_view = 2131366485;
        tv_total_amt = 2131366495;
        tv_upload = 2131366502;
        tv_upload_doc2_status = 2131366503;
        tv_upload_files_msg = 2131366504;
        tv_upload_kyc_status = 2131366505;
        tv_upload_mobile_status = 2131366506;
        tv_upload_status = 2131366507;
        tv_user_error = 2131366508;
        tv_verify_progrss = 2131366509;
        tv_webviewHeader = 2131366513;
        tvpwd_show = 2131366518;
        tvuName = 2131366521;
        txtItemLeft = 2131366527;
        txtItemRight = 2131366528;
        txtMissionsAlertHint = 2131366529;
        txtMissionsAlertTitle = 2131366530;
        txtMissionsTourneyTicketName = 2131366531;
        uName_heading_tv = 2131366532;
        uName_value_tv = 2131366534;
        up_layout = 2131366545;
        upgrade_app_main_rl = 2131366551;
        upgrade_no = 2131366552;
        upgrade_update_item = 2131366555;
        upgrade_yes = 2131366556;
        upgrader_option_message = 2131366558;
        upgrader_statusalert = 2131366559;
        upload_aadhar_tv = 2131366560;
        upload_details = 2131366561;
        upload_options = 2131366562;
        upload_options_text_ll = 2131366564;
        upsellBtn = 2131366566;
        upto_tv = 2131366567;
        useOTPTV = 2131366570;
        user_action_content_rl = 2131366572;
        user_name_tv = 2131366575;
        username_note_tv = 2131366580;
        vector1 = 2131366592;
        vector_8 = 2131366593;
        verification_success_anim = 2131366594;
        verification_txt = 2131366595;
        verify_acc_close_IV = 2131366596;
        verify_acc_error = 2131366597;
        verify_acc_opt_tv = 2131366598;
        verify_act_button = 2131366599;
        verify_otp_button = 2131366600;
        verify_otp_msg_tv = 2131366601;
        version_hint_tv = 2131366602;
        version_info_main_rl = 2131366603;
        version_tv = 2131366605;
        version_updates_ll = 2131366606;
        vertical_div = 2131366609;
        viewBrokenLine = 2131366621;
        viewPager = 2131366623;
        viewPayment = 2131366624;
        viewSpace = 2131366626;
        view_divider = 2131366628;
        view_kyc_divider = 2131366630;
        view_mobile_divider = 2131366632;
        wallet_balance = 2131366658;
        web_closeIv = 2131366669;
        web_container = 2131366670;
        webview = 2131366671;
        weeklyLimit_headerTV = 2131366672;
        weeklyLimit_tableValue_TV = 2131366673;
        weekly_limits_view = 2131366674;
        whatsapp_header_tv = 2131366679;
        whatsapp_plus_tv = 2131366680;
        whatsapp_pref_header_rl = 2131366681;
        whatsapp_pref_rl = 2131366683;
        whatsapp_toggle_iv = 2131366684;
        win_amount_tv = 2131366686;
        yes_button = 2131366708;
        you_earn = 2131366709;
        you_earn_cl = 2131366710;
        you_earn_layout = 2131366711;
        you_earn_tv = 2131366712;
        you_save_tv = 2131366713;
        youget_addcash_arrow_iv = 2131366714;
        yougot_TV = 2131366715;
        // your_lang_saved receives 2131366716, the last and highest assignment in this block, one
        // below the literal zxing_back_button (2131366717).
        your_lang_saved = 2131366716;
    }
}
