/*
 * Runs the whistle feature with a fake microphone. ShadowAudioRecord's source produces a sine tone
 * whose loudness depends on the whistling flag. The recording runs on a thread of its own, so
 * checks poll in real time rather than idling the looper. Home opens WhisleDetectionActivity, and
 * its button starts DetectionService, which the test builds from the started intent and then stops
 * through the notification's Stop action. Players are collected in a thread-safe list because they
 * are created off the main thread.
 */
package garvira.cellphone.lostdevicetracker.detectors

import android.Manifest
import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.widget.TextView
import kotlin.math.PI
import kotlin.math.sin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaPlayer
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.ui.activities.HomeScreenActivity
import garvira.cellphone.lostdevicetracker.ui.activities.WhisleDetectionActivity
import garvira.cellphone.lostdevicetracker.utils.WhistleDetection.DetectionService

/** Whistle to find: the service records the microphone and plays raw/sound on a whistle, not on quiet. */
@RunWith(RobolectricTestRunner::class)
class WhistleTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A thread-safe list, since players may be added from the recording thread while the test
     * reads it.
     */
    private val players = java.util.concurrent.CopyOnWriteArrayList<MediaPlayer>()

    /** What the microphone hears: a 2 kHz whistle or near silence, at about real time. */
    @Volatile private var whistling = false

    /**
     * The audio source is static, so it is cleared after each test.
     */
    @After
    fun clearMicrophone() = ShadowAudioRecord.clearSource()

    /**
     * Skips other started activities until cls appears, and fails once the queue is empty.
     */
    private fun startedActivity(cls: Class<*>): Intent {
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("${cls.simpleName} not started")
            if (intent.component?.className == cls.name) return intent
        }
    }

    /** Waits up to this many seconds of real time for a player to be made. */
    private fun soundWithin(seconds: Int): Boolean {
        // Twenty polls per second, 50 ms each; seconds = 10 gives 200 polls.
        repeat(seconds * 20) { if (players.isNotEmpty()) return true; Thread.sleep(50) }
        return false
    }

    @Test
    fun aWhistlePlaysTheSoundQuietDoesNotAndStopEndsIt() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // The sample counter is kept across reads, so the sine stays continuous from buffer to
        // buffer.
        var t = 0L
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                // Pacing each read at 20 ms keeps the tone near real time.
                Thread.sleep(20)
                // A 2000 Hz sine at 44100 samples per second, with amplitude 8000 while whistling
                // and 50 otherwise. Both cases are the same tone and differ only in loudness.
                for (i in 0 until sizeInShorts) audioData[offsetInShorts + i] =
                    ((if (whistling) 8000.0 else 50.0) * sin(2 * PI * 2000 * t++ / 44100)).toInt().toShort()
                return sizeInShorts
            }
        })

        val home = Robolectric.buildActivity(HomeScreenActivity::class.java).setup().get()
        home.findViewById<View>(R.id.whistle).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = Robolectric.buildActivity(WhisleDetectionActivity::class.java, startedActivity(WhisleDetectionActivity::class.java)).setup().get()
        screen.findViewById<View>(R.id.handleWhistleService).performClick()
        assertEquals(screen.getString(R.string.stop), screen.findViewById<TextView>(R.id.handleWhistleService).text)
        val intent = shadowOf(app).nextStartedService
        assertEquals(DetectionService::class.java.name, intent.component?.className)
        val controller = Robolectric.buildService(DetectionService::class.java, intent).create()
        // Set after create, so only players made once the command starts are collected.
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        controller.startCommand(0, 1)
        assertEquals(1332, shadowOf(controller.get()).lastForegroundNotificationId)

        // One second of quiet makes no sound; ten seconds are allowed after the whistle begins.
        assertTrue(!soundWithin(1))
        whistling = true
        assertTrue(soundWithin(10))
        assertTrue(players[0].isPlaying)

        // Stop in the notification opens Home, which stops the service; the microphone is let go.
        val stop = shadowOf(controller.get()).lastForegroundNotification.actions[0]
        Robolectric.buildActivity(HomeScreenActivity::class.java, shadowOf(stop.actionIntent).savedIntent).setup()
        assertEquals(DetectionService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        // After destroy, the recording thread gets 200 ms to wind down. whistling stays true, so a
        // new player after this would mean the microphone was still being read.
        controller.destroy()
        Thread.sleep(200)
        players.clear()
        assertTrue(!soundWithin(1))
    }
}
