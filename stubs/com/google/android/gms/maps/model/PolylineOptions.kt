// Stand-in for Google Maps' PolylineOptions: the points (and colour and width, not drawn here) of a line to add.
package com.google.android.gms.maps.model

class PolylineOptions {
    internal val points = ArrayList<LatLng>()

    fun color(color: Int) = this

    fun width(width: Float) = this

    fun add(point: LatLng) = apply { points.add(point) }

    fun addAll(points: Iterable<LatLng>) = apply { this.points.addAll(points) }
}
