/*
 * Maps each color name to a fixed integer as compile-time constants; the class is final and has no
 * state, so callers read the fields statically.
 */
package so.plotline.insights;

public final class ColorIds {
  public static final int colorAccent = 0x7f0600ba;

  /**
   * The plotline_ entries take consecutive values from plotline_asterisk_color to plotline_title
   * in declaration order, while colorAccent and simpletooltip_text sit outside that run.
   */
  public static final int plotline_asterisk_color = 0x7f0606c3;

  public static final int plotline_background = 0x7f0606c4;

  public static final int plotline_button_background = 0x7f0606c5;

  public static final int plotline_button_text = 0x7f0606c6;

  public static final int plotline_description = 0x7f0606c7;

  public static final int plotline_disabled_button_background = 0x7f0606c8;

  public static final int plotline_disabled_button_text = 0x7f0606c9;

  public static final int plotline_flows_background = 0x7f0606ca;

  public static final int plotline_option_background = 0x7f0606cb;

  public static final int plotline_option_border = 0x7f0606cc;

  public static final int plotline_option_text = 0x7f0606cd;

  public static final int plotline_progress_background = 0x7f0606ce;

  public static final int plotline_progress_value = 0x7f0606cf;

  public static final int plotline_selected_option_background = 0x7f0606d0;

  public static final int plotline_title = 0x7f0606d1;

  public static final int simpletooltip_text = 0x7f0607ae;
}
