/*
 * Three constants, HIGH, LOW and FAILED, declared in that order, so their ordinals are 0, 1 and 2.
 */
package garvira.cellphone.lostdevicetracker.admobAds

enum class NativeType {
    HIGH, LOW, FAILED
}
