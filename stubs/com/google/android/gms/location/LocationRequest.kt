// Stand-in for Play services' LocationRequest: how often updates are wanted (the GPS provider serves every priority).
package com.google.android.gms.location

class LocationRequest private constructor(internal val minUpdateIntervalMillis: Long) {
    /**
     * Only the minimum interval is kept, unlike Play services, which also keeps the interval and
     * priority.
     */
    class Builder(priority: Int, intervalMillis: Long) {
        private var minUpdateIntervalMillis = intervalMillis

        fun setMinUpdateIntervalMillis(millis: Long) = apply { minUpdateIntervalMillis = millis }

        fun build() = LocationRequest(minUpdateIntervalMillis)
    }
}
