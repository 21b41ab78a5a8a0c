/*
 * Drives the tracking service through start, pause, resume and stop by calling onStartCommand
 * directly, then checks the state it publishes on the class itself: the recorded points, the
 * tracked seconds and whether a route is being tracked. Time comes from the main looper's clock,
 * which fix and send both advance, so every second the test lets pass counts unless the service is
 * paused.
 */
package garvira.cellphone.lostdevicetracker.services

import android.Manifest
import android.content.Intent
import android.os.Looper
import garvira.cellphone.lostdevicetracker.ui.activities.gpsFix
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import garvira.cellphone.lostdevicetracker.helpers.ACTION_PAUSE_SERVICES
import garvira.cellphone.lostdevicetracker.helpers.ACTION_START_OR_RESUME_SERVICES
import garvira.cellphone.lostdevicetracker.helpers.ACTION_STOP_SERVICES

/** Fixes while tracking become points, one polyline per start or resume; only tracked time counts. */
@RunWith(RobolectricTestRunner::class)
class TrackingServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Idling this looper is how the test lets time pass and runs the work the service posts.
     */
    private val looper = shadowOf(Looper.getMainLooper())

    /** Three seconds pass, then the GPS reports a fix at this latitude. */
    private fun fix(lat: Double) {
        looper.idleFor(Duration.ofSeconds(3))
        gpsFix(lat, 10.0)
    }

    @Test
    fun fixesAndTrackedSecondsFollowStartPauseResumeAndStop() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Created but never started, so each command reaches it only through send.
        val service = Robolectric.buildService(TrackingService::class.java).create().get()
        fun send(action: String) {
            service.onStartCommand(Intent(action), 0, 1)
            looper.idle()
        }
        send(ACTION_START_OR_RESUME_SERVICES)
        fix(1.0)
        fix(2.0)
        send(ACTION_PAUSE_SERVICES)
        fix(3.0)
        send(ACTION_START_OR_RESUME_SERVICES)
        fix(4.0)
        // Tracked time is 3 + 3 s before the pause, 3 s after resuming and this 0.5 s, which makes
        // 9.5 s, shown as 9. The fix at 3.0 came while paused and is in no line.
        looper.idleFor(Duration.ofMillis(500))
        assertEquals(listOf(listOf(1.0, 2.0), listOf(4.0)), TrackingService.points.value!!.map { line -> line.map { it.latitude } })
        assertEquals(9L, TrackingService.timeRunsInSeconds.value)
        assertEquals(true, TrackingService.isTrackingRoute.value)

        send(ACTION_STOP_SERVICES)
        assertEquals(false, TrackingService.isTrackingRoute.value)
        // Stop empties the lines and zeroes the seconds, so the next run starts from nothing.
        assertEquals(0, TrackingService.points.value!!.size)
        assertEquals(0L, TrackingService.timeRunsInSeconds.value)
    }
}
