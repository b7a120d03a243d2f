/*
 * Ends the loading activity with an error status and passes the stored code and message through.
 * The code stays hidden, unlike on the 112 path.
 */
package co.belrabex.hyperkyc.ui

internal class ShowRetryFinishTask(
    private val activity: WorkflowLoadingActivity,
    private val errorCode: Int?,
    private val retryError: String?
) {

    fun run() {
        activity.finishWithResult(
            status = "error",
            errorCode = errorCode,
            errorMsg = retryError,
            errorCodeVisible = false
        )
    }
}
