/*
 * Requests identifiers through a ConnectionManager with one fixed SessionRequest and turns a
 * successful response into a two-entry map for the caller's callback. load starts the request.
 * handleResult then reads the error and response held by the request object, optionally stores
 * both values in SharedPreferences, and reports success or failure. The static decode helper
 * produces every key string used for the response, the preferences and the result map.
 */
package com.calveria.android.module;

import android.content.SharedPreferences;

import com.calveria.android.ShieldCallback;
import com.calveria.android.ShieldException;
import com.calveria.android.network.ConnectionManager;
import com.calveria.android.network.SessionRequest;

import java.util.HashMap;
import java.util.Map;

/*
 * Loads identifiers through the connection manager and passes them to the callback. Unless the
 * persist flag is set, the received values are also written to the shared preferences.
 */
public final class CachedIdentityLoader implements IdentifierLoader {

    private final SharedPreferences prefs;
    private final ConnectionManager requester;
    private final SessionRequest config;
    /**
     * Set only in the constructor; when false, the values are also written to prefs.
     */
    private boolean persist;

    public CachedIdentityLoader(SessionRequest config, ConnectionManager requester, SharedPreferences prefs, boolean persist) {
        this.config = config;
        this.requester = requester;
        this.prefs = prefs;
        this.persist = persist;
    }

    @Override
    public final void load(final ShieldCallback<Map<String, String>> callback) {
        // Returns once the request is handed over; the callback is invoked later from
        // handleResult, not here.
        requester.execute(config, result -> handleResult(callback, result));
    }

    private void handleResult(final ShieldCallback<Map<String, String>> callback, ConnectionManager.ConnectionState result) {
        try {
            // Only a successful request is reported; other states are ignored.
            if (result == ConnectionManager.ConnectionState.SUCCESS) {
                // A SUCCESS state can still carry an error in the request object, and that error
                // goes to onFailure instead of the values.
                ShieldException error = config.error;
                if (error == null) {
                    final String sessionIdKey = persist ? decode("") : decode("");
                    final String deviceIdKey = persist ? decode("") : decode("");
                    // getString throws if the field is absent, which the catch turns into a
                    // failure; the second value uses optInt with a default, so its absence is not
                    // an error.
                    final String sessionId = config.response.getString(decode(""));
                    final int permissions = config.response.optInt(decode(""), (int) keys[1] ^ 0x6d3ec53d);
                    if (!persist) {
                        // Each value is written through its own editor with apply, which saves
                        // asynchronously.
                        prefs.edit().putString(sessionIdKey, sessionId).apply();
                        prefs.edit().putString(deviceIdKey, String.valueOf(permissions)).apply();
                    }

                    HashMap<String, String> values = new HashMap<>();
                    values.put(decode(""), sessionId);
                    values.put(decode(""), String.valueOf(permissions));

                    callback.onSuccess(values);
                    return;
                }
                callback.onFailure(error);
            }
        } catch (Exception e) {
            // Any exception thrown in the block, such as from a missing response field, is wrapped
            // with unexpectedError and passed to onFailure.
            callback.onFailure(ShieldException.unexpectedError(e));
        }
    }

    /**
     * Static table filled once by the block below; decode reads it, and handleResult uses one
     * entry for the optInt default.
     */
    private static long[] keys = new long[4];

    static {
        keys[0] = 1530361542L;
        keys[1] = 1832830268L;
        keys[2] = 1367089183L;
        keys[3] = 143574177L;
    }

    // Decodes an obfuscated string constant.
    public static String decode(String input) {
        StringBuilder builder = new StringBuilder();
        long stepSeed;
        int notIndex;
        for (int i = (int) keys[0] ^ 0x5b3776c6; i < input.length(); i = i + ((int) stepSeed ^ 0x6d3ec53d)
                + ((int) stepSeed ^ 0x6d3ec53d) + (~((int) stepSeed ^ 0x6d3ec53d) | notIndex) + (((int) stepSeed ^ 0x6d3ec53d) + i
                - (((int) stepSeed ^ 0x6d3ec53d) + i + ((int) stepSeed ^ 0x6d3ec53d) + (~((int) stepSeed ^ 0x6d3ec53d) | notIndex)))) {
            char c = input.charAt(i);
            long[] table = keys;
            long key = table[2];
            long offset = table[1];
            int notC = ~c;
            builder.append((char) (i % (0x88e3b5e ^ (int) table[3]) ^ ((int) key ^ 0x517c8508) + c
                    + ((int) offset ^ 0x6d3ec53d) + (~((int) key ^ 0x517c8508) | notC) - (((int) key ^ 0x517c8508) + c
                    - (c + ((int) key ^ 0x517c8508) + ((int) offset ^ 0x6d3ec53d) + (~((int) key ^ 0x517c8508) | notC)))));
            stepSeed = keys[1];
            notIndex = ~i;
        }
        return builder.toString();
    }

}
