/*
 * Tablet lobby activity that resets its fragments only on a portrait-to-landscape change.
 */
package com.pelnetec.rummylobby.activity;

import android.content.res.Configuration;
import android.os.Bundle;

public class RummyLobbyActivityTablet extends RummyLobbyActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void handleOrientationChange(Configuration clientConfig) {
        // Example: portrait then landscape resets, while landscape followed by landscape does not,
        // because the flag is set only after a portrait configuration.
        if (lastOrientationDifferent && clientConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            resetFragmentsOnOrientation();
        }
        lastOrientationDifferent = clientConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
