/*
 * Holds int constants, one per drawable resource name, with no methods or state, so callers only
 * read these fields. The values rise as the names rise alphabetically. They run in consecutive
 * blocks separated by gaps, where the numbers between two neighbouring fields have no field here.
 * Each field is a public static final int set from a literal, so the compiler copies its value
 * into any class that reads it. A changed number only reaches that code after it is recompiled.
 */
package com.a23.rsts;

public final class DrawableRes2 {
  /**
   * First of a run of 79 consecutive values, from 2131230937 here to 2131231015 at
   * abc_vector_test. Since 2131231015 minus 2131230937 is 78, every number in between belongs to
   * one of the fields that follow.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230937;

  public static final int abc_action_bar_item_background_material = 2131230938;

  public static final int abc_btn_borderless_material = 2131230939;

  public static final int abc_btn_check_material = 2131230940;

  public static final int abc_btn_check_material_anim = 2131230941;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230942;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230943;

  public static final int abc_btn_colored_material = 2131230944;

  public static final int abc_btn_default_mtrl_shape = 2131230945;

  public static final int abc_btn_radio_material = 2131230946;

  public static final int abc_btn_radio_material_anim = 2131230947;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230948;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230949;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230950;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230951;

  public static final int abc_cab_background_internal_bg = 2131230952;

  public static final int abc_cab_background_top_material = 2131230953;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230954;

  public static final int abc_control_background_material = 2131230955;

  public static final int abc_dialog_material_background = 2131230956;

  public static final int abc_edit_text_material = 2131230957;

  public static final int abc_ic_ab_back_material = 2131230958;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230959;

  public static final int abc_ic_clear_material = 2131230960;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230961;

  public static final int abc_ic_go_search_api_material = 2131230962;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230963;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230964;

  public static final int abc_ic_menu_overflow_material = 2131230965;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230966;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230967;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230968;

  public static final int abc_ic_search_api_material = 2131230969;

  public static final int abc_ic_voice_search_api_material = 2131230970;

  public static final int abc_item_background_holo_dark = 2131230971;

  public static final int abc_item_background_holo_light = 2131230972;

  public static final int abc_list_divider_material = 2131230973;

  public static final int abc_list_divider_mtrl_alpha = 2131230974;

  public static final int abc_list_focused_holo = 2131230975;

  public static final int abc_list_longpressed_holo = 2131230976;

  public static final int abc_list_pressed_holo_dark = 2131230977;

  public static final int abc_list_pressed_holo_light = 2131230978;

  /**
   * Midpoint check: this is the 43rd field of the opening run, and 2131230937 plus 42 gives
   * 2131230979.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 2131230979;

  public static final int abc_list_selector_background_transition_holo_light = 2131230980;

  public static final int abc_list_selector_disabled_holo_dark = 2131230981;

  public static final int abc_list_selector_disabled_holo_light = 2131230982;

  public static final int abc_list_selector_holo_dark = 2131230983;

  public static final int abc_list_selector_holo_light = 2131230984;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230985;

  public static final int abc_popup_background_mtrl_mult = 2131230986;

  public static final int abc_ratingbar_indicator_material = 2131230987;

  public static final int abc_ratingbar_material = 2131230988;

  public static final int abc_ratingbar_small_material = 2131230989;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230990;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230991;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230992;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230993;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230994;

  public static final int abc_seekbar_thumb_material = 2131230995;

  public static final int abc_seekbar_tick_mark_material = 2131230996;

  public static final int abc_seekbar_track_material = 2131230997;

  public static final int abc_spinner_mtrl_am_alpha = 2131230998;

  public static final int abc_spinner_textfield_background_material = 2131230999;

  /**
   * 2131231000 lies 63 above 2131230937, so this is the 64th field of the opening run.
   */
  public static final int abc_star_black_48dp = 2131231000;

  public static final int abc_star_half_black_48dp = 2131231001;

