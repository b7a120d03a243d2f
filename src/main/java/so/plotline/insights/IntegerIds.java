/*
 * Two fixed integer identifiers, for animation duration and overlay alpha.
 */
package so.plotline.insights;

public final class IntegerIds {
  public static final int plotline_animation_duration = 0x7f0b004c;

  public static final int plotline_overlay_alpha = 0x7f0b004d;
}
