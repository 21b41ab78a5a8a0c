package garvira.cellphone.lostdevicetracker.model

/** The x, y and z parts of a rotation vector sensor event. */
data class RotationVector(val x: Float, val y: Float, val z: Float)
