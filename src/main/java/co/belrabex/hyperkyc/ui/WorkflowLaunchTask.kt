/*
 * Starts the transaction and the config load as two sibling coroutines in the caller's scope.
 * Neither waits for the other, and cancelling the scope cancels both.
 */
package co.belrabex.hyperkyc.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class WorkflowLaunchTask(
    private val activity: WorkflowLoadingActivity
) {

    fun run(scope: CoroutineScope) {
        scope.launch {
            StartTransactionTask(activity).run()
        }
        scope.launch {
            LoadWorkflowConfigTask(activity).run()
        }
    }
}
