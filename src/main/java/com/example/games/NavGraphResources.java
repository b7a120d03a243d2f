package com.example.games;

/**
 * Navigation graph resource ids.
 */
public final class NavGraphResources {
  /**
   * The single navigation graph id.
   */
  public static final int nav_graph = 2131820544;
}
