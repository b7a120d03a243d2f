/*
 * Gson model for one horizontal menu entry, mapped from JSON keys by its SerializedName
 * annotations. toParamMap flattens the entry into string parameters: it serializes the entry back
 * to JSON with Gson and reads each top-level key with JSONObject, so nested values such as subType
 * and redirectionDetails arrive as their JSON text.
 */
package com.a23.games.playermenu.model;

import com.a23.games.hambergermenu.model.MenuChildData;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class PlayerHorizontalMenu {

    @SerializedName("apkUrl")
    String apkUrl;

    @SerializedName("icon")
    String icon;
    @SerializedName("active")
    boolean active;
    @SerializedName("subType")
    List<MenuChildData> subType;
    @SerializedName("position")
    int position;
    @SerializedName("title")
    String title;
    @SerializedName("clickAction")
    String clickAction;
    @SerializedName("redirectionDetails")
    HashMap<String,String> redirectionDetails;
    /**
     * The JSON key is Url with a capital U, so toParamMap emits this value under Url.
     */
    @SerializedName("Url")
    String url;

    /**
     * Keys whose value string is empty are dropped, and clickAction is renamed Location, while
     * apkUrl keeps its own name. For example, clickAction=openWallet, active=false and position=2
     * yield Location=openWallet, active=false and position=2. Null fields are absent because Gson
     * omits them by default, and an exception leaves the map with whatever was added so far.
     */
    public HashMap<String, String> toParamMap() {
        HashMap<String, String> paramMap = new HashMap<>();
        try {
            Gson gson = new Gson();
            String json = gson.toJson(this);

            JSONObject json1 = new JSONObject(json);
            Iterator<String> keys = json1.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String entryValue = json1.getString(key);
                if (!entryValue.equalsIgnoreCase("")) {
                    if (key.equalsIgnoreCase("clickAction")) {
                        paramMap.put("Location", entryValue);
                    } else if (key.equalsIgnoreCase("apkUrl")) {
                        paramMap.put("apkUrl", entryValue);
                    } else {
                        paramMap.put(key, entryValue);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paramMap;
    }

    public HashMap<String,String> getRedirectionDetails() {
        return redirectionDetails;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "PlayerHorizontalMenu{" +
                "apkUrl='" + apkUrl + '\'' +
                ", icon='" + icon + '\'' +
                ", active=" + active +
                ", subType=" + subType +
                ", position=" + position +
                ", title='" + title + '\'' +
                ", clickAction='" + clickAction + '\'' +
                ", redirectionDetails=" + redirectionDetails +
                ", Url='" + url + '\'' +
                '}';
    }
}
