package co.belrabex.hyperkyc.ui.viewmodels

import java.util.TimerTask

/** Runs when no face was seen for the face detection timeout: the statement's face detection fails. */
internal class FaceDetectionTimerTask(private val vm: VideoStatementVM) : TimerTask() {
    override fun run() {
        vm.isFaceDetectionTimedOut = true
        vm.isFaceDetectionPass = false
    }
}
