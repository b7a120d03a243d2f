/*
 * Posts a multipart body to the face match URL through sendRequest, tagged FACE_MATCH.
 */
package co.belrabex.hyperkyc.ui.viewmodels

import okhttp3.MultipartBody

internal suspend fun VideoStatementVM.faceMatchRequest(requestBody: MultipartBody) =
    sendRequest(
        videoStatementConfig.faceMatchUrl,
        requestBody,
        VideoStatementVM.RequestType.FACE_MATCH
    )
