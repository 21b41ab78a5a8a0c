// Stand-in for Google Maps' MapView (a renderer that can't be had here): a plain view whose map is ready at once.
package com.google.android.gms.maps

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val map = GoogleMap { this }

    /**
     * The callback runs inside getMapAsync, unlike Google Maps, whose map needs the forwarded
     * lifecycle calls before it is ready.
     */
    fun getMapAsync(callback: OnMapReadyCallback) = callback.onMapReady(map)

    // The lifecycle calls the real view needs forwarded; a plain view needs none of them.
    fun onCreate(savedInstanceState: Bundle?) {}

    fun onStart() {}

    fun onResume() {}

    fun onPause() {}

    fun onStop() {}

    fun onDestroy() {}

    fun onLowMemory() {}

    fun onSaveInstanceState(outState: Bundle) {}
}
