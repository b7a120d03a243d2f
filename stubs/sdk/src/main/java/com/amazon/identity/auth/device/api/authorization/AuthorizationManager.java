// Stand-in for Login with Amazon (not served): no sign-in service can be reached here, so every authorization ends with an error on the main thread.
package com.amazon.identity.auth.device.api.authorization;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.workflow.RequestContext;
import com.amazon.identity.auth.device.authorization.ServiceConnectionState;
import com.amazon.identity.auth.device.authorization.ThirdPartyAuthorizationHelper;

public final class AuthorizationManager {
    private static volatile Region region = Region.AUTO;

    private AuthorizationManager() {
    }

    /**
     * The context is ignored and the region only reaches the error text, while Login with Amazon
     * uses the region to choose its sign-in endpoint.
     */
    public static void setRegion(Context context, Region newRegion) {
        region = newRegion == null ? Region.AUTO : newRegion;
    }

    public static void authorize(AuthorizeRequest request) {
        final RequestContext context = request.getRequestContext();
        ThirdPartyAuthorizationHelper.serviceStatus = ServiceConnectionState.UNAVAILABLE;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AuthorizeListener listener = context == null ? null : context.getListener();
                if (listener != null) {
                    listener.onError(new AuthError("Login with Amazon is not available (region " + region + ")"));
                }
            }
        });
    }
}
