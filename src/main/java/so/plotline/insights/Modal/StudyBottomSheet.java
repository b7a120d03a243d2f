/*
 * Runs a study as a bottom sheet that shows its steps one at a time. create or setup stores the
 * steps and shows the first step built by ModalFactory. Each step reports through stepListener
 * into handleStepAction, which matches the step's onAction rules against the answers, applies the
 * chosen effect and submits the answers. It then swaps in the next step or a ThankYouView, or
 * dismisses the sheet. The sheet's layout, currentStep and the step list are shared by these
 * calls, so setup must run before any step reports. Any dismissal turns preview mode off. Static
 * helpers scan a step list for Lottie, image and icon URLs, webview content and font specs.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.transition.Fade;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.Helpers.PlotlineHelpers;
import so.plotline.insights.Helpers.StudyStyleHelper;
import so.plotline.insights.LayoutIds;
import so.plotline.insights.Listeners.StepResultListener;
import so.plotline.insights.Models.Campaign;
import so.plotline.insights.Models.FontSpec;
import so.plotline.insights.Models.LayoutElement;
import so.plotline.insights.Models.StudyCampaign;
import so.plotline.insights.Models.SurveyQuestion;
import so.plotline.insights.Models.TextStyle2;
import so.plotline.insights.FlowViews.FlowViewUtils;
import so.plotline.insights.Network.BackendApi;
import so.plotline.insights.Plotline;
import so.plotline.insights.PlotlineStyles;
import so.plotline.insights.ViewIds;

public class StudyBottomSheet extends BottomSheetDialog {

    public String studyId;
    public List<SurveyQuestion> steps;
    /**
     * When true, reaching the end of the steps shows a ThankYouView instead of closing the sheet.
     */
    public Boolean finishOnEnd;
    public String thankYouText;
    public Boolean hideDescription;
    /**
     * Step whose view is in the layout; on each advance its view is removed before the next one is
     * added.
     */
    public ModalFactory currentStep;
    public StepResultListener stepListener;

    public StudyBottomSheet(@NonNull Context context) {
        super(context, PlotlineStyles.plotline_study_bg);

        View dialogLayout = LayoutInflater.from(context).inflate(LayoutIds.plotline_dialog_layout, null);
        setContentView(dialogLayout);

        // Runs on every dismissal path, including dismissSafely and cancel by touch or back.
        setOnDismissListener(dialog -> {
            Plotline.getInstance().setPreviewMode(false);
        });
    }

    /**
     * Any exception from dismiss is only printed, so callers can close the sheet without guarding
     * the call.
     */
    public void dismissSafely() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by stepListener for each step result; answers are read as strings only after the
     * dismissed check, so a dismissed result may carry null answers, as ThankYouView sends.
     */
    public final void handleStepAction(
            LinearLayout llDialogLayout, NestedScrollView scrollView,
            String actionName, Integer stepIndex, Boolean dismissed, List answers
    ) {

        // A dismissed result closes the sheet at once, with no submission and no effect.
        if (dismissed) {
            dismissSafely();
            return;
        }

        // The effect and target picked from the step's actions, if any
        String effect = null;
        String target = null;
        // By default the study advances to the next step; the effects below may move or end that
        // advance.
        JSONArray predefinedActions = steps.get(stepIndex).onAction;
        int nextStepIndex = stepIndex + 1;

        try {
            // Every action is examined and a later match overwrites an earlier one, so the last
            // matching rule wins; a missing action, effect or platform key throws and stops the
            // loop, keeping whatever was chosen so far.
            for (int i = 0; i < predefinedActions.length(); i++) {
                final JSONObject thisAction = predefinedActions.getJSONObject(i);
                String thisActionName = thisAction.getString("action");
                String thisEffect = thisAction.getString("effect");
                String thisPlatform = thisAction.getString("platform");

                if (thisActionName.equals("SUBMIT")) {
                    // If the action is just submit, run this regardless of response.
                    // If the effect is track_event or identify_user, then also run this regardless of response.
                    if (thisEffect.equals("SKIP") || thisEffect.equals("TRACK_EVENT") || thisEffect.equals("IDENTIFY_USER")
                                || (thisEffect.equals("REDIRECT") && thisPlatform.equals("ANDROID"))) {
                        // These effects count only when a target key is present; REDIRECT is taken
                        // only for the ANDROID platform, and effects other than these and END are
                        // ignored.
                        if (thisAction.has("target")) {
                            effect = thisEffect;
                            target = thisAction.getString("target");
                        }
                    } else if (thisEffect.equals("END")) {
                        effect = thisEffect;
                    }
                } else {
                    // An action named after an answer matches when any selected answer equals its
                    // name, e.g. answers ["Yes"] match an action named Yes.
                    for (String answer : (List<String>) answers) {
                        if (thisActionName.equals(answer)) {
                            if (thisEffect.equals("SKIP") || thisEffect.equals("TRACK_EVENT") || thisEffect.equals("IDENTIFY_USER")
                                    || (thisEffect.equals("REDIRECT") && thisPlatform.equals("ANDROID"))
                            ) {
                                if (thisAction.has("target")) {
                                    effect = thisEffect;
                                    target = thisAction.getString("target");
                                }
                            } else if (thisEffect.equals("END")) {
                                effect = thisEffect;
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (effect != null) {
            switch (effect) {
                case "SKIP":
                    // SKIP jumps to the step whose questionId equals the target; with no match the
                    // next index stays stepIndex + 1, and if several steps match, the last one
                    // found wins.
                    if (target != null) {
                        // Find the index of the step with this ID
                        for (SurveyQuestion step : steps) {
                            if (step.questionId.equals(target)) {
                                nextStepIndex = steps.indexOf(step);
                            }
                        }
                    }
                    break;
                // An index equal to the step count marks the study complete and ends the steps.
                case "END":
                    nextStepIndex = steps.size();
                    break;
                case "REDIRECT":
                    if (target != null) {
                        // If there was any redirect, there wouldn't be any more screens.
                        nextStepIndex = steps.size();
                    }
                    break;
                // IDENTIFY_USER and TRACK_EVENT parse the target as JSON and leave the advance to
                // the next step unchanged; a parse failure is only printed.
                case "IDENTIFY_USER":
                    if (target != null) {
                        try {
                            JSONObject userObj = new JSONObject(target);
                            Plotline.identifyUser(userObj);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "TRACK_EVENT":
                    if (target != null) {
                        try {
                            JSONObject trackEventObj = new JSONObject(target);
                            String eventName = trackEventObj.getString("eventName");
                            // Properties are optional and default to an empty object.
                            JSONObject trackEventData = trackEventObj.has("properties") ? trackEventObj.getJSONObject("properties") : new JSONObject();
                            Plotline.trackEventWithData(eventName, trackEventData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }

        }

        if (!dismissed) {
            Boolean completed;
            // Complete when the next index reaches the count, e.g. with three steps, stepIndex 2
            // and no effect, 3 == 3, so completed is true.
            if (nextStepIndex == steps.size()) {
                completed = true;
            } else {
                completed = false;
            }

            JSONArray answersArray = new JSONArray();
            for (String answer : (List<String>) answers) {
                answersArray.put(answer);
            }

            // This step's answers are sent with the completion flag before any redirect or view
            // change.
            BackendApi.submitStudyAnswer(this.studyId, steps.get(stepIndex).questionId, answersArray, completed);
            if (completed) {
                try {
                    // The study's labels from the user properties go with the completion event as
                    // tags; a missing study sends null tags, and any error is only printed.
                    Campaign campaign = (StudyCampaign)Plotline.getInstance().getUserProperties().studies.get(this.studyId);
                    JSONObject tagsObj = null;
                    if (campaign != null) {
                        tagsObj = campaign.labels;
                    }

                    JSONObject properties = new JSONObject();
                    properties.put("studyId", this.studyId);

                    PlotlineHelpers.trackEvent("Plotline Study Completed", properties, tagsObj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (effect != null && effect.equals("REDIRECT") && target != null) {
            try {
                // The sheet is closed before the target URI opens in another activity; on success
                // nothing further runs.
                dismissSafely();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(target));
                getContext().startActivity(i);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // If next step index is gte survey size, dismiss, or show thank you.
        if (nextStepIndex >= steps.size()) {
            // If not finishOnEnd, dismiss.
            if (!this.finishOnEnd) {
                dismissSafely();
            } else {
                // Show a thank you page
                llDialogLayout.removeView(currentStep.getView());
                ThankYouView tyView = new ThankYouView(getContext(), steps.size() - 1, thankYouText, stepListener, hideDescription);

                TransitionManager.beginDelayedTransition(llDialogLayout, new Fade(Fade.IN));
                llDialogLayout.addView(tyView);
            }
        } else {
            // The old step view is swapped for a new one at the next index; that step's
            // disableDismiss flag decides whether an outside touch or back can close the sheet.
            llDialogLayout.removeView(currentStep.getView());
            currentStep = new ModalFactory(getContext(), nextStepIndex, steps, stepListener, hideDescription);
            setCanceledOnTouchOutside(!steps.get(nextStepIndex).disableDismiss);
            setCancelable(!steps.get(nextStepIndex).disableDismiss);

            // The transition must begin before the view is added, so that the addition fades in.
            TransitionManager.beginDelayedTransition(llDialogLayout, new Fade(Fade.IN));

            // A step that builds no view ends the study by closing the sheet.
            if (currentStep.getView() != null) {
                llDialogLayout.addView(currentStep.getView());

                try {
                    // Scroll to top
                    scrollView.scrollTo(0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                dismissSafely();
            }
        }
    }

    /**
     * Construction sets the content view, then setup fills in the steps and adds the first one;
     * the caller still has to show the dialog.
     */
    public static StudyBottomSheet create(Context context, String studyId, List<SurveyQuestion> steps, Boolean finishOnEnd, String thankYouText, Boolean hideDescription) {
        StudyBottomSheet sheet = new StudyBottomSheet(context);
        sheet.setup(studyId, steps, finishOnEnd, thankYouText, hideDescription);

        return sheet;
    }

    public void setup(String studyId, List<SurveyQuestion> steps, Boolean finishOnEnd, String thankYouText, Boolean hideDescription) {
        this.studyId = studyId;
        this.steps = steps;
        this.finishOnEnd = finishOnEnd;
        this.thankYouText = thankYouText;
        this.hideDescription = hideDescription;

        showFirstStep();
    }
    /**
     * Returns the content value of each step whose layout type is LOTTIE, in step order; steps
     * without content are skipped.
     */
    public static List<String> collectLottieUrls(List<SurveyQuestion> steps) {
        List<String> lottieUrls = new ArrayList<>();
        for (SurveyQuestion step : steps) {
            if (step.content != null && Objects.equals(step.content.layoutType, "LOTTIE")) {
                lottieUrls.add(step.content.value);
            }
        }
        return lottieUrls;
    }

    /**
     * Returns image URLs and option icon URLs in step order; a JSON error stops the scan, and the
     * URLs gathered so far are returned.
     */
    public static List<String> collectAssetUrls(List<SurveyQuestion> steps) {
        List<String> assetUrls = new ArrayList<>();
        try {
            for (SurveyQuestion step : steps) {
                if (step.imageUrl != null && !step.imageUrl.isEmpty()) {
                    assetUrls.add(step.imageUrl);
                }

                // Add all the option icons
                for (int i = 0; i < step.options.length(); i++) {
                    JSONObject option = step.options.getJSONObject(i);
                    if (option.has("icon") && !option.isNull("icon")) {
                        JSONObject iconObj = option.getJSONObject("icon");
                        assetUrls.add(iconObj.getString("url"));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return assetUrls;
    }

    /**
     * Returns the content of steps whose layout is WEBVIEW and that are marked preloadWebview, in
     * step order.
     */
    public static List<LayoutElement> collectWebviewSteps(List<SurveyQuestion> steps) {
        List<LayoutElement> preloadableWebviews = new ArrayList<>();
        for (SurveyQuestion step : steps) {
            if (step.content != null && Objects.equals(step.content.layoutType, "WEBVIEW") && step.content.preloadWebview) {
                preloadableWebviews.add(step.content);
            }
        }
        return preloadableWebviews;
    }

    /**
     * The description style is listed three times, so up to four specs result, including repeats;
     * null styles and unusable specs are dropped.
     */
    public static List<FontSpec> buildDefaultSteps() {
        List<FontSpec> specs = new ArrayList<>();

        for (TextStyle2 style : Arrays.asList(
                StudyStyleHelper.studyTitleStyle,
                StudyStyleHelper.studyDescriptionStyle,
                StudyStyleHelper.studyDescriptionStyle,
                StudyStyleHelper.studyDescriptionStyle
        )) {
            if (style != null) {
                FontSpec spec = new FontSpec(style);
                if (spec.isUsable()) {
                    specs.add(spec);
                }
            }
        }

        return specs;
    }

    public void showFirstStep() {
        NestedScrollView scrollView = (NestedScrollView)findViewById(ViewIds.plotline_scrollview);
        LinearLayout llDialogLayout = (LinearLayout)findViewById(ViewIds.ll_dialog_layout);
        // Color 0 is fully transparent.
        llDialogLayout.setBackgroundColor(0);

        // Placeholder so that currentStep is not null even when the sheet closes early below.
        currentStep = new ModalFactory();

        // Create a default listener
        stepListener = (String actionName, Integer stepIndex, Boolean dismissed, List<String> answers) -> {
            // The listener captures this layout and scroll view, so every later step reports into
            // handleStepAction with the same views.
            handleStepAction(llDialogLayout, scrollView, actionName, stepIndex, dismissed, answers);
        };

        // With no steps the sheet closes at once; the listener has already been set.
        if (steps == null || steps.size() == 0) {
            dismissSafely();
            return;
        }

        // Create the first step.
        currentStep = new ModalFactory(getContext(), 0, steps, stepListener, hideDescription);
        if (currentStep.getView() != null) {
            llDialogLayout.addView(currentStep.getView());
            // The first step's disableDismiss flag decides whether an outside touch or back can
            // close the sheet.
            setCanceledOnTouchOutside(!steps.get(0).disableDismiss);
            setCancelable(!steps.get(0).disableDismiss);

            try {
                // Show dialog in expanded state.
                BottomSheetBehavior behavior = getBehavior();
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                // In landscape, a getPollingId value other than -1 is read as dp and caps the
                // sheet's width.
                if (Plotline.getInstance().getPollingId() != -1 && getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    int maxWidth = (int)FlowViewUtils.dpToPx(Plotline.getInstance().getPollingId());
                    behavior.setMaxWidth(maxWidth);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A first step that builds no view closes the sheet.
            dismissSafely();
            return;
        }
    }
}
