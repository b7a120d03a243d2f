package com.calveria.android.network;

/**
 * A request whose server certificate issuer is checked against the issuer remembered from an
 * earlier IssuerRequest; a change triggers a new device signature.
 */
public interface PinnedRequest {
}
