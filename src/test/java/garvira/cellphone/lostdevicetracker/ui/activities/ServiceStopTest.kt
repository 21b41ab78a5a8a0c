/*
 * Tests that each foreground service's notification Stop action leads to HomeScreenActivity, and
 * that Home stops exactly that service. stopThroughNotification() starts a service so that it
 * posts its foreground notification, then fires the first action's PendingIntent. It builds Home
 * from the intent that action started and returns the class of the service Home stopped. The tests
 * check all six services, two running at once, and a stop request for the intruder service when it
 * is not running.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.Manifest
import android.app.Service
import android.content.Intent
import garvira.cellphone.lostdevicetracker.services.ClapService
import garvira.cellphone.lostdevicetracker.services.PocketService
import garvira.cellphone.lostdevicetracker.services.RemoteRingTuneService
import garvira.cellphone.lostdevicetracker.services.UpdateUserLocationService
import garvira.cellphone.lostdevicetracker.utils.WhistleDetection.DetectionService
import garvira.cellphone.lostdevicetracker.utils.intruderSelfie.CameraService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** The Stop action of each foreground service's notification opens Home, which stops that service. */
@RunWith(RobolectricTestRunner::class)
class ServiceStopTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Starts the service, follows its notification's Stop action to Home, returns what Home stopped. */
    private fun stopThroughNotification(cls: Class<out Service>): String? {
        // create and startCommand bring the service to the foreground, which is what records
        // lastForegroundNotification.
        val service = Robolectric.buildService(cls).create().startCommand(0, 1).get()
        // Stop is taken to be the first action; sending it must start Home.
        shadowOf(service).lastForegroundNotification.actions.first().actionIntent.send()
        val home = shadowOf(app).nextStartedActivity
        assertEquals(HomeScreenActivity::class.java.name, home.component!!.className)
        // Home has to be built from the started intent itself, since its extras tell it which
        // service to stop.
        Robolectric.buildActivity(HomeScreenActivity::class.java, home).setup()
        // Null when Home stopped nothing.
        return shadowOf(app).nextStoppedService?.component?.className
    }

    @Test
    fun everyStopActionStopsItsService() {
        // These grants and the overlay flag let every service in the list start and post its
        // notification.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        ShadowSettings.setCanDrawOverlays(true)
        for (cls in listOf(ClapService::class.java, DetectionService::class.java, PocketService::class.java,
            UpdateUserLocationService::class.java, RemoteRingTuneService::class.java, CameraService::class.java)) {
            assertEquals(cls.name, stopThroughNotification(cls))
        }
    }

    @Test
    fun withTwoServicesRunningEachStopActionStopsItsOwn() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // ClapService keeps running, so Home must stop DetectionService and not the first service
        // it knows of.
        Robolectric.buildService(ClapService::class.java).create().startCommand(0, 1)
        assertEquals(DetectionService::class.java.name, stopThroughNotification(DetectionService::class.java))
    }

    @Test
    fun theIntruderStopIsIgnoredWhenItsServiceIsNotRunning() {
        // With the running flag cleared, the stop-intruder extra must stop no service at all.
        CameraService.serviceRunning = false
        Robolectric.buildActivity(HomeScreenActivity::class.java,
            Intent(app, HomeScreenActivity::class.java).putExtra("ACTION_STOP_INTRUDER_SERVICE", true)).setup()
        assertNull(shadowOf(app).nextStoppedService)
    }
}
