// Stand-in for the ad wrapper's InterstitialAdConfig (no ad server here): the settings are taken and not used.
package com.ads.admob.helper.interstitial

class InterstitialAdConfig(adId: String, showBackupAds: Boolean, tryReloadAds: Boolean, adPriority: String)
