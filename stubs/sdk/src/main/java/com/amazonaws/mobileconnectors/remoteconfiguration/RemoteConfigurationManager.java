// Stand-in for the AWS remote-configuration client bundled with the Amazon Pay SDK (not served): no remote service here, so the configuration is the app's default one and every sync reports it unmodified.
package com.amazonaws.mobileconnectors.remoteconfiguration;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RemoteConfigurationManager {
    private static final Map<String, RemoteConfigurationManager> INSTANCES = new ConcurrentHashMap<>();

    private final String appId;
    private final Attributes attributes = new Attributes();
    private final Configuration configuration;

    private RemoteConfigurationManager(String appId, JSONObject defaultConfiguration) {
        this.appId = appId;
        this.configuration = new Configuration(defaultConfiguration);
    }

    /** The manager created for this app id, or null before createOrGet has run for it. */
    public static RemoteConfigurationManager getInstance(String appId) {
        return INSTANCES.get(appId);
    }

    public static Builder forAppId(Context context, String appId) {
        return new Builder(appId);
    }

    public Attributes openAttributes() {
        return attributes;
    }

    public Configuration openConfiguration() {
        return configuration;
    }

    public void sync(ConfigurationSyncCallback callback) {
        if (callback != null) callback.onConfigurationUnmodified(configuration);
    }

    public static final class Builder {
        private final String appId;
        private JSONObject defaultConfiguration = new JSONObject();

        private Builder(String appId) {
            this.appId = appId;
        }

        public Builder withDefaultConfiguration(JSONObject configuration) {
            if (configuration != null) this.defaultConfiguration = configuration;
            return this;
        }

        public RemoteConfigurationManager createOrGet() {
            RemoteConfigurationManager existing = INSTANCES.get(appId);
            if (existing != null) return existing;
            RemoteConfigurationManager created = new RemoteConfigurationManager(appId, defaultConfiguration);
            INSTANCES.put(appId, created);
            return created;
        }
    }
}
