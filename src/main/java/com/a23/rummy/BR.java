/*
 * Empty public class BR in the rummy package; it declares no members.
 */
package com.a23.rummy;

public class BR {
}
