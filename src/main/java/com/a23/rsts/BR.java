/*
 * Declares an empty public class that has no members.
 */
package com.a23.rsts;

public class BR {
}
