/*
 * Exercises the clap feature. Home opens ClapActivity, its button starts ClapService, and the
 * service polls the microphone's peak amplitude on the main looper, playing one sound when a
 * reading reaches the threshold. The Microphone shadow replaces MediaRecorder's amplitude with a
 * value the test sets, and the looper is idled to let the polling run. Stopping is checked both
 * from the screen button and from the notification's Stop action, which reopens Home with an extra
 * that stops the service.
 */
package garvira.cellphone.lostdevicetracker.detectors

import android.Manifest
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Looper
import android.view.View
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaRecorder
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.services.ClapService
import garvira.cellphone.lostdevicetracker.ui.activities.ClapActivity
import garvira.cellphone.lostdevicetracker.ui.activities.HomeScreenActivity

/** Clap to find: Home opens the clap screen, Start listens, a clap of 18000 or more plays raw/sound once. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ClapTest.Microphone::class])
class ClapTest {
    /** The microphone's peak amplitude, as the test sets it. */
    @Implements(MediaRecorder::class)
    class Microphone : ShadowMediaRecorder() {
        /**
         * One value shared by all recorders and set directly by the tests; the service reads it
         * through getMaxAmplitude.
         */
        companion object { var peak = 0 }
        @Implementation
        protected fun getMaxAmplitude() = peak
    }

    private val app = RuntimeEnvironment.getApplication()
    private val looper = shadowOf(Looper.getMainLooper())
    /**
     * Filled by the create listener with every MediaPlayer made.
     */
    private val players = mutableListOf<MediaPlayer>()

    /**
     * Skips other started activities until cls turns up, and throws once the queue empties without
     * it.
     */
    private fun startedActivity(cls: Class<*>): Intent {
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("${cls.simpleName} not started")
            if (intent.component?.className == cls.name) return intent
        }
    }

    /** Home's clap card, then Start on the clap screen: the service it starts, created. */
    private fun startListening(): Pair<ClapActivity, ClapService> {
        // Granted up front so Home goes straight to the clap screen instead of asking.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        val home = Robolectric.buildActivity(HomeScreenActivity::class.java).setup().get()
        home.findViewById<View>(R.id.clapPhone).performClick()
        looper.idle()
        // The clap screen is built from the intent Home actually started.
        val clap = Robolectric.buildActivity(ClapActivity::class.java, startedActivity(ClapActivity::class.java)).setup().get()
        clap.findViewById<View>(R.id.clap_button).performClick()
        val intent = shadowOf(app).nextStartedService
        assertEquals(ClapService::class.java.name, intent.component?.className)
        val service = Robolectric.buildService(ClapService::class.java, intent).create().startCommand(0, 1).get()
        // Drops players made before listening began, so the counts below reflect claps alone.
        players.clear()
        return clap to service
    }

    @Test
    fun aLoudClapPlaysTheSoundOnceThenTheServiceStops() {
        val (clap, service) = startListening()
        val button = clap.findViewById<TextView>(R.id.clap_button)
        assertEquals(clap.getString(R.string.stop), button.text)
        assertEquals(1336, shadowOf(service).lastForegroundNotificationId)

        // One below the threshold for two seconds makes no player.
        Microphone.peak = 17999
        looper.idleFor(Duration.ofSeconds(2))
        assertTrue(players.isEmpty())

        // At exactly 18000, a player appears within half a second.
        Microphone.peak = 18000
        looper.idleFor(Duration.ofMillis(500))
        assertEquals(1, players.size)
        assertTrue(players[0].isPlaying)
        // Two more seconds at the same peak add no second player. By then the service has stopped
        // itself and the button reads start again.
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(1, players.size)
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertEquals(clap.getString(R.string.start), button.text)
    }

    @Test
    fun withoutTheMicrophoneHomeAsksForItFirst() {
        val home = Robolectric.buildActivity(HomeScreenActivity::class.java).setup().get()
        // Drops activities started during Home's setup.
        while (shadowOf(app).nextStartedActivity != null) Unit
        home.findViewById<View>(R.id.clapPhone).performClick()
        // Without the permission, Home shows a dialog first; tapping yes leads to the permission
        // request.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesId).performClick()
        looper.idle()
        val request = shadowOf(home).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The result is handed to Home directly, after the grant, so any recheck of the permission
        // also passes.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        looper.idle()
        startedActivity(ClapActivity::class.java)
    }

    @Test
    fun stopOnTheScreenOrInTheNotificationEndsIt() {
        val (clap, service) = startListening()
        // ActivityManager is made to list ClapService as running, and the tap then stops the
        // service rather than starting it.
        val running = ActivityManager.RunningServiceInfo().apply { this.service = ComponentName(app, ClapService::class.java) }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(running))
        clap.findViewById<View>(R.id.clap_button).performClick()
        assertEquals(ClapService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        assertEquals(clap.getString(R.string.start), clap.findViewById<TextView>(R.id.clap_button).text)

        // The notification's Stop opens Home with the stop extra.
        val stop = shadowOf(service).lastForegroundNotification.actions[0]
        assertEquals("Stop", stop.title)
        // The pending intent's saved intent carries the stop extra into Home's setup.
        Robolectric.buildActivity(HomeScreenActivity::class.java, shadowOf(stop.actionIntent).savedIntent).setup()
        assertEquals(ClapService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        // After destroy, a loud peak held for two seconds plays nothing, so the polling ended with
        // the service.
        service.onDestroy()
        Microphone.peak = 30000
        looper.idleFor(Duration.ofSeconds(2))
        assertFalse(players.any { it.isPlaying })
    }
}
