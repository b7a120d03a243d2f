/*
 * Declares a public class that holds no constants, fields or methods.
 */
package com.a23.games.common;

public class ApiConstants {
}
