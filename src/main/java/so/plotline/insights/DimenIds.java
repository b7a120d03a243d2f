/*
 * Six fixed integer constants, one per named dimension, with consecutive values in declaration
 * order; Java inlines them into every caller.
 */
package so.plotline.insights;

public final class DimenIds {
  public static final int plotline_animation_padding = 0x7f070b95;

  public static final int plotline_arrow_height = 0x7f070b96;

  public static final int plotline_arrow_width = 0x7f070b97;

  public static final int plotline_flows_margin = 0x7f070b98;

  public static final int plotline_flows_padding = 0x7f070b99;

  public static final int plotline_overlay_offset = 0x7f070b9a;
}
