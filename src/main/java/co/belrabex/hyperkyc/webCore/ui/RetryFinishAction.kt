/*
 * Finishes the activity with an "error" result, passing the error code and message given at
 * construction; the other arguments are null and false.
 */
package co.belrabex.hyperkyc.webCore.ui

internal class RetryFinishAction(
    private val activity: HKConfigLoadingActivity,
    private val errorCode: Int?,
    private val retryError: String?
) {
    suspend operator fun invoke() {
        activity.finishWithResult("error", null, errorCode, retryError, false)
    }
}
