/*
 * Declares compile-time integer constants, one per layout name; Java inlines each value, so
 * renaming a field breaks callers and changing a value needs them recompiled.
 */
package so.plotline.insights;

public final class LayoutIds {
  public static final int activity_plotline = 0x7f0d0038;

  /**
   * From plotline_dialog_layout through plotline_view_pager_item each value is exactly one above
   * the previous field; activity_plotline stands apart with a lower value.
   */
  public static final int plotline_dialog_layout = 0x7f0d0251;

  public static final int plotline_dialog_stories = 0x7f0d0252;

  public static final int plotline_floating_button_layout = 0x7f0d0253;

  public static final int plotline_full_page_dialog = 0x7f0d0254;

  public static final int plotline_multi_choice_multi_correct_layout = 0x7f0d0255;

  public static final int plotline_multi_choice_single_correct_layout = 0x7f0d0256;

  public static final int plotline_multi_correct_option_layout = 0x7f0d0257;

  public static final int plotline_open_text_layout = 0x7f0d0258;

  /**
   * The four plotline_part_layout_ entries for close, progress, question and submit button are
   * adjacent and consecutive in value.
   */
  public static final int plotline_part_layout_close = 0x7f0d0259;

  public static final int plotline_part_layout_progress = 0x7f0d025a;

  public static final int plotline_part_layout_question = 0x7f0d025b;

  public static final int plotline_part_layout_submit_button = 0x7f0d025c;

  public static final int plotline_prompt_layout = 0x7f0d025d;

  public static final int plotline_rating_layout = 0x7f0d025e;

  public static final int plotline_single_correct_option_layout = 0x7f0d025f;

  public static final int plotline_story_fragment_layout = 0x7f0d0260;

  /**
   * The thumbnail layout has a plain and a _rect variant with adjacent values.
   */
  public static final int plotline_story_thumbnail_item = 0x7f0d0261;

  public static final int plotline_story_thumbnail_item_rect = 0x7f0d0262;

  public static final int plotline_story_video_fragment_layout = 0x7f0d0263;

  public static final int plotline_thank_you_layout = 0x7f0d0264;

  public static final int plotline_view_layout = 0x7f0d0265;

  public static final int plotline_view_pager_item = 0x7f0d0266;
}
