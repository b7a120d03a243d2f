/*
 * Declares a string-keyed event hook and an integer status getter.
 */
package com.pelnetec.startup.listeners;

public interface PrivateCallbacks {

    void onEvent(String key);

    int getStatus();

}
