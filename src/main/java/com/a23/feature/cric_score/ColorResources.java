/*
 * Declares 797 named int ids as public static final fields, with no methods and no instance state,
 * so every use is a plain field read. Values rise strictly from 2131099707 to 2131101815 in
 * declaration order, and that order is the names sorted character by character, so a name's place
 * in the list fixes where its value falls. 792 fields take a literal initializer and are constant
 * variables that a compiler copies into each class reading them. The other five are blank finals
 * given their values by the static block at the end, so reads of those go through this class at
 * run time.
 */
package com.a23.feature.cric_score;

/**
 * Marked final, so no subclass can add or shadow ids. With no constructor written, Java supplies a
 * public no-argument one, but an instance carries nothing since every field is static. The 797
 * fields span 2109 possible values from first to last, so most numbers in that range belong to no
 * field here. Stepping from one id by adding 1 can reach a value no field holds, as 2131099734 is.
 */
public final class ColorResources {
  /**
   * The abc_ run and the two accent_ fields after it hold 27 consecutive values, 2131099707
   * through 2131099733, one per field with no gaps. Because the sort is by character, each _dark
   * name comes just before its _light twin, and every dark/light pair in this run differs by
   * exactly 1, as 2131099707 and 2131099708 here.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 2131099707;

  public static final int abc_background_cache_hint_selector_material_light = 2131099708;

  public static final int abc_btn_colored_borderless_text_material = 2131099709;

  public static final int abc_btn_colored_text_material = 2131099710;

  public static final int abc_color_highlight_material = 2131099711;

  public static final int abc_decor_view_status_guard = 2131099712;

  public static final int abc_decor_view_status_guard_light = 2131099713;

  public static final int abc_hint_foreground_material_dark = 2131099714;

  public static final int abc_hint_foreground_material_light = 2131099715;

  public static final int abc_primary_text_disable_only_material_dark = 2131099716;

  public static final int abc_primary_text_disable_only_material_light = 2131099717;

  public static final int abc_primary_text_material_dark = 2131099718;

  public static final int abc_primary_text_material_light = 2131099719;

  /**
   * The four abc_search_url_text entries show the character sort at work: the bare name
   * abc_search_url_text (2131099720) comes first because it is a prefix of the other three, which
   * follow as _normal, _pressed and _selected at 2131099721, 2131099722 and 2131099723.
   */
  public static final int abc_search_url_text = 2131099720;

  public static final int abc_search_url_text_normal = 2131099721;

  public static final int abc_search_url_text_pressed = 2131099722;

  public static final int abc_search_url_text_selected = 2131099723;

  public static final int abc_secondary_text_material_dark = 2131099724;

  public static final int abc_secondary_text_material_light = 2131099725;

  /**
   * The six abc_tint_ fields run 2131099726 to 2131099731 and close the abc_ names;
   * accent_material_dark follows at 2131099732 with no value skipped.
   */
  public static final int abc_tint_btn_checkable = 2131099726;

  public static final int abc_tint_default = 2131099727;

  public static final int abc_tint_edittext = 2131099728;

  public static final int abc_tint_seek_thumb = 2131099729;

  public static final int abc_tint_spinner = 2131099730;

  public static final int abc_tint_switch_track = 2131099731;

  public static final int accent_material_dark = 2131099732;

  public static final int accent_material_light = 2131099733;

  /**
   * First gap: accent_material_light is 2131099733 and this is 2131099756, so the 22 values
   * 2131099734 through 2131099755 have no field here. Deriving one id from another by a fixed
   * offset only lands on a named value inside a gap-free run such as the 27 values above.
   */
  public static final int androidx_core_ripple_material_light = 2131099756;

  public static final int androidx_core_secondary_text_default_material_light = 2131099757;

  /**
   * The background_ group holds four consecutive values, 2131099761 to 2131099764, after three
   * unnamed values (2131099758 to 2131099760); background_floating_ precedes background_material_
   * because f sorts before m.
   */
  public static final int background_floating_material_dark = 2131099761;

  public static final int background_floating_material_light = 2131099762;

  public static final int background_material_dark = 2131099763;

  public static final int background_material_light = 2131099764;

  /**
   * bright_foreground_ spans six consecutive values from 2131099780 to 2131099785; the disabled,
   * inverse and plain pairs each sit dark then light, and the plain pair comes last because i
   * sorts before m.
   */
  public static final int bright_foreground_disabled_material_dark = 2131099780;

  public static final int bright_foreground_disabled_material_light = 2131099781;

  public static final int bright_foreground_inverse_material_dark = 2131099782;

  public static final int bright_foreground_inverse_material_light = 2131099783;

  public static final int bright_foreground_material_dark = 2131099784;

  public static final int bright_foreground_material_light = 2131099785;

  /**
   * button_material_dark and button_material_light are 2131099807 and 2131099808; the 21 values
   * from 2131099786 through 2131099806 between bright_foreground_material_light and this field
   * carry no name here.
   */
  public static final int button_material_dark = 2131099807;

  public static final int button_material_light = 2131099808;

  /**
   * The call_notification_ pair takes 2131099814 and 2131099815, answer before decline by
   * alphabet, after five unnamed values (2131099809 to 2131099813).
   */
  public static final int call_notification_answer_color = 2131099814;

  public static final int call_notification_decline_color = 2131099815;

  /**
   * The four cardview_ fields are consecutive, 2131099819 to 2131099822, with shadow_end_color
   * before shadow_start_color since e sorts before s; three values (2131099816 to 2131099818)
   * separate them from the call_notification_ pair.
   */
  public static final int cardview_dark_background = 2131099819;

  public static final int cardview_light_background = 2131099820;

  public static final int cardview_shadow_end_color = 2131099821;

  public static final int cardview_shadow_start_color = 2131099822;

  /**
   * colorAccent is the only name here with an uppercase letter; it still sorts by character code,
   * after cardview_ because a precedes o in the second position, and holds 2131099834 with 11
   * unnamed values (2131099823 to 2131099833) before it.
   */
  public static final int colorAccent = 2131099834;

  /**
   * The design_ names form 38 consecutive values, 2131099900 through 2131099937, after 65 unnamed
   * values (2131099835 to 2131099899). The design_dark_default_color_ set (13 names, 2131099902 to
   * 2131099914) precedes the design_default_color_ set (13 names, 2131099915 to 2131099927)
   * because da sorts before de, so the same suffix sits 13 apart in each, as _primary at
   * 2131099909 and 2131099922.
   */
  public static final int design_bottom_navigation_shadow_color = 2131099900;

  /**
   * design_box_stroke_color follows design_bottom_navigation_shadow_color because the names first
   * differ at bot versus box, and t sorts before x.
   */
  public static final int design_box_stroke_color = 2131099901;

  public static final int design_dark_default_color_background = 2131099902;

  public static final int design_dark_default_color_error = 2131099903;

  public static final int design_dark_default_color_on_background = 2131099904;

  public static final int design_dark_default_color_on_error = 2131099905;

  public static final int design_dark_default_color_on_primary = 2131099906;

  public static final int design_dark_default_color_on_secondary = 2131099907;

  public static final int design_dark_default_color_on_surface = 2131099908;

  public static final int design_dark_default_color_primary = 2131099909;

  public static final int design_dark_default_color_primary_dark = 2131099910;

  public static final int design_dark_default_color_primary_variant = 2131099911;

  public static final int design_dark_default_color_secondary = 2131099912;

  public static final int design_dark_default_color_secondary_variant = 2131099913;

  public static final int design_dark_default_color_surface = 2131099914;

  public static final int design_default_color_background = 2131099915;

  public static final int design_default_color_error = 2131099916;

  public static final int design_default_color_on_background = 2131099917;

  public static final int design_default_color_on_error = 2131099918;

  public static final int design_default_color_on_primary = 2131099919;

  public static final int design_default_color_on_secondary = 2131099920;

  public static final int design_default_color_on_surface = 2131099921;

  public static final int design_default_color_primary = 2131099922;

  public static final int design_default_color_primary_dark = 2131099923;

  public static final int design_default_color_primary_variant = 2131099924;

  public static final int design_default_color_secondary = 2131099925;

  public static final int design_default_color_secondary_variant = 2131099926;

  public static final int design_default_color_surface = 2131099927;

  /**
   * design_error (2131099928) has no dark twin; the seven design_fab_ fields then run 2131099929
   * to 2131099935, the shadow names before the stroke names, each group in alphabetical order of
   * its suffix.
   */
  public static final int design_error = 2131099928;

  public static final int design_fab_shadow_end_color = 2131099929;

  public static final int design_fab_shadow_mid_color = 2131099930;

  public static final int design_fab_shadow_start_color = 2131099931;

  public static final int design_fab_stroke_end_inner_color = 2131099932;

  public static final int design_fab_stroke_end_outer_color = 2131099933;

  public static final int design_fab_stroke_top_inner_color = 2131099934;

  public static final int design_fab_stroke_top_outer_color = 2131099935;

