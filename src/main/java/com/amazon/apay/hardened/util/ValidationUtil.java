package com.amazon.apay.hardened.util;

import android.app.Activity;
import android.content.Context;

import java.net.URI;

/**
 * This is util class for common validations needed
 */
public final class ValidationUtil {

    /**
     * Check that input is not null and return it
     * @param obj Object to be validated
     * @param desc Input name for which validation is being done
     * @return Return the input
     * @throws IllegalArgumentException
     */
    public static <T> T requireNotNull(final T obj, final String desc) throws IllegalArgumentException {
        // Throws rather than returning null, so callers can use the returned value directly in an
        // assignment or chained call.
        if (obj == null) {
            throw new IllegalArgumentException(String.format("%s cannot be null", desc));
        }
        return obj;
    }

    /**
     * Verify if the context is activity context and not application context
     * @param context Context to be verified
     * @throws IllegalArgumentException
     */
    public static void requireActivityContext(final Context context) throws IllegalArgumentException {
        requireNotNull(context, "Context");
        // An application context is rejected even though it is a valid Context; only an Activity
        // instance passes.
        if ((context instanceof Activity) == false) {
            throw new IllegalArgumentException( "Do not pass ApplicationContext. Pass activity context instead." );
        }
    }

    /**
     * verify that the URI is an https URL on the Amazon Pay host
     * @param payUrl Pay URL generated for client
     */
    public static void validatePayUrl(final String payUrl) {
        try {
            requireNonEmpty(payUrl, "payUrl");
            // A string that fails URI parsing is caught below and reported with the same message
            // as a wrong host or scheme.
            final URI uContactUri = new URI(payUrl);
            // Host and scheme comparisons ignore case, so an upper-case scheme or host is
            // accepted; port, path and query are not checked.
            if (!"amazonpay.amazon.in".equalsIgnoreCase(uContactUri.getHost()) || !"https".equalsIgnoreCase(uContactUri.getScheme())) {
                throw new IllegalArgumentException();
            }
        } catch (Exception ex) {
            // Every failure, including a null or empty payUrl, is rethrown with this single
            // message, so the original cause is lost.
            throw new IllegalArgumentException(String.format("The supplied pay url (%s) is invalid", String.valueOf(payUrl)));
        }
    }

    /**
     * Verify that the argument is neither null nor an empty string
     * @param arg String to be verified
     * @param name Name of the argument
     * @throws IllegalArgumentException
     */
    public static void requireNonEmpty(final String arg, final String name) throws IllegalArgumentException {
        // A string of only whitespace has nonzero length and passes.
        if (arg == null || arg.length() == 0) {
            throw new IllegalArgumentException(String.format("%s cannot be null or empty", name));
        }
    }
}
