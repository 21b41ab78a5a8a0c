/*
 * Feeds made-up audio frames straight into DetectorThread.onFrame and counts how often its onSound
 * listener fires, to pin down that only a loud, steady tone in the whistle band is detected.
 * Frames are FRAME_SIZE samples at SAMPLE_RATE, both taken from RecorderThread, and every call to
 * sounds builds a new detector, so no state carries over from one list to the next.
 */
package garvira.cellphone.lostdevicetracker.utils.WhistleDetection

import java.util.Random
import kotlin.math.PI
import kotlin.math.sin
import org.junit.Assert.assertEquals
import org.junit.Test

class DetectorThreadTest {
    private val n = RecorderThread.FRAME_SIZE
    private val rate = RecorderThread.SAMPLE_RATE

    /**
     * Peak amp must stay within ±32767 to fit a Short; 8000 does.
     */
    private fun tone(freq: Double, amp: Double) =
        ShortArray(n) { (amp * sin(2 * PI * freq * it / rate)).toInt().toShort() }

    /** Number of onSound calls after feeding the frames. */
    private fun sounds(frames: List<ShortArray>): Int {
        var count = 0
        val detector = DetectorThread(RecorderThread())
        detector.setOnSoundListener(object : DetectorThread.OnSoundListener {
            override fun onSound() { count++ }
        })
        frames.forEach { detector.onFrame(it) }
        return count
    }

    @Test
    fun loudWhistleToneTriggersAfterAFewFrames() {
        assertEquals(1, sounds(List(3) { tone(2000.0, 8000.0) }))
        assertEquals(0, sounds(List(2) { tone(2000.0, 8000.0) }))
        // A whistle interrupted by silence starts its count again.
        val silence = ShortArray(n)
        // Two frames, silence, then one: without the restart this run would make three and fire.
        assertEquals(0, sounds(listOf(tone(2000.0, 8000.0), tone(2000.0, 8000.0), silence, tone(2000.0, 8000.0))))
    }

    @Test
    fun noiseSpeechLikeQuietOrLowSoundsDoNotTrigger() {
        val random = Random(1)
        // Seed 1 gives the same noise on every run.
        val noise = List(6) { ShortArray(n) { (random.nextGaussian() * 6000).toInt().toShort() } }
        assertEquals(0, sounds(noise))
        assertEquals(0, sounds(List(6) { ShortArray(n) }))
        // Too quiet to be a whistle.
        assertEquals(0, sounds(List(6) { tone(2000.0, 300.0) }))
        // Below the whistle band.
        assertEquals(0, sounds(List(6) { tone(300.0, 8000.0) }))
        // Voice-like: many harmonics of 150 Hz, none dominating the frame.
        val voice = ShortArray(n) { i -> (1..25).sumOf { h -> 1500 * sin(2 * PI * 150 * h * i / rate) / h * 3 }.toInt().coerceIn(-32768, 32767).toShort() }
        // The voice frame gives harmonic h an amplitude of 4500/h (4500 at 150 Hz, 180 at 3750
        // Hz); the sum can pass Short range, hence coerceIn.
        assertEquals(0, sounds(List(6) { voice }))
    }
}
