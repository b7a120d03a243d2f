/*
 * Builds a question card that takes one answer. It copies the question's JSON options into a list,
 * inflates the layout, styles the card, close button, image or media, title, description and
 * progress bar from StudyStyleHelper, and adds one SingleCorrectOptionView per option. There is no
 * submit button: each option view gets a listener that passes the code it receives to
 * selectOption, which reports a one-element list with skipped=false. Close reports skipped=true
 * with an empty list.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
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
import so.plotline.insights.OptionModals.SingleCorrectOptionView;
import so.plotline.insights.ViewIds;

public class SingleChoiceModal extends LinearLayout {

    public SurveyQuestion question;
    public StepResultListener listener;
    /**
     * Parsed copies of question.options in array order. Elements that are not JSON objects are
     * left out.
     */
    public List<JSONObject> options;
    public Integer position;

    public SingleChoiceModal(Context context, Integer pos, List<SurveyQuestion> questions, StepResultListener stepResultListener, Boolean hidePlotlineLabel) {
        super(context);
        listener = stepResultListener;
        position = pos;
        question = questions.get(pos);
        options =new ArrayList<>();
        // question.options must be non-null. A failed getJSONObject is printed and that element is
        // skipped.
        for (int i=0; i < question.options.length();i++){
            try {
                options.add(question.options.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Passing this as root attaches the layout to this view. Every findViewById below relies
        // on ids defined there.
        inflate(getContext(), LayoutIds.plotline_multi_choice_single_correct_layout, this);

        LinearLayout mLayout = findViewById(ViewIds.plotline_multi_choice_single_correct_layout);
        int backgroundColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.backgroundColor, ColorIds.plotline_background);
        mLayout.setBackgroundColor(Color.TRANSPARENT);
        // The rounded drawable replaces the background set on the previous line. It takes the
        // radius from the study style and the resolved background colour.
        mLayout.setBackground(PlotlineHelpers.createRoundedBackground(StudyStyleHelper.backgroundRadius, backgroundColor));

        ImageView close = findViewById(ViewIds.close_button);
        close.setOnClickListener(v -> {
            skipQuestion(stepResultListener, pos, v);
        });
        int descColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.descriptionColor, ColorIds.plotline_description);
        close.setImageDrawable(StudyStyleHelper.tintedDrawable(getContext(), DrawableIds.plotline_ic_close, descColor));

        // With disableDismiss set, the close button is hidden, so choosing an option is the only
        // way to report this step.
        if (question.disableDismiss) close.setVisibility(GONE);

        ImageView introImage = (ImageView) findViewById(ViewIds.question_image);
        // A non-empty imageUrl shows the image, and imageWidth in dp applies only when it converts
        // to more than zero pixels. Otherwise the image is hidden and addMedia fills the content
        // area, using the loader view.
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
        LinearLayout radio_group = (LinearLayout) findViewById(ViewIds.options_layout);

        TextView question_text = (TextView) findViewById(ViewIds.question_text);
        int titleColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.titleColor, ColorIds.plotline_title);
        ViewUtils.applyTextStyle(question_text, question.questionText, titleColor, "TEXT_TYPE_TITLE");
        question_text.setText(ViewUtils.decorateTitle(context ,question));

        TextView question_desc = (TextView) findViewById(ViewIds.description_text);
        ViewUtils.applyTextStyle(question_desc, question.description, descColor, "TEXT_TYPE_DESCRIPTION");
        // description must be non-null for equals. An empty string hides the description view.
        if (question.description.equals("")) question_desc.setVisibility(View.GONE);
        else question_desc.setText(question.description);


        TextView plotline = findViewById(ViewIds.plotline);
        plotline.setTextColor(descColor);
        // hidePlotlineLabel is unboxed and must be non-null.
        if(hidePlotlineLabel)
            plotline.setVisibility(GONE);
        for (JSONObject o: options)  {

            try {
                JSONObject icon = null;
                // icon is optional. If it is absent or JSON null, the url is empty and the size 0.
                // A present icon must carry url and size, and every option needs optionId and
                // optionText. A missing key throws JSONException, and that option gets no view.
                if (o.has("icon") && !o.isNull("icon")){
                     icon =  (o.getJSONObject("icon"));
                }
                String  imageUrl = icon!=null ? (icon.getString("url")) :"";
                int sz = icon!=null ? icon.getInt("size") : 0;
                String label_code = o.getString("optionId");
                String label = o.getString("optionText");
                // Each listener captures pos and stepResultListener, so any option reports for
                // this question. The option view supplies the code it passes.
                SingleCorrectOptionView.OptionSelectListener multiChoiceRadioButton =
                                                new SingleCorrectOptionView.OptionSelectListener() {
                    @Override
                    public void onOptionSelected(String optionCode) {
                        selectOption(stepResultListener, pos, optionCode);
                    }


                };
                SingleCorrectOptionView rb = new SingleCorrectOptionView(context,label_code,label,imageUrl,sz,
                                                                        multiChoiceRadioButton);

                // Views are added in options order, which sets the on-screen order.
                radio_group.addView(rb);
            } catch (JSONException e) {
                e.printStackTrace();
            }



        }

        final ProgressBar progressBar = (ProgressBar) findViewById(ViewIds.progressbar);
        int progressColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.progressValueColor, ColorIds.plotline_progress_value);
        int progressBackColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.progressBackgroundColor, ColorIds.plotline_progress_background);
        StudyStyleHelper.setProgressTint(progressBar, progressColor);
        StudyStyleHelper.setProgressBackgroundColor(progressBar, progressBackColor);
        // Integer division over size+1: 2 questions at position 1 give 100*2/3 = 66, so the bar
        // stops short of 100.
        progressBar.setProgress(100 * (pos+1)/(questions.size()+1));

        // null stands for the submit button, because this card has none.
        ViewUtils.applyDefaultSpacing(mLayout, question_text, question_desc, progressBar, null, close, introImage);
        ViewUtils.collapseEmptyFields(question, question_text, question_desc);
    }

    /**
     * A skip reports an empty list with skipped=true.
     */
    public final void skipQuestion(StepResultListener stepResultListener, Integer pos, View v) {
        stepResultListener.onStepResult(question.questionType, pos, true, new ArrayList<>());
    }

    /**
     * Reports exactly one code. Selecting option "B" sends ["B"] with skipped=false.
     */
    public final void selectOption(StepResultListener stepResultListener, Integer pos, String optionCode) {

        List<String > selectedList = new ArrayList<>();
        selectedList.add(optionCode);
        stepResultListener.onStepResult(question.questionType, pos, false, selectedList);

    }
}
