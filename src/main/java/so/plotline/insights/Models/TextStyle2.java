/*
 * Holds background, border and font styling parsed from a JSON object, with a default for every
 * field the object omits. isParsed records whether that parse ran without a JSONException, and
 * clone duplicates the value.
 */
package so.plotline.insights.Models;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TextStyle2 implements Cloneable {
    /**
     * False for the no-argument constructor and after a failed parse; true only when the JSON
     * constructor reaches the end without throwing.
     */
    public Boolean isParsed = false;

    // Background Styling
    public String bgColor = "";
    /**
     * These three have no default and stay null when their keys are absent, unlike bgColor.
     */
    public String selectedColor;
    public String selectedBackgroundColor;
    public String selectedTextColor;
    public String bgImage = "";
    public String bgImageType="IMAGE"; // LOTTIE or IMAGE  (defaults to IMAGE)
    public String bgImageFit = "CENTER_CROP"; // defaults to CENTER_CROP

    // Border Styling
    public Integer borderSize = 0;
    public String borderColor = "";
    public Integer borderRadius = 0;

    // Font Styling
    public Float fontSize = 0f;
    public String fontColor = "";
    public Float fontSpacing = 0f;
    public Integer fontWeight = 0;
    public Integer lineHeight = 0;
    public List<String> textDecoration = new ArrayList<>();
    public String fontFamily = "";
    public String fontURL="";
    public Boolean shouldAnimate = false;
    public Integer numberOfLines = 0;

    /**
     * Object.clone makes a shallow copy, so the clone shares the same textDecoration list with the
     * original, and changing that list affects both.
     */
    @Override
    public TextStyle2 clone() {
        try {
            return (TextStyle2) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return new TextStyle2();
        }
    }

    // Constructors
    public TextStyle2() {
    }

    /**
     * Returns an empty string in place of null, since the public field can be reassigned to null.
     */
    public String getBgImage() {
        return this.bgImage != null ? bgImage : "";
    }

    public TextStyle2(JSONObject textStyleObject) {
        try {
            if (textStyleObject.has("bgColor")) bgColor = textStyleObject.getString("bgColor");
            if (textStyleObject.has("selectedColor")) selectedColor = textStyleObject.getString("selectedColor");
            if (textStyleObject.has("selectedBackgroundColor")) selectedBackgroundColor = textStyleObject.getString("selectedBackgroundColor");
            if (textStyleObject.has("selectedTextColor")) selectedTextColor = textStyleObject.getString("selectedTextColor");
            if (textStyleObject.has("borderSize")) borderSize = textStyleObject.getInt("borderSize");
            if (textStyleObject.has("borderColor")) borderColor = textStyleObject.getString("borderColor");
            if (textStyleObject.has("borderRadius")) borderRadius = textStyleObject.getInt("borderRadius");
            if (textStyleObject.has("fontSize")) fontSize = (float) textStyleObject.getDouble("fontSize");
            if (textStyleObject.has("fontColor")) fontColor = textStyleObject.getString("fontColor");
            if (textStyleObject.has("fontSpacing")) fontSpacing = (float) textStyleObject.getDouble("fontSpacing");
            if (textStyleObject.has("fontWeight")) fontWeight = textStyleObject.getInt("fontWeight");
            if (textStyleObject.has("lineHeight")) lineHeight = textStyleObject.getInt("lineHeight");
            // A present key replaces the default list with a fresh list holding each entry in
            // order.
            if (textStyleObject.has("textDecoration")) {
                JSONArray textDecorationArray = textStyleObject.getJSONArray("textDecoration");
                textDecoration = new ArrayList<>();
                for (int i = 0; i < textDecorationArray.length(); i++) {
                    textDecoration.add(textDecorationArray.getString(i));
                }
            }
            if (textStyleObject.has("fontFamily")) fontFamily = textStyleObject.getString("fontFamily");
            // Set before the last keys are read; if one of them throws, the catch resets it to
            // false.
            isParsed = true;
            if (textStyleObject.has("fontURL")) fontURL = textStyleObject.getString("fontURL");
            // The isNull guards keep an explicit JSON null away from getBoolean and getInt,
            // leaving these two keys at their defaults.
            if (textStyleObject.has("shouldAnimate") && !textStyleObject.isNull("shouldAnimate")) shouldAnimate = textStyleObject.getBoolean("shouldAnimate");
            if (textStyleObject.has("numberOfLines") && !textStyleObject.isNull("numberOfLines")) numberOfLines = textStyleObject.getInt("numberOfLines");
            // bgImageFit is read only together with bgImage, and bgImageType follows from the file
            // suffix: "a/b.json" or "x.lottie" gives LOTTIE, while "a.png" gives IMAGE.
            if (textStyleObject.has("bgImage")) {
                bgImage = textStyleObject.optString("bgImage", "");
                bgImageFit = textStyleObject.optString("bgImageFit", "CENTER_CROP");
                bgImageType = bgImage != null && (bgImage.endsWith(".lottie") || bgImage.endsWith(".json")) ? "LOTTIE" : "IMAGE";
            }
        } catch (JSONException e) {
            isParsed = false;
            e.printStackTrace();
        }
    }
}
