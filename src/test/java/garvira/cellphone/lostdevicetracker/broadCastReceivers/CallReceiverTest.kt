/*
 * Sends phone-state broadcasts directly to CallReceiver and checks two outcomes. A ringing call
 * with a number opens StartServiceActivity, with the caller's details in its static fields, but
 * only when the announce pref is on. Off-hook and idle states post Events.StopTts on the default
 * EventBus. The test class itself subscribes to count those events.
 */
package garvira.cellphone.lostdevicetracker.broadCastReceivers

import android.Manifest
import android.content.Intent
import android.telephony.TelephonyManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import garvira.cellphone.lostdevicetracker.BaseConfig
import garvira.cellphone.lostdevicetracker.model.Events
import garvira.cellphone.lostdevicetracker.ui.activities.StartServiceActivity

/** A ringing call starts the announcer only when it is on; answering or hanging up stops speech. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CallReceiverTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Raised by onStop for each StopTts the bus delivers while this object is registered.
     */
    private var stops = 0

    @Subscribe
    fun onStop(event: Events.StopTts) { stops++ }

    /**
     * A fresh receiver handles each broadcast, so no state carries between calls. number defaults
     * to null for the ring that lacks it.
     */
    private fun phoneState(state: String, number: String? = null) = CallReceiver().onReceive(app,
        Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state)
            .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number))

    @Test
    fun ringingOpensTheAnnouncerWithTheCallerWhenOn() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG)
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5550100")
        // Announcing is off by default, so a ring opens nothing even with the call-log permission.
        assertNull(shadowOf(app).nextStartedActivity)

        BaseConfig(app).annouceCalls = true
        // The copy of the ring without the number is skipped.
        phoneState(TelephonyManager.EXTRA_STATE_RINGING)
        assertNull(shadowOf(app).nextStartedActivity)
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5550100")
        assertEquals(StartServiceActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // StartServiceActivity is read through these static fields: the number stands as the title
        // and the name flag is false.
        assertEquals("CallReceiver", StartServiceActivity.from)
        assertEquals("5550100", StartServiceActivity.notificationTitle)
        assertEquals(false, StartServiceActivity.nameIncluded)
    }

    @Test
    fun answeringOrEndingTheCallStopsTheSpeech() {
        EventBus.getDefault().register(this)
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK)
        phoneState(TelephonyManager.EXTRA_STATE_IDLE)
        // Unregistered before the assert, so the count holds only these two broadcasts: one stop
        // each for off-hook and idle.
        EventBus.getDefault().unregister(this)
        assertEquals(2, stops)
    }
}
