package co.belrabex.hyperkyc.hvsessionrecorder

/** The recorder of a KYC session: its audio recorder (per statement of a video statement). */
internal class HVSessionRecorder private constructor() {

    var hvAudioRecorder: AudioRecorder? = AudioRecorder()

    companion object {
        private val sharedInstance by lazy { HVSessionRecorder() }

        @JvmStatic
        fun getInstance(): HVSessionRecorder = sharedInstance
    }
}
