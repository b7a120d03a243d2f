package com.pelnetec.common;

/**
 * The callbacks path that LobbyEncoder.buildAuthenticatedUrl appends as "&url=" while enabled.
 */
public class RummyCallbacksHolder {
    private boolean enabled;
    private String path;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
