/*
 * Builds a survey step whose answer is picked from a row of labelled cells, one for each entry in
 * the question's options JSON array. Each label is read from that option's "smiley" key. The step
 * reuses the rating layout, hides its low and high label row, and sets up the title, description,
 * media, progress bar and close button the same way as the rating step. Each cell gets a
 * SmileyClickListener carrying its option index. handleSmileyClick forwards to highlightSmiley,
 * which styles the cell and submits the index through submitRating 500 ms later, and the
 * smileySelected flag lets only the first tap through.
 */
package so.plotline.insights.Modal;

import android.content.Context;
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

import org.json.JSONException;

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

public class SmileyModal extends LinearLayout {
    public StepResultListener listener;
    public SurveyQuestion question;
    public Integer position;
    /**
     * Set on the first highlightSmiley call and never reset, so one view submits at most once.
     */
    private boolean smileySelected = false;

    public SmileyModal(Context context, Integer position, List<SurveyQuestion> questions, StepResultListener listener, Boolean hideBranding) {
        super(context);
        this.listener = listener;
        this.position = position;
        this.question = questions.get(this.position);

        // Inflates the same layout as the rating step, so the view ids below refer to that layout.
        inflate(getContext(), LayoutIds.plotline_rating_layout, this);

        LinearLayout ratingLayout = findViewById(ViewIds.rating_layout);
        int bgColor = StudyStyleHelper.resolveColor(this.getContext(), StudyStyleHelper.backgroundColor, ColorIds.plotline_background);
        ratingLayout.setBackground(PlotlineHelpers.createRoundedBackground(StudyStyleHelper.backgroundRadius, bgColor));

        ImageView close = findViewById(ViewIds.close_button);
        close.setOnClickListener(v -> onCloseClick(listener, position, v));

        final int descColor = StudyStyleHelper.resolveColor(this.getContext(), StudyStyleHelper.descriptionColor, ColorIds.plotline_description);
        close.setImageDrawable(StudyStyleHelper.tintedDrawable(this.getContext(), DrawableIds.plotline_ic_close, descColor));
        if (this.question.disableDismiss)
            close.setVisibility(GONE);

        ImageView questionImage = findViewById(ViewIds.question_image);
        if (this.question.imageUrl != null && !this.question.imageUrl.isEmpty()) {
            int imgWidth = (int) FlowViewUtils.dpToPx(this.question.imageWidth);
            if (imgWidth > 0)
                questionImage.getLayoutParams().width = imgWidth;

            FlowViewUtils.loadImage(this.question.imageUrl, context, questionImage);
            questionImage.setVisibility(VISIBLE);
        } else {
            questionImage.setVisibility(GONE);
            ViewUtils.addMedia(context, findViewById(ViewIds.ll_content), findViewById(ViewIds.study_video_loader), this.question);
        }

        TextView questionText = findViewById(ViewIds.question_text);
        final int titleColor = StudyStyleHelper.resolveColor(this.getContext(), StudyStyleHelper.titleColor, ColorIds.plotline_title);
        ViewUtils.applyTextStyle(questionText, this.question.questionText, titleColor, "TEXT_TYPE_TITLE");
        questionText.setText(ViewUtils.decorateTitle(context, this.question));

        TextView questionDesc = findViewById(ViewIds.description_text);
        ViewUtils.applyTextStyle(questionDesc, this.question.description, descColor, "TEXT_TYPE_DESCRIPTION");

        if (this.question.description.equals(""))
            questionDesc.setVisibility(GONE);
        else
            questionDesc.setText(this.question.description);

        ProgressBar progress = findViewById(ViewIds.progressbar);
        final int progressColor = StudyStyleHelper.resolveColor(this.getContext(), StudyStyleHelper.progressValueColor, ColorIds.plotline_progress_value);
        final int progressBackground = StudyStyleHelper.resolveColor(this.getContext(), StudyStyleHelper.progressBackgroundColor, ColorIds.plotline_progress_background);
        StudyStyleHelper.setProgressTint(progress, progressColor);
        StudyStyleHelper.setProgressBackgroundColor(progress, progressBackground);
        // Integer division: at position 0 of a single question this gives 100/2 = 50.
        progress.setProgress((position + 1) * 100 / (questions.size() + 1));

        TextView watermark = findViewById(ViewIds.plotline);
        watermark.setTextColor(descColor);
        if (hideBranding) {
            watermark.setVisibility(GONE);
        }

        final LinearLayout linearLayout = findViewById(ViewIds.ll_ratings);
        linearLayout.setBackground(StudyStyleHelper.createCornerDrawable(context, DrawableIds.plotline_optionbg, 5));
        LinearLayout labelLayout = findViewById(ViewIds.ll_label);
        // The low and high end labels have no use here, so that row is always hidden.
        labelLayout.setVisibility(GONE);

        ArrayList labels = new ArrayList();
        // An option without a "smiley" key gets an empty label, so labels stays as long as
        // options.
        for (int i = 0; i < this.question.options.length(); i++) {
            try {
                // getJSONObject and getString both throw JSONException, for an entry that is not
                // an object or for a missing key, and either case ends in the catch.
                labels.add(this.question.options.getJSONObject(i).getString("smiley"));
            } catch (JSONException e) {
                e.printStackTrace();
                labels.add("");
            }
        }

        final int color = StudyStyleHelper.resolveColor(this.getContext(), StudyStyleHelper.optionTextColor, ColorIds.plotline_option_text);
        final int borderColor = StudyStyleHelper.resolveColor(this.getContext(), StudyStyleHelper.optionBorderColor, ColorIds.plotline_option_border);
        final int backgroundColor = StudyStyleHelper.resolveColor(this.getContext(), StudyStyleHelper.optionBackgroundColor, ColorIds.plotline_option_background);
        final int textColor = StudyStyleHelper.resolveColor(this.getContext(), StudyStyleHelper.studyOptionStyle.selectedColor, ColorIds.plotline_option_text);

        final float scale = context.getResources().getDisplayMetrics().density;
        // 60dp rounded to whole pixels, as in the rating step.
        int pixels = (int) (60 * scale + 0.5f);

        for (int i = 0; i < this.question.options.length(); i++) {
            TextView ratings = new TextView(context);
            // index is copied into a final local, so the listener receives this iteration's value.
            final int index = i;

            LayoutParams params = new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, pixels, 1f);

            ratings.setLayoutParams(params);
            ratings.setText((String) labels.get(index));
            ratings.setGravity(Gravity.CENTER);
            // 10sp is converted to pixels and set as a pixel size.
            ratings.setTextSize(TypedValue.COMPLEX_UNIT_PX, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                    getResources().getDisplayMetrics()));
            ratings.setTextColor(color);

