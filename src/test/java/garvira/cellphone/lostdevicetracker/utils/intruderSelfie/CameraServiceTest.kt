/*
 * Drives CameraService through Robolectric with a shadow front camera, then reads the image folder
 * and the application's queue of started activities to see what one photo request left behind. The
 * one test takes two photos and turns alarmOnIntruder on between them, so the first checks the
 * file alone and the second the alarm.
 */
package garvira.cellphone.lostdevicetracker.utils.intruderSelfie

import android.content.Intent
import android.hardware.Camera
import android.os.Looper
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCamera
import garvira.cellphone.lostdevicetracker.BaseConfig
import garvira.cellphone.lostdevicetracker.ui.activities.IntruderAlarmActivity

/** A photo request saves a front-camera picture where the intruder list reads, and sounds the alarm if chosen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@Suppress("DEPRECATION")
class CameraServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val folder = File(app.filesDir, "FindLostPhoneIntrudersImages")

    private fun takePhoto() {
        Robolectric.buildService(CameraService::class.java, Intent(CameraService.ACTION_TAKE_PHOTO)).create().startCommand(0, 1)
        // Draining the main looper lets work the service posted there finish before anything is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun photoIsSavedAndTheAlarmOpensOnlyWhenChosen() {
        // The shadow reports no cameras until one is added, so camera 0 is made front-facing here.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        takePhoto()
        // listFiles gives null if the folder does not exist, so the !! also fails the test when no
        // folder was made.
        assertEquals(1, folder.listFiles()!!.size)
        assertNull(shadowOf(app).nextStartedActivity)

        BaseConfig(app).alarmOnIntruder = true
        takePhoto()
        assertEquals(IntruderAlarmActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
