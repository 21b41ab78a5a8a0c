// Stand-in for Google Maps' MarkerOptions: the position, icon and title of a marker to add.
package com.google.android.gms.maps.model

class MarkerOptions {
    internal var position: LatLng? = null
    internal var title: String? = null

    fun position(latLng: LatLng) = apply { position = latLng }

    /**
     * Ignores the icon, which Maps' MarkerOptions keeps.
     */
    fun icon(icon: BitmapDescriptor?) = this

    fun title(title: String?) = apply { this.title = title }
}
