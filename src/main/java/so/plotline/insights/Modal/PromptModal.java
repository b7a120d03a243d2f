/*
 * Builds one survey step that shows a prompt: a title, an optional description, an image or other
 * media, a progress bar and a single action button. Colors come from StudyStyleHelper, with
 * resource colors as fallbacks. The constructor inflates the prompt layout into this view, takes
 * the question at the given position from the list, and wires the close and action buttons. Both
 * buttons report through the same StepResultListener with the question type and position. Closing
 * passes a dismissed flag of true and no responses, while the action button passes false and a
 * single "SUBMIT" response.
 */
package so.plotline.insights.Modal;

import android.content.Context;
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

public class PromptModal extends LinearLayout {

    /**
     * The click lambdas capture the constructor's listener argument, and each handler uses the
     * listener passed to it rather than reading this field.
     */
    public StepResultListener listener;
    public SurveyQuestion question;
    /**
     * Index of this step in the question list; it selects the question and drives the progress
     * bar.
     */
    public Integer position;

    public PromptModal(Context context, Integer pos, List<SurveyQuestion> questions, StepResultListener listener, Boolean hideBranding) {
        super(context);
        this.listener = listener;
        position = pos;
        // Throws IndexOutOfBoundsException when position is outside the list, so callers must pass
        // a valid index.
        question = questions.get(position);

        // Inflation must come first, because every findViewById below looks up views in the
        // inflated layout.
        inflate(getContext(), LayoutIds.plotline_prompt_layout, this);

        final LinearLayout promptLayout = findViewById(ViewIds.prompt_layout);
        int bgColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.backgroundColor, ColorIds.plotline_background);
        promptLayout.setBackground(PlotlineHelpers.createRoundedBackground(StudyStyleHelper.backgroundRadius, bgColor));

        ImageView close = findViewById(ViewIds.close_button);
        // The lambda captures the constructor arguments, so a close always reports the position
        // this view was built with.
        close.setOnClickListener(v -> onCloseClick(listener, pos, v));

        final int descColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.descriptionColor, ColorIds.plotline_description);
        close.setImageDrawable(StudyStyleHelper.tintedDrawable(getContext(), DrawableIds.plotline_ic_close, descColor));
        // When the question disables dismissal, the close button is removed and the action button
        // is left as the only way to report a result.
        if (question.disableDismiss)
            close.setVisibility(GONE);

        ImageView questionImage = findViewById(ViewIds.question_image);
        // An image URL takes priority over other media. A null or empty URL hides the image view
        // and passes the content container and video loader to ViewUtils.addMedia instead.
        if (question.imageUrl != null && !question.imageUrl.isEmpty()) {
            int imgWidth = (int) FlowViewUtils.dpToPx(question.imageWidth);
            // A converted width of zero or less keeps the layout's own width, so an unset
            // imageWidth leaves the image at its default size.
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
        // description must be non-null because equals is called on it. An empty string hides the
        // view instead of showing blank space.
        if (question.description.equals(""))
            questionDesc.setVisibility(GONE);
        else
            questionDesc.setText(question.description);

        ProgressBar progress = findViewById(ViewIds.progressbar);
        final int progressColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.progressValueColor, ColorIds.plotline_progress_value);
        final int progressBackground = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.progressBackgroundColor, ColorIds.plotline_progress_background);
        StudyStyleHelper.setProgressTint(progress, progressColor);
        StudyStyleHelper.setProgressBackgroundColor(progress, progressBackground);
        // Integer division with one extra slot in the denominator keeps the bar below full on the
        // last step. With 3 questions, position 0 gives 100/4 = 25 and position 2 gives 300/4 =
        // 75.
        progress.setProgress((position + 1) * 100 / (questions.size() + 1));

        TextView watermark = findViewById(ViewIds.plotline);
        watermark.setTextColor(descColor);
        if (hideBranding)
            watermark.setVisibility(GONE);

        TextView finishButton = findViewById(ViewIds.finish_button);
        int btnColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.buttonBackgroundColor, ColorIds.plotline_button_background);
        finishButton.setBackground(StudyStyleHelper.createBoxDrawable(getContext(), DrawableIds.plotline_button_black, StudyStyleHelper.studyButtonStyle.borderRadius, btnColor, 0, 0));
        final int btnTextColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.buttonTextColor, ColorIds.plotline_button_text);
        ViewUtils.applyTextStyle(finishButton, question.buttonText, btnTextColor, "TEXT_TYPE_BUTTON_TEXt");
        finishButton.setText(question.buttonText);
        finishButton.setVisibility(VISIBLE);
        // A buttonWidth of -1 in the study style makes the button fill the row with centered text;
        // any other value keeps the inflated width.
        if (StudyStyleHelper.buttonWidth == -1) {
            finishButton.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            finishButton.setGravity(Gravity.CENTER);
        }
        finishButton.setOnClickListener(v -> onSubmitClick(listener, pos, v));

        ViewUtils.applyDefaultSpacing(promptLayout, questionText, questionDesc, progress, finishButton, close, questionImage);
        ViewUtils.collapseEmptyFields(question, questionText, questionDesc);
    }

    public final void onCloseClick(StepResultListener listener, Integer position, View view) {
        List<String> responses = new ArrayList<>();
        // The true flag marks a dismissal, and the empty list means no answer is recorded.
        listener.onStepResult(question.questionType, position, true, responses);
    }

    public final void onSubmitClick(StepResultListener listener, Integer position, View view) {
        List<String> responses = new ArrayList<>();
        // A fixed "SUBMIT" marker is the only response, since this step collects no input.
        responses.add("SUBMIT");
        listener.onStepResult(question.questionType, position, false, responses);
    }

}
