// Stand-in for Google Maps' OnMapReadyCallback: told the GoogleMap of a MapView or SupportMapFragment.
package com.google.android.gms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