  /**
   * design_icon_tint and design_snackbar_background_color close the design_ names at 2131099936
   * and 2131099937.
   */
  public static final int design_icon_tint = 2131099936;

  public static final int design_snackbar_background_color = 2131099937;

  /**
   * The dim_foreground_ quartet holds 2131099943 to 2131099946, after five unnamed values
   * (2131099938 to 2131099942); as with bright_foreground_, the disabled pair sits before the
   * plain pair.
   */
  public static final int dim_foreground_disabled_material_dark = 2131099943;

  public static final int dim_foreground_disabled_material_light = 2131099944;

  public static final int dim_foreground_material_dark = 2131099945;

  public static final int dim_foreground_material_light = 2131099946;

  /**
   * error_color_material_dark and _light are 2131099983 and 2131099984; the 36 values from
   * 2131099947 to 2131099982 between them and the dim_ group have no field.
   */
  public static final int error_color_material_dark = 2131099983;

  public static final int error_color_material_light = 2131099984;

  /**
   * foreground_material_dark is 2131100007, 23 above error_color_material_light, so the gap covers
   * the 22 values 2131099985 through 2131100006.
   */
  public static final int foreground_material_dark = 2131100007;

  public static final int foreground_material_light = 2131100008;

  /**
   * highlighted_text_material_dark jumps to 2131100190 from 2131100008, leaving 181 values without
   * a field, the widest gap so far in the list.
   */
  public static final int highlighted_text_material_dark = 2131100190;

  public static final int highlighted_text_material_light = 2131100191;

  /**
   * The m3_ names form one gap-free run of 435 values, 2131100329 through 2131100763, reached
   * after 137 unnamed values (2131100192 to 2131100328); every field from here to
   * m3_tonal_button_ripple_color_selector is exactly one above the field before it.
   */
  public static final int m3_appbar_overlay_color = 2131100329;

  public static final int m3_assist_chip_icon_tint_color = 2131100330;

  public static final int m3_assist_chip_stroke_color = 2131100331;

  public static final int m3_bottom_sheet_drag_handle_color = 2131100332;

  /**
   * The five m3_button_ fields (2131100333 to 2131100337) show prefix ordering:
   * m3_button_ripple_color comes just before m3_button_ripple_color_selector, since a name that is
   * a prefix of another sorts first.
   */
  public static final int m3_button_background_color_selector = 2131100333;

  public static final int m3_button_foreground_color_selector = 2131100334;

  public static final int m3_button_outline_color_selector = 2131100335;

  public static final int m3_button_ripple_color = 2131100336;

  public static final int m3_button_ripple_color_selector = 2131100337;

  public static final int m3_calendar_item_disabled_text = 2131100338;

  public static final int m3_calendar_item_stroke_color = 2131100339;

  public static final int m3_card_foreground_color = 2131100340;

  public static final int m3_card_ripple_color = 2131100341;

  public static final int m3_card_stroke_color = 2131100342;

  public static final int m3_checkbox_button_icon_tint = 2131100343;

  public static final int m3_checkbox_button_tint = 2131100344;

  public static final int m3_chip_assist_text_color = 2131100345;

  public static final int m3_chip_background_color = 2131100346;

  public static final int m3_chip_ripple_color = 2131100347;

  public static final int m3_chip_stroke_color = 2131100348;

  public static final int m3_chip_text_color = 2131100349;

  /**
   * The m3_dark_, m3_default_ and m3_dynamic_ text colors run 2131100350 to 2131100366. The five
   * m3_dynamic_dark_ names (2131100357 to 2131100361) precede
   * m3_dynamic_default_color_primary_text (2131100362) because da sorts before de.
   */
  public static final int m3_dark_default_color_primary_text = 2131100350;

  public static final int m3_dark_default_color_secondary_text = 2131100351;

  public static final int m3_dark_highlighted_text = 2131100352;

  public static final int m3_dark_hint_foreground = 2131100353;

  public static final int m3_dark_primary_text_disable_only = 2131100354;

  public static final int m3_default_color_primary_text = 2131100355;

  public static final int m3_default_color_secondary_text = 2131100356;

  public static final int m3_dynamic_dark_default_color_primary_text = 2131100357;

  public static final int m3_dynamic_dark_default_color_secondary_text = 2131100358;

  public static final int m3_dynamic_dark_highlighted_text = 2131100359;

  public static final int m3_dynamic_dark_hint_foreground = 2131100360;

  public static final int m3_dynamic_dark_primary_text_disable_only = 2131100361;

  public static final int m3_dynamic_default_color_primary_text = 2131100362;

  public static final int m3_dynamic_default_color_secondary_text = 2131100363;

  public static final int m3_dynamic_highlighted_text = 2131100364;

  public static final int m3_dynamic_hint_foreground = 2131100365;

  public static final int m3_dynamic_primary_text_disable_only = 2131100366;

  /**
   * The m3_efab_, m3_elevated_ and m3_fab_ fields hold 2131100367 to 2131100371; the background
   * and foreground m3_fab_efab_ selectors are separate values, 2131100369 and 2131100370.
   */
  public static final int m3_efab_ripple_color_selector = 2131100367;

  public static final int m3_elevated_chip_background_color = 2131100368;

  public static final int m3_fab_efab_background_color_selector = 2131100369;

  public static final int m3_fab_efab_foreground_color_selector = 2131100370;

  public static final int m3_fab_ripple_color_selector = 2131100371;

  public static final int m3_filled_icon_button_container_color_selector = 2131100372;

  public static final int m3_highlighted_text = 2131100373;

  public static final int m3_hint_foreground = 2131100374;

  public static final int m3_icon_button_icon_color_selector = 2131100375;

  /**
   * The m3_navigation_ fields cover 2131100376 to 2131100385: three bar names from 2131100376,
   * four item names from 2131100379 and three rail names from 2131100383, ordered bar, item, rail
   * by their first differing letter.
   */
  public static final int m3_navigation_bar_item_with_indicator_icon_tint = 2131100376;

  public static final int m3_navigation_bar_item_with_indicator_label_tint = 2131100377;

  public static final int m3_navigation_bar_ripple_color_selector = 2131100378;

  public static final int m3_navigation_item_background_color = 2131100379;

  public static final int m3_navigation_item_icon_tint = 2131100380;

  public static final int m3_navigation_item_ripple_color = 2131100381;

  public static final int m3_navigation_item_text_color = 2131100382;

  public static final int m3_navigation_rail_item_with_indicator_icon_tint = 2131100383;

  public static final int m3_navigation_rail_item_with_indicator_label_tint = 2131100384;

  public static final int m3_navigation_rail_ripple_color_selector = 2131100385;

  public static final int m3_popupmenu_overlay_color = 2131100386;

  public static final int m3_primary_text_disable_only = 2131100387;

  public static final int m3_radiobutton_button_tint = 2131100388;

  public static final int m3_radiobutton_ripple_tint = 2131100389;

  /**
   * m3_ref_palette_ spans 178 consecutive values, from 2131100390 for this black entry to
   * 2131100567 for white. Since b sorts before d, e, n, p, s and t, and w after them all, black
   * comes first and white last, with 11 tonal sets between.
   */
  public static final int m3_ref_palette_black = 2131100390;

  /**
   * The 24 m3_ref_palette_dynamic_neutral fields take 2131100391 to 2131100414 in name order, not
   * numeric order: the suffixes go 0, 10, 100, 12, 17, 20, 22, 24, 30, 4, 40 and so on, so
   * neutral100 is 2131100393 while neutral4 is 2131100400. A tone number cannot be turned into its
   * id by arithmetic on the suffix; each tone is reached only by its name.
   */
  public static final int m3_ref_palette_dynamic_neutral0 = 2131100391;

  public static final int m3_ref_palette_dynamic_neutral10 = 2131100392;

  public static final int m3_ref_palette_dynamic_neutral100 = 2131100393;

  public static final int m3_ref_palette_dynamic_neutral12 = 2131100394;

  public static final int m3_ref_palette_dynamic_neutral17 = 2131100395;

  public static final int m3_ref_palette_dynamic_neutral20 = 2131100396;

  public static final int m3_ref_palette_dynamic_neutral22 = 2131100397;

  public static final int m3_ref_palette_dynamic_neutral24 = 2131100398;

  public static final int m3_ref_palette_dynamic_neutral30 = 2131100399;

  /**
   * neutral4 (2131100400) sits between neutral30 and neutral40 by the same character sort, and
   * neutral6 (2131100403) sits between neutral50 and neutral60.
   */
  public static final int m3_ref_palette_dynamic_neutral4 = 2131100400;

  public static final int m3_ref_palette_dynamic_neutral40 = 2131100401;

  public static final int m3_ref_palette_dynamic_neutral50 = 2131100402;

  public static final int m3_ref_palette_dynamic_neutral6 = 2131100403;

  public static final int m3_ref_palette_dynamic_neutral60 = 2131100404;

  public static final int m3_ref_palette_dynamic_neutral70 = 2131100405;

  public static final int m3_ref_palette_dynamic_neutral80 = 2131100406;

