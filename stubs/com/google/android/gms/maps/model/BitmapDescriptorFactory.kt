// Stand-in for Google Maps' BitmapDescriptorFactory: makes marker icons, not drawn here.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

object BitmapDescriptorFactory {
    /**
     * Ignores the resource or bitmap and gives the same blank icon, whereas Maps makes an icon
     * from the image.
     */
    fun fromResource(resourceId: Int) = BitmapDescriptor()

    fun fromBitmap(image: Bitmap) = BitmapDescriptor()
}
