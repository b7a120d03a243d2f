package com.a23.feature.cric_score;

/**
 * Drawable resources of the cricket-score widget.
 */
public final class CricScoreIds {
  public static final int bat = R.drawable.bat;

  public static final int cric = R.drawable.cric;
}