  public static final int m3_ref_palette_dynamic_neutral87 = 2131100407;

  public static final int m3_ref_palette_dynamic_neutral90 = 2131100408;

  public static final int m3_ref_palette_dynamic_neutral92 = 2131100409;

  public static final int m3_ref_palette_dynamic_neutral94 = 2131100410;

  public static final int m3_ref_palette_dynamic_neutral95 = 2131100411;

  public static final int m3_ref_palette_dynamic_neutral96 = 2131100412;

  public static final int m3_ref_palette_dynamic_neutral98 = 2131100413;

  public static final int m3_ref_palette_dynamic_neutral99 = 2131100414;

  /**
   * The dynamic_neutral_variant set repeats the 24 suffixes of dynamic_neutral in the same order,
   * 2131100415 to 2131100438, so each variant id is 24 above its plain twin, as neutral_variant50
   * (2131100426) is to neutral50 (2131100402).
   */
  public static final int m3_ref_palette_dynamic_neutral_variant0 = 2131100415;

  public static final int m3_ref_palette_dynamic_neutral_variant10 = 2131100416;

  public static final int m3_ref_palette_dynamic_neutral_variant100 = 2131100417;

  public static final int m3_ref_palette_dynamic_neutral_variant12 = 2131100418;

  public static final int m3_ref_palette_dynamic_neutral_variant17 = 2131100419;

  public static final int m3_ref_palette_dynamic_neutral_variant20 = 2131100420;

  public static final int m3_ref_palette_dynamic_neutral_variant22 = 2131100421;

  public static final int m3_ref_palette_dynamic_neutral_variant24 = 2131100422;

  public static final int m3_ref_palette_dynamic_neutral_variant30 = 2131100423;

  public static final int m3_ref_palette_dynamic_neutral_variant4 = 2131100424;

  public static final int m3_ref_palette_dynamic_neutral_variant40 = 2131100425;

  public static final int m3_ref_palette_dynamic_neutral_variant50 = 2131100426;

  public static final int m3_ref_palette_dynamic_neutral_variant6 = 2131100427;

  public static final int m3_ref_palette_dynamic_neutral_variant60 = 2131100428;

  public static final int m3_ref_palette_dynamic_neutral_variant70 = 2131100429;

  public static final int m3_ref_palette_dynamic_neutral_variant80 = 2131100430;

  public static final int m3_ref_palette_dynamic_neutral_variant87 = 2131100431;

  public static final int m3_ref_palette_dynamic_neutral_variant90 = 2131100432;

  public static final int m3_ref_palette_dynamic_neutral_variant92 = 2131100433;

  public static final int m3_ref_palette_dynamic_neutral_variant94 = 2131100434;

  public static final int m3_ref_palette_dynamic_neutral_variant95 = 2131100435;

  public static final int m3_ref_palette_dynamic_neutral_variant96 = 2131100436;

  public static final int m3_ref_palette_dynamic_neutral_variant98 = 2131100437;

  public static final int m3_ref_palette_dynamic_neutral_variant99 = 2131100438;

  /**
   * The dynamic primary, secondary and tertiary sets each have 13 tones (0, 10, 100, 20, 30, 40,
   * 50, 60, 70, 80, 90, 95, 99), fewer than the 24 of the neutral sets. They run back to back from
   * 2131100439 to 2131100477, so tone 0 of each is 13 after the last: 2131100439, 2131100452 and
   * 2131100465.
   */
  public static final int m3_ref_palette_dynamic_primary0 = 2131100439;

  public static final int m3_ref_palette_dynamic_primary10 = 2131100440;

  public static final int m3_ref_palette_dynamic_primary100 = 2131100441;

  public static final int m3_ref_palette_dynamic_primary20 = 2131100442;

  public static final int m3_ref_palette_dynamic_primary30 = 2131100443;

  public static final int m3_ref_palette_dynamic_primary40 = 2131100444;

  public static final int m3_ref_palette_dynamic_primary50 = 2131100445;

  public static final int m3_ref_palette_dynamic_primary60 = 2131100446;

  public static final int m3_ref_palette_dynamic_primary70 = 2131100447;

  public static final int m3_ref_palette_dynamic_primary80 = 2131100448;

  public static final int m3_ref_palette_dynamic_primary90 = 2131100449;

  public static final int m3_ref_palette_dynamic_primary95 = 2131100450;

  public static final int m3_ref_palette_dynamic_primary99 = 2131100451;

  public static final int m3_ref_palette_dynamic_secondary0 = 2131100452;

  public static final int m3_ref_palette_dynamic_secondary10 = 2131100453;

  public static final int m3_ref_palette_dynamic_secondary100 = 2131100454;

  public static final int m3_ref_palette_dynamic_secondary20 = 2131100455;

  public static final int m3_ref_palette_dynamic_secondary30 = 2131100456;

  public static final int m3_ref_palette_dynamic_secondary40 = 2131100457;

  public static final int m3_ref_palette_dynamic_secondary50 = 2131100458;

  public static final int m3_ref_palette_dynamic_secondary60 = 2131100459;

  public static final int m3_ref_palette_dynamic_secondary70 = 2131100460;

  public static final int m3_ref_palette_dynamic_secondary80 = 2131100461;

  public static final int m3_ref_palette_dynamic_secondary90 = 2131100462;

  public static final int m3_ref_palette_dynamic_secondary95 = 2131100463;

  public static final int m3_ref_palette_dynamic_secondary99 = 2131100464;

  public static final int m3_ref_palette_dynamic_tertiary0 = 2131100465;

  public static final int m3_ref_palette_dynamic_tertiary10 = 2131100466;

  public static final int m3_ref_palette_dynamic_tertiary100 = 2131100467;

  public static final int m3_ref_palette_dynamic_tertiary20 = 2131100468;

  public static final int m3_ref_palette_dynamic_tertiary30 = 2131100469;

  public static final int m3_ref_palette_dynamic_tertiary40 = 2131100470;

  public static final int m3_ref_palette_dynamic_tertiary50 = 2131100471;

  public static final int m3_ref_palette_dynamic_tertiary60 = 2131100472;

  public static final int m3_ref_palette_dynamic_tertiary70 = 2131100473;

  public static final int m3_ref_palette_dynamic_tertiary80 = 2131100474;

  public static final int m3_ref_palette_dynamic_tertiary90 = 2131100475;

  public static final int m3_ref_palette_dynamic_tertiary95 = 2131100476;

  public static final int m3_ref_palette_dynamic_tertiary99 = 2131100477;

  /**
   * The non-dynamic error set also has those 13 tones, 2131100478 to 2131100490, directly after
   * dynamic_tertiary99 at 2131100477.
   */
  public static final int m3_ref_palette_error0 = 2131100478;

  public static final int m3_ref_palette_error10 = 2131100479;

  public static final int m3_ref_palette_error100 = 2131100480;

  public static final int m3_ref_palette_error20 = 2131100481;

  public static final int m3_ref_palette_error30 = 2131100482;

  public static final int m3_ref_palette_error40 = 2131100483;

  public static final int m3_ref_palette_error50 = 2131100484;

  public static final int m3_ref_palette_error60 = 2131100485;

  public static final int m3_ref_palette_error70 = 2131100486;

  public static final int m3_ref_palette_error80 = 2131100487;

  public static final int m3_ref_palette_error90 = 2131100488;

  public static final int m3_ref_palette_error95 = 2131100489;

  public static final int m3_ref_palette_error99 = 2131100490;

  /**
   * m3_ref_palette_neutral repeats the 24 dynamic_neutral suffixes in the same order, each exactly
   * 100 above its dynamic twin: neutral0 is 2131100491 against dynamic_neutral0 at 2131100391, and
   * neutral99 is 2131100514 against 2131100414.
   */
  public static final int m3_ref_palette_neutral0 = 2131100491;

  public static final int m3_ref_palette_neutral10 = 2131100492;

  public static final int m3_ref_palette_neutral100 = 2131100493;

  public static final int m3_ref_palette_neutral12 = 2131100494;

  public static final int m3_ref_palette_neutral17 = 2131100495;

  public static final int m3_ref_palette_neutral20 = 2131100496;

  public static final int m3_ref_palette_neutral22 = 2131100497;

  public static final int m3_ref_palette_neutral24 = 2131100498;

  public static final int m3_ref_palette_neutral30 = 2131100499;

  public static final int m3_ref_palette_neutral4 = 2131100500;

  public static final int m3_ref_palette_neutral40 = 2131100501;

  public static final int m3_ref_palette_neutral50 = 2131100502;

  public static final int m3_ref_palette_neutral6 = 2131100503;

  public static final int m3_ref_palette_neutral60 = 2131100504;

  public static final int m3_ref_palette_neutral70 = 2131100505;

  public static final int m3_ref_palette_neutral80 = 2131100506;

  public static final int m3_ref_palette_neutral87 = 2131100507;

  public static final int m3_ref_palette_neutral90 = 2131100508;

  public static final int m3_ref_palette_neutral92 = 2131100509;

  public static final int m3_ref_palette_neutral94 = 2131100510;

