/*
 * Checks the compass screen. Home opens CompassViewActivity only when a rotation-vector sensor
 * exists, and the activity listens to that sensor while resumed. Each reading sets the rose's
 * rotation and the degree and cardinal texts. Readings are pushed through the shadow sensor
 * manager straight to the registered listeners.
 */
package garvira.cellphone.lostdevicetracker.detectors

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.ui.activities.CompassViewActivity
import garvira.cellphone.lostdevicetracker.ui.activities.HomeScreenActivity

/** Compass: rotation-vector readings turn the rose to the heading; without the sensor Home says so. */
@RunWith(RobolectricTestRunner::class)
class CompassTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The shared shadow sensor manager: sensors added here are what Home and the compass see.
     */
    private val sensors = shadowOf(app.getSystemService(SensorManager::class.java))

    /**
     * Skips unrelated started activities until cls appears, and fails if none does.
     */
    private fun startedActivity(cls: Class<*>): Intent {
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("${cls.simpleName} not started")
            if (intent.component?.className == cls.name) return intent
        }
    }

    @Test
    fun readingsTurnTheCompassToTheHeading() {
        val rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR)
        // Added before Home is built, so Home's sensor check finds it.
        sensors.addSensor(rotation)
        val home = Robolectric.buildActivity(HomeScreenActivity::class.java).setup().get()
        home.findViewById<View>(R.id.compassId).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val controller = Robolectric.buildActivity(CompassViewActivity::class.java, startedActivity(CompassViewActivity::class.java)).setup()
        val compass = controller.get()
        assertTrue(sensors.hasListener(compass, rotation))

        // Turned 90 degrees clockwise from north, about the vertical axis: facing east.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(rotation, floatArrayOf(0f, 0f, -0.70710677f)).build())
        assertEquals(-90f, compass.findViewById<View>(R.id.compass_rose_image).rotation, 0.01f)
        assertEquals("90°", compass.findViewById<TextView>(R.id.status_degrees_text).text)
        assertEquals("E", compass.findViewById<TextView>(R.id.status_cardinal_direction_text).text)
        // Facing south-west (225 degrees).
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(rotation, floatArrayOf(0f, 0f, 0.9238795f)).build())
        // 0.9239 is sin(67.5°), a 135° counterclockwise turn. That is heading -135, shown as 225
        // after adding 360, which falls in the south-west sector.
        assertEquals("225°", compass.findViewById<TextView>(R.id.status_degrees_text).text)
        assertEquals("SW", compass.findViewById<TextView>(R.id.status_cardinal_direction_text).text)

        // Pausing removes the listener.
        controller.pause()
        assertFalse(sensors.hasListener(compass))
    }

    @Test
    fun withoutTheSensorHomeSaysSoAndOpensNothing() {
        val home = Robolectric.buildActivity(HomeScreenActivity::class.java).setup().get()
        // Drops activities started during Home's setup.
        while (shadowOf(app).nextStartedActivity != null) Unit
        home.findViewById<View>(R.id.compassId).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With no sensor added, Home shows the support toast and starts no compass screen.
        assertEquals(home.getString(R.string.sensor_support_issue), ShadowToast.getTextOfLatestToast())
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == CompassViewActivity::class.java.name })
    }
}
