package com.pelnetec.common;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.pelnetec.logging.RummyLogger;

/**
 * Static helpers of the game: log lines, the support message with its links, keyword checks and
 * the crash hand-off.
 */
public final class CommonMethods {

    private CommonMethods() {
    }

    public static void log(String message) {
        RummyLogger.logMessageAtDepth(message, 1);
    }

    public static void logMessage(String message) {
        RummyLogger.logMessageAtDepth(message, 1);
    }

    public static void printLog(String message) {
        RummyLogger.logMessageAtDepth(message, 1);
    }

    public static void debugLog(String message) {
        RummyLogger.logMessageAtDepth(message, 1);
    }

    public static void logDebug(String message) {
        RummyLogger.logMessageAtDepth(message, 1);
    }

    public static void logEvent(String message) {
        RummyLogger.logMessageAtDepth(message, 1);
    }

    public static void logError(String message) {
        RummyLogger.logMessageAtDepth(message, 1);
    }

    /**
     * Shows the message with the support email and number as links (mail and phone).
     */
    public static void setSupportMessage(TextView textView, String message, String supportEmail, String supportNumber, Context context) {
        SpannableString spannable = new SpannableString(message);
        addLink(spannable, message, supportEmail, "mailto:");
        addLink(spannable, message, supportNumber, "tel:");
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static void addLink(SpannableString spannable, String message, String target, String scheme) {
        if (target == null || target.isEmpty()) {
            return;
        }
        int start = message.indexOf(target);
        if (start >= 0) {
            spannable.setSpan(new URLSpan(scheme + target), start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** True when the text contains any of the keywords, ignoring case. */
    public static boolean containsAnyKeyword(String text, String[] keywords) {
        if (text == null || keywords == null) {
            return false;
        }
        String lower = text.toLowerCase();
        for (String keyword : keywords) {
            if (keyword != null && lower.contains(keyword.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Crash hand-off of the uncaught-exception handler: the process ends, as it would with the
     * platform's own handler.
     */
    public static void handleCrash() {
        RummyLogger.logMessage("Uncaught exception, ending the process");
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }
}