  public static final int abc_switch_thumb_material = 2131231002;

  public static final int abc_switch_track_mtrl_alpha = 2131231003;

  public static final int abc_tab_indicator_material = 2131231004;

  public static final int abc_tab_indicator_mtrl_alpha = 2131231005;

  public static final int abc_text_cursor_material = 2131231006;

  public static final int abc_text_select_handle_left_mtrl = 2131231007;

  public static final int abc_text_select_handle_middle_mtrl = 2131231008;

  public static final int abc_text_select_handle_right_mtrl = 2131231009;

  public static final int abc_textfield_activated_mtrl_alpha = 2131231010;

  public static final int abc_textfield_default_mtrl_alpha = 2131231011;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131231012;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131231013;

  public static final int abc_textfield_search_material = 2131231014;

  /**
   * Closes the opening run. The next field jumps to 2131231085, so the 69 numbers from 2131231016
   * to 2131231084 have no field in this class.
   */
  public static final int abc_vector_test = 2131231015;

  /**
   * Starts a pair at 2131231085 and 2131231086. The following field skips six numbers, 2131231087
   * to 2131231092.
   */
  public static final int avd_hide_password = 2131231085;

  public static final int avd_show_password = 2131231086;

  /**
   * Pair at 2131231093 and 2131231094. After it, 45 numbers (2131231095 to 2131231139) are skipped
   * before the btn_ fields.
   */
  public static final int baseline_arrow_drop_down_24 = 2131231093;

  public static final int baseline_fingerprint_24 = 2131231094;

  /**
   * Eight consecutive values, 2131231140 to 2131231147, cover the btn_checkbox and btn_radio
   * fields.
   */
  public static final int btn_checkbox_checked_mtrl = 2131231140;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231141;

  public static final int btn_checkbox_unchecked_mtrl = 2131231142;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231143;

  public static final int btn_radio_off_mtrl = 2131231144;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131231145;

  public static final int btn_radio_on_mtrl = 2131231146;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131231147;

  /**
   * Stands alone at 2131231213, which is 66 above 2131231147 and 48 below close_icon at
   * 2131231261.
   */
  public static final int cash = 2131231213;

  public static final int close_icon = 2131231261;

  /**
   * Five consecutive values, 2131231375 to 2131231379, cover the design_ fields.
   */
  public static final int design_fab_background = 2131231375;

  public static final int design_ic_visibility = 2131231376;

  public static final int design_ic_visibility_off = 2131231377;

  public static final int design_password_eye = 2131231378;

  public static final int design_snackbar_background = 2131231379;

  /**
   * Single value 2131231409, which is 30 above design_snackbar_background.
   */
  public static final int double_arrow = 2131231409;

  /**
   * frame_1 to frame_3 take 2131231467, 2131231468 and 2131231469, so the digit in each name rises
   * with its value.
   */
  public static final int frame_1 = 2131231467;

  public static final int frame_2 = 2131231468;

  public static final int frame_3 = 2131231469;

  /**
   * Isolated at 2131231534, which is 65 past frame_3.
   */
  public static final int green_tick = 2131231534;

  /**
   * Adjacent pair at 2131231658 and 2131231659.
   */
  public static final int hurryupcashbg = 2131231658;

  public static final int hurryupsplash = 2131231659;

  /**
   * Followed by a jump of 181, from 2131231679 to ic_call_answer at 2131231860.
   */
  public static final int ic_arrow_back_black_24 = 2131231679;

  /**
   * Six consecutive values, 2131231860 to 2131231865, one per ic_call_ field, in the order answer,
   * answer low, video, video low, decline, decline low.
   */
  public static final int ic_call_answer = 2131231860;

  public static final int ic_call_answer_low = 2131231861;

  public static final int ic_call_answer_video = 2131231862;

  public static final int ic_call_answer_video_low = 2131231863;

  public static final int ic_call_decline = 2131231864;

