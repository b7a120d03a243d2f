package com.app.feature.player_profile;

/**
 * Window animation styles of the player-profile dialog.
 */
public final class StyleResources {
  public static final int NewDialogAnimation = R.style.NewDialogAnimation;

  public static final int NewDialogAnimationOnlyExit = R.style.NewDialogAnimationOnlyExit;
}
