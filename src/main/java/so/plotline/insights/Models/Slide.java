/*
 * Parses story slides from JSON and picks the media url to play for each slide. The constructor
 * tolerates bad data by stopping at the first failing required key, and parseAll collects a list
 * from a JSON array.
 */
package so.plotline.insights.Models;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Slide {
    public String slideId;
    public Integer duration;
    public String slideType;
    public String backgroundUrl;
    public String slideBackgroundColor;
    public String hlsUrl = "";
    public LayoutElement overlayLayout = new LayoutElement();

    public Slide(JSONObject slideObj) {
        try {
            // Required keys are read in order, so a failure leaves later fields null or at their
            // defaults, including the empty overlayLayout.
            slideId = slideObj.getString("slideId");
            duration = slideObj.getInt("duration");
            slideType = slideObj.getString("slideType");
            backgroundUrl = slideObj.getString("backgroundUrl");
            hlsUrl = slideObj.optString("hlsUrl", "");
            overlayLayout = new LayoutElement(slideObj.getJSONObject("overlayLayout"));
            // Optional, and only reached when every required key above parsed.
            if (slideObj.has("slideBackgroundColor"))
                slideBackgroundColor = slideObj.getString("slideBackgroundColor");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the parsed slides in array order; the list is empty for an empty array.
     */
    public static List<Slide> parseAll(JSONArray slidesArray) {
        List<Slide> slides = new ArrayList<>();
        for(int s = 0; s < slidesArray.length(); s++) {
            try {
                // The constructor catches its own JSON errors, so partially parsed slides are
                // still added; only entries that are not JSON objects are skipped here.
                Slide slide = new Slide(slidesArray.getJSONObject(s));
                slides.add(slide);
            } catch(JSONException e) {
                e.printStackTrace();
            }
        }

        return slides;
    }

    /**
     * Returns the HLS url for video slides that have one, otherwise the background url.
     * @return url to load for this slide
     */
    public String getPlaybackUrl() {
        //Return HLS Url
        if(slideType != null && slideType.equals("VIDEO") && hlsUrl != null && !hlsUrl.isEmpty()) {
            // For example, slideType "VIDEO" with a non-empty hlsUrl returns hlsUrl; an "IMAGE"
            // slide returns backgroundUrl even when hlsUrl is set.
            return hlsUrl;
        }

        //Fallback to the background url
        return backgroundUrl;
    }
}
