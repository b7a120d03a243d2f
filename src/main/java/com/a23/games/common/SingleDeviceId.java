/*
 * Declares an empty class whose instances hold no state and add no behaviour.
 */
package com.a23.games.common;

public class SingleDeviceId {
}
