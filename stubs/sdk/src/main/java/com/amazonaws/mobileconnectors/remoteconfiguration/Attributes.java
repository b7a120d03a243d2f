// Stand-in for the AWS remote-configuration attributes (see RemoteConfigurationManager): kept in memory.
package com.amazonaws.mobileconnectors.remoteconfiguration;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Attributes {
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public Attributes addAttribute(String name, String value) {
        if (value != null) values.put(name, value);
        return this;
    }

    public Attributes addAttribute(String name, Number value) {
        if (value != null) values.put(name, value);
        return this;
    }

    public Attributes addAttribute(String name, Boolean value) {
        if (value != null) values.put(name, value);
        return this;
    }
}
