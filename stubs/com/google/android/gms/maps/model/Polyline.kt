// Stand-in for Google Maps' Polyline: a line the map was given.
package com.google.android.gms.maps.model

class Polyline internal constructor(val points: List<LatLng>)
