/*
 * Declares fixed integer identifiers for named drawables as compile-time constants that Java
 * copies into each class using them, so a changed value takes effect only after those classes are
 * recompiled.
 */
package so.plotline.insights;

public final class DrawableIds {
  public static final int close_icon = 0x7f08021d;

  public static final int ic_plotline_camera = 0x7f0804cf;

  public static final int ic_plotline_logo = 0x7f0804d0;

  /**
   * From plotline_button_black to plotline_textbg the values rise by one per field in declaration
   * order; close_icon, ic_plotline_camera and ic_plotline_logo lie outside that run.
   */
  public static final int plotline_button_black = 0x7f080890;

  public static final int plotline_button_red = 0x7f080891;

  public static final int plotline_button_secondary = 0x7f080892;

  public static final int plotline_camera = 0x7f080893;

  public static final int plotline_carousel_indicator = 0x7f080894;

  public static final int plotline_circle = 0x7f080895;

  public static final int plotline_circle_filled = 0x7f080896;

  public static final int plotline_corner_radius = 0x7f080897;

  public static final int plotline_fading_gradient = 0x7f080898;

  public static final int plotline_fading_gradient_dark = 0x7f080899;

  public static final int plotline_fading_gradient_reverse = 0x7f08089a;

  public static final int plotline_ic_check = 0x7f08089b;

  public static final int plotline_ic_close = 0x7f08089c;

  public static final int plotline_logo_small = 0x7f08089d;

  public static final int plotline_optionbg = 0x7f08089e;

  public static final int plotline_optionbgselected = 0x7f08089f;

  public static final int plotline_ratingbg = 0x7f0808a0;

  /**
   * The rating item drawables come in pairs, each plain entry directly followed by its selected
   * entry, for the plain, left and right variants.
   */
  public static final int plotline_ratingitembg = 0x7f0808a1;

  public static final int plotline_ratingitembgselected = 0x7f0808a2;

  public static final int plotline_ratingitemleftbg = 0x7f0808a3;

  public static final int plotline_ratingitemleftbgselected = 0x7f0808a4;

  public static final int plotline_ratingitemrightbg = 0x7f0808a5;

  public static final int plotline_ratingitemrightbgselected = 0x7f0808a6;

  public static final int plotline_rounded_button = 0x7f0808a7;

  public static final int plotline_rounded_card = 0x7f0808a8;

  public static final int plotline_rounded_card_white = 0x7f0808a9;

  public static final int plotline_textbg = 0x7f0808aa;
}
