/*
 * Supplies the review prompt that ReviewUtilBase calls once every condition holds.
 */
package com.a23.rummy.review;

import android.app.Activity;

public class ReviewUtil extends ReviewUtilBase {
    public void showReviewPrompt(Activity callerActivity) {
    }
}
