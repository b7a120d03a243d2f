/*
 * Receives status strings, plus resume and destroy notifications, from whoever holds it.
 */
package com.pelnetec.startup;

public interface RummyInAppStatusCallback {
    void onStatusUpdate(String status);
    void onResume();
    void onDestroy();
}
