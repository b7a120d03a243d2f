// Stand-in for Login with Amazon (not served): ties an authorization to the activity that shows it.
package com.amazon.identity.auth.device.api.workflow;

import android.app.Activity;
import android.content.Intent;

import androidx.browser.customtabs.CustomTabsIntent;

import com.amazon.identity.auth.device.api.authorization.AuthorizeListener;

public final class RequestContext {
    private final Activity activity;
    private final Intent intent;
    private final CustomTabsIntent customTabsIntent;
    private AuthorizeListener listener;

    private RequestContext(Activity activity, Intent intent, CustomTabsIntent customTabsIntent) {
        this.activity = activity;
        this.intent = intent;
        this.customTabsIntent = customTabsIntent;
    }

    public static RequestContext create(Activity activity, Intent intent, CustomTabsIntent customTabsIntent) {
        return new RequestContext(activity, intent, customTabsIntent);
    }

    public void registerListener(AuthorizeListener listener) {
        this.listener = listener;
    }

    public AuthorizeListener getListener() {
        return listener;
    }

    /** Called when the activity comes back; there is no pending browser sign-in to pick up here. */
    public void onResume() {
    }
}
