// Stand-in for Login with Amazon (not served): bundle keys of authorization results.
package com.amazon.identity.auth.device.authorization.api;

public final class AuthzConstants {
    private AuthzConstants() {
    }

    public enum BUNDLE_KEY {
        AUTHORIZATION_CODE("com.amazon.identity.auth.device.authorization.authorizationCode"),
        CLIENT_ID("com.amazon.identity.auth.device.authorization.clientId"),
        REDIRECT_URI("com.amazon.identity.auth.device.authorization.redirectURI"),
        GET_AUTH_CODE("com.amazon.identity.auth.device.authorization.getAuthCode"),
        CAUSE_ID("com.amazon.identity.auth.device.authorization.causeId"),
        ON_CANCEL_DESCRIPTION("com.amazon.identity.auth.device.authorization.onCancelDescription");

        public final String val;

        BUNDLE_KEY(String val) {
            this.val = val;
        }
    }
}
