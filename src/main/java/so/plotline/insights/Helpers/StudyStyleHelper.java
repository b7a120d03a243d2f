/*
 * Keeps the styling for the study screen in static fields and provides helpers that turn those
 * values into Android colors, drawables and widget tints. Color hex strings start as null, and the
 * spacing arrays start with built-in defaults; applyJsonStyles overwrites any of them that its
 * JSON object supplies. Callers such as resolveColor take one of these strings as an override and
 * fall back to a color resource when it is null. The fields are static, so values written by any
 * applyJsonStyles call are shared by every reader and stay until the next call replaces them; that
 * call must run before views read the fields.
 */
package so.plotline.insights.Helpers;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.FlowViews.FlowViewUtils;
import so.plotline.insights.Models.TextStyle2;
import so.plotline.insights.ViewIds;

public class StudyStyleHelper {

    /**
     * Each color field stays null until applyJsonStyles receives a string for its key that passes
     * isValidHexColor, so it always holds either null or a "#RRGGBB" or "#AARRGGBB" string.
     */
    public static String backgroundColor;
    public static String titleColor;
    public static String descriptionColor;
    public static String optionTextColor;
    public static String optionBackgroundColor;
    public static String optionBorderColor;
    public static String buttonBackgroundColor;
    public static String buttonTextColor;
    public static String progressBackgroundColor;
    public static String progressValueColor;
    public static String asteriskColor;
    public static String disabledButtonTextColor;
    public static String disabledButtonBackgroundColor;


    // Text styles
    public static TextStyle2 studyTitleStyle;
    /**
     * These text styles are null until the JSON contains the matching object key, and a later call
     * without that key keeps the earlier style.
     */
    public static TextStyle2 studyDescriptionStyle;
    public static TextStyle2 studyOptionStyle;
    public static TextStyle2 studyButtonStyle;

    /**
     * applyJsonStyles resets both of these to 0 whenever its JSON lacks the key, unlike the other
     * fields, which keep their previous value.
     */
    public static int backgroundRadius;
    public static int buttonWidth;
    /**
     * The four-value spacing arrays are shared mutable defaults: applyJsonStyles writes into them
     * by index rather than replacing them, so readers holding a reference see the update.
     */
    public static float[] buttonMargin = new float[]{20f, 0f, 0f, 0f};
    public static float[] buttonPadding = new float[]{10f, 25f, 10f, 25f};
    public static float[] optionMargin = new float[]{12f, 0f, 0f, 0f};
    public static float[] optionPadding = new float[]{6f, 0f, 6f, 6f};
    public static float[] titleMargin = new float[]{0f, 0f, 0f, 0f};
    public static float[] descriptionMargin = new float[]{5f, 0f, 8f, 0f};
    public static float[] progressMargin = new float[]{20f, 60f, 10f, 60f};
    public static float[] backgroundPadding = new float[]{24f, 20f, 20f, 20f};
    public static float[] contentMargin = new float[]{0f, 0f, 20f, 0f};
    public static float[] closeButtonMargin = new float[]{4f, 4f, 0f, 0f};

    /**
     * Returns the override when given, otherwise the color resource, and in both cases the result
     * passes through Color.parseColor. An override that parseColor rejects throws
     * IllegalArgumentException.
     */
    public static int resolveColor(Context context, String overrideColor, int resId) {
        // The resource color is formatted as eight hex digits, including alpha, before parseColor
        // reads it back. For example, 0xFF112233 becomes "#ff112233" and parses back to the same
        // int.
        String colorHex = overrideColor != null ? overrideColor
                : String.format("#%08x", androidx.core.content.ContextCompat.getColor(context, resId));
        return Color.parseColor(colorHex);
    }

