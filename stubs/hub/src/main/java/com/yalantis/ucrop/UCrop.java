// Stand-in for the uCrop image-cropping library (com.yalantis:ucrop, not served): only the members the app calls.
package com.yalantis.ucrop;

import android.content.Intent;
import android.net.Uri;

/**
 * The crop screen's result contract: the request code it answers and the cropped image's uri that
 * its result intent carries.
 */
public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private UCrop() {
    }

    /** The uri of the cropped image in a crop result, or null. */
    public static Uri getOutput(Intent intent) {
        return intent == null ? null : (Uri) intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }
}
