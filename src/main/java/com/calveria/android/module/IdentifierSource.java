/*
 * Declares a source that delivers identifiers as a string map through a nullable callback and can
 * clear its data.
 */
package com.calveria.android.module;

import com.calveria.android.ShieldCallback;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

public interface IdentifierSource {

    void fetchIdentifiers(@Nullable ShieldCallback<Map<String, String>> callback);

    void clearData();
}
