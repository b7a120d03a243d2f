/*
 * Builds a survey step that asks for a number on a scale, shown as a row of tappable cells from
 * scaleRangeStart to scaleRangeEnd. It also has the same title, description, media, progress bar
 * and close button as the prompt step. The constructor creates one TextView per value and attaches
 * a RatingClickListener to each. A tap goes through handleRatingClick to highlightRating, which
 * restyles the cell and calls submitRating 500 ms later. The ratingSelected flag is shared state
 * that lets only the first tap through, and a colored 0 to 10 scale tints cells by detractor,
 * passive and promoter colors.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import so.plotline.insights.ColorIds;
import so.plotline.insights.DrawableIds;
import so.plotline.insights.LayoutIds;
import so.plotline.insights.ViewIds;
import so.plotline.insights.FlowViews.FlowViewUtils;
import so.plotline.insights.Helpers.PlotlineHelpers;
import so.plotline.insights.Helpers.StudyStyleHelper;
import so.plotline.insights.Helpers.ViewUtils;
import so.plotline.insights.Listeners.StepResultListener;
import so.plotline.insights.Models.SurveyQuestion;

public class RatingModal extends LinearLayout {

    public StepResultListener listener;
    public SurveyQuestion question;
    public Integer position;
    /**
     * Set by the first highlightRating call and never cleared, so taps on any cell after that
     * return early.
     */
    private boolean ratingSelected;

    public RatingModal(Context context, Integer index, List<SurveyQuestion> questions, StepResultListener listener, Boolean hideBranding) {
        super(context);
        this.listener = listener;
        position = index;
        // The position must be a valid index into the list, otherwise get throws.
        question = questions.get(position);

        inflate(getContext(), LayoutIds.plotline_rating_layout, this);

        final LinearLayout ratingLayout = findViewById(ViewIds.rating_layout);
        int bgColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.backgroundColor, ColorIds.plotline_background);
        ratingLayout.setBackground(PlotlineHelpers.createRoundedBackground(StudyStyleHelper.backgroundRadius, bgColor));

        ImageView close = findViewById(ViewIds.close_button);
        close.setOnClickListener(v -> onCloseClick(listener, index, v));

        final int descColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.descriptionColor, ColorIds.plotline_description);
        close.setImageDrawable(StudyStyleHelper.tintedDrawable(getContext(), DrawableIds.plotline_ic_close, descColor));
        if (question.disableDismiss)
            close.setVisibility(GONE);

        ImageView questionImage = findViewById(ViewIds.question_image);
        if (question.imageUrl != null && !question.imageUrl.isEmpty()) {
            int imgWidth = (int) FlowViewUtils.dpToPx(question.imageWidth);
            if (imgWidth > 0)
                questionImage.getLayoutParams().width = imgWidth;

            FlowViewUtils.loadImage(question.imageUrl, context, questionImage);
            questionImage.setVisibility(VISIBLE);
        } else {
            questionImage.setVisibility(GONE);
            ViewUtils.addMedia(context, findViewById(ViewIds.ll_content), findViewById(ViewIds.study_video_loader), question);
        }

        TextView questionText = findViewById(ViewIds.question_text);
        final int titleColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.titleColor, ColorIds.plotline_title);
        ViewUtils.applyTextStyle(questionText, question.questionText, titleColor, "TEXT_TYPE_TITLE");
        questionText.setText(ViewUtils.decorateTitle(context, question));

        TextView questionDesc = findViewById(ViewIds.description_text);
        ViewUtils.applyTextStyle(questionDesc, question.description, descColor, "TEXT_TYPE_DESCRIPTION");

        if (question.description.equals(""))
            questionDesc.setVisibility(GONE);
        else
            questionDesc.setText(question.description);

        ProgressBar progress = findViewById(ViewIds.progressbar);
        final int progressColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.progressValueColor, ColorIds.plotline_progress_value);
        final int progressBackground = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.progressBackgroundColor, ColorIds.plotline_progress_background);
        StudyStyleHelper.setProgressTint(progress, progressColor);
        StudyStyleHelper.setProgressBackgroundColor(progress, progressBackground);
        // Same formula as the prompt step: at position 1 of 4 questions it gives 200/5 = 40.
        progress.setProgress((position + 1) * 100 / (questions.size() + 1));

        TextView watermark = findViewById(ViewIds.plotline);
        watermark.setTextColor(descColor);
        if (hideBranding)
            watermark.setVisibility(GONE);

        final LinearLayout linearLayout = findViewById(ViewIds.ll_ratings);
        // The row container gets its own corner background, and each cell added below gets a
        // separate bordered background.
        linearLayout.setBackground(StudyStyleHelper.createCornerDrawable(context, DrawableIds.plotline_optionbg, 5));
        final LinearLayout labelLayout = findViewById(ViewIds.ll_label);
        TextView labelGreat = findViewById(ViewIds.low_label);
        TextView labelAwesome = findViewById(ViewIds.high_label);

        final int color = StudyStyleHelper.resolveColor(this.getContext(), StudyStyleHelper.optionTextColor, ColorIds.plotline_option_text);
        final int borderColor = StudyStyleHelper.resolveColor(this.getContext(), StudyStyleHelper.optionBorderColor, ColorIds.plotline_option_border);
        final int backgroundColor = StudyStyleHelper.resolveColor(this.getContext(), StudyStyleHelper.optionBackgroundColor, ColorIds.plotline_option_background);
        // textColor is the selected-state color. It is not used when building the cells and only
        // reaches highlightRating, where it becomes the border of the chosen cell.
        final int textColor = StudyStyleHelper.resolveColor(this.getContext(), StudyStyleHelper.studyOptionStyle.selectedColor, ColorIds.plotline_option_text);

        // Both end labels are required: if either is empty, the whole label row is hidden and
        // neither text is set.
        if (question.lowLabel.equals("") || question.highLabel.equals("")) {
            labelLayout.setVisibility(GONE);
        } else {
            labelGreat.setText(question.lowLabel);
            labelAwesome.setText(question.highLabel);
        }

        // Styling runs whether or not the label row is visible.
        ViewUtils.applyTextStyle(labelGreat, question.lowLabel, color, "TEXT_TYPE_OPTION_TEXT");
        ViewUtils.applyTextStyle(labelAwesome, question.highLabel, color, "TEXT_TYPE_OPTION_TEXT");

        // The high label is aligned to the right edge, so the two labels sit under opposite ends
        // of the scale.
        labelAwesome.setGravity(Gravity.RIGHT | Gravity.END);

        final float scale = context.getResources().getDisplayMetrics().density;
        // Cell height is 60dp rounded to the nearest pixel: at density 2.0, 120 + 0.5 truncates to
        // 120.
        int pixels = (int) (60 * scale + 0.5f);
        // A colored 0-10 scale is drawn with detractor / passive / promoter colors
        final boolean smiley = question.isColored && question.scaleRangeStart.intValue() == 0
                && question.scaleRangeEnd.intValue() == 10;

        // The range is inclusive, so start 1 and end 5 make five cells; if start is greater than
        // end, no cells are added.
        for (int i = question.scaleRangeStart; i <= question.scaleRangeEnd.intValue(); i++) {
            TextView ratings = new TextView(context);

            LayoutParams params = new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, pixels, 1f);

            ratings.setLayoutParams(params);
            ratings.setText(String.valueOf(i));
            ratings.setTextColor(color);
            ratings.setGravity(Gravity.CENTER);
            ratings.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5,
                    getResources().getDisplayMetrics()));

            // The first and last cells use the left and right end shapes. When start equals end,
            // the single cell takes the left shape because that branch is checked first.
            if (i == question.scaleRangeStart.intValue()) {
                ratings.setBackground(StudyStyleHelper.styledDrawable(getContext(), DrawableIds.plotline_ratingitemleftbg, borderColor, 1, backgroundColor));
            } else if (i == question.scaleRangeEnd.intValue()) {
                ratings.setBackground(StudyStyleHelper.styledDrawable(getContext(), DrawableIds.plotline_ratingitemrightbg, borderColor, 1, backgroundColor));
            } else {
                ratings.setBackground(StudyStyleHelper.styledDrawable(getContext(), DrawableIds.plotline_ratingitembg, borderColor, 1, backgroundColor));
            }

            // On a colored scale the plain styling above is replaced. The text turns white, and
            // the background is redrawn in the band color with the modal background color as its
            // border.
            if (smiley) {
                ratings.setTextColor(Color.WHITE);
                ratings.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6,
                        getResources().getDisplayMetrics()));

                int ratingColor;
                // Bands are fixed for 0 to 10: 0 to 6 use detractorColor, 7 and 8 use
                // passiveColor, and 9 and 10 use promoterColor. Color.parseColor throws
                // IllegalArgumentException when the stored string is not a color it recognizes.
                if (i <= 6) {
                    String colorStr = question.detractorColor;
                    ratingColor = Color.parseColor(colorStr);
                } else if (i <= 8) {
                    String colorStr = question.passiveColor;
                    ratingColor = Color.parseColor(colorStr);
                } else {
                    String colorStr = question.promoterColor;
                    ratingColor = Color.parseColor(colorStr);
                }

                // The shape choice repeats the one above, so a colored cell keeps its rounded ends
                // at the edges of the scale.
                int drawable = DrawableIds.plotline_ratingitembg;
                if (i == question.scaleRangeStart.intValue()) {
                    drawable = DrawableIds.plotline_ratingitemleftbg;
                } else if (i == question.scaleRangeEnd.intValue()) {
                    drawable = DrawableIds.plotline_ratingitemrightbg;
                }

                ratings.setBackground(StudyStyleHelper.styledDrawable(getContext(), drawable, bgColor, 1, ratingColor));
            }

            final int rating = i;
            // index here is the step position from the constructor, while rating is the scale
            // value this cell reports.
            ratings.setOnClickListener(new RatingClickListener(this, rating, ratings, textColor,
                    backgroundColor, smiley, listener, index));
            linearLayout.addView(ratings);
        }

        ViewUtils.applyDefaultSpacing(ratingLayout, questionText, questionDesc, progress, null, close, questionImage);
        ViewUtils.applySpacing(linearLayout, true);
        ViewUtils.applySpacing(labelAwesome, true);
        ViewUtils.applySpacing(labelGreat, true);
        ViewUtils.collapseEmptyFields(question, questionText, questionDesc);
    }

    /**
     * Marks the tapped cell as selected and then submits after a short delay. Only the first tap
     * is handled, so the question is submitted once.
     */
    public final void highlightRating(int index, TextView label, int textColor, int backgroundColor, boolean smiley, StepResultListener listener, Integer position, View view) {
        // The flag is checked and set before any restyling, so a second tap during the 500 ms
        // delay changes nothing.
        if (ratingSelected)
            return;
        ratingSelected = true;
        // The selected shapes draw textColor (the selected color) as the border over the
        // unselected fill color.
        if (index == question.scaleRangeStart.intValue()) {
            label.setBackground(StudyStyleHelper.styledDrawable(getContext(),
                    DrawableIds.plotline_ratingitemleftbgselected, textColor, 1, backgroundColor));
        } else if (index == question.scaleRangeEnd.intValue()) {
            label.setBackground(StudyStyleHelper.styledDrawable(getContext(),
                    DrawableIds.plotline_ratingitemrightbgselected, textColor, 1, backgroundColor));
        } else {
            label.setBackground(StudyStyleHelper.styledDrawable(getContext(),
                    DrawableIds.plotline_ratingitembgselected, textColor, 1, backgroundColor));
        }

        // On a colored scale the selected styling is overwritten again. Border and fill both take
        // the band color, so the cell keeps its color and loses the border drawn in the modal
        // background color.
        if (smiley) {
            int color;
            if (index <= 6) {
                String colorStr = question.detractorColor;
                color = Color.parseColor(colorStr);
            } else if (index <= 8) {
                String colorStr = question.passiveColor;
                color = Color.parseColor(colorStr);
            } else {
                String colorStr = question.promoterColor;
                color = Color.parseColor(colorStr);
            }

            int drawable = DrawableIds.plotline_ratingitembg;
            if (index == question.scaleRangeStart.intValue()) {
                drawable = DrawableIds.plotline_ratingitemleftbg;
            } else if (index == question.scaleRangeEnd.intValue()) {
                drawable = DrawableIds.plotline_ratingitemrightbg;
            }
            label.setBackground(StudyStyleHelper.styledDrawable(getContext(), drawable, color, 1, color));
        }

        // Let the selection show briefly before submitting
        new android.os.Handler().postDelayed(
                () -> submitRating(index, listener, position), 500);
    }

    /**
     * Sends the scale value as the only response, not the cell's place in the row: tapping 7 on a
     * 0 to 10 scale reports "7" with dismissed set to false.
     */
    public final void submitRating(int i, StepResultListener listener, Integer position) {
        List<String> responses = new ArrayList();
        responses.add(String.valueOf(i));
        listener.onStepResult(question.questionType, position, false, responses);
    }

    public final void onCloseClick(StepResultListener listener, Integer position, View view) {
        List<String> responses = new ArrayList();
        // true marks the step as dismissed, with no responses.
        listener.onStepResult(question.questionType, position, true, responses);
    }

    /**
     * Static bridge called by RatingClickListener. It only forwards to the owner's
     * highlightRating, so the one-tap guard applies to every click.
     */
    public static void handleRatingClick(RatingModal owner, int index, TextView label, int textColor, int backgroundColor, boolean smiley, StepResultListener listener, Integer position, View it) {
        owner.highlightRating(index, label, textColor, backgroundColor, smiley, listener, position, it);
    }

}
