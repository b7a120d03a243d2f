/*
 * Wraps the activity's config load as a step run by the launch task.
 */
package co.belrabex.hyperkyc.ui

internal class LoadWorkflowConfigTask(
    private val activity: WorkflowLoadingActivity
) {

    fun run() {
        activity.loadWorkflowConfig()
    }
}
