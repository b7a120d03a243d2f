package co.belrabex.hyperkyc.hvsessionrecorder

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import kotlin.concurrent.thread

/**
 * Records the microphone (16 kHz mono 16-bit PCM) into a raw file, for part of a session (one
 * statement), and turns the raw file into a WAV file when that part stops.
 */
internal class AudioRecorder {

    private var audioRecord: AudioRecord? = null
    private var rawFile: File? = null

    @Volatile
    private var isRecording = false
    private var writer: Thread? = null

    private val bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING).coerceAtLeast(4096)

    @SuppressLint("MissingPermission")
    fun startPartialAudioRecord(rawAudioFile: File) {
        stopRecording()
        rawFile = rawAudioFile
        val record = AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize)
        if (record.state != AudioRecord.STATE_INITIALIZED) {
            record.release()
            return
        }
        audioRecord = record
        isRecording = true
        record.startRecording()
        writer = thread(name = "AudioRecorder") { runAudioWriting() }
    }

    /** Writes what the microphone records to the raw file until recording stops. */
    internal fun performAudioWriting() {
        val record = audioRecord ?: return
        val file = rawFile ?: return
        val buffer = ByteArray(bufferSize)
        FileOutputStream(file).use { out ->
            while (isRecording) {
                val read = record.read(buffer, 0, buffer.size)
                if (read > 0) out.write(buffer, 0, read)
            }
        }
    }

    /** Stops recording into [rawAudioFile] and writes it as WAV to [encodedFile]. */
    fun stopPartialAudioRecord(rawAudioFile: File, encodedFile: File) {
        stopRecording()
        if (rawAudioFile.exists()) writeWav(rawAudioFile, encodedFile)
    }

    private fun stopRecording() {
        isRecording = false
        writer?.join(1000)
        writer = null
        audioRecord?.run {
            runCatching { stop() }
            release()
        }
        audioRecord = null
    }

    private fun writeWav(raw: File, wav: File) {
        val dataSize = raw.length().toInt()
        DataOutputStream(FileOutputStream(wav)).use { out ->
            fun le32(v: Int) = out.write(byteArrayOf(v.toByte(), (v shr 8).toByte(), (v shr 16).toByte(), (v shr 24).toByte()))
            fun le16(v: Int) = out.write(byteArrayOf(v.toByte(), (v shr 8).toByte()))
            out.writeBytes("RIFF"); le32(36 + dataSize); out.writeBytes("WAVE")
            out.writeBytes("fmt "); le32(16); le16(1); le16(1); le32(SAMPLE_RATE); le32(SAMPLE_RATE * 2); le16(2); le16(16)
            out.writeBytes("data"); le32(dataSize)
            RandomAccessFile(raw, "r").use { input ->
                val buffer = ByteArray(8192)
                while (true) {
                    val n = input.read(buffer)
                    if (n <= 0) break
                    out.write(buffer, 0, n)
                }
            }
        }
    }

    companion object {
        const val SAMPLE_RATE = 16000
        private const val CHANNEL = AudioFormat.CHANNEL_IN_MONO
        private const val ENCODING = AudioFormat.ENCODING_PCM_16BIT
    }
}
