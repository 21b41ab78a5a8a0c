/*
 * Runs on its own thread and polls a RecorderThread for fresh audio frames, passing each one to
 * onFrame. onFrame counts a run of consecutive frames that isWhistle accepts. isWhistle rejects
 * quiet frames, applies a window to the samples and calls fft. It then compares the energy around
 * the strongest bin in the whistle band with the frame's total energy. The listener and the stop
 * flag are volatile because other threads set them while run loops.
 */
package garvira.cellphone.lostdevicetracker.utils.WhistleDetection

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Looks for a whistle in the recorder's frames: a loud, narrow tone between MIN_FREQ and MAX_FREQ
 * whose few FFT bins hold most of the frame's energy. WHISTLE_FRAMES such frames in a row call
 * onSound once; broadband sound (speech, noise) or quiet input breaks the run.
 */
class DetectorThread(private val recorder: RecorderThread) : Thread() {

    interface OnSoundListener {
        fun onSound()
    }

    @Volatile
    private var onSoundListener: OnSoundListener? = null
    @Volatile
    private var isDetecting = true
    private var whistleFrames = 0

    fun setOnSoundListener(listener: OnSoundListener?) {
        onSoundListener = listener
    }

    fun stopDetection() {
        isDetecting = false
    }

    override fun run() {
        while (isDetecting) {
            val frame = recorder.getFrameBytes()
            if (frame == null) {
                // No new frame is ready yet. A frame takes about 46 ms to record (2048 / 44100 s),
                // so a 20 ms pause checks again before the next frame is due.
                sleep(20)
                continue
            }
            onFrame(frame)
        }
    }

    /**
     * Counts consecutive whistle frames and calls the listener when the run reaches WHISTLE_FRAMES.
     */
    internal fun onFrame(frame: ShortArray) {
        if (isWhistle(frame)) {
            whistleFrames++
            if (whistleFrames >= WHISTLE_FRAMES) {
                // The count restarts after each call, so a long whistle calls the listener again
                // every WHISTLE_FRAMES frames.
                whistleFrames = 0
                onSoundListener?.onSound()
            }
        } else {
            whistleFrames = 0
        }
    }

    private fun isWhistle(frame: ShortArray): Boolean {
        val n = frame.size
        var sumSquares = 0.0
        for (s in frame) sumSquares += s.toDouble() * s
        if (sqrt(sumSquares / n) < MIN_RMS) return false

        // Hann window keeps a pure tone within a few bins.
        val re = DoubleArray(n) { frame[it] * (0.5 - 0.5 * cos(2 * PI * it / (n - 1))) }
        val im = DoubleArray(n)
        fft(re, im)
        val power = DoubleArray(n / 2) { re[it] * re[it] + im[it] * im[it] }
        // Only the first n / 2 bins are kept, because a real signal's spectrum mirrors itself
        // above them. Bin 0, the constant offset, is left out of the total.
        val total = power.sum() - power[0]
        // At 44100 Hz and 2048 samples, each bin spans about 21.5 Hz. The band from 1000 to 4000
        // Hz is therefore bins 46 to 185.
        val binHz = RecorderThread.SAMPLE_RATE.toDouble() / n
        val lo = (MIN_FREQ / binHz).toInt()
        val hi = (MAX_FREQ / binHz).toInt()
        var peak = lo
        for (k in lo..hi) if (power[k] > power[peak]) peak = k
        // The peak lies between bin 46 and bin 185, so the five bins around it stay inside the
        // 1024-bin array.
        val peakEnergy = (peak - 2..peak + 2).sumOf { power[it] }
        return total > 0 && peakEnergy / total >= PEAK_SHARE
    }

    /**
     * In-place radix-2 FFT; the size must be a power of two.
     */
    private fun fft(re: DoubleArray, im: DoubleArray) {
        val n = re.size
        var j = 0
        // j holds i with its bits reversed. Each step adds one at the top bit of j and carries
        // downward by clearing set bits. For n = 8, i = 1 pairs with j = 4 and i = 3 pairs with j
        // = 6.
        for (i in 1 until n) {
            var bit = n shr 1
            while (j and bit != 0) {
                j = j xor bit
                bit = bit shr 1
            }
            j = j xor bit
            // Swapping only when i < j exchanges each pair once; a second swap would undo the
            // first.
            if (i < j) {
                var t = re[i]; re[i] = re[j]; re[j] = t
                t = im[i]; im[i] = im[j]; im[j] = t
            }
        }
        var len = 2
        while (len <= n) {
            val angle = -2 * PI / len
            for (start in 0 until n step len) {
                for (k in 0 until len / 2) {
                    val wr = cos(angle * k)
                    val wi = sin(angle * k)
                    val a = start + k
                    val b = a + len / 2
                    // t is the twiddle factor times the second element. b is written before a, so
                    // both results use the old value of a.
                    val tr = re[b] * wr - im[b] * wi
                    val ti = re[b] * wi + im[b] * wr
                    re[b] = re[a] - tr; im[b] = im[a] - ti
                    re[a] += tr; im[a] += ti
                }
            }
            len = len shl 1
        }
    }

    companion object {
        const val MIN_FREQ = 1000.0
        const val MAX_FREQ = 4000.0
        /** Frame RMS below this (16-bit scale) is too quiet to be a whistle. */
        const val MIN_RMS = 1000.0
        /** Share of the frame's energy the five bins around the peak must hold. */
        const val PEAK_SHARE = 0.6
        /** About 140 ms of whistle at 2048 samples per frame. */
        const val WHISTLE_FRAMES = 3
    }
}
