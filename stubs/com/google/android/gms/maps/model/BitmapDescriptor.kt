// Stand-in for Google Maps' BitmapDescriptor: a marker icon, not drawn here.
package com.google.android.gms.maps.model

class BitmapDescriptor internal constructor()
