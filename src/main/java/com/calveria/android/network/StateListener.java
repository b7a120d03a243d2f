/*
 * Callback contract for receiving a ConnectionManager.ConnectionState value.
 */
package com.calveria.android.network;

public interface StateListener {
    void notifyState(ConnectionManager.ConnectionState state);
}
