package com.a23.games.common;

/**
 * Told by ConnectionMonitor when the network goes away or comes back, and by the KYC flow when a
 * KYC step changes. Screens override the callbacks they handle; the others do nothing.
 */
public interface ConnectionListener {

    // Network gone.
    default void onConnectionLost() {
    }

    default void onConnectionGone() {
    }

    default void onConnectionGone2() {
    }

    default void onConnectionError() {
    }

    default void onConnectionFailed() {
    }

    default void onNoInternet() {
    }

    // Network back.
    default void onConnectionRestored() {
    }

    default void onConnectionAvailable() {
    }

    default void onConnectionChanged() {
    }

    default void onInternetRestored() {
    }

    // Asked by the no-network alert.
    default void onRetry() {
    }

    default void onConnectionAlertNotShown() {
    }

    default void onKycStepUpdated(int kycStep) {
    }

    // Asked by screens that show fetched data.
    default void onRefresh() {
    }

    default void onDataEmpty() {
    }

    default void onDataEmptyPlaceholder() {
    }
}
