// Stand-in for Login with Amazon (not served): reads the redirect of a browser sign-in (code or error) into a bundle.
package com.amazon.identity.auth.device.authorization;

import android.net.Uri;
import android.os.Bundle;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.authorization.AuthCancellation;
import com.amazon.identity.auth.device.authorization.api.AuthzConstants;

public final class AuthorizationResponseParser {

    public Bundle extractResultsBundle(String data, String[] scopes) throws AuthError {
        if (data == null) throw new AuthError("No authorization response");
        Uri uri = Uri.parse(data.contains("://") ? data : "amzn://response?" + data);
        Bundle bundle = new Bundle();
        for (String name : uri.getQueryParameterNames()) {
            bundle.putString(name, uri.getQueryParameter(name));
        }
        String error = uri.getQueryParameter("error");
        if (error != null) {
            if ("access_denied".equals(error)) {
                bundle.putInt(AuthzConstants.BUNDLE_KEY.CAUSE_ID.val, AuthCancellation.Cause.FAILED_AUTHENTICATION.ordinal());
                bundle.putString(AuthzConstants.BUNDLE_KEY.ON_CANCEL_DESCRIPTION.val, uri.getQueryParameter("error_description"));
                return bundle;
            }
            throw new AuthError(error + ": " + uri.getQueryParameter("error_description"));
        }
        bundle.putBoolean(AuthzConstants.BUNDLE_KEY.GET_AUTH_CODE.val, uri.getQueryParameter("code") != null);
        return bundle;
    }
}
