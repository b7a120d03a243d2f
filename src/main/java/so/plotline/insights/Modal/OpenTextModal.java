/*
 * Builds a free-text question card. It inflates the layout and styles the card, close button,
 * image or media, title, description, progress bar, text field and submit button from
 * StudyStyleHelper. Submit reports the field's text as a one-element list with skipped=false, and
 * close reports skipped=true with an empty list. For a mandatory question, the button starts in
 * the not-ready style, and a TextWatcher restyles it on every edit by whether the trimmed text is
 * non-empty.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

import so.plotline.insights.ColorIds;
import so.plotline.insights.DrawableIds;
import so.plotline.insights.FlowViews.FlowViewUtils;
import so.plotline.insights.Helpers.PlotlineHelpers;
import so.plotline.insights.Helpers.StudyStyleHelper;
import so.plotline.insights.Helpers.ViewUtils;
import so.plotline.insights.LayoutIds;
import so.plotline.insights.Listeners.StepResultListener;
import so.plotline.insights.Models.SurveyQuestion;
import so.plotline.insights.ViewIds;

public class OpenTextModal extends LinearLayout {
    public SurveyQuestion question;
    public StepResultListener listener;
    public Integer position;

    public OpenTextModal(Context context, Integer pos, List<SurveyQuestion> questions, StepResultListener stepResultListener, Boolean hidePlotlineLabel) {
        super(context);
        listener = stepResultListener;
        position = pos;
        question = questions.get(pos);

        // Passing this as root attaches the layout to this view. All later lookups depend on the
        // ids in that layout.
        inflate(getContext(), LayoutIds.plotline_open_text_layout, this);

        LinearLayout mLayout = findViewById(ViewIds.open_text_layout);
        int backgroundColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.backgroundColor, ColorIds.plotline_background);
        mLayout.setBackground(PlotlineHelpers.createRoundedBackground(StudyStyleHelper.backgroundRadius, backgroundColor));

        ImageView close = findViewById(ViewIds.close_button);
        close.setOnClickListener(v -> {
            skipQuestion(stepResultListener, pos, v);
        });
        int descColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.descriptionColor, ColorIds.plotline_description);
        close.setImageDrawable(StudyStyleHelper.tintedDrawable(getContext(), DrawableIds.plotline_ic_close, descColor));

        // With disableDismiss set, the close button is hidden, and only the submit button can
        // report this step.
        if (question.disableDismiss) close.setVisibility(GONE);

        ImageView introImage = (ImageView) findViewById(ViewIds.question_image);
        // A non-empty imageUrl shows the image, with imageWidth in dp applied only when it yields
        // more than zero pixels. Otherwise the image is hidden and addMedia fills the content
        // area, using the loader.
        if (question.imageUrl != null && !question.imageUrl.isEmpty()) {
            int imageWidth = (int) FlowViewUtils.dpToPx(question.imageWidth);
            if (imageWidth > 0) {
                introImage.getLayoutParams().width = imageWidth;
            }
            FlowViewUtils.loadImage(question.imageUrl, context, introImage);
            introImage.setVisibility(VISIBLE);
        } else {
            introImage.setVisibility(GONE);
            final LottieAnimationView loader = (LottieAnimationView) findViewById(ViewIds.study_video_loader);
            final  LinearLayout  mainLayout = (LinearLayout) findViewById(ViewIds.ll_content);

            ViewUtils.addMedia (context, mainLayout,loader,question);
        }
        TextView question_text = (TextView) findViewById(ViewIds.question_text);
        int titleColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.titleColor, ColorIds.plotline_title);
        ViewUtils.applyTextStyle(question_text, question.questionText, titleColor, "TEXT_TYPE_TITLE");
        question_text.setText(ViewUtils.decorateTitle(context, question));

        TextView question_desc = (TextView) findViewById(ViewIds.description_text);
        ViewUtils.applyTextStyle(question_desc, question.description, descColor, "TEXT_TYPE_DESCRIPTION");
        // description must be non-null. An empty string hides the description view.
        if (question.description.equals("")) question_desc.setVisibility(View.GONE);
        else question_desc.setText(question.description);

        final ProgressBar progressBar = (ProgressBar) findViewById(ViewIds.progressbar);
        int progressColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.progressValueColor, ColorIds.plotline_progress_value);
        int progressBackColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.progressBackgroundColor, ColorIds.plotline_progress_background);
        StudyStyleHelper.setProgressTint(progressBar, progressColor);
        StudyStyleHelper.setProgressBackgroundColor(progressBar, progressBackColor);
        // Integer division over size+1: 3 questions at position 2 give 100*3/4 = 75, so the bar
        // never reaches 100.
        progressBar.setProgress(100 * (pos+1)/(questions.size()+1));

        TextView plotline = findViewById(ViewIds.plotline);
        plotline.setTextColor(descColor);
        // hidePlotlineLabel is unboxed and must be non-null.
        if(hidePlotlineLabel)
            plotline.setVisibility(GONE);

        EditText opentext = (EditText) findViewById(ViewIds.open_text);
        // The placeholder becomes the hint, drawn in the description colour set below.
        opentext.setHint(question.textPlaceholder);

        int optionBackColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.optionBorderColor, ColorIds.plotline_option_border);
        int optionBgColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.optionBackgroundColor, ColorIds.plotline_option_background);
        int optionTextColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.optionTextColor, ColorIds.plotline_option_text);
        // The field uses the option colours: a 1-unit border in optionBorderColor, an
        // optionBackgroundColor fill, and the option corner radius.
        opentext.setBackground(StudyStyleHelper.createOptionDrawable(getContext(), DrawableIds.plotline_textbg, optionBackColor, 1, optionBgColor, StudyStyleHelper.studyOptionStyle.borderRadius));
        opentext.setHintTextColor(descColor);

        ViewUtils.applySpacing(opentext, true);
        // The text passed is the field's content before any typing; the style call is mainly for
        // the option colour and text type.
        ViewUtils.applyTextStyle(opentext, opentext.getText().toString(), optionTextColor, "TEXT_TYPE_OPTION_TEXT");

        final TextView submit_button = (TextView) findViewById(ViewIds.finish_button);
        if (StudyStyleHelper.buttonWidth == ViewGroup.LayoutParams.MATCH_PARENT && submit_button != null) {
            submit_button.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        int buttonBackColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.buttonBackgroundColor, ColorIds.plotline_button_background);
        submit_button.setBackground(StudyStyleHelper.createBoxDrawable(getContext(), DrawableIds.plotline_button_black, StudyStyleHelper.studyButtonStyle.borderRadius, buttonBackColor, 0, 0));
        int textColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.buttonTextColor, ColorIds.plotline_button_text);
        ViewUtils.applyTextStyle(submit_button, question.buttonText, textColor, "TEXT_TYPE_BUTTON_TEXt");

        submit_button.setText(question.buttonText);

        submit_button.setVisibility(VISIBLE);


         // Repeats the width change above and also centres the button text when the study style
         // asks for a full-width button.
         if (StudyStyleHelper.buttonWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
            submit_button.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            submit_button.setGravity(Gravity.CENTER);
        }

        // The click handler is attached for every question. The mandatory branch below changes
        // only the button's style.
        submit_button.setOnClickListener(v -> {
            submitText(opentext, stepResultListener, pos, v);
        });

        // Only mandatory questions get the initial not-ready style and the watcher. Optional
        // questions keep the button in its normal style.
        if (question.isMandatory) {
            ViewUtils.styleButton(submit_button, false);
            opentext.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        ViewUtils.styleButton(submit_button, !opentext.getText().toString().trim().isEmpty());
                    } catch(Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        ViewUtils.applyDefaultSpacing(mLayout, question_text, question_desc, progressBar, submit_button, close, introImage);
        ViewUtils.collapseEmptyFields(question, question_text, question_desc);
    }

    /**
     * A skip always sends an empty list, which callers tell apart from a submission by the skipped
     * flag.
     */
    public final void skipQuestion(StepResultListener stepResultListener, Integer pos, View v) {
        stepResultListener.onStepResult(question.questionType, pos, true, new ArrayList<>());
    }

    /**
     * Sends the text as typed, untrimmed. An empty field yields [""], not an empty list, which
     * differs from the skip result.
     */
    public final void submitText(EditText opentext, StepResultListener stepResultListener, Integer pos, View v) {
        List<String > inputList = new ArrayList<>();
        inputList.add(opentext.getText().toString());

        stepResultListener.onStepResult(question.questionType, pos, false, inputList);
    }
}
