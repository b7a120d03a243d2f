/*
 * Holds generated integer identifiers for data-binding, one per bindable name.
 */
package com.pelnetec;

public class BR {
  public static final int _all = 0;

  public static final int responsibleGameModel = 1;
}
