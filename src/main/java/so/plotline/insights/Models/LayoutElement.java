/*
 * Parses one node of a layout tree from JSON, building its child layouts recursively and filling
 * box geometry, alignment, styles and per-widget settings. The valid flag is the outcome: it
 * becomes true only when the whole constructor finishes, and a JSONException, an invalid child or
 * unparsed styles leave it false. Because an invalid child makes its parent invalid, one bad node
 * anywhere makes the root report invalid. Settings not present in the JSON keep the defaults set
 * on the fields.
 */
package so.plotline.insights.Models;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.FlowViews.WebView.PlotlineWebView;

public class LayoutElement {

    /**
     * False until parsing completes; the no-argument constructor leaves it false.
     */
    public Boolean valid = false;

    public Integer offsetX = 0;
    public Integer offsetY = 0;

    public float[] margin = new float[4];
    public float[] padding = new float[4];

    public Float width = 0f;
    public Float height = 0f;
    public Integer landscapeWidth = 400;

    public String alignX = "";
    public String alignY = "";
    public String layoutDirection = "";
    public String value = "";
    public String layoutType = "";
    public static String EQUAL_OPERATOR = "EQUAL";
    public static String UNEQUAL_OPERATOR = "UNEQUAL";
    public String distribution = UNEQUAL_OPERATOR;

    public TextStyle2 styles = new TextStyle2();

    public Integer layoutWeight = 1;
    public List<LayoutElement> layouts = new ArrayList<>();

    public OnAction onAction = new OnAction();
    public VideoConfig videoSettings = new VideoConfig();
    public IndicatorConfig carouselSettings = new IndicatorConfig();
    public GridConfig gridSettings = new GridConfig();
    public CloseButtonConfig floaterSettings = new CloseButtonConfig();
    public PlaybackConfig lottieSettings = new PlaybackConfig();
    public UserReward rewardSettings = new UserReward();
    /**
     * Neither constructor sets this, so it stays null until assigned.
     */
    public PlotlineWebView webView;

    public boolean preloadWebview = false;

    public LayoutElement() {
        // Nothing to do here; all defaults specified above
    }

    public LayoutElement(JSONObject data) {
        try {

            // Every getX call from here through the layouts array is required: a missing key
            // throws and the node stays invalid.
            offsetX = data.getInt("offsetX");
            offsetY = data.getInt("offsetY");

            // A JSON array shorter than four leaves the remaining entries at 0, for example [8, 4]
            // gives {8, 4, 0, 0}.
            JSONArray marginArray = data.getJSONArray("margin");
            margin = new float[4];
            for (int i = 0; i < marginArray.length(); i++) {
                margin[i] = (float) marginArray.getDouble(i);
            }

            JSONArray paddingArray = data.getJSONArray("padding");
            padding = new float[4];
            for (int i = 0; i < paddingArray.length(); i++) {
                padding[i] = (float) paddingArray.getDouble(i);
            }

            width = (float) data.getDouble("width");
            height = (float) data.getDouble("height");
            if (data.has("landscapeWidth")) {
                landscapeWidth = data.getInt("landscapeWidth");
            }
            alignX = data.getString("alignX");
            alignY = data.getString("alignY");
            layoutDirection = data.getString("layoutDirection");
            value = data.getString("value");
            layoutType = data.getString("layoutType");
            layoutWeight = data.getInt("layoutWeight");

            // Layouts
            JSONArray layoutsArray = data.getJSONArray("layouts");

            // The inner catch only absorbs a value that is not an object; that failure keeps the
            // empty OnAction and does not affect valid.
            if (data.has("onAction")) {
                try {
                    onAction = new OnAction(data.getJSONObject("onAction"));
                } catch (JSONException ignored) {}
            }

            // Recursive-to-parse
            layouts.clear();
            // Children are parsed depth-first in array order; at the first invalid child this node
            // returns invalid at once, keeping the children already added and leaving every later
            // setting unparsed.
            for (int i = 0; i < layoutsArray.length(); i++) {
                LayoutElement layout = new LayoutElement(layoutsArray.getJSONObject(i));
                if (!layout.valid) {
                    valid = false;
                    return;
                }
                layouts.add(layout);
            }

            if (data.has("videoSettings")) {
                videoSettings = new VideoConfig(data.getJSONObject("videoSettings"));
            }

            if (data.has("styles")) {
                styles = new TextStyle2(data.getJSONObject("styles"));
            }

            // With no styles key this checks the default TextStyle2, so the node is valid only if
            // that default reports isParsed.
            if (!styles.isParsed) {
                valid = false;
                return;
            }

            if (data.has("carouselSettings")) {
                carouselSettings = new IndicatorConfig(data.getJSONObject("carouselSettings"));
            }

            if (data.has("gridSettings")) {
                gridSettings = new GridConfig(data.getJSONObject("gridSettings"));
            }

            if (data.has("floaterSettings")) {
                floaterSettings = new CloseButtonConfig(data.getJSONObject("floaterSettings"));
            }

            if (data.has("rewardSettings")) {
                rewardSettings = new UserReward(data.getJSONObject("rewardSettings"));
            }

            if (data.has("distribution")) {
                distribution = data.getString("distribution");
            }

            // Only lottieSettings tolerates an explicit JSON null; for the other settings keys a
            // null value makes getJSONObject throw and marks the node invalid.
            if (data.has("lottieSettings") && !data.isNull("lottieSettings")) {
                lottieSettings = new PlaybackConfig(data.getJSONObject("lottieSettings"));
            }

            // Lenient read: a missing value gives false without affecting valid.
            preloadWebview = data.optBoolean("preloadWebview", false);

            valid = true;
        } catch (JSONException e) {
            valid = false;
            e.printStackTrace();
        }
    }
}
