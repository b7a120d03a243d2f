package com.a23.games.permissions;

import android.content.Context;
import android.content.SharedPreferences;

import com.a23.games.common.AppDataContainer;

/**
 * What the player has already been asked about location, as the program keeps it: the location
 * permission prompt counts that the location permission helper stores ("LocationPermissions",
 * keys "Fine" and "Coarse"). The add-cash location check starts the tracker directly once both
 * prompts were shown; otherwise it explains first (LocationGpsDialog).
 */
public class LocationPromptPreferences implements AppDataContainer.LocationPreferences {

    private final Context context;

    public LocationPromptPreferences(Context context) {
        this.context = context.getApplicationContext();
    }

    /** True once the location permission was asked for at least once on this device. */
    @Override
    public boolean isPermissionPromptShown() {
        SharedPreferences asked = context.getSharedPreferences("LocationPermissions", Context.MODE_PRIVATE);
        return asked.getInt("Fine", 0) > 0 || asked.getInt("Coarse", 0) > 0;
    }

    /** The program keeps no record of the GPS (location settings) prompt having been shown. */
    @Override
    public boolean isGpsPromptShown() {
        return false;
    }
}
