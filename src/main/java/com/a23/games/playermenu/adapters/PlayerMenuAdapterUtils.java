/*
 * Declares an empty final class with no members.
 */
package com.a23.games.playermenu.adapters;

public final class PlayerMenuAdapterUtils {
}
