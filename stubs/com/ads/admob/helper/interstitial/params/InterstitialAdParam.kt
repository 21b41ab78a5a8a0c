// Stand-in for the ad wrapper's InterstitialAdParam: what a splash interstitial request asks for.
package com.ads.admob.helper.interstitial.params

sealed class InterstitialAdParam {
    object Request : InterstitialAdParam()

    object ShowAd : InterstitialAdParam()
}
