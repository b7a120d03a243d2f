/*
 * Declares the only data-binding property ID, 0, named all.
 */
package com.rensalia.header;

public class BR {
  public static final int all = 0;
}
