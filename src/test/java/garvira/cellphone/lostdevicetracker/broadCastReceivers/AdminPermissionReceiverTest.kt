/*
 * Feeds password-failure and password-success callbacks straight into AdminPermissionReceiver. It
 * then watches whether the receiver starts CameraService with the take-photo action, after setting
 * the armed flag and the failure threshold through BaseConfig. The failure count lives across
 * calls on the one receiver instance, so the order of fail and success calls is what each test
 * checks.
 */
package garvira.cellphone.lostdevicetracker.broadCastReceivers

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import garvira.cellphone.lostdevicetracker.BaseConfig
import garvira.cellphone.lostdevicetracker.utils.intruderSelfie.CameraService

/** Wrong unlocks ask CameraService for a photo only when armed and at the chosen count. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdminPermissionReceiverTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * One receiver serves the whole test, so its count carries over from call to call.
     */
    private val receiver = AdminPermissionReceiver()

    private fun fail() = receiver.onPasswordFailed(app, Intent())
    /**
     * Returns false when no service was queued. A queued service must be CameraService with the
     * photo action.
     */
    private fun photoRequested(): Boolean {
        val started = shadowOf(app).nextStartedService ?: return false
        assertEquals(CameraService::class.java.name, started.component?.className)
        assertEquals(CameraService.ACTION_TAKE_PHOTO, started.action)
        return true
    }

    @Test
    fun armedAlertTakesAPhotoAtTheChosenCountAndStartsCountingAgain() {
        BaseConfig(app).isIntruderActive = true
        BaseConfig(app).numberOfPasswords = 2
        // With a count of 2, failure 1 takes no photo and failure 2 takes one. The count then
        // restarts, so failure 3 is quiet and failure 4 asks again.
        fail()
        assertEquals(false, photoRequested())
        fail()
        assertEquals(true, photoRequested())
        fail()
        assertEquals(false, photoRequested())
        fail()
        assertEquals(true, photoRequested())
    }

    @Test
    fun rightUnlockResetsTheCountAndDisarmedAlertNeverAsks() {
        BaseConfig(app).isIntruderActive = true
        BaseConfig(app).numberOfPasswords = 2
        fail()
        // A success between failures resets the count, so the next failure counts as the first.
        receiver.onPasswordSucceeded(app, Intent())
        fail()
        assertNull(shadowOf(app).nextStartedService)

        BaseConfig(app).isIntruderActive = false
        // With the alert off, even four failures start nothing.
        repeat(4) { fail() }
        assertNull(shadowOf(app).nextStartedService)
    }
}
