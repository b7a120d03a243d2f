/*
 * Declares the contract of an attribution component. It covers setup with the Application,
 * enabling and status checks, event tracking, config and session fetches, and lifecycle and
 * logging switches. Every method except initialize is annotated @AnyThread, so an implementation
 * must accept calls from any thread. Asynchronous outcomes come back through ShieldCallback: typed
 * Boolean for enabling, status, verification and event sends, and a Pair of ConfigState and
 * JSONObject for config and session fetches.
 */
package com.calveria.android.module;

import android.app.Activity;
import android.app.Application;
import android.util.Pair;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calveria.android.ShieldCallback;
import com.calveria.android.common.ShieldModule;
import com.calveria.android.internal.ConfigState;
import com.calveria.android.listener.ShieldListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONObject;

public interface AttributionModule {

    void initialize(Application application, ShieldModule module);

    @AnyThread
    void setEnabled(boolean enabled, @NonNull ShieldCallback<Boolean> callback);

    @AnyThread
    void checkStatus(ShieldCallback<Boolean> callback, String userId);

    @AnyThread
    void startModule(@NonNull WeakReference<Activity> activity, @NonNull ShieldModule module,
                     @NonNull String activityName);

    @AnyThread
    void verify(ShieldCallback<Boolean> callback);

    @AnyThread
    void trackEvent(@NonNull String eventName, @Nullable HashMap<String, String> eventValue);

    @AnyThread
    void trackEventAsync(@NonNull String eventName, @Nullable HashMap<String, String> eventValue,
                         @NonNull ShieldCallback<Boolean> callback);

    @AnyThread
    void sendAttributes(@NonNull String eventName, @Nullable HashMap<String, String> eventValue,
                        @NonNull ShieldCallback<Boolean> callback);

    @AnyThread
    void reset();

    @AnyThread
    void setUserId(String userId);

    @AnyThread
    void setLogging(boolean enabled);

    @AnyThread
    void setListener(@NonNull ShieldListener listener);

    @AnyThread
    void fetchConfig(@NonNull String userId, @Nullable HashMap<String, String> userAttributes,
                     @NonNull ShieldCallback<Pair<ConfigState, JSONObject>> callback);

    @AnyThread
    void fetchSession(@NonNull String userId, @Nullable HashMap<String, String> userAttributes,
                     @NonNull ShieldCallback<Pair<ConfigState, JSONObject>> callback);

    @AnyThread
    void pause();

    @AnyThread
    void resume();

    @AnyThread
    void setDebug(boolean debug);

}
