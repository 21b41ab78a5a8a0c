package com.ads.admob.listener

import com.ads.admob.data.ContentAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError

/**
 * Errors always arrive as a LoadAdError or AdError, never as null.
 */
interface LiffUpAdCallback<T : ContentAd> {
    fun onAdLoaded(data: T)

    fun onAdFailedToLoad(loadAdError: LoadAdError)

    fun onAdFailedToShow(adError: AdError)

    fun onAdImpression()

    fun onAdClicked()
}
