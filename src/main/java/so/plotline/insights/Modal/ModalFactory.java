/*
 * Builds the view for one survey question by matching the type string of the question at position
 * against six fixed, case-sensitive values and passing all arguments on unchanged. Callers read
 * the result through getView. position must be a valid index, because List.get throws otherwise.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.List;

import so.plotline.insights.Listeners.StepResultListener;
import so.plotline.insights.Models.SurveyQuestion;

public class ModalFactory {

    public LinearLayout view;

    /**
     * Leaves view null, the same result as an unmatched question type.
     */
    public ModalFactory() {}

    public LinearLayout getView() {
        return view;
    }

    public ModalFactory(Context context , Integer position, List<SurveyQuestion> questions, StepResultListener stepResultListener, Boolean hidePlotlineLabel) {

        // A null list or a null entry returns before the switch, so view stays null and callers of
        // getView must expect null.
        if(questions == null || questions.get(position)==null)
            return;
        // A string switch compares with equals, so a null questionType throws NullPointerException
        // here.
        switch (questions.get(position).questionType) {
            case "MCQ_SINGLE_CHOICE" : view = new SingleChoiceModal( context, position, questions,stepResultListener, hidePlotlineLabel);
                break;
            case "MCQ_MULTIPLE_CHOICE" : view = new MultiChoiceMultiCorrectModal( context, position, questions,stepResultListener, hidePlotlineLabel);
                break;
            case "TEXT" : view = new OpenTextModal( context, position, questions,stepResultListener, hidePlotlineLabel);
                break;
            case "SMILEY_RATING" : view = new SmileyModal( context, position, questions,stepResultListener, hidePlotlineLabel);
                break;
            case "PROMPT" : view = new PromptModal( context, position, questions,stepResultListener, hidePlotlineLabel);
                break;
            case "SCALE_NPS" : view = new RatingModal( context, position, questions,stepResultListener, hidePlotlineLabel);
                break;
            // An unknown type, such as a misspelled value, also leaves view null.
            default:
                break;
        }
    }
}
