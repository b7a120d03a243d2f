/*
 * Builds and styles the survey question views: it marks mandatory titles, places the inline media
 * or video content, applies the margins, padding and colours held in StudyStyleHelper, and
 * collapses empty text fields. For video content, setupVideo first sizes the black content box and
 * starts a looping loader, and a preload callback later swaps the loader for the inline view.
 * Every spacing array is read as {top, right, bottom, left} in dp and reordered into Android's
 * left, top, right, bottom order. Most methods catch and print exceptions so that a failed styling
 * step leaves the view as it was.
 */
package so.plotline.insights.Helpers;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import java.util.Arrays;

import so.plotline.insights.ColorIds;
import so.plotline.insights.DrawableIds;
import so.plotline.insights.FlowViews.FlowViewBuilder;
import so.plotline.insights.FlowViews.FlowViewUtils;
import so.plotline.insights.Models.FontSpec;
import so.plotline.insights.Models.LayoutElement;
import so.plotline.insights.Models.SurveyQuestion;
import so.plotline.insights.Models.TextStyle2;

public class ViewUtils {
    /**
     * Appends an asterisk and colours only that character by spanning from the old text length to
     * the new end. For example, "Name" becomes "Name*" with the span covering [4, 5). If building
     * the span fails, the plain question text is returned.
     */
    public static CharSequence decorateTitle(Context context, SurveyQuestion question) {
        CharSequence title = question.questionText;
        if (question.isMandatory) {
            try {
                SpannableString titleWithMandatory = new SpannableString(question.questionText + "*");
                titleWithMandatory.setSpan(new ForegroundColorSpan(StudyStyleHelper.resolveColor(context, StudyStyleHelper.asteriskColor, ColorIds.plotline_asterisk_color)), question.questionText.length(), titleWithMandatory.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                title = titleWithMandatory;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return title;
    }

    public static void addMedia(Context context, LinearLayout contentView, LottieAnimationView mediaView, SurveyQuestion question) {
        // With no question or no content there is nothing to place, so the layout is left
        // untouched.
        if (question == null || question.content == null)
            return;
        if (question.content.layoutType.equals("VIDEO")) {
            setupVideo(context, contentView, mediaView, question);
            // The loading animation is replaced by the inline view once the video is preloaded
            StoryPreloader.preloadVideos(context, Arrays.asList(question.content), () -> {
                // The preload callback builds the view and uses post to queue the swap on each
                // view's UI thread. Hiding the loader and adding the inline view happen only if an
                // inline view was created, so otherwise the loader stays visible.
                View textView = FlowViewBuilder.createInlineView(context, question);
                if (textView != null) {
                    mediaView.post(() -> mediaView.setVisibility(View.GONE));
                    contentView.post(() -> contentView.addView(textView));
                }
            });
            if (contentView != null)
                setMargins(contentView, StudyStyleHelper.contentMargin);
        } else {
            // Content that is not video is added at once, and margins are applied only when an
            // inline view was actually created.
            View view = FlowViewBuilder.createInlineView(context, question);
            if (view != null) {
                contentView.addView(view);
                setMargins(contentView, StudyStyleHelper.contentMargin);
            }
        }
    }

    public static void applyDefaultSpacing(@Nullable View background,
                                           @Nullable View title,
                                           @Nullable View description,
                                           @Nullable View progress,
                                           @Nullable View button,
                                           @Nullable View closeButton,
                                           @Nullable View content) {
        // Each view that is present gets its own margin from StudyStyleHelper, and null views are
        // skipped, so callers pass only the parts their layout has. The background gets padding
        // instead of a margin, and the button gets both.
        if (background != null)
            applyPadding(background, StudyStyleHelper.backgroundPadding);

        if (title != null)
            ViewUtils.setMargins(title, StudyStyleHelper.titleMargin);

        if (description != null)
            ViewUtils.setMargins(description, StudyStyleHelper.descriptionMargin);

        if (progress != null)
            ViewUtils.setMargins(progress, StudyStyleHelper.progressMargin);

        if (button != null) {
            ViewUtils.setMargins(button, StudyStyleHelper.buttonMargin);
            applyPadding(button, StudyStyleHelper.buttonPadding);
        }

        if (closeButton != null)
            ViewUtils.setMargins(closeButton, StudyStyleHelper.closeButtonMargin);

        if (content != null)
            ViewUtils.setMargins(content, StudyStyleHelper.contentMargin);
    }

    public static void applySpacing(@Nullable View background,
                                    boolean dontApplyPadding) {
        if (background == null) return;
        try {
            // Options always get the option margin, and the padding is skipped when the caller
            // asks, for example when the view supplies its own padding.
            setMargins(background, StudyStyleHelper.optionMargin);
            if (!dontApplyPadding)
                applyPadding(background, StudyStyleHelper.optionPadding);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // margins are given as {top, right, bottom, left} in dp
    public static void setMargins(View view, float[] margins) {
        if (view == null) return;
        try {
            // This cast throws if the view's layout params are not MarginLayoutParams (or are
            // null); the catch below then leaves the view unchanged. The margins array needs at
            // least four entries.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Android expects left, top, right, bottom, so indices 3, 0, 1, 2 are used. For
            // example, {8, 4, 0, 2} gives left 2dp, top 8dp, right 4dp and bottom 0dp, each
            // converted to pixels and truncated by the int cast.
            params.setMargins((int) FlowViewUtils.dpToPx(margins[3]), (int) FlowViewUtils.dpToPx(margins[0]), (int) FlowViewUtils.dpToPx(margins[1]), (int) FlowViewUtils.dpToPx(margins[2]));
            view.setLayoutParams(params);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void collapseTextView(TextView textView) {
        try {
            // A zero height with zero margins makes the view take no space, but it stays in the
            // hierarchy.
            textView.setHeight(0);
            setMargins(textView, new float[]{0, 0, 0, 0});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void styleButton(TextView button, Boolean enabled) {
        button.setEnabled(enabled);
        int color = StudyStyleHelper.resolveColor(button.getContext(), StudyStyleHelper.buttonBackgroundColor, ColorIds.plotline_button_background);
        int TextColor = StudyStyleHelper.resolveColor(button.getContext(), StudyStyleHelper.buttonTextColor, ColorIds.plotline_button_text);
        // When disabled, the disabled background and text colours replace the normal ones. Both
        // sets are resolved from the study style, with a colour resource as the fallback.
        if (!enabled) {
            color = StudyStyleHelper.resolveColor(button.getContext(), StudyStyleHelper.disabledButtonBackgroundColor, ColorIds.plotline_disabled_button_background);
            TextColor = StudyStyleHelper.resolveColor(button.getContext(), StudyStyleHelper.disabledButtonTextColor, ColorIds.plotline_disabled_button_text);
        }

        // The background is a box drawable with the study button style's corner radius, filled
        // with the chosen colour.
        button.setBackground(StudyStyleHelper.createBoxDrawable(button.getContext(),
                DrawableIds.plotline_button_black,
                StudyStyleHelper.studyButtonStyle.borderRadius,
                color,
                0, 0));
        button.setTextColor(TextColor);
    }

    public static void applyTextStyle(TextView text, String textValue, int color, String type) {
        TextStyle2 style;
        // Each type works on a clone of the shared study style, so clearing bgColor or borderColor
        // here never changes the style other views read. An unrecognised type returns without
        // touching the view.
        switch (type) {
            case "TEXT_TYPE_TITLE":
                style = StudyStyleHelper.studyTitleStyle.clone();
                break;
            case "TEXT_TYPE_DESCRIPTION":
                style = StudyStyleHelper.studyDescriptionStyle.clone();
                break;
            case "TEXT_TYPE_OPTION_TEXT":
                style = StudyStyleHelper.studyOptionStyle.clone();
                style.borderColor = "";
                break;
            case "TEXT_TYPE_BUTTON_TEXt":
                style = StudyStyleHelper.studyButtonStyle.clone();
                break;
            default:
                return;
        }
        style.bgColor = "";
        // The full styling, which also sets textValue, is used only when the style's font spec is
        // usable. Otherwise only the passed colour is applied and the text is left as it is.
        if (new FontSpec(style).isUsable()) {
            FlowViewBuilder.styleTextView(text.getContext(), new LayoutElement(), style, text, textValue, false);
        } else {
            text.setTextColor(color);
        }
    }

    public static void collapseEmptyFields(SurveyQuestion surveyQuestion, TextView title, TextView description) {
        // A null question leaves both views as they are; otherwise an empty question text or
        // description collapses its view.
        if (surveyQuestion != null) {
            if (surveyQuestion.questionText.isEmpty()) {
                ViewUtils.collapseTextView(title);
            }
            if (surveyQuestion.description.isEmpty()) {
                ViewUtils.collapseTextView(description);
            }
        }
    }

    /**
     * Sizes the content box to the video's dp size on a black background and, when an animation
     * url is given, centers a looping square animation of videoSettings.loaderSize dp.
     */
    public static void setupVideo(Context context, LinearLayout contentView, LottieAnimationView mediaView, SurveyQuestion question) {
        ViewGroup.LayoutParams contentViewParams = contentView.getLayoutParams();
        // The content size is given in dp and is converted to pixels before it is set on the box.
        contentViewParams.width = (int) FlowViewUtils.dpToPx(question.content.width);
        contentViewParams.height = (int) FlowViewUtils.dpToPx(question.content.height);
        contentView.setBackgroundColor(Color.BLACK);
        contentView.setLayoutParams(contentViewParams);
        // An empty loading-animation string means no loader is shown, and the box just stays
        // black.
        if (!question.content.videoSettings.loadingLottie.isEmpty()) {
            // The animation loops until addMedia's preload callback hides the media view.
            mediaView.setRepeatCount(LottieDrawable.INFINITE);
            LottieCache.loadAnimation(context, mediaView, question.content.videoSettings.loadingLottie);
            LinearLayout.LayoutParams contextViewParams = new LinearLayout.LayoutParams((int) FlowViewUtils.dpToPx(question.content.videoSettings.loaderSize), (int) FlowViewUtils.dpToPx(question.content.videoSettings.loaderSize));
            contextViewParams.gravity = Gravity.CENTER;
            mediaView.setLayoutParams(contextViewParams);
            mediaView.playAnimation();
        }
    }

    // padding is given as {top, right, bottom, left} in dp
    public static void applyPadding(@Nullable View background, float[] padding) {
        if (background == null) return;
        background.setPadding((int) FlowViewUtils.dpToPx(padding[3]), (int) FlowViewUtils.dpToPx(padding[0]), (int) FlowViewUtils.dpToPx(padding[1]), (int) FlowViewUtils.dpToPx(padding[2]));
    }

}
