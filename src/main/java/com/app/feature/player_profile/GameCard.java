package com.app.feature.player_profile;

/**
 * String resources read by the last-games cards of the player profile.
 */
public final class GameCard {
  public static final int rupeeSymbol = R.string.rupeeSymbol;
}
