/*
 * Wraps the activity's start-transaction call as a step run by the launch task.
 */
package co.belrabex.hyperkyc.ui

internal class StartTransactionTask(
    private val activity: WorkflowLoadingActivity
) {

    fun run() {
        activity.performStartTransaction()
    }
}
