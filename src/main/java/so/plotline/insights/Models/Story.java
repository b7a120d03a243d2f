/*
 * Parses one story and its slides from JSON and keeps the source object for toString. parseList
 * builds a list of stories from an array, one per element.
 */
package so.plotline.insights.Models;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Story {
    public String storyId;
    public String thumbnailImg;
    public String storyTitle = "";
    public String backgroundImg = "";
    public List<UserFilter> userFilters = new ArrayList<>();
    public List<Slide> slides = new ArrayList<>();
    public JSONObject storyJson = new JSONObject();
    public boolean isFavourite = false;

    public Story(JSONObject jsonObject) {
        try {
            // Stored before any lookup, so toString still returns the source JSON when a later
            // required key is missing.
            storyJson = jsonObject;
            // storyId, thumbnailImg, storyTitle, userFilters and slidesData are required. The
            // first missing one throws and leaves that field and every later field at its default,
            // so storyId and thumbnailImg can stay null.
            storyId = jsonObject.getString("storyId");
            thumbnailImg = jsonObject.getString("thumbnailImg");
            storyTitle = jsonObject.getString("storyTitle");
            backgroundImg = jsonObject.optString("backgroundImg", "");
            userFilters = UserFilter.parseList(jsonObject.getJSONArray("userFilters"));
            slides = Slide.parseAll(jsonObject.getJSONArray("slidesData"));
            isFavourite = jsonObject.optBoolean("isFavourite", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static List<Story> parseList(JSONArray campaignJsonArr) {
        List<Story> storyList = new ArrayList<>();

        // Only elements that are not JSON objects are skipped; a Story whose own parsing failed is
        // still added.
        for (int i = 0; i < campaignJsonArr.length(); i++) {
            try {
                JSONObject storyJsonObj = campaignJsonArr.getJSONObject(i);
                Story s = new Story(storyJsonObj);

                storyList.add(s);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return storyList;
    }

    @NonNull
    @Override
    public String toString() {
        return storyJson.toString();
    }
}
