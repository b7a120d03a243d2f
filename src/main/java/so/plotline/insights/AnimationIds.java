/*
 * Holds one fixed integer per named animation as static final compile-time constants, which Java
 * inlines into callers, so a changed value needs them recompiled.
 */
package so.plotline.insights;

public final class AnimationIds {
  public static final int plotline_fade_in = 0x7f01004d;

  public static final int plotline_fade_out = 0x7f01004e;

  public static final int plotline_side_in_left_to_right = 0x7f01004f;

  public static final int plotline_side_in_right_to_left = 0x7f010050;

  public static final int plotline_story_slide_in_bottom = 0x7f010051;

  public static final int plotline_story_slide_out_bottom = 0x7f010052;

  public static final int plotline_story_stay = 0x7f010053;
}
