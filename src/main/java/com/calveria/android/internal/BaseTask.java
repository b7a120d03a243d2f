package com.calveria.android.internal;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * A step that runs once the SDK configuration is known: the configuration answer fills these
 * fields (or errorMessage when it failed) before call() runs.
 */
public abstract class BaseTask implements Callable<Object> {
    public String errorMessage;
    public String sessionId;
    public String deviceId;
    public boolean dontSendClickId;
    public boolean dontOverrideClickId;
    public String storedClickId;
    public boolean dontReturnClick;
    public boolean disableCustomUrlScheme;
    public Set<String> disabledModules = new HashSet<>();
    public String extraConfig;
    public String extraSettings;
    public String customUrlScheme;
    public boolean redactTransactionId;
}
