/*
 * Counts down statement recording in one-second ticks, stopping recording at the end or when face
 * detection fails; once the done-button timeout has passed and a face was seen, each tick enables
 * the secondary button.
 */
package co.belrabex.hyperkyc.ui

import android.os.CountDownTimer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StatementCountDownTimer(
    private val duration: Long,
    private val fragment: VideoStatementV2Fragment,
    private val doneButtonEnableTimeout: Long
) : CountDownTimer(duration, 1000) {

    override fun onFinish() {
        fragment.stopRecording()
    }

    override fun onTick(millisUntilFinished: Long) {
        if (fragment.isFaceNotDetected) {
            fragment.timeOutOfFrameMs += 1
            if (fragment.mainVM.asBoolean(
                    fragment.vsConfigV2.statement?.checks?.faceDetection?.enable,
                    false
                ) == true
            ) {
                // The counter grows by one per face-less tick, so it is scaled by 1000 and must
                // equal the limit exactly; a limit of 3000 stops recording on the third such tick.
                if (fragment.vsConfigV2.statement?.checks?.faceDetection?.let { faceDetection ->
                        fragment.timeOutOfFrameMs * 1000 == faceDetection.maxOutOfFrameTime
                    } == true) {
                    fragment.isFaceDetectionCheckFailed = true
                    fragment.stopRecording()
                }
            }
        }

        // Elapsed time is duration minus time left: with duration 30000 and 24000 left, 6000 ms
        // have passed.
        if (duration - millisUntilFinished >= doneButtonEnableTimeout && fragment.isFaceFoundOnce) {
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                val binding = fragment.binding
                binding.btnSecondary.isClickable = true
                binding.btnSecondary.background.alpha = 255
                binding.btnSecondary.setOnClickListener {
                    // The listener clears itself first so a second tap cannot stop recording
                    // again.
                    binding.btnSecondary.setOnClickListener(null)
                    fragment.stopRecording()
                }
            }
        }
    }
}
