/*
 * Describes one top-level menu entry with its subitems, its app install details, a new-tag badge
 * and popup texts. Gson fills the fields from JSON, and toMap turns the entry into a flat string
 * map by writing it back to JSON and reading each key with org.json. Getters expose the fields the
 * menu reads, and each subitem is a MenuChildData with its own toMap.
 */
package com.a23.games.hambergermenu.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class MenuHeaderData {


    @SerializedName("apkUrl")
    String apkUrl;

    @SerializedName("icon")
    String icon;

    @SerializedName("active")
    boolean active;

    /**
     * Read from the subType key; getSubTypes returns it as is, so it is null when the key is
     * absent.
     */
    @SerializedName("subType")
    List<MenuChildData> subType;

    @SerializedName("position")
    int position;

    @SerializedName("title")
    String title;

    @SerializedName("clickAction")
    String clickAction;

    /**
     * Stored from the newTagURL key and paired with newTagFlag, which stays false when that key is
     * missing.
     */
    @SerializedName("newTagURL")
    String newTagUrl;

    @SerializedName("newTagFlag")
    boolean newTagFlag;

    @SerializedName("packageName")
    String packageName;

    @SerializedName("appName")
    String appName;

    @SerializedName("popupHeaderText")
    String popupHeaderText;

    @SerializedName("popupCTAText")
    String popupCtaText;

    @SerializedName("Url")
    String url;

    @SerializedName("redirectionDetails")
    HashMap<String, String> redirectionDetails;


    public String getClickAction() {
        return clickAction;
    }

    /**
     * Unlike the child version, this method drops entries whose value is an empty string, and it
     * renames clickAction to Location. Keys keep their JSON names, so newTagURL and popupCTAText
     * keep that spelling. For example, title Games, an empty clickAction and an apkUrl holding a
     * link give the keys title and apkUrl but no Location.
     */
    public HashMap<String, String> toMap() {
        HashMap<String, String> map = new HashMap<>();
        String value;
        try {
            // A new Gson instance is made on each call, and its default settings leave null fields
            // out, so null values never reach the loop.
            Gson gson = new Gson();
            String json = gson.toJson(this);
            JSONObject obj = new JSONObject(json);
            Iterator<String> iterator = obj.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                value = obj.getString(key);
                if(!value.equalsIgnoreCase("")) {

                    if (key.equalsIgnoreCase("clickAction")) {
                        map.put("Location", value);
                    } else if (key.equalsIgnoreCase("apkUrl")) {
                        map.put("apkUrl", value);
                    } else {
                        map.put(key, value);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    public String getIcon() {
        return icon;
    }

    public String getNewTagUrl() {
        return newTagUrl;
    }

    public int getPosition() {
        return position;
    }

    public HashMap<String, String> getRedirectionDetails() {
        return redirectionDetails;
    }

    public List<MenuChildData> getSubTypes() {
        return subType;
    }

    public String getTitle() {
        return title;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isNewTagFlag() {
        return newTagFlag;
    }

    @Override
    public String toString() {
        return "MenuHeaderData{" +
                "apkUrl='" + apkUrl + '\'' +
                ", icon='" + icon + '\'' +
                ", active=" + active +
                ", subType=" + subType +
                ", position=" + position +
                ", title='" + title + '\'' +
                ", clickAction='" + clickAction + '\'' +
                ", newTagURL='" + newTagUrl + '\'' +
                ", newTagFlag=" + newTagFlag +
                ", packageName='" + packageName + '\'' +
                ", appName='" + appName + '\'' +
                ", popupHeaderText='" + popupHeaderText + '\'' +
                ", popupCTAText='" + popupCtaText + '\'' +
                ", Url='" + url + '\'' +
                ", redirectionDetails=" + redirectionDetails +
                '}';
    }
}
