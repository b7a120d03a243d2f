/*
 * Holds integer layout resource ids as named constants, one per layout name. The footer bindings
 * read two of them: LayoutIds.footer is inflated by FooterBinding.inflate, and
 * LayoutIds.footer_item is the layout of each of the five includes in FooterBindingImpl. Every
 * field is a compile-time constant, so Java copies its value into each class that reads it, and a
 * changed value only takes effect there once that class is recompiled. Names run in alphabetical
 * order and their values rise with them, so no two entries share a value.
 */
package com.app.footer;

/**
 * Final and made only of static values, so it carries no state and nothing can subclass it to add
 * or hide an id.
 */
public final class LayoutIds {
    /**
     * First of the abc_ run, which is contiguous through abc_tooltip: each next entry is one
     * higher, 2131558417 up to 2131558444, twenty-eight entries in all.
     */
    public static final int abc_action_bar_title_item = 2131558417;
    public static final int abc_action_bar_up_container = 2131558418;
    public static final int abc_action_menu_item_layout = 2131558419;
    public static final int abc_action_menu_layout = 2131558420;
    public static final int abc_action_mode_bar = 2131558421;
    public static final int abc_action_mode_close_item_material = 2131558422;
    public static final int abc_activity_chooser_view = 2131558423;
    public static final int abc_activity_chooser_view_list_item = 2131558424;
    public static final int abc_alert_dialog_button_bar_material = 2131558425;
    public static final int abc_alert_dialog_material = 2131558426;
    public static final int abc_alert_dialog_title_material = 2131558427;
    public static final int abc_cascading_menu_item_layout = 2131558428;
    public static final int abc_dialog_title_material = 2131558429;
    public static final int abc_expanded_menu_layout = 2131558430;
    public static final int abc_list_menu_item_checkbox = 2131558431;
    public static final int abc_list_menu_item_icon = 2131558432;
    public static final int abc_list_menu_item_layout = 2131558433;
    public static final int abc_list_menu_item_radio = 2131558434;
    public static final int abc_popup_menu_header_item_layout = 2131558435;
    public static final int abc_popup_menu_item_layout = 2131558436;
    public static final int abc_screen_content_include = 2131558437;
    public static final int abc_screen_simple = 2131558438;
    public static final int abc_screen_simple_overlay_action_mode = 2131558439;
    public static final int abc_screen_toolbar = 2131558440;
    public static final int abc_search_dropdown_item_icons_2line = 2131558441;
    public static final int abc_search_view = 2131558442;
    public static final int abc_select_dialog_material = 2131558443;
    public static final int abc_tooltip = 2131558444;
    /**
     * The run breaks here: custom_dialog is 54 above abc_tooltip (2131558498 against 2131558444),
     * so values are ordered but not contiguous across groups, and no id can be computed from a
     * neighbour.
     */
    public static final int custom_dialog = 2131558498;
    /**
     * The design_ entries form another contiguous run, 2131558506 through 2131558520, fifteen
     * values one apart.
     */
    public static final int design_bottom_navigation_item = 2131558506;
    public static final int design_bottom_sheet_dialog = 2131558507;
    public static final int design_layout_snackbar = 2131558508;
    public static final int design_layout_snackbar_include = 2131558509;
    public static final int design_layout_tab_icon = 2131558510;
    public static final int design_layout_tab_text = 2131558511;
    public static final int design_menu_item_action_area = 2131558512;
    public static final int design_navigation_item = 2131558513;
    public static final int design_navigation_item_header = 2131558514;
    public static final int design_navigation_item_separator = 2131558515;
    public static final int design_navigation_item_subheader = 2131558516;
    public static final int design_navigation_menu = 2131558517;
    public static final int design_navigation_menu_item = 2131558518;
    public static final int design_text_input_end_icon = 2131558519;
    public static final int design_text_input_start_icon = 2131558520;
    public static final int dp_example = 2131558541;
    /**
     * Inflated by FooterBinding.inflate; the resulting tree must give FooterBindingImpl a
     * ConstraintLayout at binding index 0 and an ImageView with id footer_bgIV, or its casts throw
     * ClassCastException.
     */
    public static final int footer = 2131558545;
    /**
     * Listed five times in FooterBindingImpl's include table, once per item slot, so changing this
     * one value changes all five slots together; each include there is cast to FooterItemBinding.
     */
    public static final int footer_item = 2131558546;
    public static final int ime_base_split_test_activity = 2131558666;
    public static final int ime_secondary_split_test_activity = 2131558667;
    /**
     * The m3_ run is contiguous, five values from 2131558743 to 2131558747.
     */
    public static final int m3_alert_dialog = 2131558743;
    public static final int m3_alert_dialog_actions = 2131558744;
    public static final int m3_alert_dialog_title = 2131558745;
    public static final int m3_auto_complete_simple_item = 2131558746;
    public static final int m3_side_sheet_dialog = 2131558747;
    /**
     * The material_ run holds fourteen contiguous values, 2131558750 through 2131558763.
     */
    public static final int material_chip_input_combo = 2131558750;
    public static final int material_clock_display = 2131558751;
    public static final int material_clock_display_divider = 2131558752;
    public static final int material_clock_period_toggle = 2131558753;
    public static final int material_clock_period_toggle_land = 2131558754;
    public static final int material_clockface_textview = 2131558755;
    public static final int material_clockface_view = 2131558756;
    public static final int material_radial_view_group = 2131558757;
    public static final int material_textinput_timepicker = 2131558758;
    public static final int material_time_chip = 2131558759;
    public static final int material_time_input = 2131558760;
    public static final int material_timepicker = 2131558761;
    public static final int material_timepicker_dialog = 2131558762;
    public static final int material_timepicker_textinput_display = 2131558763;
    /**
     * The mtrl_ run is the longest contiguous block, thirty-two values from 2131558775 to
     * 2131558806.
     */
    public static final int mtrl_alert_dialog = 2131558775;
    public static final int mtrl_alert_dialog_actions = 2131558776;
    public static final int mtrl_alert_dialog_title = 2131558777;
    public static final int mtrl_alert_select_dialog_item = 2131558778;
    public static final int mtrl_alert_select_dialog_multichoice = 2131558779;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131558780;
    public static final int mtrl_auto_complete_simple_item = 2131558781;
    public static final int mtrl_calendar_day = 2131558782;
    public static final int mtrl_calendar_day_of_week = 2131558783;
    public static final int mtrl_calendar_days_of_week = 2131558784;
    public static final int mtrl_calendar_horizontal = 2131558785;
    public static final int mtrl_calendar_month = 2131558786;
    public static final int mtrl_calendar_month_labeled = 2131558787;
    public static final int mtrl_calendar_month_navigation = 2131558788;
    public static final int mtrl_calendar_months = 2131558789;
    public static final int mtrl_calendar_vertical = 2131558790;
    public static final int mtrl_calendar_year = 2131558791;
    public static final int mtrl_layout_snackbar = 2131558792;
    public static final int mtrl_layout_snackbar_include = 2131558793;
    public static final int mtrl_navigation_rail_item = 2131558794;
    public static final int mtrl_picker_actions = 2131558795;
    public static final int mtrl_picker_dialog = 2131558796;
    public static final int mtrl_picker_fullscreen = 2131558797;
    public static final int mtrl_picker_header_dialog = 2131558798;
    public static final int mtrl_picker_header_fullscreen = 2131558799;
    public static final int mtrl_picker_header_selection_text = 2131558800;
    public static final int mtrl_picker_header_title_text = 2131558801;
    public static final int mtrl_picker_header_toggle = 2131558802;
    public static final int mtrl_picker_text_input_date = 2131558803;
    public static final int mtrl_picker_text_input_date_range = 2131558804;
    public static final int mtrl_search_bar = 2131558805;
    public static final int mtrl_search_view = 2131558806;
    /**
     * Unlike the runs above, the notification_ entries come in adjacent pairs with gaps between
     * them: 823 and 824, then 831 and 832, then 836 and 837 in the last three digits.
     */
    public static final int notification_action = 2131558823;
    public static final int notification_action_tombstone = 2131558824;
    public static final int notification_template_custom_big = 2131558831;
    public static final int notification_template_icon_group = 2131558832;
    public static final int notification_template_part_chronometer = 2131558836;
    public static final int notification_template_part_time = 2131558837;
    /**
     * A jump of 237 from notification_template_part_time, 2131558837 to 2131559074, again showing
     * that alphabetical neighbours need not have close values.
     */
    public static final int sdp_example = 2131559074;
    /**
     * The three select_dialog_ entries follow sdp_example with no gap, 2131559075 to 2131559077.
     */
    public static final int select_dialog_item_material = 2131559075;
    public static final int select_dialog_multichoice_material = 2131559076;
    public static final int select_dialog_singlechoice_material = 2131559077;
    public static final int sp_example = 2131559083;
    public static final int ssp_example = 2131559086;
    /**
     * Last by name and also the highest value in the class, 2131559091.
     */
    public static final int support_simple_spinner_dropdown_item = 2131559091;
}
