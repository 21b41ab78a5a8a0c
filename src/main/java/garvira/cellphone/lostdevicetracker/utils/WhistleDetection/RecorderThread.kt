/*
 * Owns the microphone. startRecording opens and starts an AudioRecord and then this thread, whose
 * loop reads fixed-size frames into latestFrame. The loop ends when stopRecording clears the flag
 * and releases the recorder.
 */
package garvira.cellphone.lostdevicetracker.utils.WhistleDetection

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder

/**
 * Reads the microphone into frames of FRAME_SIZE 16-bit samples at SAMPLE_RATE. Only the newest
 * frame is kept; DetectorThread takes it with getFrameBytes.
 */
class RecorderThread : Thread() {
    private var audioRecord: AudioRecord? = null
    @Volatile
    private var isRecording = false
    @Volatile
    private var latestFrame: ShortArray? = null

    fun startRecording() {
        val minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        // The buffer holds at least one frame: FRAME_SIZE * 2 bytes, which is 4096 bytes for 2048
        // 16-bit samples.
        audioRecord = AudioRecord(
            MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT, maxOf(minSize, FRAME_SIZE * 2)
        )
        audioRecord?.startRecording()
        // The flag is set before start so the loop does not exit at once. A Thread can be started
        // only once, so startRecording can be called only once per instance.
        isRecording = true
        start()
    }

    fun stopRecording() {
        isRecording = false
        audioRecord?.let {
            it.stop()
            it.release()
        }
        audioRecord = null
    }

    /**
     * The newest complete frame, or null when none arrived since the last call.
     */
    fun getFrameBytes(): ShortArray? {
        val frame = latestFrame
        latestFrame = null
        return frame
    }

    override fun run() {
        while (isRecording) {
            // A new array for each read means a frame already handed out is never overwritten.
            // Short reads and error results are dropped.
            val frame = ShortArray(FRAME_SIZE)
            val read = audioRecord?.read(frame, 0, FRAME_SIZE) ?: break
            if (read == FRAME_SIZE) latestFrame = frame
        }
    }

    companion object {
        const val SAMPLE_RATE = 44100
        const val FRAME_SIZE = 2048
    }
}
