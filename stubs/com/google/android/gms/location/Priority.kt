// Stand-in for Play services' location Priority: the accuracy a LocationRequest asks for.
package com.google.android.gms.location

object Priority {
    const val PRIORITY_HIGH_ACCURACY = 100
}
