// Stand-in for Google Maps' CameraUpdate: where the camera is asked to look (zoom is null for a bounds update).
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng

class CameraUpdate internal constructor(val target: LatLng, val zoom: Float?)
