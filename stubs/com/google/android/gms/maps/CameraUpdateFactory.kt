// Stand-in for Google Maps' CameraUpdateFactory: makes the camera updates the code asks for.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

object CameraUpdateFactory {
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(latLng, zoom)

    /**
     * Only the centre is kept, unlike Google Maps, which zooms so the bounds fit the view with the
     * given padding.
     */
    fun newLatLngBounds(bounds: LatLngBounds, width: Int, height: Int, padding: Int) = CameraUpdate(bounds.center, null)
}
