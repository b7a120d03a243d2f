package com.calveria.android.module;

import com.calveria.android.ShieldCallback;

import java.util.Map;

/**
 * Loads the session and device identifiers and hands them to the callback.
 */
public interface IdentifierLoader {
    void load(ShieldCallback<Map<String, String>> callback);
}
