/*
 * Walks the anti-pocket feature from the screen's confirm dialog to the foreground PocketService.
 * From there it follows the service's proximity-sensor listener to IntruderAlarmActivity and its
 * PIN check. Time is driven by idling the main looper, and sensor readings are pushed to whatever
 * listeners the shadow sensor manager holds. Every MediaPlayer made is captured so the siren can
 * be inspected.
 */
package garvira.cellphone.lostdevicetracker.detectors

import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.widget.EditText
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import garvira.cellphone.lostdevicetracker.BaseConfig
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.services.PocketService
import garvira.cellphone.lostdevicetracker.ui.activities.AntiPocketActivity
import garvira.cellphone.lostdevicetracker.ui.activities.IntruderAlarmActivity

/** Anti-pocket: 15 s after the start the proximity sensor counts; the second away reading sounds the alarm. */
@RunWith(RobolectricTestRunner::class)
class AntiPocketTest {
    private val app = RuntimeEnvironment.getApplication()
    private val looper = shadowOf(Looper.getMainLooper())

    @Test
    fun theSecondAwayReadingSoundsTheAlarmUntilThePin() {
        // The PIN typed at the end must match this saved password.
        BaseConfig(app).userPassword = "1234"
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        val proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY)
        // Without a proximity sensor registered, the service would have nothing to listen to.
        sensors.addSensor(proximity)
        val players = mutableListOf<MediaPlayer>()
        // Gives every media source a 1000 ms length so prepare succeeds in the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }

        val screen = Robolectric.buildActivity(AntiPocketActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.handleWhistleService).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_yes).performClick()
        val intent = shadowOf(app).nextStartedService
        assertEquals(PocketService::class.java.name, intent.component?.className)
        // Built from the intent the dialog queued, then run through create and startCommand.
        val service = Robolectric.buildService(PocketService::class.java, intent).create().startCommand(0, 1).get()
        assertEquals(1425, shadowOf(service).lastForegroundNotificationId)

        // There is no listener at 14 s and one at 15 s, so the service defers registration by that
        // delay.
        looper.idleFor(Duration.ofSeconds(14))
        assertFalse(sensors.hasListener(service))
        looper.idleFor(Duration.ofSeconds(1))
        assertTrue(sensors.hasListener(service))

        fun reading(cm: Float) = sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, floatArrayOf(cm)).build())
        // The first pair of readings opens nothing; the alarm comes only after the second pair.
        reading(0f)
        reading(5f)
        assertNull(shadowOf(app).nextStartedActivity)
        reading(3f)
        reading(8f)
        val alarm = shadowOf(app).nextStartedActivity
        assertEquals(IntruderAlarmActivity::class.java.name, alarm.component?.className)
        // Once the alarm opens, the service stops itself.
        assertTrue(shadowOf(service).isStoppedBySelf)

        val activity = Robolectric.buildActivity(IntruderAlarmActivity::class.java, alarm).setup().get()
        // The alarm screen logs the type it was started for.
        assertTrue(ShadowLog.getLogsForTag("IntruderAlarmActivity").any { it.msg == "alarm type: 3" })
        // single fails unless the alarm made exactly one player.
        val siren = players.single()
        // The siren is playing once five seconds have passed.
        looper.idleFor(Duration.ofSeconds(5))
        assertTrue(siren.isPlaying)
        // Entering the matching PIN finishes the screen and stops the siren, with no button press.
        activity.findViewById<EditText>(R.id.edt_password).setText("1234")
        assertTrue(activity.isFinishing)
        assertFalse(shadowOf(siren).isReallyPlaying)
    }

    @Test
    fun declinedDialogStartsNothing() {
        val screen = Robolectric.buildActivity(AntiPocketActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.handleWhistleService).performClick()
        // Answering No on the dialog starts no service.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_no).performClick()
        assertNull(shadowOf(app).nextStartedService)
    }
}
