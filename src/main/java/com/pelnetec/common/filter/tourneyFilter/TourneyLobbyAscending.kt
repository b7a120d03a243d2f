/*
 * Parses a string as Int, printing the stack trace and returning 0 on any failure.
 */
package com.pelnetec.common.filter.tourneyFilter

fun parseIntOrZero(string: String): Int = try { string.toInt() } catch (e: Exception) { e.printStackTrace(); 0 }
