/*
 * Holds six int constants for font resources, numbered consecutively from 2131296256 to 2131296261
 * in name order.
 */
package com.a23.rsts;

public final class FontRes {
  public static final int app_custom_font = 2131296256;

  public static final int conto_black = 2131296257;

  public static final int conto_bold = 2131296258;

  public static final int conto_medium = 2131296259;

  public static final int conto_regular = 2131296260;

  public static final int conto_regular_italic = 2131296261;
}
