/*
 * Three fixed integer constants for font certificate names; their values do not follow declaration
 * order.
 */
package so.plotline.insights;

public final class FontCertIds {
  public static final int com_google_android_gms_fonts_certs_plotline = 0x7f030003;

  public static final int com_google_android_gms_fonts_certs_dev_plotline = 0x7f030002;

  public static final int com_google_android_gms_fonts_certs_prod_plotline = 0x7f030005;
}
