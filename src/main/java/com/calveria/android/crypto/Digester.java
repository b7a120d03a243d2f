package com.calveria.android.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keyed hashing and encryption with the app's secret: digest is an HMAC-SHA256 in hex, encrypt an
 * AES-GCM box (12-byte IV followed by the ciphertext) in Base64.
 */
public final class Digester {

    private final byte[] key;

    public Digester(String secret) {
        byte[] material = (secret == null ? "" : secret).getBytes(StandardCharsets.UTF_8);
        try {
            this.key = MessageDigest.getInstance("SHA-256").digest(material);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String digest(byte[] data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            byte[] out = mac.doFinal(data);
            StringBuilder hex = new StringBuilder();
            for (byte b : out) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public String encrypt(String plain) throws Exception {
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        byte[] box = new byte[iv.length + sealed.length];
        System.arraycopy(iv, 0, box, 0, iv.length);
        System.arraycopy(sealed, 0, box, iv.length, sealed.length);
        return Base64.encodeToString(box, Base64.NO_WRAP);
    }
}
