/*
 * Final class with no members, holding no constants or methods.
 */
package com.a23.games.adapters;

public final class AdapterConstants {
}
