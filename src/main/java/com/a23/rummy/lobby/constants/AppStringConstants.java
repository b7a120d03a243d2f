/*
 * Declares an empty public class with no fields or methods.
 */
package com.a23.rummy.lobby.constants;

public class AppStringConstants {
}
