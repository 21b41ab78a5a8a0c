// Stand-in for Google Maps' LatLng: a point in degrees.
package com.google.android.gms.maps.model

/**
 * Unlike Maps' LatLng, latitude isn't clamped to -90..90 and longitude isn't wrapped into
 * -180..180.
 */
data class LatLng(val latitude: Double, val longitude: Double)
