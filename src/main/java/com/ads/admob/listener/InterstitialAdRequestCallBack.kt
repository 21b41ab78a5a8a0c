/*
 * A success arrives wrapped in ContentAd, and a failure arrives as the Mobile Ads LoadAdError with
 * its code and message.
 */
package com.ads.admob.listener

import com.ads.admob.data.ContentAd
import com.google.android.gms.ads.LoadAdError

/**
 * The result of an interstitial request: a loaded ad or the load error.
 */
interface InterstitialAdRequestCallBack {
    fun onAdLoaded(data: ContentAd)

    fun onAdFailedToLoad(loadAdError: LoadAdError)
}
