// Stand-in for Google Maps' LatLngBounds: the box around the points included in its Builder.
package com.google.android.gms.maps.model

class LatLngBounds(val southwest: LatLng, val northeast: LatLng) {
    val center: LatLng
        get() = LatLng((southwest.latitude + northeast.latitude) / 2, (southwest.longitude + northeast.longitude) / 2)

    class Builder {
        private val points = ArrayList<LatLng>()

        fun include(point: LatLng): Builder = apply { points.add(point) }

        // Like the real one, it throws IllegalStateException when no point was included.
        fun build(): LatLngBounds {
            check(points.isNotEmpty()) { "no included points" }
            // Takes the plain longitude min and max, whereas Maps picks the narrower span, which
            // may cross the 180° meridian.
            return LatLngBounds(
                LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
                LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude })
            )
        }
    }
}
