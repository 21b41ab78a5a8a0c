/*
 * Turns a device rotation vector into a compass heading, going through the platform's rotation
 * matrix and then its orientation angles.
 */
package garvira.cellphone.lostdevicetracker.utils

import android.hardware.SensorManager
import garvira.cellphone.lostdevicetracker.model.RotationVector

object MathUtils {
    /** The compass heading in degrees, 0 (north) up to 360, east at 90, of a rotation vector. */
    fun calculateAzimuth(rotationVector: RotationVector): Float {
        val rotationMatrix = FloatArray(9)
        SensorManager.getRotationMatrixFromVector(rotationMatrix, floatArrayOf(rotationVector.x, rotationVector.y, rotationVector.z))
        val orientation = FloatArray(3)
        SensorManager.getOrientation(rotationMatrix, orientation)
        val degrees = Math.toDegrees(orientation[0].toDouble()).toFloat()
        // getOrientation's azimuth runs from -180 to 180 degrees. Adding 360 and taking the
        // remainder maps -90 to 270 and keeps 90 at 90.
        return (degrees + 360f) % 360f
    }
}
