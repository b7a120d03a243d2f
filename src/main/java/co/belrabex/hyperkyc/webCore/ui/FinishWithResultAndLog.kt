/*
 * Logs the user session end with the given status, then finishes the activity with the same result
 * fields plus the config's transaction id.
 */
package co.belrabex.hyperkyc.webCore.ui

import co.belrabex.hyperkyc.core.hv.AnalyticsLogger

internal fun HKWebCoreActivity.finishWithResultAndLog(
    status: String,
    errorCode: Int?,
    errorMessage: String?,
    resultsMap: Map<String, String>,
) {
    AnalyticsLogger.logUserSessionEndEvent(status)
    finish(
        status = status,
        errorCode = errorCode,
        errorMessage = errorMessage,
        resultsMap = resultsMap,
        transactionId = this.hyperKycConfig.transactionId
    )
}
