package com.calveria.android.listener;

/**
 * Told when a fresh device signature should be sent (for example after a tampering check fired).
 */
public interface ShieldListener {
    void shouldSendSignature();
}
