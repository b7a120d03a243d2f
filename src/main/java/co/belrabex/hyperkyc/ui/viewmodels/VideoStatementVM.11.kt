package co.belrabex.hyperkyc.ui.viewmodels

import android.content.Context
import co.belrabex.hyperkyc.utils.extensions.logD
import co.belrabex.hypersnapsdk.components.camera.HVFacePreview
import co.belrabex.hypersnapsdk.components.camera.model.FaceStateUIFlow
import kotlinx.coroutines.delay

class VideoStatementVM {

    var isFaceDetectionPass = false
        private set

    var isSelfieCaptured = false
    private var isFaceDetectionTimedOut = false


    var shouldListenForFaceDetection = false

    private var currentAnswerText: String = ""

    enum class Check {
        LIVENESS, FACE_MATCH, SPEECH_TO_TEXT_MATCH, FACE_DETECTION

    }

    enum class RequestType {
        LIVENESS,
        FACE_MATCH,

        SPEECH_TO_TEXT_MATCH,
        LOG_VIDEO_STATEMENT
    }

    companion object {
    }


    suspend fun startStatement(context: Context, facePreview: HVFacePreview) {
        logD("startStatement() called with: context = $context, facePreview = $facePreview")
        addValueInLogMap(key = "statementId", `val` = getStatementIdWithRestartCount())
        addValueInLogMap(key = "startTimestamp", `val` = formatSecondsToHHMMSS())
        val appFilesDir = context.filesDir
        // Start audio recording
        startAudioRecording(appFilesDir)
        // All four flags are reset here so a restarted statement never inherits a pass, capture or
        // timeout from the previous run.
        shouldListenForFaceDetection = true
        isFaceDetectionPass = false
        isSelfieCaptured = false
        isFaceDetectionTimedOut = false
        // face already detected: capture the selfie immediately
        if (facePreview.uiStateFlow.value == FaceStateUIFlow.Detected) {
            isFaceDetectionPass = true
            facePreview.clickPicture()
        }

        // The statement runs for the full statementDuration; face detection and selfie capture can
        // only happen inside this window.
        delay(statementDuration)


        if (!isSelfieCaptured)
            handleSelfieNotCaptured()

        // Listening is switched off before the pass result is recorded, so later detections cannot
        // change it.
        shouldListenForFaceDetection = false
        setIsFaceDetectionPass(isFaceDetectionPass)
        // Stop audio recording and make speech to text match api call once the video duration has passed


        val audioPath = stopAudioRecording(context.filesDir)

        // Make speech to text match API call

        makeSpeechToTextMatchAPICall(audioPath, currentAnswerText)

    }

}
