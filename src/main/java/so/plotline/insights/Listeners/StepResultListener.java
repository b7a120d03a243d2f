/*
 * Callback for one step result: action name, step index, dismissed flag and answers.
 */
package so.plotline.insights.Listeners;

import java.util.List;

public interface StepResultListener {
    void onStepResult(String actionName, Integer stepIndex, Boolean dismissed, List<String> answers);
}
