/*
 * Compile-time int ids for the animation and interpolator resources named by each field. A value
 * is a key, not an animation, so it must be resolved through Android's resource APIs to get the
 * animation itself. Each field is a static final int constant, so the compiler copies its value
 * into any code that uses it, and that code must be recompiled if a value changes. The ids rise in
 * name order, consecutive in runs and with skipped values between some neighbours.
 */
package com.example.games;

/**
 * Animation resource ids.
 */
public final class AnimationResources {
  /**
   * The twelve abc_ ids run one apart, in name order, from abc_fade_in to abc_tooltip_exit.
   */
  public static final int abc_fade_in = 2130771972;
  public static final int abc_fade_out = 2130771973;
  public static final int abc_grow_fade_in_from_bottom = 2130771974;
  public static final int abc_popup_enter = 2130771975;
  public static final int abc_popup_exit = 2130771976;
  public static final int abc_shrink_fade_out_from_bottom = 2130771977;
  public static final int abc_slide_in_bottom = 2130771978;
  public static final int abc_slide_in_top = 2130771979;
  public static final int abc_slide_out_bottom = 2130771980;
  public static final int abc_slide_out_top = 2130771981;
  public static final int abc_tooltip_enter = 2130771982;
  public static final int abc_tooltip_exit = 2130771983;
  /**
   * Three values are skipped after abc_tooltip_exit, and no constant here uses them. The checkbox
   * and radio ids then run one apart through btn_radio_to_on_mtrl_ring_outer_path_animation.
   */
  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771987;
  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771988;
  public static final int btn_checkbox_to_checked_icon_null_animation = 2130771989;
  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771990;
  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771991;
  public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771992;
  public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771993;
  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771994;
  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771995;
  public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771996;
  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771997;
  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771998;
  /**
   * The design_ ids follow directly on from the last radio id, with no gap.
   */
  public static final int design_bottom_sheet_slide_in = 2130771999;
  public static final int design_bottom_sheet_slide_out = 2130772000;
  public static final int design_snackbar_in = 2130772001;
  public static final int design_snackbar_out = 2130772002;
  /**
   * Three values are skipped between design_snackbar_out and fade_in.
   */
  public static final int fade_in = 2130772006;
  public static final int fade_out = 2130772007;
  public static final int fav_slide_down = 2130772008;
  public static final int fav_slide_up = 2130772009;
  public static final int fragment_fast_out_extra_slow_in = 2130772010;
  public static final int grow_from_bottom = 2130772011;
  public static final int hs_fade_in = 2130772017;
  public static final int hs_fade_out = 2130772018;
  /**
   * These four entries are named as interpolators, by line and by head or tail, and are still ids
   * like the rest.
   */
  public static final int linear_indeterminate_line1_head_interpolator = 2130772020;
  public static final int linear_indeterminate_line1_tail_interpolator = 2130772021;
  public static final int linear_indeterminate_line2_head_interpolator = 2130772022;
  public static final int linear_indeterminate_line2_tail_interpolator = 2130772023;
  /**
   * The m3_, mtrl_ and nav_ ids run one apart from here to nav_default_pop_exit_anim.
   */
  public static final int m3_bottom_sheet_slide_in = 2130772024;
  public static final int m3_bottom_sheet_slide_out = 2130772025;
  public static final int m3_motion_fade_enter = 2130772026;
  public static final int m3_motion_fade_exit = 2130772027;
  public static final int m3_side_sheet_enter_from_left = 2130772028;
  public static final int m3_side_sheet_enter_from_right = 2130772029;
  public static final int m3_side_sheet_exit_to_left = 2130772030;
  public static final int m3_side_sheet_exit_to_right = 2130772031;
  public static final int mtrl_bottom_sheet_slide_in = 2130772032;
  public static final int mtrl_bottom_sheet_slide_out = 2130772033;
  public static final int mtrl_card_lowers_interpolator = 2130772034;
  public static final int nav_default_enter_anim = 2130772035;
  public static final int nav_default_exit_anim = 2130772036;
  public static final int nav_default_pop_enter_anim = 2130772037;
  public static final int nav_default_pop_exit_anim = 2130772038;
  /**
   * The pf_ and plotline_ ids continue that run without a gap up to plotline_story_stay.
   */
  public static final int pf_dialog_slide_left = 2130772039;
  public static final int pf_dialog_slide_right = 2130772040;
  public static final int pf_slide_in_left = 2130772041;
  public static final int pf_slide_in_right = 2130772042;
  public static final int pf_slide_out_left = 2130772043;
  public static final int pf_slide_out_right = 2130772044;
  public static final int plotline_fade_in = 2130772045;
  public static final int plotline_fade_out = 2130772046;
  public static final int plotline_side_in_left_to_right = 2130772047;
  public static final int plotline_side_in_right_to_left = 2130772048;
  public static final int plotline_story_slide_in_bottom = 2130772049;
  public static final int plotline_story_slide_out_bottom = 2130772050;
  public static final int plotline_story_stay = 2130772051;
  /**
   * From here the ids skip values between neighbours. For example, plotline_story_stay to
   * shimmer_left_right_anim jumps by four.
   */
  public static final int shimmer_left_right_anim = 2130772055;
  public static final int shrink_from_top = 2130772059;
  public static final int slide_in_left = 2130772065;
  public static final int slide_in_right = 2130772066;
  public static final int slide_in_top = 2130772067;
  public static final int slide_out_bottom = 2130772068;
  /**
   * One value is skipped after slide_out_bottom.
   */
  public static final int slide_out_left = 2130772070;
  public static final int slide_out_right = 2130772071;
  /**
   * The two ucrop_ ids close the class and hold its largest values.
   */
  public static final int ucrop_loader_circle_path = 2130772080;
  public static final int ucrop_loader_circle_scale = 2130772081;
}
