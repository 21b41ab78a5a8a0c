/*
 * Helpers for tracking. A seconds count is formatted as a clock string, with Locale.US keeping the
 * digits ASCII. A path's length is summed from the distances between its consecutive points, for
 * one path or for a list of paths, and the gaps between separate paths are not counted.
 */
package garvira.cellphone.lostdevicetracker.utils

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import java.util.Locale

object GpsTrackingUtility {
    /** Seconds as "HH:mm:ss". */
    fun getFormattedStopwatchTime(seconds: Long): String =
        String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)

    /** Length of the path in meters. */
    fun calculatePolylineLength(polyline: MutableList<LatLng>): Float {
        var distance = 0f
        // A path with fewer than two points gives an empty range, so its length is 0.
        for (i in 0 until polyline.size - 1) {
            val result = FloatArray(1)
            Location.distanceBetween(
                polyline[i].latitude, polyline[i].longitude,
                polyline[i + 1].latitude, polyline[i + 1].longitude, result
            )
            distance += result[0]
        }
        return distance
    }

    /** Total length of all the paths in meters. */
    fun calculateLengthofPolylines(polylines: MutableList<MutableList<LatLng>>): Float =
        polylines.sumOf { calculatePolylineLength(it).toDouble() }.toFloat()
}
