/*
 * Records the user reading the configured statement aloud and then hands the recording off for
 * processing. initViews shows the statement text, and startRecording begins a raw audio recording
 * and a StatementCountDownTimer built from the config's duration and done-button timeout.
 * stopRecording turns the raw PCM file into a WAV file under the app's files dir, then launches
 * StartProcessingAction on this fragment. That action reports back through onSuccessCallback,
 * onErrorCallback and startProcessingUi. A passed check moves the run to the next module, while a
 * failed one offers a retry. The isRecording flag makes a second stop request return early instead
 * of stopping or processing again.
 */
package co.belrabex.hyperkyc.ui

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import co.belrabex.hyperkyc.R
import co.belrabex.hyperkyc.data.models.VideoStatementV2Config
import co.belrabex.hyperkyc.data.models.result.HyperKycData
import co.belrabex.hyperkyc.databinding.HkFragmentVideoStatementV2Binding
import co.belrabex.hyperkyc.hvsessionrecorder.HVSessionRecorder
import co.belrabex.hyperkyc.ui.custom.delegates.viewBinding
import co.belrabex.hyperkyc.ui.viewmodels.MainVM
import co.belrabex.hyperkyc.ui.viewmodels.VideoStatementV2VM
import co.belrabex.hyperkyc.utils.extensions.logD
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The video statement (v2) screen: the user reads the statement out while it records (for the
 * configured duration, or until done once the done button turns on); the recording is then
 * processed and the run moves on, or the failed check is shown with a retry.
 */
class VideoStatementV2Fragment : BaseFragment(R.layout.hk_fragment_video_statement_v2) {

    /**
     * Scoped to the activity, so the result list that onSuccessCallback appends to is the run's
     * shared data.
     */
    internal val mainVM by activityViewModels<MainVM>()
    internal val vsV2VM by viewModels<VideoStatementV2VM>()
    internal val binding by viewBinding(HkFragmentVideoStatementV2Binding::bind)

    /**
     * A missing argument, or one of another type, falls back to a default config, so the screen
     * still records.
     */
    internal val vsConfigV2: VideoStatementV2Config by lazy {
        arguments?.getSerializable(ARG_CONFIG) as? VideoStatementV2Config ?: VideoStatementV2Config()
    }
    /**
     * Empty when the argument is missing; it names the audio files and tags the result.
     */
    private val moduleId by lazy { arguments?.getString(HKMainActivity.ARG_MODULE_ID).orEmpty() }

    internal var imageUri: String? = null
    internal var videoUri: String? = null
    internal var audioUri: String? = null
    internal val statementText: String get() = vsConfigV2.statement?.text.orEmpty()
    internal var startTimestamp = 0L
    internal var endTimestamp = 0L

    internal var isFaceDetectionCheckFailed = false
    internal var isSelfieCaptured = false
    internal var isFaceNotDetected = false
    internal var isFaceFoundOnce = false

    /** Seconds (timer ticks) that the face has been out of frame. */
    internal var timeOutOfFrameMs = 0

    private var timer: StatementCountDownTimer? = null
    private var isRecording = false

    /**
     * The same path is used for every attempt of this module.
     */
    private val rawAudioFile get() = File(requireContext().filesDir, "${moduleId}_vs_v2_raw.pcm")

    override fun initViews() {
        logD("initViews() called")
        vsV2VM.config = vsConfigV2
        binding.tvTitle.text = statementText
        binding.btnSecondary.isClickable = false
        startRecording()
    }

    private fun startRecording() {
        // Reset on each attempt so a retry starts with a fresh face check and out-of-frame count.
        isFaceDetectionCheckFailed = false
        timeOutOfFrameMs = 0
        startTimestamp = System.currentTimeMillis()
        // With no audio recorder present nothing records, and audioUri stays null unless a WAV
        // file already exists.
        HVSessionRecorder.getInstance().hvAudioRecorder?.startPartialAudioRecord(rawAudioFile)
        isRecording = true
        // The timer gets this fragment so it can call back into it; a new timer is made for each
        // attempt.
        timer = StatementCountDownTimer(vsConfigV2.duration, this, vsConfigV2.doneButtonEnableTimeout).also { it.start() }
    }

    /** Ends the recording (time up, done, or the face out of frame too long) and processes it. */
    internal fun stopRecording() {
        // Time-up, done and out-of-frame can all ask to stop; only the first request stops and
        // processes.
        if (!isRecording) return
        isRecording = false
        // Cancelled so it cannot fire another stop for this attempt.
        timer?.cancel()
        endTimestamp = System.currentTimeMillis()
        val wav = File(requireContext().filesDir, "${moduleId}_vs_v2.wav")
        HVSessionRecorder.getInstance().hvAudioRecorder?.stopPartialAudioRecord(rawAudioFile, wav)
        // Null when no WAV file was written.
        audioUri = wav.takeIf { it.exists() }?.absolutePath
        // Processing suspends, so it runs in the fragment's lifecycle scope and is cancelled along
        // with it.
        lifecycleScope.launch { startProcessing() }
    }

    internal suspend fun startProcessing() = StartProcessingAction(this).invoke()

    /**
     * Returns the action instead of running it; each time it is invoked it adds one result tagged
     * with the module id.
     */
    internal fun onSuccessCallback(): () -> Unit = {
        mainVM.hyperKycData.videoStatementV2ResultList.add(HyperKycData.VideoStatementV2Result(tag = moduleId))
    }

    /**
     * The shared Ref lets the caller see that an error happened once the callback returns.
     */
    internal fun onErrorCallback(isError: Ref.BooleanRef): (String?) -> Unit = { message ->
        isError.element = true
        lifecycleScope.launch {
            // A null message falls back to the generic error text.
            binding.tvTitle.text = message ?: getString(R.string.hk_vs_error_desc)
            binding.btnSecondary.isClickable = true
            // This retry reruns processing through RestartProcessingAction rather than recording
            // again.
            binding.btnSecondary.setOnClickListener { lifecycleScope.launch { RestartProcessingAction(this@VideoStatementV2Fragment).invoke() } }
        }
    }

    /** Shows the outcome: on a pass the run moves on; a failed face check records again. */
    internal fun startProcessingUi(check: VideoStatementV2VM.Check) {
        logD("startProcessingUi() called with: check = $check")
        when (check) {
            // If the host is not HKMainActivity, the cast yields null and nothing happens.
            VideoStatementV2VM.Check.PASSED -> (activity as? HKMainActivity)?.moveToNextModule()
            else -> {
                binding.tvTitle.text = getString(R.string.hk_vs_error_title)
                binding.btnSecondary.isClickable = true
                binding.btnSecondary.setOnClickListener {
                    binding.tvTitle.text = statementText
                    binding.btnSecondary.isClickable = false
                    // Records again with the same config, resetting the face-check state.
                    startRecording()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Stops the timer from calling back into a view that is gone.
        timer?.cancel()
        // A recording still running when the view is destroyed is stopped to the usual WAV path,
        // but not processed.
        if (isRecording) {
            isRecording = false
            HVSessionRecorder.getInstance().hvAudioRecorder?.stopPartialAudioRecord(rawAudioFile, File(requireContext().filesDir, "${moduleId}_vs_v2.wav"))
        }
        super.onDestroyView()
    }

    companion object {
        const val ARG_CONFIG = "vsConfigV2"
    }
}