  public static final int ic_call_decline_low = 2131231865;

  /**
   * Pair at 2131231873 and 2131231874. The seven numbers 2131231866 to 2131231872 before it have
   * no field.
   */
  public static final int ic_clear_black_24 = 2131231873;

  public static final int ic_clock_black_24dp = 2131231874;

  /**
   * Single value 2131231906. The launcher pair then starts three numbers later, at 2131231909.
   */
  public static final int ic_keyboard_black_24dp = 2131231906;

  public static final int ic_launcher_background = 2131231909;

  public static final int ic_launcher_foreground = 2131231910;

  /**
   * Three consecutive values, 2131231913 to 2131231915, one per ic_m3_chip_ field.
   */
  public static final int ic_m3_chip_check = 2131231913;

  public static final int ic_m3_chip_checked_circle = 2131231914;

  public static final int ic_m3_chip_close = 2131231915;

  /**
   * Four consecutive values, 2131231927 to 2131231930, cover the ic_mtrl_ fields.
   */
  public static final int ic_mtrl_checked_circle = 2131231927;

  public static final int ic_mtrl_chip_checked_black = 2131231928;

  public static final int ic_mtrl_chip_checked_circle = 2131231929;

  public static final int ic_mtrl_chip_close_circle = 2131231930;

  /**
   * Single value 2131231961. indeterminate_static then follows 69 numbers higher, at 2131232030.
   */
  public static final int ic_search_black_24 = 2131231961;

  public static final int indeterminate_static = 2131232030;

  /**
   * Pair at 2131232343 and 2131232344, which is 313 above indeterminate_static.
   */
  public static final int lossprotection = 2131232343;

  public static final int losssplasheffect = 2131232344;

  /**
   * Eleven consecutive values, 2131232353 to 2131232363, cover the m3_ fields.
   */
  public static final int m3_avd_hide_password = 2131232353;

  public static final int m3_avd_show_password = 2131232354;

  public static final int m3_bottom_sheet_drag_handle = 2131232355;

  public static final int m3_password_eye = 2131232356;

  public static final int m3_popupmenu_background_overlay = 2131232357;

  public static final int m3_radiobutton_ripple = 2131232358;

  public static final int m3_selection_control_ripple = 2131232359;

  public static final int m3_tabs_background = 2131232360;

  public static final int m3_tabs_line_indicator = 2131232361;

  public static final int m3_tabs_rounded_line_indicator = 2131232362;

  public static final int m3_tabs_transparent_background = 2131232363;

  /**
   * Ten consecutive values, 2131232371 to 2131232380. The seven numbers 2131232364 to 2131232370
   * between the m3_ block and this one have no field.
   */
  public static final int material_cursor_drawable = 2131232371;

  public static final int material_ic_calendar_black_24dp = 2131232372;

  public static final int material_ic_clear_black_24dp = 2131232373;

  public static final int material_ic_edit_black_24dp = 2131232374;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232375;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232376;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232377;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232378;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131232379;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131232380;

  /**
   * Single value 2131232405, between the material_ block and the mtrl_ block.
   */
  public static final int minpurchasebg = 2131232405;

  /**
   * The longest run after the opening one: 37 consecutive values from 2131232427 to 2131232463 at
   * mtrl_tabs_default_indicator, since 2131232463 minus 2131232427 is 36.
   */
  public static final int mtrl_bottomsheet_drag_handle = 2131232427;

  public static final int mtrl_checkbox_button = 2131232428;

  public static final int mtrl_checkbox_button_checked_unchecked = 2131232429;

  public static final int mtrl_checkbox_button_icon = 2131232430;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131232431;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131232432;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131232433;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232434;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131232435;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232436;

  public static final int mtrl_checkbox_button_unchecked_checked = 2131232437;

  public static final int mtrl_dialog_background = 2131232438;

  public static final int mtrl_dropdown_arrow = 2131232439;

