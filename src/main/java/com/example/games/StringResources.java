/*
 * Two consecutive string resource ids, kept as compile-time int constants.
 */
package com.example.games;

/**
 * Resource ids.
 */
public final class StringResources {
  public static final int mtrl_badge_content_description = 2131886081;
  public static final int pf_daysago = 2131886082;
}
