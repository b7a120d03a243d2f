/*
 * Parses one step of a guided flow from JSON and sets valid to true only when every required key
 * was read and the nested layout is valid. Required keys are read with throwing getters inside one
 * try block, so any missing or mistyped one ends parsing with valid false. Optional keys are
 * guarded by has/opt checks and keep the field defaults when absent. Nested objects become
 * LayoutElement, HapticSettings, ClientElementSelector and OnAction instances.
 */
package so.plotline.insights.Models;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.Helpers.PlotlineHelpers;

public class FlowStep {
    /**
     * FlowManager keeps only steps whose valid flag is true, so this flag decides whether a step
     * can ever be shown.
     */
    public Boolean valid = false;
    public String stepId = "";
    public String stepType = "";
    public List<String> triggerEvents = new ArrayList<>();
    public String clientElementId = "";
    /**
     * Left null unless the JSON supplies a non-null selector; callers check it with
     * ClientElementSelector.isValid.
     */
    public ClientElementSelector clientElementSelector;
    public String clientFragmentId = "";
    public Integer delay = 0;
    public Integer dismissAfter = 0;
    public Boolean showBackdrop = false;
    public String backdropColor = "#000000";
    public Boolean shouldDisableHighlightedButton = false;
    public Boolean showCloseButton = false;

    public String closeButtonColor = "#000000"; //hex
    public Integer closeButtonSize = 0;
    public Integer closeButtonPadding = 8;
    public String position = "TOP";
    public String userRewardId = null;
    public String transitionIn = "";
    public String transitionOut = "";
    public Integer arrowWidth = 0;
    public Integer arrowHeight = 0;
    public LayoutElement layout = new LayoutElement();
    public Boolean showAnimation = false;
    public Boolean isSticky = false;
    public Integer spotlightRadius = 3;
    public Integer spotlightPadding = 0;
    public String audioUrl = "";
    public Boolean audioRepeat = false;
    public HapticSettings hapticSettings = new HapticSettings();
    public Boolean enabled = true;
    public Long ttl = 86400000L;
    public JSONArray marginFilter;
    public List<String> filterTags = new ArrayList<>();
    public Map<String, String> extraParams = new HashMap<>();
    public Boolean isClaimsPageStep = false;
    public OnAction dismissAction = new OnAction();

    public FlowStep(JSONObject stepObj) {
        super();

        try {
            // Each getter here throws when its key is missing, which is caught below and leaves
            // the step invalid.
            stepId = stepObj.getString("stepId");
            stepType = stepObj.getString("stepType");
            triggerEvents = PlotlineHelpers.jsonArrayToStrings(stepObj.getJSONArray("triggerEvents"));
            clientElementId = stepObj.getString("clientElementId");

            // A literal "null" string is normalised to empty, so callers can test for an element
            // with isEmpty alone.
            if (clientElementId.equals("null"))
                clientElementId = "";

            if (stepObj.has("clientFragmentId"))
                clientFragmentId = stepObj.getString("clientFragmentId");

            // Defaults to null rather than an empty string when the key is absent.
            userRewardId = stepObj.optString("userRewardId", null);
            delay = stepObj.getInt("delay");
            dismissAfter = stepObj.getInt("dismissAfter");
            showBackdrop = stepObj.getBoolean("showBackdrop");
            backdropColor = stepObj.getString("backdropColor");
            showCloseButton = stepObj.getBoolean("showCloseButton");
            closeButtonColor = stepObj.getString("closeButtonColor");
            // Optional, falling back to 0, unlike the required closeButtonColor before it.
            closeButtonSize = stepObj.optInt("closeButtonSize", 0);

            if(stepObj.has("closeButtonPadding")) {
                closeButtonPadding = stepObj.getInt("closeButtonPadding");
            }

            position = stepObj.getString("position");
            transitionIn = stepObj.getString("transitionIn");
            transitionOut = stepObj.getString("transitionOut");
            arrowHeight = stepObj.getInt("arrowHeight");
            arrowWidth = stepObj.getInt("arrowWidth");

            showAnimation = stepObj.getBoolean("showAnimation");
            if(stepObj.has("shouldDisableHighlightedButton")) {
                shouldDisableHighlightedButton = stepObj.getBoolean("shouldDisableHighlightedButton");
            }

            if(stepObj.has("spotlightRadius")) {
                spotlightRadius = stepObj.getInt("spotlightRadius");
            }

            if(stepObj.has("spotlightPadding")) {
                spotlightPadding = stepObj.getInt("spotlightPadding");
            }

            // An invalid layout returns early, so the optional fields after this line keep their
            // defaults.
            layout = new LayoutElement(stepObj.getJSONObject("layout"));
            if(!layout.valid) {
                this.valid = false;
                return;
            }

            if(stepObj.has("marginFilter")) {
                marginFilter = stepObj.getJSONArray("marginFilter");
            }

            if(stepObj.has("audioUrl")) {
                audioUrl = stepObj.getString("audioUrl");
            }

            if(stepObj.has("audioRepeat")) {
                audioRepeat = stepObj.getBoolean("audioRepeat");
            }

            if(stepObj.has("ttl")) {
                ttl = stepObj.getLong("ttl");
            }

            isClaimsPageStep = stepObj.optBoolean("isClaimsPageStep", false);

            // hapticSettings is replaced only when the value is a JSON object; otherwise the
            // disabled default stays.
            if (stepObj.has("hapticSettings") && stepObj.optJSONObject("hapticSettings") != null)
                hapticSettings = new HapticSettings(stepObj.getJSONObject("hapticSettings"));

            if(stepObj.has("clientElementSelector") && !stepObj.isNull("clientElementSelector")) {
                clientElementSelector = new ClientElementSelector(stepObj.getJSONObject("clientElementSelector"));
            }

            isSticky = stepObj.optBoolean("isSticky", false);

            // A bad dismissAction is caught locally, so it keeps the default OnAction and does not
            // make the step invalid.
            if (stepObj.has("dismissAction")) {
                try {
                    dismissAction = new OnAction(stepObj.getJSONObject("dismissAction"));
                } catch (JSONException ignored) {}
            }

            // Reached only when every required key above was read and the layout is valid.
            valid = true;

        } catch (JSONException e) {
            // Fields assigned before the failing key keep their parsed values even though the step
            // is marked invalid.
            valid = false;
            e.printStackTrace();
        }
    }

    /**
     * Creates a step with all defaults, including valid false.
     */
    public FlowStep() {
        super();
    }

    //Known step types
    public static final List<String> STEP_TYPES = Arrays.asList("TOOLTIP", "COACHMARK", "BADGE", "SPOTLIGHT", "BANNER");
}
