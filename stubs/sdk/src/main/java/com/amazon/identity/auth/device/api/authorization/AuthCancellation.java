// Stand-in for Login with Amazon (not served): an authorization the user or the service cancelled.
package com.amazon.identity.auth.device.api.authorization;

import android.os.Bundle;

import com.amazon.identity.auth.device.authorization.api.AuthzConstants;

public final class AuthCancellation {
    public enum Cause {
        FAILED_AUTHENTICATION,
        SERVICE_UNAVAILABLE,
        USER_CANCELLED
    }

    private final Cause cause;
    private final String description;

    public AuthCancellation(Bundle bundle) {
        int causeId = bundle == null ? Cause.USER_CANCELLED.ordinal() : bundle.getInt(AuthzConstants.BUNDLE_KEY.CAUSE_ID.val, Cause.USER_CANCELLED.ordinal());
        this.cause = causeId >= 0 && causeId < Cause.values().length ? Cause.values()[causeId] : Cause.USER_CANCELLED;
        this.description = bundle == null ? null : bundle.getString(AuthzConstants.BUNDLE_KEY.ON_CANCEL_DESCRIPTION.val);
    }

    public Cause getCause() {
        return cause;
    }

    @Override
    public String toString() {
        return "AuthCancellation{cause=" + cause + ", description=" + description + "}";
    }
}