  public static final int m3_ref_palette_neutral95 = 2131100511;

  public static final int m3_ref_palette_neutral96 = 2131100512;

  public static final int m3_ref_palette_neutral98 = 2131100513;

  public static final int m3_ref_palette_neutral99 = 2131100514;

  /**
   * Here the neutral_variant set has only 13 tones, 2131100515 to 2131100527. There is no
   * m3_ref_palette_neutral_variant12, 17, 22, 24, 4, 6 or the other extra tones, so a suffix valid
   * for the neutral set above may name no field here, and the 24-apart pairing of the dynamic
   * neutral sets does not hold: neutral50 is 2131100502 but neutral_variant50 is 2131100521.
   */
  public static final int m3_ref_palette_neutral_variant0 = 2131100515;

  public static final int m3_ref_palette_neutral_variant10 = 2131100516;

  public static final int m3_ref_palette_neutral_variant100 = 2131100517;

  public static final int m3_ref_palette_neutral_variant20 = 2131100518;

  public static final int m3_ref_palette_neutral_variant30 = 2131100519;

  public static final int m3_ref_palette_neutral_variant40 = 2131100520;

  public static final int m3_ref_palette_neutral_variant50 = 2131100521;

  public static final int m3_ref_palette_neutral_variant60 = 2131100522;

  public static final int m3_ref_palette_neutral_variant70 = 2131100523;

  public static final int m3_ref_palette_neutral_variant80 = 2131100524;

  public static final int m3_ref_palette_neutral_variant90 = 2131100525;

  public static final int m3_ref_palette_neutral_variant95 = 2131100526;

  public static final int m3_ref_palette_neutral_variant99 = 2131100527;

  /**
   * primary, secondary and tertiary each hold the 13 tones back to back, with tone 0 at
   * 2131100528, 2131100541 and 2131100554. Each is 89 above its dynamic set: primary0 is
   * 2131100528 against dynamic_primary0 at 2131100439.
   */
  public static final int m3_ref_palette_primary0 = 2131100528;

  public static final int m3_ref_palette_primary10 = 2131100529;

  public static final int m3_ref_palette_primary100 = 2131100530;

  public static final int m3_ref_palette_primary20 = 2131100531;

  public static final int m3_ref_palette_primary30 = 2131100532;

  public static final int m3_ref_palette_primary40 = 2131100533;

  public static final int m3_ref_palette_primary50 = 2131100534;

  public static final int m3_ref_palette_primary60 = 2131100535;

  public static final int m3_ref_palette_primary70 = 2131100536;

  public static final int m3_ref_palette_primary80 = 2131100537;

  public static final int m3_ref_palette_primary90 = 2131100538;

  public static final int m3_ref_palette_primary95 = 2131100539;

  public static final int m3_ref_palette_primary99 = 2131100540;

  public static final int m3_ref_palette_secondary0 = 2131100541;

  public static final int m3_ref_palette_secondary10 = 2131100542;

  public static final int m3_ref_palette_secondary100 = 2131100543;

  public static final int m3_ref_palette_secondary20 = 2131100544;

  public static final int m3_ref_palette_secondary30 = 2131100545;

  public static final int m3_ref_palette_secondary40 = 2131100546;

  public static final int m3_ref_palette_secondary50 = 2131100547;

  public static final int m3_ref_palette_secondary60 = 2131100548;

  public static final int m3_ref_palette_secondary70 = 2131100549;

  public static final int m3_ref_palette_secondary80 = 2131100550;

  public static final int m3_ref_palette_secondary90 = 2131100551;

  public static final int m3_ref_palette_secondary95 = 2131100552;

  public static final int m3_ref_palette_secondary99 = 2131100553;

  public static final int m3_ref_palette_tertiary0 = 2131100554;

  public static final int m3_ref_palette_tertiary10 = 2131100555;

  public static final int m3_ref_palette_tertiary100 = 2131100556;

  public static final int m3_ref_palette_tertiary20 = 2131100557;

  public static final int m3_ref_palette_tertiary30 = 2131100558;

  public static final int m3_ref_palette_tertiary40 = 2131100559;

  public static final int m3_ref_palette_tertiary50 = 2131100560;

  public static final int m3_ref_palette_tertiary60 = 2131100561;

  public static final int m3_ref_palette_tertiary70 = 2131100562;

  public static final int m3_ref_palette_tertiary80 = 2131100563;

  public static final int m3_ref_palette_tertiary90 = 2131100564;

  public static final int m3_ref_palette_tertiary95 = 2131100565;

  public static final int m3_ref_palette_tertiary99 = 2131100566;

  /**
   * m3_ref_palette_white (2131100567) ends the palette run;
   * m3_selection_control_ripple_color_selector follows at 2131100568 with no value skipped.
   */
  public static final int m3_ref_palette_white = 2131100567;

  public static final int m3_selection_control_ripple_color_selector = 2131100568;

  public static final int m3_simple_item_ripple_color = 2131100569;

  /**
   * The seven m3_slider_ fields (2131100570 to 2131100576) interleave plain and _legacy names,
   * since each _legacy name has the plain name as a prefix and sorts right after it;
   * m3_slider_halo_color_legacy has no plain twin.
   */
  public static final int m3_slider_active_track_color = 2131100570;

  public static final int m3_slider_active_track_color_legacy = 2131100571;

  public static final int m3_slider_halo_color_legacy = 2131100572;

  public static final int m3_slider_inactive_track_color = 2131100573;

  public static final int m3_slider_inactive_track_color_legacy = 2131100574;

  public static final int m3_slider_thumb_color = 2131100575;

  public static final int m3_slider_thumb_color_legacy = 2131100576;

  public static final int m3_switch_thumb_tint = 2131100577;

  public static final int m3_switch_track_tint = 2131100578;

  /**
   * m3_sys_color_ is laid out as four 34-name blocks, dark from 2131100579, dynamic_dark from
   * 2131100613, dynamic_light from 2131100647 and light from 2131100693, plus two 12-name fixed
   * sets, and each role keeps the same place in every 34-name block. m3_sys_color_dark_primary is
   * 2131100598, 19 past its block start, and the same 19 holds for dynamic_dark_primary
   * (2131100632), dynamic_light_primary (2131100666) and light_primary (2131100712).
   */
  public static final int m3_sys_color_dark_background = 2131100579;

  public static final int m3_sys_color_dark_error = 2131100580;

  public static final int m3_sys_color_dark_error_container = 2131100581;

  public static final int m3_sys_color_dark_inverse_on_surface = 2131100582;

  public static final int m3_sys_color_dark_inverse_primary = 2131100583;

  public static final int m3_sys_color_dark_inverse_surface = 2131100584;

  public static final int m3_sys_color_dark_on_background = 2131100585;

  public static final int m3_sys_color_dark_on_error = 2131100586;

  public static final int m3_sys_color_dark_on_error_container = 2131100587;

  public static final int m3_sys_color_dark_on_primary = 2131100588;

  public static final int m3_sys_color_dark_on_primary_container = 2131100589;

  public static final int m3_sys_color_dark_on_secondary = 2131100590;

  public static final int m3_sys_color_dark_on_secondary_container = 2131100591;

  public static final int m3_sys_color_dark_on_surface = 2131100592;

  public static final int m3_sys_color_dark_on_surface_variant = 2131100593;

  public static final int m3_sys_color_dark_on_tertiary = 2131100594;

  public static final int m3_sys_color_dark_on_tertiary_container = 2131100595;

  public static final int m3_sys_color_dark_outline = 2131100596;

  public static final int m3_sys_color_dark_outline_variant = 2131100597;

  public static final int m3_sys_color_dark_primary = 2131100598;

  public static final int m3_sys_color_dark_primary_container = 2131100599;

  public static final int m3_sys_color_dark_secondary = 2131100600;

  public static final int m3_sys_color_dark_secondary_container = 2131100601;

  public static final int m3_sys_color_dark_surface = 2131100602;

  /**
   * In each 34-name block, seven surface_ roles follow plain surface: bright, container,
   * container_high, container_highest, container_low, container_lowest and dim. container_high
   * precedes container_highest because it is a prefix of it, and container_low precedes
   * container_lowest for the same reason.
   */
  public static final int m3_sys_color_dark_surface_bright = 2131100603;

  public static final int m3_sys_color_dark_surface_container = 2131100604;

  public static final int m3_sys_color_dark_surface_container_high = 2131100605;

  public static final int m3_sys_color_dark_surface_container_highest = 2131100606;

  public static final int m3_sys_color_dark_surface_container_low = 2131100607;

  public static final int m3_sys_color_dark_surface_container_lowest = 2131100608;

  public static final int m3_sys_color_dark_surface_dim = 2131100609;

  public static final int m3_sys_color_dark_surface_variant = 2131100610;

  public static final int m3_sys_color_dark_tertiary = 2131100611;

  public static final int m3_sys_color_dark_tertiary_container = 2131100612;

  /**
   * The dynamic_dark block starts at 2131100613, exactly 34 above m3_sys_color_dark_background
   * (2131100579), and keeps every role in the same order as the dark block.
   */
  public static final int m3_sys_color_dynamic_dark_background = 2131100613;

