/*
 * Same five names and values as CricScoreFontIds, field for field; nothing links the two, so
 * editing one leaves the other unchanged.
 */
package com.app.feature.player_profile;

public final class AddCashLimitsBinding {
  public static final int conto_black = 2131296257;

  public static final int conto_bold = 2131296258;

  public static final int conto_medium = 2131296259;

  public static final int conto_regular = 2131296260;

  public static final int conto_regular_italic = 2131296261;
}
