/*
 * Gates an in-app review prompt on three shared static conditions: the screen is resumed, the user
 * is eligible, and a live activity is held through a weak reference. Each setter updates one
 * condition and then rechecks all three. The prompt therefore fires on whichever call completes
 * the set, and again on any later setter call while all three still hold.
 */
package com.a23.rummy.review;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class ReviewUtilBase {

    public static boolean resumed, eligible;
    public static WeakReference<Activity> activityRef = new WeakReference<>(null);

    public static void showReviewIfReady() {
        if (resumed && eligible && activityRef != null && activityRef.get() != null) {
            new ReviewUtil().showReviewPrompt(activityRef.get());
        }
    }

    public static void setActivity(Activity value) {
        if (value == null) {
            activityRef.clear();
        } else {
            activityRef = new WeakReference<>(value);
        }
        showReviewIfReady();
    }

    public static void setEligible(boolean eligible) {
        ReviewUtilBase.eligible = eligible;
        showReviewIfReady();
    }

    public static void setResumed(boolean resumed) {
        ReviewUtilBase.resumed = resumed;
        showReviewIfReady();
    }

}
