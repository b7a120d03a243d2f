package com.calveria.android.internal;

/**
 * Switches read from the SDK configuration answer: which reports are on and how often the
 * heartbeat runs (milliseconds).
 */
public final class ConfigState {
    public boolean audit;
    public boolean telemetry;
    public boolean screen;
    public long heartbeatFrequency = 60_000L;
    public boolean brand;
}
