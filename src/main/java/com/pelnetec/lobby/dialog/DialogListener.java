/*
 * Declares an empty interface with no methods.
 */
package com.pelnetec.lobby.dialog;

public interface DialogListener {
}
