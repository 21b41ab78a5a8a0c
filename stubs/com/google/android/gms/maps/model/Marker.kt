// Stand-in for Google Maps' Marker: a marker the map was given.
package com.google.android.gms.maps.model

class Marker internal constructor(val position: LatLng?, val title: String?)
