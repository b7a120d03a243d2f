// Stand-in for Login with Amazon (not served): holds the sign-in service's connection state.
package com.amazon.identity.auth.device.authorization;

public final class ThirdPartyAuthorizationHelper {
    public static volatile ServiceConnectionState serviceStatus = ServiceConnectionState.UNINITIATED;

    private ThirdPartyAuthorizationHelper() {
    }
}
