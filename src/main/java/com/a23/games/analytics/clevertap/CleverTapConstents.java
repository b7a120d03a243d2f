/*
 * Declares a public class that has no fields or methods.
 */
package com.a23.games.analytics.clevertap;

public class CleverTapConstents {
}
