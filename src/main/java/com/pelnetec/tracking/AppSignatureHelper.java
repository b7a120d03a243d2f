/*
 * Hashes the package name together with each signing certificate of the running package into short
 * text codes. The constructor fills appCodes at once through loadAppCodes, and getAppCode then
 * returns the first code. computeAppCode is static and can be called without an instance.
 */
package com.pelnetec.tracking;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Computes short hashes of the app's package name and signing certificates.
 */
public class AppSignatureHelper{

    public static final String TAG = "AppSignatureHelper";

    private static final String HASH_TYPE = "SHA-256";
    /**
     * Nine digest bytes encode to exactly 12 Base64 characters (9 / 3 × 4 = 12) with no padding,
     * and the substring then keeps the first 11.
     */
    public static final int NUM_HASHED_BYTES = 9;
    public static final int NUM_BASE64_CHAR = 11;

    public AppSignatureHelper(Context context) {
        loadAppCodes(context);
    }

    public static String computeAppCode(String packageName, String signature) {

        // The package name and certificate text are joined by a single space, so the same pair
        // always produces the same code.
        String appInfo = packageName + " " + signature;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(HASH_TYPE);
            messageDigest.update(appInfo.getBytes(StandardCharsets.UTF_8));
            byte[] hashSignature = messageDigest.digest();

            hashSignature = Arrays.copyOfRange(hashSignature, 0, NUM_HASHED_BYTES);
            String base64Hash = Base64.encodeToString(hashSignature, Base64.NO_PADDING | Base64.NO_WRAP);
            base64Hash = base64Hash.substring(0, NUM_BASE64_CHAR);


            return base64Hash;
        } catch (NoSuchAlgorithmException e) {
        }
        // Reached only when SHA-256 is unavailable; loadAppCodes skips the resulting null.
        return null;
    }


    ArrayList<String> appCodes;

    /**
     * Computes a code for every signature of the current package.
     */
    public void loadAppCodes(Context context) {

        appCodes = new ArrayList<>();
        try {
            String packageName = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();
            // If the package is not found, the catch below leaves appCodes empty rather than null.
            Signature[] signatures = packageManager.getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES).signatures;

            for (Signature signature : signatures) {
                String codes = computeAppCode(packageName, signature.toCharsString());
                if (codes != null) {
                    appCodes.add(String.format("%s", codes));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {

        }
    }

    public String getAppCode() {
        // Returns null when no code was computed, for example after a failed package lookup; when
        // there are several signatures, only the one first in the array is returned.
        if (appCodes.size() == 0) {
            return null;
        }
        return appCodes.get(0);
    }
}
