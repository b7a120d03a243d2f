/*
 * Holds video playback, mute, picture-in-picture, loader and placement settings parsed from JSON,
 * plus helpers that pick a playable URL for a layout element. The JSON constructor reads a few
 * required keys first and then optional ones. Its catch is empty, so a failure silently leaves
 * every later field at its default.
 */
package so.plotline.insights.Models;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoConfig {
    public Boolean autoplay = true;
    public Boolean repeat = true;
    public String playButtonUrl = "";
    public String pauseButtonUrl = "";
    public String muteUrl = "";
    public String unmuteUrl = "";
    public Boolean defaultMute = false;
    public Boolean showMuteButton = true;

    // HLS support
    public String hlsUrl = "";
    public Boolean isBackground = false;

    // Picture-in-Picture settings
    public String minimizeUrl = "";
    public String expandUrl = "";
    public String closeButtonUrl = "";
    public int pipWidth = 200;

    // PiP icon sizes
    public int minPipIconSize = 36;
    public int maxPipIconSize = 40;
    public int pipIconMargin = 10;
    public int loaderSize = 80;
    public Boolean showControls = true;

    // Offsets
    public int startOffset = 0;
    public int endOffset = 0;

    // Lottie loader animation URL
    public String loadingLottie = "https://cdn.insights.example/media/default-loader.lottie";
    public String position = "END";
    /**
     * Null until the JSON constructor reaches its margin step; the no-argument constructor also
     * leaves it null.
     */
    public float margin[];

    public VideoConfig(JSONObject config) {
        try {
            // autoplay, repeat, playButtonUrl, pauseButtonUrl and defaultMute are required. If one
            // is missing, everything after it, including margin, is skipped.
            autoplay = config.getBoolean("autoplay");
            repeat = config.getBoolean("repeat");
            playButtonUrl = config.getString("playButtonUrl");
            pauseButtonUrl = config.getString("pauseButtonUrl");
            // optString supplies built-in mute and unmute icon URLs when these keys are absent.
            muteUrl = config.optString("muteUrl", "https://cdn.insights.example/template-images/mute-button.png");
            unmuteUrl = config.optString("unmuteUrl", "https://cdn.insights.example/template-images/unmute-button.png");
            defaultMute = config.getBoolean("defaultMute");
            showMuteButton = config.optBoolean("showMuteButton", true);

            // HLS settings
            hlsUrl = config.optString("hlsUrl", "");

            if (config.has("isBackground")) isBackground = config.getBoolean("isBackground");

            // PiP settings
            if (config.has("minimizeUrl")) minimizeUrl = config.getString("minimizeUrl");
            if (config.has("expandUrl")) expandUrl = config.getString("expandUrl");
            if (config.has("closeButtonUrl")) closeButtonUrl = config.getString("closeButtonUrl");
            if (config.has("pipWidth")) pipWidth = config.getInt("pipWidth");
            if (config.has("minPipIconSize")) minPipIconSize = config.getInt("minPipIconSize");
            if (config.has("maxPipIconSize")) maxPipIconSize = config.getInt("maxPipIconSize");
            if (config.has("pipIconMargin")) pipIconMargin = config.getInt("pipIconMargin");
            if (config.has("loadingLottie")) loadingLottie = config.getString("loadingLottie");
            if (config.has("loaderSize")) loaderSize = config.getInt("loaderSize");

            JSONArray marginArr = config.optJSONArray("margin");
            // Defaults are set first and overwritten by index, so [10, 20] gives {10, 20, 0, 0}.
            margin = new float[]{30, 15, 0, 0};
            if (marginArr != null) {
                for (int i = 0; i < marginArr.length() && i < margin.length; i++) {
                    // Entries beyond the fourth are ignored.
                    margin[i] = (float) marginArr.getDouble(i);
                }
            }

            // isNull is true both for a missing key and for JSON null, so position keeps END in
            // either case.
            if (!config.isNull("position")) {
                position = config.optString("position", "END");
            }
        } catch (JSONException e) {
        }
    }

    public VideoConfig() {

    }

    /**
     * Case-sensitive suffix test: "live.m3u8" counts as HLS, while "live.M3U8" and null do not.
     */
    public static boolean isHlsUrl(String url) {
        return url != null && url.endsWith(".m3u8");
    }

    /**
     * Prefers a non-empty hlsUrl from the element's videoSettings. With no settings or an empty
     * hlsUrl it returns element.value. The element must be non-null.
     */
    public static String getVideoUrl(LayoutElement element) {
        VideoConfig config = element.videoSettings;
        if (config != null && !config.hlsUrl.isEmpty()) {
            return element.videoSettings.hlsUrl;
        }
        return element.value;
    }
}
