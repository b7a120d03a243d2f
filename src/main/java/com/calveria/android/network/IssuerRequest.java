package com.calveria.android.network;

/**
 * A request whose server certificate issuer is remembered for later PinnedRequests.
 */
public interface IssuerRequest {
}