  public static final int m3_sys_color_dynamic_dark_error = 2131100614;

  public static final int m3_sys_color_dynamic_dark_error_container = 2131100615;

  public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 2131100616;

  public static final int m3_sys_color_dynamic_dark_inverse_primary = 2131100617;

  public static final int m3_sys_color_dynamic_dark_inverse_surface = 2131100618;

  public static final int m3_sys_color_dynamic_dark_on_background = 2131100619;

  public static final int m3_sys_color_dynamic_dark_on_error = 2131100620;

  public static final int m3_sys_color_dynamic_dark_on_error_container = 2131100621;

  public static final int m3_sys_color_dynamic_dark_on_primary = 2131100622;

  public static final int m3_sys_color_dynamic_dark_on_primary_container = 2131100623;

  public static final int m3_sys_color_dynamic_dark_on_secondary = 2131100624;

  public static final int m3_sys_color_dynamic_dark_on_secondary_container = 2131100625;

  public static final int m3_sys_color_dynamic_dark_on_surface = 2131100626;

  public static final int m3_sys_color_dynamic_dark_on_surface_variant = 2131100627;

  public static final int m3_sys_color_dynamic_dark_on_tertiary = 2131100628;

  public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 2131100629;

  public static final int m3_sys_color_dynamic_dark_outline = 2131100630;

  public static final int m3_sys_color_dynamic_dark_outline_variant = 2131100631;

  public static final int m3_sys_color_dynamic_dark_primary = 2131100632;

  public static final int m3_sys_color_dynamic_dark_primary_container = 2131100633;

  public static final int m3_sys_color_dynamic_dark_secondary = 2131100634;

  public static final int m3_sys_color_dynamic_dark_secondary_container = 2131100635;

  public static final int m3_sys_color_dynamic_dark_surface = 2131100636;

  public static final int m3_sys_color_dynamic_dark_surface_bright = 2131100637;

  public static final int m3_sys_color_dynamic_dark_surface_container = 2131100638;

  public static final int m3_sys_color_dynamic_dark_surface_container_high = 2131100639;

  public static final int m3_sys_color_dynamic_dark_surface_container_highest = 2131100640;

  public static final int m3_sys_color_dynamic_dark_surface_container_low = 2131100641;

  public static final int m3_sys_color_dynamic_dark_surface_container_lowest = 2131100642;

  public static final int m3_sys_color_dynamic_dark_surface_dim = 2131100643;

  public static final int m3_sys_color_dynamic_dark_surface_variant = 2131100644;

  public static final int m3_sys_color_dynamic_dark_tertiary = 2131100645;

  public static final int m3_sys_color_dynamic_dark_tertiary_container = 2131100646;

  public static final int m3_sys_color_dynamic_light_background = 2131100647;

  public static final int m3_sys_color_dynamic_light_error = 2131100648;

  public static final int m3_sys_color_dynamic_light_error_container = 2131100649;

  public static final int m3_sys_color_dynamic_light_inverse_on_surface = 2131100650;

  public static final int m3_sys_color_dynamic_light_inverse_primary = 2131100651;

  public static final int m3_sys_color_dynamic_light_inverse_surface = 2131100652;

  public static final int m3_sys_color_dynamic_light_on_background = 2131100653;

  public static final int m3_sys_color_dynamic_light_on_error = 2131100654;

  public static final int m3_sys_color_dynamic_light_on_error_container = 2131100655;

  public static final int m3_sys_color_dynamic_light_on_primary = 2131100656;

  public static final int m3_sys_color_dynamic_light_on_primary_container = 2131100657;

  public static final int m3_sys_color_dynamic_light_on_secondary = 2131100658;

  public static final int m3_sys_color_dynamic_light_on_secondary_container = 2131100659;

  public static final int m3_sys_color_dynamic_light_on_surface = 2131100660;

  public static final int m3_sys_color_dynamic_light_on_surface_variant = 2131100661;

  public static final int m3_sys_color_dynamic_light_on_tertiary = 2131100662;

  public static final int m3_sys_color_dynamic_light_on_tertiary_container = 2131100663;

  public static final int m3_sys_color_dynamic_light_outline = 2131100664;

  public static final int m3_sys_color_dynamic_light_outline_variant = 2131100665;

  public static final int m3_sys_color_dynamic_light_primary = 2131100666;

  public static final int m3_sys_color_dynamic_light_primary_container = 2131100667;

  public static final int m3_sys_color_dynamic_light_secondary = 2131100668;

  public static final int m3_sys_color_dynamic_light_secondary_container = 2131100669;

  public static final int m3_sys_color_dynamic_light_surface = 2131100670;

  public static final int m3_sys_color_dynamic_light_surface_bright = 2131100671;

  public static final int m3_sys_color_dynamic_light_surface_container = 2131100672;

  public static final int m3_sys_color_dynamic_light_surface_container_high = 2131100673;

  public static final int m3_sys_color_dynamic_light_surface_container_highest = 2131100674;

  public static final int m3_sys_color_dynamic_light_surface_container_low = 2131100675;

  public static final int m3_sys_color_dynamic_light_surface_container_lowest = 2131100676;

  public static final int m3_sys_color_dynamic_light_surface_dim = 2131100677;

  public static final int m3_sys_color_dynamic_light_surface_variant = 2131100678;

  public static final int m3_sys_color_dynamic_light_tertiary = 2131100679;

  public static final int m3_sys_color_dynamic_light_tertiary_container = 2131100680;

  /**
   * The twelve m3_sys_color_dynamic_ fixed names (2131100681 to 2131100692) come after
   * dynamic_light because on_, primary_, secondary_ and tertiary_ sort after light_. They come
   * before the light block because every dynamic_ name sorts before light_. The six on_ names come
   * first because o sorts before p, s and t.
   */
  public static final int m3_sys_color_dynamic_on_primary_fixed = 2131100681;

  public static final int m3_sys_color_dynamic_on_primary_fixed_variant = 2131100682;

  public static final int m3_sys_color_dynamic_on_secondary_fixed = 2131100683;

  public static final int m3_sys_color_dynamic_on_secondary_fixed_variant = 2131100684;

  public static final int m3_sys_color_dynamic_on_tertiary_fixed = 2131100685;

  public static final int m3_sys_color_dynamic_on_tertiary_fixed_variant = 2131100686;

  public static final int m3_sys_color_dynamic_primary_fixed = 2131100687;

  public static final int m3_sys_color_dynamic_primary_fixed_dim = 2131100688;

  public static final int m3_sys_color_dynamic_secondary_fixed = 2131100689;

  public static final int m3_sys_color_dynamic_secondary_fixed_dim = 2131100690;

  public static final int m3_sys_color_dynamic_tertiary_fixed = 2131100691;

  public static final int m3_sys_color_dynamic_tertiary_fixed_dim = 2131100692;

  /**
   * The light block, 2131100693 to 2131100726, starts 114 above the dark block, because three
   * 34-name blocks and the 12 dynamic fixed names lie between the two starts (3 times 34 plus 12).
   */
  public static final int m3_sys_color_light_background = 2131100693;

  public static final int m3_sys_color_light_error = 2131100694;

  public static final int m3_sys_color_light_error_container = 2131100695;

  public static final int m3_sys_color_light_inverse_on_surface = 2131100696;

  public static final int m3_sys_color_light_inverse_primary = 2131100697;

  public static final int m3_sys_color_light_inverse_surface = 2131100698;

  public static final int m3_sys_color_light_on_background = 2131100699;

  public static final int m3_sys_color_light_on_error = 2131100700;

  public static final int m3_sys_color_light_on_error_container = 2131100701;

  public static final int m3_sys_color_light_on_primary = 2131100702;

  public static final int m3_sys_color_light_on_primary_container = 2131100703;

  public static final int m3_sys_color_light_on_secondary = 2131100704;

  public static final int m3_sys_color_light_on_secondary_container = 2131100705;

  public static final int m3_sys_color_light_on_surface = 2131100706;

  public static final int m3_sys_color_light_on_surface_variant = 2131100707;

  public static final int m3_sys_color_light_on_tertiary = 2131100708;

  public static final int m3_sys_color_light_on_tertiary_container = 2131100709;

  public static final int m3_sys_color_light_outline = 2131100710;

  public static final int m3_sys_color_light_outline_variant = 2131100711;

  public static final int m3_sys_color_light_primary = 2131100712;

  public static final int m3_sys_color_light_primary_container = 2131100713;

  public static final int m3_sys_color_light_secondary = 2131100714;

  public static final int m3_sys_color_light_secondary_container = 2131100715;

  public static final int m3_sys_color_light_surface = 2131100716;

  public static final int m3_sys_color_light_surface_bright = 2131100717;

  public static final int m3_sys_color_light_surface_container = 2131100718;

  public static final int m3_sys_color_light_surface_container_high = 2131100719;

  public static final int m3_sys_color_light_surface_container_highest = 2131100720;

