/*
 * Holds style resource ids as compile-time int constants, such as the one passed to setTheme
 * before an activity's super.onCreate; each value must equal the id the app's resources assign to
 * that style, since nothing here computes or checks it.
 */
package so.plotline.insights;

public final class PlotlineStyles {
  public static final int FullScreenDialogStyle = 2132083032;

  public static final int plotline_activity_transparent = 2132083997;

  public static final int plotline_dialog_animation = 2132083998;

  public static final int plotline_dialog_animation_left_to_right = 2132083999;

  public static final int plotline_dialog_animation_right_to_left = 2132084000;

  public static final int plotline_dialog_fullpage = 2132084001;

  public static final int plotline_dialog_fullscreen = 2132084002;

  public static final int plotline_dialog_transparent = 2132084003;

  public static final int plotline_modal = 2132084004;

  public static final int plotline_modal_inner = 2132084005;

  public static final int plotline_modal_outer = 2132084006;

  public static final int plotline_modal_transparent = 2132084007;

  public static final int plotline_pip_transparent = 2132084008;

  public static final int plotline_study_bg = 2132084009;

  public static final int simpletooltip_default = 2132084012;
}
