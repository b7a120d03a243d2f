/*
 * Describes one submenu item read from JSON and can flatten itself into a string map. toMap writes
 * the object back out with Gson, reads that text with org.json and copies each key, putting
 * clickAction under Location.
 */
package com.a23.games.hambergermenu.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class MenuChildData {
    @SerializedName("icon")
    String icon;

    @SerializedName("active")
    boolean active;

    @SerializedName("position")
    int position;

    @SerializedName("title")
    String title;

    @SerializedName("clickAction")
    String clickAction;
    @SerializedName("redirectionDetails")
    HashMap<String, String> redirectionDetails;

    @SerializedName("Url")
    String url;

    public String getClickAction() {
        return clickAction;
    }

    public HashMap<String, String> toMap() {
        HashMap<String, String> map = new HashMap<>();
        String value;
        try {
            Gson gson = new Gson();
            String json = gson.toJson(this);
            JSONObject obj = new JSONObject(json);
            Iterator<String> iterator = obj.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                value = obj.getString(key);
                if(key.equalsIgnoreCase("clickAction")){
                    map.put("Location", value);
                }else {
                    map.put(key, value);
                }
            }
        } catch (Exception e) {
            // Any failure, such as getString rejecting a value, stops the loop, and the map comes
            // back holding only the keys copied so far.
            e.printStackTrace();
        }
        return map;
    }



    public String getIcon() {
        return icon;
    }

    public HashMap<String, String> getRedirectionDetails() {
        return redirectionDetails;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "MenuChildData{" +
                "icon='" + icon + '\'' +
                ", active=" + active +
                ", position=" + position +
                ", title='" + title + '\'' +
                ", clickAction='" + clickAction + '\'' +
                ", redirectionDetails=" + redirectionDetails +
                ", Url='" + url + '\'' +
                '}';
    }
}
