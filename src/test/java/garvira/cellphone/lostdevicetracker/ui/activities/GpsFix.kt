/*
 * Sends one GPS fix through the shadow location manager, then runs the main looper so the
 * listeners and the work they post have handled it before the caller goes on.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The GPS reports a fix at this point now, then the main looper runs what it set off. */
internal fun gpsFix(lat: Double, lng: Double) {
    val locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
    shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat
        longitude = lng
        time = System.currentTimeMillis()
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    })
    // Without this idle, callers would assert before the fix had reached the app.
    shadowOf(Looper.getMainLooper()).idle()
}
