/*
 * Builds a question card that accepts several answers. It copies the question's JSON options into
 * a list, inflates the layout, styles the card, close button, image or media, title, description,
 * progress bar and submit button from StudyStyleHelper, and adds one MultiCorrectOptionView per
 * option. Submit collects the ids of the selected option views in display order and reports them
 * with skipped=false. Close reports skipped=true with an empty list. For mandatory questions,
 * onFinish is handed to each option view, and when called it restyles the button from
 * hasSelection.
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

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.ColorIds;
import so.plotline.insights.DrawableIds;
import so.plotline.insights.FlowViews.FlowViewUtils;
import so.plotline.insights.Helpers.PlotlineHelpers;
import so.plotline.insights.Helpers.StudyStyleHelper;
import so.plotline.insights.Helpers.ViewUtils;
import so.plotline.insights.LayoutIds;
import so.plotline.insights.Listeners.StepResultListener;
import so.plotline.insights.Models.SurveyQuestion;
import so.plotline.insights.OptionModals.MultiCorrectOptionView;
import so.plotline.insights.ViewIds;

public class MultiChoiceMultiCorrectModal extends LinearLayout {
    public SurveyQuestion question;
    public StepResultListener listener;
    /**
     * Parsed copies of question.options, in array order. An entry that fails to parse is left out.
     */
    public List<JSONObject> options;
    public Integer position;

    public MultiChoiceMultiCorrectModal(Context context, Integer pos, List<SurveyQuestion> questions, StepResultListener stepResultListener, Boolean hidePlotlineLabel) {
        super(context);
        listener = stepResultListener;
        position = pos;
        question = questions.get(pos);
        options =new ArrayList<>();
        // question.options must be non-null. An element that is not a JSON object is logged and
        // skipped, so options can be shorter than the array.
        for (int i=0; i < question.options.length();i++){
            try {
                options.add(question.options.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Passing this as root attaches the inflated layout to this view. Every findViewById below
        // relies on ids defined in that layout.
        inflate(getContext(), LayoutIds.plotline_multi_choice_multi_correct_layout, this);

        LinearLayout mLayout = findViewById(ViewIds.plotline_multi_choice_multi_correct_layout);
        int backgroundColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.backgroundColor, ColorIds.plotline_background);
        mLayout.setBackground(PlotlineHelpers.createRoundedBackground(StudyStyleHelper.backgroundRadius, backgroundColor));

        ImageView close = findViewById(ViewIds.close_button);
        close.setOnClickListener(v -> {
            skipQuestion(stepResultListener, pos, v);
        });

        int descColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.descriptionColor, ColorIds.plotline_description);
        close.setImageDrawable(StudyStyleHelper.tintedDrawable(getContext(), DrawableIds.plotline_ic_close, descColor));

        // With disableDismiss set, the close button is hidden, and the submit button is the only
        // way to report this step.
        if (question.disableDismiss) close.setVisibility(GONE);

        ImageView introImage = (ImageView) findViewById(ViewIds.question_image);
        // A non-empty imageUrl shows the image, and imageWidth in dp overrides the layout width
        // only when it converts to more than zero pixels. Otherwise the image is hidden and
        // addMedia fills the content area, using the loader view.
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
        // description must be non-null for equals. An empty string hides the description view
        // instead of setting its text.
        if (question.description.equals("")) question_desc.setVisibility(View.GONE);
        else question_desc.setText(question.description);

        LinearLayout radio_group = (LinearLayout) findViewById(ViewIds.options_layout);

        final TextView submit_button = (TextView) findViewById(ViewIds.finish_button);

        // onFinish must be assigned before the loop below, because each option view receives the
        // value current at its construction. Non-mandatory questions pass null.
        if (question.isMandatory) onFinish = () -> {updateFinishButton(submit_button);};

        for (JSONObject o: options)  {

            try {
                JSONObject icon = null;
                // icon is optional. If it is missing or JSON null, the url is empty and the size
                // 0. When icon is present, url and size are required, as are optionId and
                // optionText. A missing key throws JSONException, and the option is skipped
                // without a view.
                if (o.has("icon") && !o.isNull("icon")){
                    icon =  (o.getJSONObject("icon"));
                }

                String  imageUrl = icon!=null ? (icon.getString("url")) :"";
                int sz = icon!=null ? icon.getInt("size") : 0;
                String label_code = o.getString("optionId");
                String label = o.getString("optionText");

                MultiCorrectOptionView rb = new MultiCorrectOptionView(context,label_code,label,imageUrl,sz,onFinish);

                radio_group.addView(rb);
            } catch (JSONException e) {
                e.printStackTrace();
            }




        }

        final ProgressBar progressBar = findViewById(ViewIds.progressbar);
        int progressColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.progressValueColor, ColorIds.plotline_progress_value);
        int progressBackColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.progressBackgroundColor, ColorIds.plotline_progress_background);
        StudyStyleHelper.setProgressTint(progressBar, progressColor);
        StudyStyleHelper.setProgressBackgroundColor(progressBar, progressBackColor);
        // Integer division over size+1 keeps the bar below 100. With 4 questions, position 0 gives
        // 100*1/5 = 20, and position 3 gives 100*4/5 = 80.
        progressBar.setProgress(100 * (pos+1)/(questions.size()+1));

        TextView plotline = findViewById(ViewIds.plotline);
        plotline.setTextColor(descColor);
        // hidePlotlineLabel is unboxed here, so it must be non-null.
        if(hidePlotlineLabel)
            plotline.setVisibility(GONE);

        int buttonBackColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.buttonBackgroundColor, ColorIds.plotline_button_background);
        submit_button.setBackground(StudyStyleHelper.createBoxDrawable(getContext(), DrawableIds.plotline_button_black, StudyStyleHelper.studyButtonStyle.borderRadius, buttonBackColor, 0, 0));
        int textColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.buttonTextColor, ColorIds.plotline_button_text);
        ViewUtils.applyTextStyle(submit_button, question.buttonText, textColor, "TEXT_TYPE_BUTTON_TEXt");

        // Mandatory questions start with the button styled as not ready. updateFinishButton
        // restyles it when onFinish is called.
        if (question.isMandatory)
            ViewUtils.styleButton(submit_button, false);

        submit_button.setText(question.buttonText);
        submit_button.setVisibility(VISIBLE);
        
        // A MATCH_PARENT button width in the study style stretches the button and centres its
        // text.
        if (StudyStyleHelper.buttonWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
            submit_button.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            submit_button.setGravity(Gravity.CENTER);
        }
        submit_button.setOnClickListener(v -> {
            submitSelection(radio_group, stepResultListener, pos, v);
        });

        // Spacing is applied first, then collapseEmptyFields adjusts the title and description
        // from the question.
        ViewUtils.applyDefaultSpacing(mLayout, question_text, question_desc, progressBar, submit_button, close, introImage);
        ViewUtils.collapseEmptyFields(question, question_text, question_desc);
    }

    /**
     * Callback handed to each option view. Its single method is wired to updateFinishButton.
     */
    public interface FinishCallback {
        void onSelectionChanged();
    }

    public FinishCallback onFinish;

    /**
     * Casts every child of the container to MultiCorrectOptionView, so the container must hold
     * only option views. With options A, B and C and only A and C selected, this reports [A, C].
     * If none are selected, it reports an empty list with skipped=false.
     */
    public final void submitSelection(LinearLayout list, StepResultListener stepResultListener, Integer pos, View v) {
        List<String> selectedList = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            MultiCorrectOptionView subList = (MultiCorrectOptionView) list.getChildAt(i);
            if(subList.isSelected()) selectedList.add(subList.getOptionId());

        }
        stepResultListener.onStepResult(question.questionType, pos, false, selectedList);

    }

    /**
     * Passes hasSelection as the ready state, so the button looks ready while at least one option
     * is selected.
     */
    public final void updateFinishButton(TextView textView) {
        ViewUtils.styleButton(textView, hasSelection());

    }

    /**
     * A skip always reports an empty list, which callers tell apart from an empty submission by
     * the skipped flag.
     */
    public final void skipQuestion(StepResultListener stepResultListener, Integer pos, View v) {
        stepResultListener.onStepResult(question.questionType, pos, true, new ArrayList<>());
    }


    /**
     * Looks the container up again by id and ignores children that are not option views. It
     * returns true at the first selected option.
     */
    public boolean hasSelection() {
        LinearLayout list = (LinearLayout) findViewById(ViewIds.options_layout);
        for (int i=0;i<list.getChildCount();i++) {
            View v = list.getChildAt(i);
            if (v instanceof MultiCorrectOptionView) {
                if (((MultiCorrectOptionView) v).isSelected()) return true;
            }
        }
        return false;

    }

}
