/*
 * Posts a plain request body to the speech-to-text match URL through sendRequest, tagged
 * SPEECH_TO_TEXT_MATCH.
 */
package co.belrabex.hyperkyc.ui.viewmodels

import okhttp3.RequestBody

internal suspend fun VideoStatementVM.speechToTextMatchRequest(requestBody: RequestBody) =
    sendRequest(
        videoStatementConfig.speechToTextMatchUrl,
        requestBody,
        VideoStatementVM.RequestType.SPEECH_TO_TEXT_MATCH
    )
