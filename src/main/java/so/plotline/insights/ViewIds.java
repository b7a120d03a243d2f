/*
 * Lists fixed integer identifiers for named views as compile-time constants, ordered so that
 * ascending value and alphabetical name coincide; Java inlines each into the classes reading it,
 * so a changed value takes effect only after they are recompiled.
 */
package so.plotline.insights;

public final class ViewIds {
  public static final int background_image = 0x7f0a0115;

  public static final int cardView = 0x7f0a01e8;

  public static final int checkbox = 0x7f0a0266;

  public static final int close_button = 0x7f0a02b9;

  public static final int description_text = 0x7f0a0367;

  /**
   * fading_overlay and fading_overlay_bottom hold consecutive values.
   */
  public static final int fading_overlay = 0x7f0a0437;

  public static final int fading_overlay_bottom = 0x7f0a0438;

  public static final int favourite_icon = 0x7f0a0441;

  public static final int finish_button = 0x7f0a0458;

  public static final int high_label = 0x7f0a05f0;

  public static final int inner_circle = 0x7f0a066b;

  public static final int iv_close_button = 0x7f0a06e1;

  public static final int linearLayout = 0x7f0a083b;

  public static final int ll_content = 0x7f0a086d;

  public static final int ll_dialog_layout = 0x7f0a0873;

  public static final int ll_label = 0x7f0a087d;

  public static final int ll_option = 0x7f0a0887;

  public static final int ll_ratings = 0x7f0a088b;

  public static final int low_label = 0x7f0a08dc;

  public static final int media_container = 0x7f0a0920;

  public static final int open_text = 0x7f0a0a0d;

  public static final int open_text_layout = 0x7f0a0a0e;

  public static final int option_image = 0x7f0a0a0f;

  public static final int option_text = 0x7f0a0a11;

  public static final int options_layout = 0x7f0a0a12;

  public static final int outer_circle = 0x7f0a0a32;

  public static final int plotline = 0x7f0a0c9c;

  public static final int plotline_fl_story = 0x7f0a0c9e;

  /**
   * This field and the next share their names with LayoutIds fields but hold different values, so
   * the class named by a caller decides which identifier it gets.
   */
  public static final int plotline_multi_choice_multi_correct_layout = 0x7f0a0c9f;

  public static final int plotline_multi_choice_single_correct_layout = 0x7f0a0ca0;

  public static final int plotline_scrollview = 0x7f0a0ca1;

  /**
   * The three plotlinefloatingbutton_ entries for cancel, capture and screen name follow the
   * plotlinefloatingbutton value consecutively.
   */
  public static final int plotlinefloatingbutton = 0x7f0a0ca2;

  public static final int plotlinefloatingbutton_cancel_button = 0x7f0a0ca3;

  public static final int plotlinefloatingbutton_capture_button = 0x7f0a0ca4;

  public static final int plotlinefloatingbutton_screen_name = 0x7f0a0ca5;

  public static final int progress_container = 0x7f0a0cf3;

  public static final int progressbar = 0x7f0a0cf9;

  public static final int prompt_layout = 0x7f0a0cfc;

  public static final int question_image = 0x7f0a0d20;

  public static final int question_text = 0x7f0a0d21;

  public static final int rating_layout = 0x7f0a0d2a;

  /**
   * The story_ entries from story_border to story_title hold five consecutive values.
   */
  public static final int story_border = 0x7f0a0fdb;

  public static final int story_image = 0x7f0a0fdc;

  public static final int story_loader = 0x7f0a0fdd;

  public static final int story_thumbnail = 0x7f0a0fde;

  public static final int story_title = 0x7f0a0fdf;

  public static final int study_video_loader = 0x7f0a0fe3;

  /**
   * The three thank_you_ view entries are consecutive in value.
   */
  public static final int thank_you_imgv = 0x7f0a1055;

  public static final int thank_you_layout = 0x7f0a1056;

  public static final int thank_you_screen_text = 0x7f0a1057;

  public static final int tv_story_title = 0x7f0a1252;

  public static final int view_pager_stories = 0x7f0a12ec;
}