  public static final int m3_sys_color_light_surface_container_low = 2131100721;

  public static final int m3_sys_color_light_surface_container_lowest = 2131100722;

  public static final int m3_sys_color_light_surface_dim = 2131100723;

  public static final int m3_sys_color_light_surface_variant = 2131100724;

  public static final int m3_sys_color_light_tertiary = 2131100725;

  public static final int m3_sys_color_light_tertiary_container = 2131100726;

  /**
   * The non-dynamic fixed set repeats the twelve dynamic fixed names without dynamic_, 2131100727
   * to 2131100738, each 46 above its twin: m3_sys_color_on_primary_fixed is 2131100727 against
   * m3_sys_color_dynamic_on_primary_fixed at 2131100681.
   */
  public static final int m3_sys_color_on_primary_fixed = 2131100727;

  public static final int m3_sys_color_on_primary_fixed_variant = 2131100728;

  public static final int m3_sys_color_on_secondary_fixed = 2131100729;

  public static final int m3_sys_color_on_secondary_fixed_variant = 2131100730;

  public static final int m3_sys_color_on_tertiary_fixed = 2131100731;

  public static final int m3_sys_color_on_tertiary_fixed_variant = 2131100732;

  public static final int m3_sys_color_primary_fixed = 2131100733;

  public static final int m3_sys_color_primary_fixed_dim = 2131100734;

  public static final int m3_sys_color_secondary_fixed = 2131100735;

  public static final int m3_sys_color_secondary_fixed_dim = 2131100736;

  public static final int m3_sys_color_tertiary_fixed = 2131100737;

  public static final int m3_sys_color_tertiary_fixed_dim = 2131100738;

  /**
   * The six m3_tabs_ fields (2131100739 to 2131100744) pair each name with a _secondary one right
   * after it, as icon_color at 2131100739 and icon_color_secondary at 2131100740.
   */
  public static final int m3_tabs_icon_color = 2131100739;

  public static final int m3_tabs_icon_color_secondary = 2131100740;

  public static final int m3_tabs_ripple_color = 2131100741;

  public static final int m3_tabs_ripple_color_secondary = 2131100742;

  public static final int m3_tabs_text_color = 2131100743;

  public static final int m3_tabs_text_color_secondary = 2131100744;

  /**
   * m3_text_button_ (three fields from 2131100745) precedes m3_textfield_ (five from 2131100748)
   * because the names part at text_ versus textf, and the underscore sorts before f in character
   * code.
   */
  public static final int m3_text_button_background_color_selector = 2131100745;

  public static final int m3_text_button_foreground_color_selector = 2131100746;

  public static final int m3_text_button_ripple_color_selector = 2131100747;

  public static final int m3_textfield_filled_background_color = 2131100748;

  public static final int m3_textfield_indicator_text_color = 2131100749;

  public static final int m3_textfield_input_text_color = 2131100750;

  public static final int m3_textfield_label_color = 2131100751;

  public static final int m3_textfield_stroke_color = 2131100752;

  /**
   * The ten m3_timepicker_ fields run 2131100753 to 2131100762, and
   * m3_tonal_button_ripple_color_selector at 2131100763 closes the m3_ names;
   * material_blue_grey_800 follows at 2131100767, so 2131100764 to 2131100766 have no name here.
   */
  public static final int m3_timepicker_button_background_color = 2131100753;

  public static final int m3_timepicker_button_ripple_color = 2131100754;

  public static final int m3_timepicker_button_text_color = 2131100755;

  public static final int m3_timepicker_clock_text_color = 2131100756;

  public static final int m3_timepicker_display_background_color = 2131100757;

  public static final int m3_timepicker_display_ripple_color = 2131100758;

  public static final int m3_timepicker_display_text_color = 2131100759;

  public static final int m3_timepicker_secondary_text_button_ripple_color = 2131100760;

  public static final int m3_timepicker_secondary_text_button_text_color = 2131100761;

  public static final int m3_timepicker_time_input_stroke_color = 2131100762;

  public static final int m3_tonal_button_ripple_color_selector = 2131100763;

  /**
   * The material_ names form 164 consecutive values, 2131100767 through 2131100930, with no gap.
   * Number suffixes sort as text here too; material_blue_grey_800, 900 and 950 happen to be in
   * numeric order only because all three have three digits.
   */
  public static final int material_blue_grey_800 = 2131100767;

  public static final int material_blue_grey_900 = 2131100768;

  public static final int material_blue_grey_950 = 2131100769;

  public static final int material_cursor_color = 2131100770;

  public static final int material_deep_teal_200 = 2131100771;

  public static final int material_deep_teal_500 = 2131100772;

  public static final int material_divider_color = 2131100773;

  /**
   * The eight material_dynamic_color_ error fields (2131100774 to 2131100781) hold a dark four and
   * a light four, each ordered error, error_container, on_error, on_error_container.
   */
  public static final int material_dynamic_color_dark_error = 2131100774;

  public static final int material_dynamic_color_dark_error_container = 2131100775;

  public static final int material_dynamic_color_dark_on_error = 2131100776;

  public static final int material_dynamic_color_dark_on_error_container = 2131100777;

  public static final int material_dynamic_color_light_error = 2131100778;

  public static final int material_dynamic_color_light_error_container = 2131100779;

  public static final int material_dynamic_color_light_on_error = 2131100780;

  public static final int material_dynamic_color_light_on_error_container = 2131100781;

  /**
   * The five material_dynamic_ tonal sets, neutral, neutral_variant, primary, secondary and
   * tertiary, each hold the same 13 tones (0, 10, 100, 20, 30, 40, 50, 60, 70, 80, 90, 95, 99),
   * placed 13 apart: tone 0 is 2131100782, 2131100795, 2131100808, 2131100821 and 2131100834. None
   * of these sets has a 4, 6, 12 or other extra tone.
   */
  public static final int material_dynamic_neutral0 = 2131100782;

  public static final int material_dynamic_neutral10 = 2131100783;

  public static final int material_dynamic_neutral100 = 2131100784;

  public static final int material_dynamic_neutral20 = 2131100785;

  public static final int material_dynamic_neutral30 = 2131100786;

  public static final int material_dynamic_neutral40 = 2131100787;

  public static final int material_dynamic_neutral50 = 2131100788;

  public static final int material_dynamic_neutral60 = 2131100789;

  public static final int material_dynamic_neutral70 = 2131100790;

  public static final int material_dynamic_neutral80 = 2131100791;

  public static final int material_dynamic_neutral90 = 2131100792;

  public static final int material_dynamic_neutral95 = 2131100793;

  public static final int material_dynamic_neutral99 = 2131100794;

  public static final int material_dynamic_neutral_variant0 = 2131100795;

  public static final int material_dynamic_neutral_variant10 = 2131100796;

  public static final int material_dynamic_neutral_variant100 = 2131100797;

  public static final int material_dynamic_neutral_variant20 = 2131100798;

  public static final int material_dynamic_neutral_variant30 = 2131100799;

  public static final int material_dynamic_neutral_variant40 = 2131100800;

  public static final int material_dynamic_neutral_variant50 = 2131100801;

  public static final int material_dynamic_neutral_variant60 = 2131100802;

  public static final int material_dynamic_neutral_variant70 = 2131100803;

  public static final int material_dynamic_neutral_variant80 = 2131100804;

  public static final int material_dynamic_neutral_variant90 = 2131100805;

  public static final int material_dynamic_neutral_variant95 = 2131100806;

  public static final int material_dynamic_neutral_variant99 = 2131100807;

  public static final int material_dynamic_primary0 = 2131100808;

  public static final int material_dynamic_primary10 = 2131100809;

  public static final int material_dynamic_primary100 = 2131100810;

  public static final int material_dynamic_primary20 = 2131100811;

  public static final int material_dynamic_primary30 = 2131100812;

  public static final int material_dynamic_primary40 = 2131100813;

  public static final int material_dynamic_primary50 = 2131100814;

  public static final int material_dynamic_primary60 = 2131100815;

  public static final int material_dynamic_primary70 = 2131100816;

  public static final int material_dynamic_primary80 = 2131100817;

  public static final int material_dynamic_primary90 = 2131100818;

  public static final int material_dynamic_primary95 = 2131100819;

  public static final int material_dynamic_primary99 = 2131100820;

  public static final int material_dynamic_secondary0 = 2131100821;

  public static final int material_dynamic_secondary10 = 2131100822;

  public static final int material_dynamic_secondary100 = 2131100823;

  public static final int material_dynamic_secondary20 = 2131100824;

  public static final int material_dynamic_secondary30 = 2131100825;

  public static final int material_dynamic_secondary40 = 2131100826;

  public static final int material_dynamic_secondary50 = 2131100827;

  public static final int material_dynamic_secondary60 = 2131100828;

  public static final int material_dynamic_secondary70 = 2131100829;

  public static final int material_dynamic_secondary80 = 2131100830;

  public static final int material_dynamic_secondary90 = 2131100831;

  public static final int material_dynamic_secondary95 = 2131100832;

