/*
 * Declares an empty class whose instances carry no fields or behaviour.
 */
package com.a23.games.common;

public class ReactSocketResponse {
}
