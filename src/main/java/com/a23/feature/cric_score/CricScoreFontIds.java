/*
 * Five int constants with consecutive values, 2131296257 through 2131296261, each copied into any
 * class that reads it at compile time.
 */
package com.a23.feature.cric_score;

public final class CricScoreFontIds {
  public static final int conto_black = 2131296257;

  public static final int conto_bold = 2131296258;

  public static final int conto_medium = 2131296259;

  public static final int conto_regular = 2131296260;

  public static final int conto_regular_italic = 2131296261;
}
