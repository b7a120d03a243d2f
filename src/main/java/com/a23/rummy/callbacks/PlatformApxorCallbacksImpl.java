/*
 * Implements the platform ApxorTracker with every method left empty, so identities, user and
 * device attributes, events and screen views passed to it are accepted and have no effect.
 */
package com.a23.rummy.callbacks;

import androidx.annotation.NonNull;

import com.a23.games.analytics.apxor.ApxorTracker;

import java.util.HashMap;

public class PlatformApxorCallbacksImpl implements ApxorTracker {

    @Override
    public void setUserIdentity(@NonNull String s) {

    }

    @Override
    public void setUserAttributes(@NonNull HashMap<String, Object> hashMap) {

    }

    @Override
    public void setDeviceAttributes(@NonNull HashMap<String, Object> hashMap) {

    }

    @Override
    public void trackEvent(@NonNull String s, @NonNull HashMap<String, Object> hashMap) {

    }

    @Override
    public void trackScreen(@NonNull String screenName) {

    }
}
