// Stand-in for Google Maps' GoogleMap (no map renderer here): keeps the markers, polylines and camera it is given; snapshot draws its view.
package com.google.android.gms.maps

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

class GoogleMap internal constructor(private val view: () -> View?) {
    // What the map was given, for a test to read (the real map draws it instead).
    val markers = ArrayList<Marker>()
    val polylines = ArrayList<Polyline>()
    var camera: CameraUpdate? = null
        private set

    fun addMarker(options: MarkerOptions): Marker = Marker(options.position, options.title).also { markers.add(it) }

    fun addPolyline(options: PolylineOptions): Polyline = Polyline(options.points.toList()).also { polylines.add(it) }

    fun moveCamera(update: CameraUpdate) {
        camera = update
    }

    /**
     * No animation runs: the camera is set at once, unlike Google Maps, which moves it over time.
     */
    fun animateCamera(update: CameraUpdate) {
        camera = update
    }

    fun snapshot(callback: SnapshotReadyCallback) {
        val view = view()
        val bitmap = Bitmap.createBitmap(maxOf(1, view?.width ?: 1), maxOf(1, view?.height ?: 1), Bitmap.Config.ARGB_8888)
        view?.draw(Canvas(bitmap))
        // The callback runs before snapshot returns, unlike Google Maps, which calls it later.
        callback.onSnapshotReady(bitmap)
    }

    fun interface SnapshotReadyCallback {
        fun onSnapshotReady(snapshot: Bitmap?)
    }
}
