// Stand-in for the ad wrapper's InterstitialAdSplashConfig (no ad server here): the settings are taken and not used.
package com.ads.admob.helper.interstitial

class InterstitialAdSplashConfig(
    adId: String,
    timeOut: Long,
    timeDelay: Long,
    showReady: Boolean,
    canShowAds: Boolean,
    canReloadAds: Boolean,
    adPlacement: String
)
