package so.plotline.insights;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;

import so.plotline.insights.FlowViews.FlowViewUtils;
import so.plotline.insights.FlowViews.ModalView.ModalDialog;
import so.plotline.insights.FlowViews.PipFlowDialog;
import so.plotline.insights.Modal.FloatingButtonDialog;
import so.plotline.insights.Modal.ModalPopup;
import so.plotline.insights.Models.ClientElementSelector;
import so.plotline.insights.Models.FlowStep;

/**
 * Finds the host app's views that flows point at and shows flow steps: one step at a time, in a
 * picture-in-picture window for video steps and in a modal otherwise, reporting actions and
 * dismissal to the flow.
 */
public class ElementViewFinder {

    /** Receives an action of a shown step: which step, the target, and whether it ends the flow. */
    public interface ActionCallback {
        void onAction(String objectId, String target, String sourceClass, String sourceId, String textLabel, Boolean longClick, Boolean positiveResult);
    }

    /** Follows a shown step: another step chosen, the step shown, the flow dismissed. */
    public interface FlowListener {
        void onStepSelected(String sourceStepId, String targetStepId);

        void onStepShown(String stepId);

        void onDismiss(String flowId);
    }

    /** Told when the current screen changes. */
    public interface ScreenChangeListener {
        void onScreenChanged(String screen);
    }

    /** The step on screen and its window; actions of the step arrive here. */
    public class FlowTracker implements ActionCallback {
        private final FlowStep step;
        private final FlowListener listener;
        private final Activity activity;
        private Dialog dialog;

        FlowTracker(Activity activity, FlowStep step, FlowListener listener) {
            this.activity = activity;
            this.step = step;
            this.listener = listener;
        }

        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }

        /** Closes the step and ends the flow. */
        public void dismissFlow(String objectId, String target, String sourceClass, String sourceId, String textLabel, Boolean longClick, Boolean positiveResult) {
            closeWindow();
            if (listener != null) {
                listener.onDismiss(Plotline.getInstance().getSessionData().currentFlowId);
            }
            if (flowTracker == this) {
                currentStep = null;
                rect = null;
            }
        }

        /**
         * A final action ends the flow; an action naming a target step (sourceId) moves the flow
         * to that step and shows it; other actions leave the step on screen.
         */
        @Override
        public void onAction(String objectId, String target, String sourceClass, String sourceId, String textLabel, Boolean longClick, Boolean positiveResult) {
            if (Boolean.TRUE.equals(positiveResult)) {
                dismissFlow(objectId, target, sourceClass, sourceId, textLabel, longClick, positiveResult);
                return;
            }
            if (sourceId == null || sourceId.isEmpty()) {
                return;
            }
            closeWindow();
            if (listener != null) {
                listener.onStepSelected(objectId, sourceId);
            }
            Plotline.getInstance().getSessionData().showCurrentStep(activity);
        }

        private void closeWindow() {
            try {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static ElementViewFinder instance;

    public FlowStep currentStep;
    public FlowStep decidedStep;
    public RectF rect;
    public FlowTracker flowTracker;
    private ModalPopup activeModal;

    public static synchronized ElementViewFinder getInstance() {
        if (instance == null) {
            instance = new ElementViewFinder();
        }
        return instance;
    }

    /** The loader popup on screen; it is closed when a step shows or on reset. */
    public void setActiveModal(ModalPopup modal) {
        this.activeModal = modal;
    }

    /** Closes whatever is shown and forgets the current step. */
    public void reset() {
        if (flowTracker != null) {
            flowTracker.closeWindow();
        }
        closeActiveModal();
        currentStep = null;
        decidedStep = null;
        rect = null;
        flowTracker = null;
    }

    private void closeActiveModal() {
        if (activeModal != null) {
            activeModal.dismissSafely();
            activeModal = null;
        }
    }

    /**
     * Shows the step over the activity. A step anchored to an element records the element's
     * on-screen rectangle first; when the element cannot be found the step is not shown.
     */
    public static void showFlowStep(Activity activity, FlowStep step, FlowListener listener) {
        if (activity == null || step == null || activity.isFinishing()) {
            return;
        }
        ElementViewFinder finder = getInstance();
        RectF anchor = null;
        if ((step.clientElementId != null && !step.clientElementId.isEmpty()) || ClientElementSelector.isValid(step.clientElementSelector)) {
            View target = findView(activity, step.clientFragmentId, step.clientElementId, step.clientElementSelector);
            if (target == null) {
                return;
            }
            anchor = FlowViewUtils.getRectInWindow(target);
        }
        if (finder.flowTracker != null) {
            finder.flowTracker.closeWindow();
        }
        finder.closeActiveModal();

        FlowTracker tracker = finder.new FlowTracker(activity, step, listener);
        Dialog dialog = "PIPVIDEO".equals(step.stepType) ? PipFlowDialog.create(activity, tracker, step) : null;
        if (dialog == null) {
            dialog = ModalDialog.create(activity, step, tracker);
        }
        if (dialog == null) {
            return;
        }
        tracker.dialog = dialog;
        finder.flowTracker = tracker;
        finder.currentStep = step;
        finder.decidedStep = step;
        finder.rect = anchor;
        dialog.show();
        if (listener != null) {
            listener.onStepShown(step.stepId);
        }
    }

    /**
     * Finds the view a flow points at: by its tag, resource id name or content description equal
     * to the element id, or else by the selector (class name and text, then nth parent).
     */
    public static View findView(Activity activity, String clientPageId, String clientElementId, ClientElementSelector selector) {
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        View root = activity.getWindow().getDecorView();
        View found = null;
        if (clientElementId != null && !clientElementId.isEmpty()) {
            found = root.findViewWithTag(clientElementId);
            if (found == null) {
                int id = activity.getResources().getIdentifier(clientElementId, "id", activity.getPackageName());
                if (id != 0) {
                    found = root.findViewById(id);
                }
            }
            if (found == null) {
                found = findByDescription(root, clientElementId);
            }
        }
        if (found == null && ClientElementSelector.isValid(selector)) {
            found = findBySelector(root, selector);
            for (int i = 0; found != null && i < selector.nthParent && found.getParent() instanceof View; i++) {
                found = (View) found.getParent();
            }
        }
        return found != null && found.isShown() ? found : null;
    }

    private static View findByDescription(View view, String description) {
        if (view.getContentDescription() != null && description.contentEquals(view.getContentDescription())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByDescription(group.getChildAt(i), description);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View findBySelector(View view, ClientElementSelector selector) {
        boolean typeMatches = selector.type == null || selector.type.isEmpty() || view.getClass().getSimpleName().equals(selector.type);
        boolean textMatches = selector.text == null || selector.text.isEmpty()
                || (view instanceof TextView && selector.text.contentEquals(((TextView) view).getText()));
        boolean queryMatches = selector.query == null || selector.query.isEmpty()
                || (view.getContentDescription() != null && selector.query.contentEquals(view.getContentDescription()));
        if (typeMatches && textMatches && queryMatches && !(view instanceof ViewGroup && selector.text != null && !selector.text.isEmpty())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findBySelector(group.getChildAt(i), selector);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Shows the screen-capture button when the user is one of the page-capture users. */
    public static void addCaptureUser(String userId) {
        JSONObject captureUsers = Plotline.getInstance().getUserAttrs();
        Activity activity = Plotline.getInstance().getCurrentActivity();
        if (userId == null || captureUsers == null || activity == null || !captureUsers.has(userId)) {
            return;
        }
        if (!FloatingButtonDialog.hasInstance()) {
            FloatingButtonDialog.showFor(activity);
        }
    }
}