  public static final int material_dynamic_secondary99 = 2131100833;

  public static final int material_dynamic_tertiary0 = 2131100834;

  public static final int material_dynamic_tertiary10 = 2131100835;

  public static final int material_dynamic_tertiary100 = 2131100836;

  public static final int material_dynamic_tertiary20 = 2131100837;

  public static final int material_dynamic_tertiary30 = 2131100838;

  public static final int material_dynamic_tertiary40 = 2131100839;

  public static final int material_dynamic_tertiary50 = 2131100840;

  public static final int material_dynamic_tertiary60 = 2131100841;

  public static final int material_dynamic_tertiary70 = 2131100842;

  public static final int material_dynamic_tertiary80 = 2131100843;

  public static final int material_dynamic_tertiary90 = 2131100844;

  public static final int material_dynamic_tertiary95 = 2131100845;

  public static final int material_dynamic_tertiary99 = 2131100846;

  /**
   * The seven material_grey_ fields sort as text, so material_grey_50 (2131100849) falls between
   * grey_300 and grey_600 rather than before grey_100 (2131100847).
   */
  public static final int material_grey_100 = 2131100847;

  public static final int material_grey_300 = 2131100848;

  public static final int material_grey_50 = 2131100849;

  public static final int material_grey_600 = 2131100850;

  public static final int material_grey_800 = 2131100851;

  public static final int material_grey_850 = 2131100852;

  public static final int material_grey_900 = 2131100853;

  /**
   * The four material_harmonized_color_ fields, 2131100854 to 2131100857, use the same error,
   * error_container, on_error, on_error_container order as the dynamic error fields above.
   */
  public static final int material_harmonized_color_error = 2131100854;

  public static final int material_harmonized_color_error_container = 2131100855;

  public static final int material_harmonized_color_on_error = 2131100856;

  public static final int material_harmonized_color_on_error_container = 2131100857;

  /**
   * The nine material_on_ fields from 2131100858 to 2131100866 are three sets, background, primary
   * and surface, each ordered disabled, emphasis_high_type, emphasis_medium;
   * material_on_surface_stroke (2131100867) follows as a tenth.
   */
  public static final int material_on_background_disabled = 2131100858;

  public static final int material_on_background_emphasis_high_type = 2131100859;

  public static final int material_on_background_emphasis_medium = 2131100860;

  public static final int material_on_primary_disabled = 2131100861;

  public static final int material_on_primary_emphasis_high_type = 2131100862;

  public static final int material_on_primary_emphasis_medium = 2131100863;

  public static final int material_on_surface_disabled = 2131100864;

  public static final int material_on_surface_emphasis_high_type = 2131100865;

  public static final int material_on_surface_emphasis_medium = 2131100866;

  public static final int material_on_surface_stroke = 2131100867;

  /**
   * material_personalized_ spans 52 values, 2131100868 to 2131100919. The two names with a double
   * underscore come first because the second underscore sorts before the c of color_. The four
   * hint_foreground and text_disable_only names come after the color_ set because h and p sort
   * after c.
   */
  public static final int material_personalized__highlighted_text = 2131100868;

  public static final int material_personalized__highlighted_text_inverse = 2131100869;

  public static final int material_personalized_color_background = 2131100870;

  public static final int material_personalized_color_control_activated = 2131100871;

  public static final int material_personalized_color_control_highlight = 2131100872;

  public static final int material_personalized_color_control_normal = 2131100873;

  public static final int material_personalized_color_error = 2131100874;

  public static final int material_personalized_color_error_container = 2131100875;

  public static final int material_personalized_color_on_background = 2131100876;

  public static final int material_personalized_color_on_error = 2131100877;

  public static final int material_personalized_color_on_error_container = 2131100878;

  public static final int material_personalized_color_on_primary = 2131100879;

  public static final int material_personalized_color_on_primary_container = 2131100880;

  public static final int material_personalized_color_on_secondary = 2131100881;

  public static final int material_personalized_color_on_secondary_container = 2131100882;

  public static final int material_personalized_color_on_surface = 2131100883;

  public static final int material_personalized_color_on_surface_inverse = 2131100884;

  public static final int material_personalized_color_on_surface_variant = 2131100885;

  public static final int material_personalized_color_on_tertiary = 2131100886;

  public static final int material_personalized_color_on_tertiary_container = 2131100887;

  public static final int material_personalized_color_outline = 2131100888;

  public static final int material_personalized_color_outline_variant = 2131100889;

  public static final int material_personalized_color_primary = 2131100890;

  public static final int material_personalized_color_primary_container = 2131100891;

  public static final int material_personalized_color_primary_inverse = 2131100892;

  public static final int material_personalized_color_primary_text = 2131100893;

  public static final int material_personalized_color_primary_text_inverse = 2131100894;

  public static final int material_personalized_color_secondary = 2131100895;

  public static final int material_personalized_color_secondary_container = 2131100896;

  public static final int material_personalized_color_secondary_text = 2131100897;

  public static final int material_personalized_color_secondary_text_inverse = 2131100898;

  public static final int material_personalized_color_surface = 2131100899;

  public static final int material_personalized_color_surface_bright = 2131100900;

  public static final int material_personalized_color_surface_container = 2131100901;

  public static final int material_personalized_color_surface_container_high = 2131100902;

  public static final int material_personalized_color_surface_container_highest = 2131100903;

  public static final int material_personalized_color_surface_container_low = 2131100904;

  public static final int material_personalized_color_surface_container_lowest = 2131100905;

  public static final int material_personalized_color_surface_dim = 2131100906;

  public static final int material_personalized_color_surface_inverse = 2131100907;

  public static final int material_personalized_color_surface_variant = 2131100908;

  public static final int material_personalized_color_tertiary = 2131100909;

  public static final int material_personalized_color_tertiary_container = 2131100910;

  /**
   * The five text_ names close the color_ set at 2131100911 to 2131100915, after the tertiary_
   * names because r sorts before x.
   */
  public static final int material_personalized_color_text_hint_foreground_inverse = 2131100911;

  public static final int material_personalized_color_text_primary_inverse = 2131100912;

  public static final int material_personalized_color_text_primary_inverse_disable_only = 2131100913;

  public static final int material_personalized_color_text_secondary_and_tertiary_inverse = 2131100914;

  public static final int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 2131100915;

  public static final int material_personalized_hint_foreground = 2131100916;

  public static final int material_personalized_hint_foreground_inverse = 2131100917;

  public static final int material_personalized_primary_inverse_text_disable_only = 2131100918;

  public static final int material_personalized_primary_text_disable_only = 2131100919;

  /**
   * The six material_slider_ fields (2131100920 to 2131100925) and five material_timepicker_
   * fields (2131100926 to 2131100930) finish the material_ names; mtrl_ starts at 2131100970,
   * after 39 values with no field here.
   */
  public static final int material_slider_active_tick_marks_color = 2131100920;

  public static final int material_slider_active_track_color = 2131100921;

  public static final int material_slider_halo_color = 2131100922;

  public static final int material_slider_inactive_tick_marks_color = 2131100923;

  public static final int material_slider_inactive_track_color = 2131100924;

  public static final int material_slider_thumb_color = 2131100925;

  public static final int material_timepicker_button_background = 2131100926;

  public static final int material_timepicker_button_stroke = 2131100927;

  public static final int material_timepicker_clock_text_color = 2131100928;

  public static final int material_timepicker_clockface = 2131100929;

  public static final int material_timepicker_modebutton_tint = 2131100930;

  /**
   * The mtrl_ names form 55 consecutive values, 2131100970 to 2131101024, with no gap; they sort
   * after both m3_ and material_ because t follows 3 and a in character code.
   */
  public static final int mtrl_btn_bg_color_selector = 2131100970;

  public static final int mtrl_btn_ripple_color = 2131100971;

  public static final int mtrl_btn_stroke_color_selector = 2131100972;

  /**
   * The four mtrl_btn_text_ names follow the character sort, text_btn_ before text_color_.
   * mtrl_btn_transparent_bg_color (2131100977) comes after them because e sorts before r.
   */
  public static final int mtrl_btn_text_btn_bg_color_selector = 2131100973;

  public static final int mtrl_btn_text_btn_ripple_color = 2131100974;

  public static final int mtrl_btn_text_color_disabled = 2131100975;

  public static final int mtrl_btn_text_color_selector = 2131100976;

  public static final int mtrl_btn_transparent_bg_color = 2131100977;

  public static final int mtrl_calendar_item_stroke_color = 2131100978;

  public static final int mtrl_calendar_selected_range = 2131100979;

  public static final int mtrl_card_view_foreground = 2131100980;

  public static final int mtrl_card_view_ripple = 2131100981;

  public static final int mtrl_chip_background_color = 2131100982;

  public static final int mtrl_chip_close_icon_tint = 2131100983;

  public static final int mtrl_chip_surface_color = 2131100984;

  public static final int mtrl_chip_text_color = 2131100985;

  public static final int mtrl_choice_chip_background_color = 2131100986;

  public static final int mtrl_choice_chip_ripple_color = 2131100987;

