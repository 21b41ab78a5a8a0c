// Stand-in for Play services' LocationCallback: told each new fix.
package com.google.android.gms.location

abstract class LocationCallback {
    /**
     * There is no onLocationAvailability here, which Play services' LocationCallback also lets a
     * caller override.
     */
    open fun onLocationResult(result: LocationResult) {}
}