  public static final int mtrl_ic_arrow_drop_down = 2131232440;

  public static final int mtrl_ic_arrow_drop_up = 2131232441;

  public static final int mtrl_ic_cancel = 2131232442;

  public static final int mtrl_ic_check_mark = 2131232443;

  public static final int mtrl_ic_checkbox_checked = 2131232444;

  public static final int mtrl_ic_checkbox_unchecked = 2131232445;

  public static final int mtrl_ic_error = 2131232446;

  public static final int mtrl_ic_indeterminate = 2131232447;

  public static final int mtrl_navigation_bar_item_background = 2131232448;

  public static final int mtrl_popupmenu_background = 2131232449;

  public static final int mtrl_popupmenu_background_overlay = 2131232450;

  /**
   * 2131232451 is 24 above the start of the mtrl_ run, which makes this the 25th field of that
   * run.
   */
  public static final int mtrl_switch_thumb = 2131232451;

  public static final int mtrl_switch_thumb_checked = 2131232452;

  public static final int mtrl_switch_thumb_checked_pressed = 2131232453;

  public static final int mtrl_switch_thumb_checked_unchecked = 2131232454;

  public static final int mtrl_switch_thumb_pressed = 2131232455;

  public static final int mtrl_switch_thumb_pressed_checked = 2131232456;

  public static final int mtrl_switch_thumb_pressed_unchecked = 2131232457;

  public static final int mtrl_switch_thumb_unchecked = 2131232458;

  public static final int mtrl_switch_thumb_unchecked_checked = 2131232459;

  public static final int mtrl_switch_thumb_unchecked_pressed = 2131232460;

  public static final int mtrl_switch_track = 2131232461;

  public static final int mtrl_switch_track_decoration = 2131232462;

  public static final int mtrl_tabs_default_indicator = 2131232463;

  /**
   * Single value 2131232485, which is 22 above the end of the mtrl_ run.
   */
  public static final int navigation_empty_icon = 2131232485;

  /**
   * Eleven consecutive values, 2131232517 to 2131232527, all of them notification_ fields.
   */
  public static final int notification_action_background = 2131232517;

  public static final int notification_bg = 2131232518;

  public static final int notification_bg_low = 2131232519;

  public static final int notification_bg_low_normal = 2131232520;

  public static final int notification_bg_low_pressed = 2131232521;

  public static final int notification_bg_normal = 2131232522;

  public static final int notification_bg_normal_pressed = 2131232523;

  public static final int notification_icon_background = 2131232524;

  public static final int notification_oversize_large_icon_bg = 2131232525;

  public static final int notification_template_icon_bg = 2131232526;

  public static final int notification_template_icon_low_bg = 2131232527;

  /**
   * 2131232529 skips 2131232528, so no field here takes that number.
   * notify_panel_notification_icon_bg follows at 2131232530.
   */
  public static final int notification_tile_bg = 2131232529;

  public static final int notify_panel_notification_icon_bg = 2131232530;

  /**
   * phone and phoneusage are two apart, at 2131232882 and 2131232884, and 2131232883 is absent.
   */
  public static final int phone = 2131232882;

  public static final int phoneusage = 2131232884;

  /**
   * Single value 2131233121, which is 237 above phoneusage.
   */
  public static final int sharingaccess = 2131233121;

  /**
   * Single value 2131233216, which is 95 above sharingaccess. timer follows 17 higher, at
   * 2131233233.
   */
  public static final int test_level_drawable = 2131233216;

  public static final int timer = 2131233233;

  /**
   * Pair at 2131233249 and 2131233250, one per tooltip_frame_ field.
   */
  public static final int tooltip_frame_dark = 2131233249;

  public static final int tooltip_frame_light = 2131233250;

  /**
   * Largest value in the class. 2147483647 minus 2131233331 leaves 16250316 below the int maximum,
   * so every literal here fits an int without a long suffix.
   */
  public static final int wallet = 2131233331;
}
