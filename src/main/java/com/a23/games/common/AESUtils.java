/*
 * Declares a public class that has no fields, methods or state.
 */
package com.a23.games.common;

public class AESUtils {
}
