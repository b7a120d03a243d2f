/*
 * Turns a JSON array of survey questions into SurveyQuestion objects. Each element must carry
 * every base key or it is dropped. Optional blocks then add color overrides, an image, layout
 * content, and the mandatory and dismiss flags. The image and content blocks have their own try
 * blocks, so a bad value there keeps the question, while a failure in the base keys or the color
 * block skips the question.
 */
package so.plotline.insights.Models;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.Helpers.StudyStyleHelper;

public class SurveyQuestion {
    public String questionId;
    public String questionType;
    public String questionText;
    public String description;
    public JSONArray options;
    public JSONArray onAction;
    public String buttonText;
    public String textPlaceholder;
    /**
     * Boxed, but parseList fills it with getInt, so it is non-null for parsed questions.
     */
    public Integer scaleRangeStart;
    public Integer scaleRangeEnd;
    public String lowLabel;
    public String highLabel;
    public Boolean requestPermission;
    public Integer maxRecordingTime;

    public String imageUrl;
    /**
     * Stays 0 when there is no image or its width could not be read.
     */
    public int imageWidth;

    public Boolean isMandatory = false;
    public Boolean disableDismiss = false;

    /**
     * Set only by parseList, and only when isColored is true in the JSON; otherwise the three
     * default colors below are kept.
     */
    public Boolean isColored = false;
    public String promoterColor = "#008000";
    public String passiveColor = "#FFA500";
    public String detractorColor = "#FF0000";

    public LayoutElement content = new LayoutElement();

    /**
     * Assigns the fields as given. Image, content, color and flag fields stay at their defaults
     * until parseList sets them.
     */
    public SurveyQuestion(String questionId, String questionType, String questionText, String description, JSONArray options, JSONArray onAction, String buttonText, String textPlaceholder, Integer scaleRangeStart, Integer scaleRangeEnd, String lowLabel, String highLabel, Boolean requestPermission, Integer maxRecordingTime) {
        this.questionId = questionId;
        this.questionType = questionType;
        this.questionText = questionText;
        this.description = description;
        this.options = options;
        this.onAction = onAction;
        this.buttonText = buttonText;
        this.textPlaceholder = textPlaceholder;
        this.scaleRangeStart = scaleRangeStart;
        this.scaleRangeEnd = scaleRangeEnd;
        this.lowLabel = lowLabel;
        this.highLabel = highLabel;
        this.requestPermission = requestPermission;
        this.maxRecordingTime = maxRecordingTime;
    }

    public static List<SurveyQuestion> parseList(JSONArray questionJsonArr) {
        List<SurveyQuestion> questions = new ArrayList<>();

        for (int i = 0; i < questionJsonArr.length(); i++) {
            try {
                JSONObject questionJsonObj = questionJsonArr.getJSONObject(i);
                // Every one of these getters throws when its key is missing or mistyped, and the
                // outer catch turns that into skipping this element. So a question that lacks even
                // textPlaceholder or maxRecordingTime is not added.
                SurveyQuestion q = new SurveyQuestion(
                        questionJsonObj.getString("questionId"),
                        questionJsonObj.getString("questionType"),
                        questionJsonObj.getString("questionText"),
                        questionJsonObj.getString("description"),
                        questionJsonObj.getJSONArray("options"),
                        questionJsonObj.getJSONArray("onAction"),
                        questionJsonObj.getString("buttonText"),
                        questionJsonObj.getString("textPlaceholder"),
                        questionJsonObj.getInt("scaleRangeStart"),
                        questionJsonObj.getInt("scaleRangeEnd"),
                        questionJsonObj.getString("lowLabel"),
                        questionJsonObj.getString("highLabel"),
                        questionJsonObj.getBoolean("requestPermission"),
                        questionJsonObj.getInt("maxRecordingTime")
                );

                // Promoter/Passive/Detractor colors
                if (questionJsonObj.has("isColored") && questionJsonObj.getBoolean("isColored")) {
                    q.isColored = true;
                    // Each color is applied only when StudyStyleHelper accepts it as a hex color;
                    // a rejected value keeps the default rather than failing the question.
                    if (questionJsonObj.has("promoterColor")) {
                        String promoterColor = questionJsonObj.getString("promoterColor");
                        if (StudyStyleHelper.isValidHexColor(promoterColor)) {
                            q.promoterColor = promoterColor;
                        }
                    }
                    if (questionJsonObj.has("passiveColor")) {
                        String passiveColor = questionJsonObj.getString("passiveColor");
                        if (StudyStyleHelper.isValidHexColor(passiveColor)) {
                            q.passiveColor = passiveColor;
                        }
                    }
                    if (questionJsonObj.has("detractorColor")) {
                        String detractorColor = questionJsonObj.getString("detractorColor");
                        if (StudyStyleHelper.isValidHexColor(detractorColor)) {
                            q.detractorColor = detractorColor;
                        }
                    }
                }

                try {
                    // The has and isNull checks let an absent or JSON-null image pass without
                    // error.
                    if (questionJsonObj.has("image") && !questionJsonObj.isNull("image")) {
                        JSONObject imageObj = questionJsonObj.getJSONObject("image");

                        // An image object without url or width throws, leaving imageWidth at 0.
                        q.imageUrl = imageObj.getString("url");
                        // url is read first, so a missing width still leaves imageUrl set.
                        q.imageWidth = imageObj.getInt("width");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    // When absent, content keeps the empty LayoutElement from the field
                    // initializer, so it is never null here.
                    if (questionJsonObj.has("content") && !questionJsonObj.isNull("content")) {
                        JSONObject contentJsonObj = questionJsonObj.getJSONObject("content");
                        q.content = new LayoutElement(contentJsonObj);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // optBoolean makes missing or unusable values fall back to false, so these keys
                // never drop the question.
                q.isMandatory = questionJsonObj.optBoolean("isMandatory", false);
                q.disableDismiss = questionJsonObj.optBoolean("disableDismiss", false);

                // Added only after every earlier step. The list keeps input order, minus any
                // skipped elements.
                questions.add(q);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return questions;
    }
}