            // Index 0 takes the left end shape and the last index the right one; with a single
            // option, the left branch wins.
            if (index == 0) {
                ratings.setBackground(StudyStyleHelper.styledDrawable(getContext(), DrawableIds.plotline_ratingitemleftbg, borderColor, 1, backgroundColor));
            } else if (index == this.question.options.length() - 1) {
                ratings.setBackground(StudyStyleHelper.styledDrawable(getContext(), DrawableIds.plotline_ratingitemrightbg, borderColor, 1, backgroundColor));
            } else {
                ratings.setBackground(StudyStyleHelper.styledDrawable(getContext(), DrawableIds.plotline_ratingitembg, borderColor, 1, backgroundColor));
            }

            // The listener receives the option index, the selected color as textColor, the fill
            // color and the step position.
            ratings.setOnClickListener(
                    new SmileyClickListener(this, index, ratings, textColor, backgroundColor, listener, position));
            linearLayout.addView(ratings);

            ViewUtils.applyDefaultSpacing(ratingLayout, questionText, questionDesc, progress, null, close, questionImage);
            ViewUtils.applySpacing(linearLayout, true);
            ViewUtils.collapseEmptyFields(this.question, questionText, questionDesc);
        }
    }

    /**
     * Marks the tapped cell and submits after 500 ms. Only the first tap is taken; later taps
     * are ignored.
     */
    public final void highlightSmiley(int index, TextView label, int textColor, int backgroundColor, StepResultListener listener, Integer position, View view) {
        if (smileySelected)
            return;
        smileySelected = true;
        // Shapes mirror the ones chosen at construction, swapped for their selected versions with
        // textColor as the border over the fill color. Unlike the rating step, there is no band
        // coloring.
        if (index == 0) {
            label.setBackground(StudyStyleHelper.styledDrawable(getContext(), DrawableIds.plotline_ratingitemleftbgselected, textColor, 1, backgroundColor));
        } else if (index == this.question.options.length() - 1) {
            label.setBackground(StudyStyleHelper.styledDrawable(getContext(), DrawableIds.plotline_ratingitemrightbgselected, textColor, 1, backgroundColor));
        } else {
            label.setBackground(StudyStyleHelper.styledDrawable(getContext(), DrawableIds.plotline_ratingitembgselected, textColor, 1, backgroundColor));
        }

        // Let the selection show briefly before submitting
        new android.os.Handler().postDelayed(
                () -> submitRating(index, listener, position), 500);
    }

    /**
     * The response is the zero-based option index as a string, not the label: tapping the third
     * cell sends "2".
     */
    public final void submitRating(int i, StepResultListener listener, Integer position) {
        List responses = new ArrayList();
        responses.add(String.valueOf(i));
        listener.onStepResult(this.question.questionType, position, false, responses);
    }

    public final void onCloseClick(StepResultListener listener, Integer position, View view) {
        List responses = new ArrayList();
        // Dismissal passes true with an empty response list.
        listener.onStepResult(this.question.questionType, position, true, responses);
    }


    /**
     * Forwards to highlightSmiley on the owner, so every caller goes through the one-tap guard.
     */
    public static void handleSmileyClick(SmileyModal owner, int index, TextView label, int textColor, int backgroundColor, StepResultListener listener, Integer position, View it) {
        owner.highlightSmiley(index, label, textColor, backgroundColor, listener, position, it);
    }

}
