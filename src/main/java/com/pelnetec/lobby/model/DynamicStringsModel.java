/*
 * Gson target whose Data maps an outer key to an inner map of strings. URL and Version default to
 * empty strings, and Data is null when missing.
 */
package com.pelnetec.lobby.model;

import com.lordetia.client.Handler.UIModel;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class DynamicStringsModel implements UIModel {

    @SerializedName(value = "URL")
    public String URL = "";

    @SerializedName(value = "Version")
    public String Version = "";

    @SerializedName(value = "Data")
    public HashMap<String, HashMap<String, String>> Data;
}
