package co.belrabex.hyperkyc.ui.viewmodels

import android.util.Base64
import co.belrabex.hyperkyc.hvsessionrecorder.HVSessionRecorder
import co.belrabex.hyperkyc.utils.extensions.logD
import java.io.File

/**
 * Tracks per-statement face-detection results and raw/encoded audio files, all keyed by
 * currentStatementId, which must be set before any of these calls.
 */
class VideoStatementVM {

    companion object

    private var currentStatementId: String = ""

    private var faceDetectionResults: MutableMap<String, Boolean> = mutableMapOf()

    private fun setIsFaceDetectionPass(isPassed: Boolean) {
        logD("setIsFaceDetectionPass() called with: isPassed = $isPassed")
        if (isFaceDetectionEnabled())
            // Only logged and stored when face detection is enabled; otherwise the result is
            // dropped.
            addValueInLogMap(key = "faceDetection", value = mutableMapOf<String, Any>("results" to mutableMapOf<String, Any>("inFrame" to isPassed.asString()))).also {
                faceDetectionResults[currentStatementId] = isPassed
            }
    }


    private fun startAudioRecording(filesDir: File) {
        logD("startAudioRecording() called with: filesDir = $filesDir")
        // Same name as stopAudioRecording builds, so the stop call finds the file this call
        // recorded into.
        val rawAudioFile = File(filesDir, "${currentStatementId}_raw.pcm")
        HVSessionRecorder.getInstance().hvAudioRecorder?.startPartialAudioRecord(rawAudioFile)
    }

    private fun stopAudioRecording(filesDir: File): String {
        logD("stopAudioRecording() called with: filesDir = $filesDir")
        val rawAudioFile = File(filesDir, "${currentStatementId}_raw.pcm")
        val encodedFile = File(filesDir, "${currentStatementId}-converted.wav")
        // Returns the path even when hvAudioRecorder is null, so the file may not exist.
        HVSessionRecorder.getInstance().hvAudioRecorder?.stopPartialAudioRecord(rawAudioFile, encodedFile)
        return encodedFile.absolutePath
    }

    private fun toBase64(uri: String): String {
        logD("toBase64() called with: uri = $uri")
        val file = File(uri)
        val inputStream = file.inputStream()
        // Sized from file length; a single read may fill fewer bytes than that.
        val data = ByteArray(file.length().toInt())
        inputStream.read(data)
        inputStream.close()
        return Base64.encodeToString(data, Base64.NO_WRAP)
    }

}
