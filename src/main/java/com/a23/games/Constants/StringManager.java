/*
 * Reads the container's string maps once, when each instance is created, and keeps them in a
 * public field.
 */
package com.a23.games.Constants;

import com.a23.games.common.AppDataContainer;

import java.util.HashMap;

public class StringManager {

    public HashMap<String, HashMap<String, String>> cachedStrings = AppDataContainer.getInstance().getStringMaps();


}
