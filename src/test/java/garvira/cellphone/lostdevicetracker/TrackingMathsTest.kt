/*
 * Checks the heading, path length and stopwatch helpers against known values. Robolectric runs the
 * platform's sensor and location maths. turnedBy gives only the z part of a rotation quaternion,
 * sin(angle / 2); the platform derives the fourth value from the three.
 */
package garvira.cellphone.lostdevicetracker

import com.google.android.gms.maps.model.LatLng
import garvira.cellphone.lostdevicetracker.model.RotationVector
import garvira.cellphone.lostdevicetracker.utils.GpsTrackingUtility
import garvira.cellphone.lostdevicetracker.utils.MathUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TrackingMathsTest {

    /** A phone lying flat and turned about the vertical axis by angle (counter-clockwise seen from above). */
    private fun turnedBy(degrees: Double) = RotationVector(0f, 0f, sin(Math.toRadians(degrees / 2)).toFloat())

    @Test
    fun azimuthIsTheHeadingInDegreesFromNorth() {
        assertEquals(0f, MathUtils.calculateAzimuth(rotationVector = turnedBy(0.0)), 0.5f)
        // A 90-degree counter-clockwise turn points the phone west, heading 270; a clockwise turn
        // gives east, 90.
        assertEquals(270f, MathUtils.calculateAzimuth(rotationVector = turnedBy(90.0)), 0.5f)
        assertEquals(90f, MathUtils.calculateAzimuth(rotationVector = turnedBy(-90.0)), 0.5f)
        // A 179-degree counter-clockwise turn gives 360 - 179 = 181, hence the 1.5 tolerance
        // around 180.
        assertEquals(180f, MathUtils.calculateAzimuth(rotationVector = turnedBy(179.0)), 1.5f)
    }

    @Test
    fun pathLengthsAreInMeters() {
        val degreeNorth = mutableListOf(LatLng(0.0, 0.0), LatLng(1.0, 0.0))
        // One degree of latitude at the equator is about 110,574 m. A single point has no segments
        // and gives exactly 0.
        assertEquals(110_574f, GpsTrackingUtility.calculatePolylineLength(degreeNorth), 300f)
        assertEquals(0f, GpsTrackingUtility.calculatePolylineLength(mutableListOf(LatLng(1.0, 1.0))), 0f)
        val twoLegs = mutableListOf(degreeNorth, mutableListOf(LatLng(1.0, 0.0), LatLng(2.0, 0.0)))
        assertEquals(221_150f, GpsTrackingUtility.calculateLengthofPolylines(twoLegs), 600f)
    }

    @Test
    fun stopwatchShowsHoursMinutesSeconds() {
        assertEquals("00:00:00", GpsTrackingUtility.getFormattedStopwatchTime(0))
        assertEquals("01:02:05", GpsTrackingUtility.getFormattedStopwatchTime(3725))
        // 100000 s is 27 h (97200 s), 46 min (2760 s) and 40 s, so hours do not wrap at 24.
        assertEquals("27:46:40", GpsTrackingUtility.getFormattedStopwatchTime(100_000))
    }
}
