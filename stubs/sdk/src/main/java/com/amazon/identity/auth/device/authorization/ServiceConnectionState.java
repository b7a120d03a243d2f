// Stand-in for Login with Amazon (not served): state of the connection to the sign-in service.
package com.amazon.identity.auth.device.authorization;

public enum ServiceConnectionState {
    UNINITIATED,
    CONNECTING,
    CONNECTED,
    UNAVAILABLE
}
