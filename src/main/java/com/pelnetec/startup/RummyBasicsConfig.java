package com.pelnetec.startup;

/**
 * Whether Rummy Basics is on, and which of its two content sources can be reached
 * (RedirectionUtils opens it only when enabled and at least one source is available).
 */
public class RummyBasicsConfig {
    private boolean enabled;
    private boolean primarySourceAvailable;
    private boolean secondarySourceAvailable;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isPrimarySourceAvailable() {
        return primarySourceAvailable;
    }

    public void setPrimarySourceAvailable(boolean primarySourceAvailable) {
        this.primarySourceAvailable = primarySourceAvailable;
    }

    public boolean isSecondarySourceAvailable() {
        return secondarySourceAvailable;
    }

    public void setSecondarySourceAvailable(boolean secondarySourceAvailable) {
        this.secondarySourceAvailable = secondarySourceAvailable;
    }
}
