/*
 * Re-exports the R.styleable entries of the CricScoreView attribute set: the array is what
 * obtainStyledAttributes takes, and each index constant picks one attribute's value from the
 * resulting TypedArray.
 */
package com.a23.feature.cric_score;

/**
 * XML attributes of CricketScoreButtonView (declare-styleable CricScoreView).
 */
public final class CricScoreStyleable {
  public static final int[] CricScoreView = R.styleable.CricScoreView;

  public static final int CricScoreView_isDraggable = R.styleable.CricScoreView_isDraggable;

  public static final int CricScoreView_widget_width = R.styleable.CricScoreView_widget_width;

  public static final int CricScoreView_widget_resource = R.styleable.CricScoreView_widget_resource;

  public static final int CricScoreView_widget_top_padding = R.styleable.CricScoreView_widget_top_padding;

  public static final int CricScoreView_widget_start_padding = R.styleable.CricScoreView_widget_start_padding;
}