  public static final int mtrl_choice_chip_text_color = 2131100988;

  public static final int mtrl_error = 2131100989;

  public static final int mtrl_fab_bg_color_selector = 2131100990;

  public static final int mtrl_fab_icon_text_color_selector = 2131100991;

  public static final int mtrl_fab_ripple_color = 2131100992;

  public static final int mtrl_filled_background_color = 2131100993;

  public static final int mtrl_filled_icon_tint = 2131100994;

  public static final int mtrl_filled_stroke_color = 2131100995;

  public static final int mtrl_indicator_text_color = 2131100996;

  /**
   * The mtrl_navigation_ fields (2131100997 to 2131101003) put four bar names before three item
   * names; the bar_colored_ names lead the bar names because c sorts before i and r.
   */
  public static final int mtrl_navigation_bar_colored_item_tint = 2131100997;

  public static final int mtrl_navigation_bar_colored_ripple_color = 2131100998;

  public static final int mtrl_navigation_bar_item_tint = 2131100999;

  public static final int mtrl_navigation_bar_ripple_color = 2131101000;

  public static final int mtrl_navigation_item_background_color = 2131101001;

  public static final int mtrl_navigation_item_icon_tint = 2131101002;

  public static final int mtrl_navigation_item_text_color = 2131101003;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 2131101004;

  public static final int mtrl_on_surface_ripple_color = 2131101005;

  public static final int mtrl_outlined_icon_tint = 2131101006;

  public static final int mtrl_outlined_stroke_color = 2131101007;

  public static final int mtrl_popupmenu_overlay_color = 2131101008;

  public static final int mtrl_scrim_color = 2131101009;

  public static final int mtrl_switch_thumb_icon_tint = 2131101010;

  public static final int mtrl_switch_thumb_tint = 2131101011;

  public static final int mtrl_switch_track_decoration_tint = 2131101012;

  public static final int mtrl_switch_track_tint = 2131101013;

  /**
   * The five mtrl_tabs_ fields (2131101014 to 2131101018) are followed by
   * mtrl_text_btn_text_color_selector and five mtrl_textinput_ fields, the last at 2131101024;
   * text_btn precedes textinput because the underscore sorts before i.
   */
  public static final int mtrl_tabs_colored_ripple_color = 2131101014;

  public static final int mtrl_tabs_icon_color_selector = 2131101015;

  public static final int mtrl_tabs_icon_color_selector_colored = 2131101016;

  public static final int mtrl_tabs_legacy_text_color_selector = 2131101017;

  public static final int mtrl_tabs_ripple_color = 2131101018;

  public static final int mtrl_text_btn_text_color_selector = 2131101019;

  public static final int mtrl_textinput_default_box_stroke_color = 2131101020;

  public static final int mtrl_textinput_disabled_color = 2131101021;

  public static final int mtrl_textinput_filled_box_default_background_color = 2131101022;

  public static final int mtrl_textinput_focused_box_stroke_color = 2131101023;

  public static final int mtrl_textinput_hovered_box_stroke_color = 2131101024;

  /**
   * The two notification_ fields hold 2131101037 and 2131101038, after twelve unnamed values
   * (2131101025 to 2131101036).
   */
  public static final int notification_action_color_filter = 2131101037;

  public static final int notification_icon_bg_color = 2131101038;

  /**
   * The fifteen plotline_ fields run 2131101379 to 2131101393 with no gap, after the widest gap in
   * this list: 340 values (2131101039 to 2131101378) separate them from
   * notification_icon_bg_color.
   */
  public static final int plotline_asterisk_color = 2131101379;

  public static final int plotline_background = 2131101380;

  public static final int plotline_button_background = 2131101381;

  public static final int plotline_button_text = 2131101382;

  public static final int plotline_description = 2131101383;

  /**
   * plotline_disabled_button_background and _text sit between plotline_description and
   * plotline_flows_background because desc and disa part at e versus i.
   */
  public static final int plotline_disabled_button_background = 2131101384;

  public static final int plotline_disabled_button_text = 2131101385;

  public static final int plotline_flows_background = 2131101386;

  public static final int plotline_option_background = 2131101387;

  public static final int plotline_option_border = 2131101388;

  public static final int plotline_option_text = 2131101389;

  public static final int plotline_progress_background = 2131101390;

  public static final int plotline_progress_value = 2131101391;

  public static final int plotline_selected_option_background = 2131101392;

  public static final int plotline_title = 2131101393;

  /**
   * Unlike most prefixes here, primary_ has gaps inside it. primary_dark_material_light is
   * 2131101421 and primary_material_dark is 2131101423, so 2131101422 has no field. 2131101425 and
   * 2131101426 are also unnamed before primary_text_default_material_dark.
   */
  public static final int primary_dark_material_dark = 2131101420;

  public static final int primary_dark_material_light = 2131101421;

  public static final int primary_material_dark = 2131101423;

  public static final int primary_material_light = 2131101424;

  public static final int primary_text_default_material_dark = 2131101427;

  public static final int primary_text_default_material_light = 2131101428;

  public static final int primary_text_disabled_material_dark = 2131101429;

  public static final int primary_text_disabled_material_light = 2131101430;

  /**
   * ripple_material_dark (2131101552) and ripple_material_light follow a gap of 121 unnamed
   * values, 2131101431 to 2131101551.
   */
  public static final int ripple_material_dark = 2131101552;

  public static final int ripple_material_light = 2131101553;

  /**
   * score_text_color gets 2131101597 only in the static block. Another class reading it therefore
   * does not have the number copied in at compile time. The read triggers this class's static
   * initialization first, and the field cannot serve as a switch case label or an annotation
   * value.
   */
  public static final int score_text_color;

  /**
   * The four secondary_text_ fields take 2131101598 to 2131101601, directly after the 2131101597
   * that score_text_color receives in the static block, so the rising order holds across the blank
   * finals too.
   */
  public static final int secondary_text_default_material_dark = 2131101598;

  public static final int secondary_text_default_material_light = 2131101599;

  public static final int secondary_text_disabled_material_dark = 2131101600;

  public static final int secondary_text_disabled_material_light = 2131101601;

  /**
   * simpletooltip_text, 2131101614, follows twelve unnamed values (2131101602 to 2131101613).
   */
  public static final int simpletooltip_text = 2131101614;

  /**
   * status_bg_color and status_message_color are set to 2131101633 and 2131101634 in the static
   * block; like score_text_color, code referring to them reads the field at run time and cannot
   * use them in a constant expression.
   */
  public static final int status_bg_color;

  public static final int status_message_color;

  /**
   * The six switch_thumb_ fields (2131101636 to 2131101641) order disabled, plain, normal, each
   * dark then light; 2131101635, between status_message_color and them, has no field.
   */
  public static final int switch_thumb_disabled_material_dark = 2131101636;

  public static final int switch_thumb_disabled_material_light = 2131101637;

  public static final int switch_thumb_material_dark = 2131101638;

  public static final int switch_thumb_material_light = 2131101639;

  public static final int switch_thumb_normal_material_dark = 2131101640;

  public static final int switch_thumb_normal_material_light = 2131101641;

  /**
   * team_name_color receives 2131101665 in the static block, within the gap between
   * switch_thumb_normal_material_light (2131101641) and tooltip_background (2131101680).
   */
  public static final int team_name_color;

  /**
   * tooltip_background is also assigned in the static block (2131101680), while
   * tooltip_background_dark and tooltip_background_light below take literals 2131101681 and
   * 2131101682. The three read the same in source, but only the two literal ones are copied into
   * other classes at compile time.
   */
  public static final int tooltip_background;

  public static final int tooltip_background_dark = 2131101681;

  public static final int tooltip_background_light = 2131101682;

  /**
   * The two vector_tint_ fields are the last and largest values, 2131101814 and 2131101815, after
   * 131 unnamed values from 2131101683. 2131101815 is 16381832 below Integer.MAX_VALUE
   * (2147483647), so every id here is a positive int.
   */
  public static final int vector_tint_color = 2131101814;

  public static final int vector_tint_theme_color = 2131101815;

  // Assigned at class initialization, so these ids are not compile-time constants.
  static {
    // Runs once, when this class is first initialized. Each of the five blank finals must be
    // assigned exactly once; dropping a line leaves its field unassigned and the compiler rejects
    // the class. No assignment reads another, so their order here has no effect. 2131101597 sits
    // one below secondary_text_default_material_dark's 2131101598.
    score_text_color = 2131101597;
    // 2131101633 and 2131101634 are consecutive, matching the adjacent status_ names, and lie
    // between simpletooltip_text (2131101614) and switch_thumb_disabled_material_dark
    // (2131101636).
    status_bg_color = 2131101633;
    status_message_color = 2131101634;
    // 2131101665 lies in the gap between 2131101641 and 2131101680, where no literal field sits.
    team_name_color = 2131101665;
    // 2131101680 is one below tooltip_background_dark's 2131101681, so the three
    // tooltip_background names stay consecutive.
    tooltip_background = 2131101680;
  }
}
