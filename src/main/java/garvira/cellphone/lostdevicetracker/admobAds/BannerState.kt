/*
 * Result passed to showBannerAdmob's optional callback: the banner loaded, or failed to load.
 */
package garvira.cellphone.lostdevicetracker.admobAds

enum class BannerState {
    LOADED, FAILED
}
