// Stand-in for the AWS remote-configuration value (see RemoteConfigurationManager).
package com.amazonaws.mobileconnectors.remoteconfiguration;

import org.json.JSONObject;

public final class Configuration {
    private final JSONObject json;

    Configuration(JSONObject json) {
        this.json = json;
    }

    public JSONObject getAsJsonObject() {
        return json;
    }
}
