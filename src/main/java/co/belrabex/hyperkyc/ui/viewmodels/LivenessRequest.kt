/*
 * Posts a multipart body to the liveness URL through sendRequest, tagged LIVENESS.
 */
package co.belrabex.hyperkyc.ui.viewmodels

import okhttp3.MultipartBody

internal suspend fun VideoStatementVM.livenessRequest(requestBody: MultipartBody) =
    sendRequest(
        videoStatementConfig.livenessUrl,
        requestBody,
        VideoStatementVM.RequestType.LIVENESS
    )
