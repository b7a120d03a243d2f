package com.calveria.android.encoding;

import android.util.Base64;

import com.calveria.android.logging.Logger;

import java.security.MessageDigest;

/**
 * Encodes binary values (such as signing certificates) as the Base64 of their SHA-256 digest.
 */
public final class Encoder {

    private Encoder() {
    }

    /** Returns "" when the value cannot be encoded; the tag names the caller in the log. */
    public static String encode(byte[] value, String tag) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(value);
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (Exception e) {
            Logger.forTag(tag).logException(e);
            return "";
        }
    }
}