    public static Drawable tintedDrawable(Context context, int drawableResId, int color) {
        Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableResId);
        if (drawable != null) {
            androidx.core.graphics.drawable.DrawableCompat.setTint(
                    androidx.core.graphics.drawable.DrawableCompat.wrap(drawable), color);
        } else {
            drawable = new GradientDrawable();
        }
        return drawable;
    }

    /**
     * The resource must inflate to a GradientDrawable, because the cast below fails for any other
     * type. The drawable is mutated first so that the new stroke applies only to this instance.
     */
    public static Drawable strokedDrawable(Context context, int drawableResId, int color, int strokeWidthDp) {
        Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableResId);
        // The stroke width is given in dp and converted with the display density. For example, 2
        // dp at density 2.0 gives 4 px, and the cast truncates any fraction.
        int strokePx = (int) android.util.TypedValue.applyDimension(
                android.util.TypedValue.COMPLEX_UNIT_DIP, strokeWidthDp,
                context.getResources().getDisplayMetrics()
        );
        if (drawable != null) {
            drawable = drawable.mutate();
            ((GradientDrawable) drawable).setStroke(strokePx, color);
        } else {
            // Fallback if the resource is missing
            drawable = new GradientDrawable();
        }
        return drawable;
    }

    /**
     * Delegates with a null radius, so the corner radius stays as defined in the resource and only
     * the stroke and fill are replaced.
     */
    public static Drawable styledDrawable(Context context, int drawableResId, int strokeColor, int strokeWidthDp, int fillColor) {
        return createOptionDrawable(context, drawableResId, strokeColor, strokeWidthDp, fillColor,null);
    }

    /**
     * A fresh copy is built from the resource's constant state and then mutated, so the fill,
     * radius and stroke set here do not reach other drawables loaded from the same resource. The
     * resource has to be a GradientDrawable for the cast below to succeed.
     */
    public static Drawable createBoxDrawable(Context context, int drawableResId, int radius,
                                             int bgColor, int strokeDp, int strokeColor) {
        Drawable drawable = androidx.appcompat.content.res.AppCompatResources
                .getDrawable(context, drawableResId)
                .getConstantState()
                .newDrawable()
                .mutate();

        GradientDrawable gradientDrawable = new GradientDrawable();
        // Both the radius and the stroke width are taken as dp and converted to whole pixels by
        // truncation.
        int radiusPx = (int) FlowViewUtils.dpToPx(radius);
        if (drawable != null) {
            gradientDrawable = (GradientDrawable) drawable;
            gradientDrawable.setColor(bgColor);
            gradientDrawable.setCornerRadius(radiusPx);
            gradientDrawable.setStroke((int) FlowViewUtils.dpToPx(strokeDp), strokeColor);
        } else {
            // Fallback if the resource is missing
            drawable = gradientDrawable;
        }
        return drawable;
    }


    /**
     * The drawable returned by the resource lookup is mutated before it is changed, so the new
     * stroke and fill do not affect other users of the same resource. The
     * missing-resource fallback gets no stroke or fill, only the optional corner radius.
     */
    public static Drawable createOptionDrawable(Context context, int drawableResId, int strokeColor,
                                                int strokeWidthDp, int fillColor, @Nullable Integer radiusDp) {
        Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableResId);
        int strokePx = (int) android.util.TypedValue.applyDimension(
                android.util.TypedValue.COMPLEX_UNIT_DIP, strokeWidthDp,
                context.getResources().getDisplayMetrics()
        );

        GradientDrawable gradientDrawable;
        if (drawable != null) {
            // Throws ClassCastException if the resource is not a GradientDrawable.
            gradientDrawable = (GradientDrawable) drawable.mutate();
            gradientDrawable.setStroke(strokePx, strokeColor);
            gradientDrawable.setColor(fillColor);
        } else {
            // Fallback if the resource is missing
            gradientDrawable = new GradientDrawable();
        }

        if (radiusDp != null) {
            gradientDrawable.setCornerRadius(FlowViewUtils.dpToPx(radiusDp));
        }

        return gradientDrawable;
    }

    /**
     * Only the corner radius is changed, and only when radiusDp is non-null. The resource drawable
     * is cast directly, so it must be a GradientDrawable.
     */
    public static Drawable createCornerDrawable(Context context, int drawableResId, @Nullable Integer radiusDp) {
        Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableResId);

        GradientDrawable gradientDrawable;
        if (drawable != null) {
            gradientDrawable = (GradientDrawable) drawable;
        } else {
            // Fallback if the resource is missing
            gradientDrawable = new GradientDrawable();
        }

        if (radiusDp != null) {
            gradientDrawable.setCornerRadius(FlowViewUtils.dpToPx(radiusDp));
        }

        return gradientDrawable;
    }


    /**
     * Gives both the checked and the unchecked state the same color, so the box keeps one color
     * whatever its state.
     */
    public static void setCheckBoxTint(CheckBox checkBox, int color) {
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_checked},
                        new int[]{android.R.attr.state_checked}
                },
                new int[]{color, color}
        );

        androidx.core.widget.CompoundButtonCompat.setButtonTintList(checkBox, colorStateList);
    }

    /**
     * Tints the track with the given color. The SRC blend mode is set only when a
     * progressBackground color was loaded from JSON, which depends on the static field and not on
     * the color argument.
     */
    public static void setProgressBackgroundColor(ProgressBar progressBar, int color) {
        progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(color));
        if (progressBackgroundColor != null)
            progressBar.setProgressBackgroundTintMode(android.graphics.PorterDuff.Mode.SRC);
    }

    /**
     * Accepts only a leading '#' followed by exactly 6 or 8 hex digits. "#FFF", "FFFFFF" and
     * "#FFFFFFF" are rejected, and null returns false.
     */
    public static boolean isValidHexColor(String colorHex) {
        if (colorHex == null) return false;

        Pattern pattern = Pattern.compile("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{8})$");
        Matcher matcher = pattern.matcher(colorHex);
        return matcher.matches();
    }

    /**
     * Returns the alpha byte as 0 to 255. An invalid string gives 0, and a six-digit color counts
     * as fully opaque, so it gives 255.
     */
    public static int getHexAlpha(String colorHex) {
        if (!isValidHexColor(colorHex)) {
            return 0;
        }
        if (colorHex.length() != 9) {
            return 255; // No alpha channel
        }
        // In "#AARRGGBB" the alpha is the first two digits after '#'. For example, "#80FFFFFF"
        // yields "80", which parses to 128.
        return (Integer.parseInt(colorHex.substring(1, 3), 16));
    }

    /**
     * The resource must be a LayerDrawable. It is mutated so that recoloring its layers does not
     * affect other users of the resource.
     */
    public static Drawable tintRadioDrawable(Context context, int drawableResId, int color) {

        LayerDrawable layerDrawable = (LayerDrawable) androidx.appcompat.content.res.AppCompatResources
                .getDrawable(context, drawableResId).mutate();

        Drawable innerCircle = layerDrawable.findDrawableByLayerId(ViewIds.inner_circle);
        Drawable outerCircle = layerDrawable.findDrawableByLayerId(ViewIds.outer_circle);

        // Both layers are recolored only when both ids are found; otherwise the drawable comes
        // back untinted.
        if (innerCircle != null && outerCircle != null) {
            // SRC_IN keeps the inner circle's shape and replaces its pixels with the color. The
            // outer ring instead gets a 2 px stroke, because setStroke takes pixels and not dp,
            // and the cast requires the outer ring to be a GradientDrawable.
            innerCircle.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
            ((GradientDrawable) outerCircle).setStroke(2, color);
        }

        return layerDrawable;
    }

    /**
     * Sets a single-color tint list, so the progress fill uses the same color in every state.
     */
    public static void setProgressTint(ProgressBar progressBar, int color) {
        ColorStateList stateList = ColorStateList.valueOf(color);
        progressBar.setProgressTintList(stateList);
    }

    // Overrides the styles with the values from the given JSON
    public void applyJsonStyles(JSONObject jsonStyles) {
        // Every key in the object is visited, including keys for text styles and spacing, but only
        // the color keys in the switch below are assigned.
        Iterator<String> keys = jsonStyles.keys();

        while (keys.hasNext()) {
            String key = keys.next();
            try {
                String value = jsonStyles.getString(key);
                // A value that fails the hex check is dropped silently, and the field keeps its
                // previous value. Unknown keys with valid colors are also ignored.
                if (isValidHexColor(value)) {
                    switch (key) {
                        case "background":
                            backgroundColor = value;
                            break;
                        case "title":
                            titleColor = value;
                            break;
                        case "description":
                            descriptionColor = value;
                            break;
                        case "optionText":
                            optionTextColor = value;
                            break;
                        case "optionBackground":
                            optionBackgroundColor = value;
                            break;
                        case "optionBorder":
                            optionBorderColor = value;
                            break;
                        case "buttonBackground":
                            buttonBackgroundColor = value;
                            break;
                        case "buttonText":
                            buttonTextColor = value;
                            break;
                        case "progressBackground":
                            progressBackgroundColor = value;
                            break;
                        case "progressValue":
                            progressValueColor = value;
                            break;
                        case "asteriskColor":
                            asteriskColor = value;
                            break;
                        case "disabledButtonBackground":
                            disabledButtonBackgroundColor = value;
                            break;
                        case "disabledButtonText":
                            disabledButtonTextColor = value;
                            break;
                    }
                }
            } catch (JSONException e) {
                // A failure on one key is logged and the loop continues with the remaining keys.
                e.printStackTrace();
            }
        }

        // Parse Text Styles
        try {
            // Style objects are parsed after the color loop. This order lets the option-style
            // fallbacks below read colors that were set from the same JSON.
            if (jsonStyles.has("studyTitleStyle")) {
                studyTitleStyle = new TextStyle2(jsonStyles.getJSONObject("studyTitleStyle"));
            }
            if (jsonStyles.has("studyDescriptionStyle")) {
                studyDescriptionStyle = new TextStyle2(jsonStyles.getJSONObject("studyDescriptionStyle"));
            }
            if (jsonStyles.has("studyOptionStyle")) {
                studyOptionStyle = new TextStyle2(jsonStyles.getJSONObject("studyOptionStyle"));
            }
            // An option style with an empty background or border color inherits the loaded colors:
            // the background from optionBackgroundColor and the border from optionTextColor. This
            // also applies to an option style kept from an earlier call.
            if(studyOptionStyle != null && studyOptionStyle.bgColor.isEmpty())
                studyOptionStyle.bgColor = optionBackgroundColor;
            if(studyOptionStyle != null && studyOptionStyle.borderColor.isEmpty())
                studyOptionStyle.borderColor = optionTextColor;
            if (jsonStyles.has("studyButtonStyle")) {
                studyButtonStyle = new TextStyle2(jsonStyles.getJSONObject("studyButtonStyle"));
            }
            backgroundRadius = jsonStyles.optInt("backgroundRadius", 0);
            buttonWidth = jsonStyles.optInt("buttonWidth", 0);

            // Each array element overwrites the default at the same index. A shorter array changes
            // only the leading entries; for example, [30] sets buttonMargin to {30, 0, 0, 0}. An
            // array longer than the target throws, and the catch below ends the whole block, so
            // any keys after it are not read.
            if (jsonStyles.has("buttonMargin")) {
                JSONArray jsonArray = jsonStyles.getJSONArray("buttonMargin");
                for (int i = 0; i < jsonArray.length(); i++) {
                    buttonMargin[i] = (float) jsonArray.getDouble(i);
                }
            }
            if (jsonStyles.has("buttonPadding")) {
                JSONArray jsonArray = jsonStyles.getJSONArray("buttonPadding");
                for (int i = 0; i < jsonArray.length(); i++) {
                    buttonPadding[i] = (float) jsonArray.getDouble(i);
                }
            }
            if (jsonStyles.has("optionMargin")) {
                JSONArray jsonArray = jsonStyles.getJSONArray("optionMargin");
                for (int i = 0; i < jsonArray.length(); i++) {
                    optionMargin[i] = (float) jsonArray.getDouble(i);
                }
            }
            if (jsonStyles.has("optionPadding")) {
                JSONArray jsonArray = jsonStyles.getJSONArray("optionPadding");
                for (int i = 0; i < jsonArray.length(); i++) {
                    optionPadding[i] = (float) jsonArray.getDouble(i);
                }
            }
            if (jsonStyles.has("descriptionMargin")) {
                JSONArray jsonArray = jsonStyles.getJSONArray("descriptionMargin");
                for (int i = 0; i < jsonArray.length(); i++) {
                    descriptionMargin[i] = (float) jsonArray.getDouble(i);
                }
            }
            if (jsonStyles.has("titleMargin")) {
                JSONArray jsonArray = jsonStyles.getJSONArray("titleMargin");
                for (int i = 0; i < jsonArray.length(); i++) {
                    titleMargin[i] = (float) jsonArray.getDouble(i);
                }
            }
            if (jsonStyles.has("progressMargin")) {
                JSONArray jsonArray = jsonStyles.getJSONArray("progressMargin");
                for (int i = 0; i < jsonArray.length(); i++) {
                    progressMargin[i] = (float) jsonArray.getDouble(i);
                }
            }
            if (jsonStyles.has("backgroundPadding")) {
                JSONArray jsonArray = jsonStyles.getJSONArray("backgroundPadding");
                for (int i = 0; i < jsonArray.length(); i++) {
                    backgroundPadding[i] = (float) jsonArray.getDouble(i);
                }
            }
            if (jsonStyles.has("contentMargin")) {
                JSONArray jsonArray = jsonStyles.getJSONArray("contentMargin");
                for (int i = 0; i < jsonArray.length(); i++) {
                    contentMargin[i] = (float) jsonArray.getDouble(i);
                }
            }
            if (jsonStyles.has("closeButtonMargin")) {
                JSONArray jsonArray = jsonStyles.getJSONArray("closeButtonMargin");
                for (int i = 0; i < jsonArray.length(); i++) {
                    closeButtonMargin[i] = (float) jsonArray.getDouble(i);
                }
            }
        } catch (Exception e) {
            // A failure here stops the text-style and spacing parsing at the point it occurred.
            // Fields assigned before the failure keep their new values, and the rest keep their
            // old ones.
            e.printStackTrace();
        }
    }

}
