package com.ads.admob.listener

import com.ads.admob.data.ContentAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError

/**
 * Errors may arrive as null, so implementations must not assume a LoadAdError.
 */
interface LiffUpAdCallback<T : ContentAd> {
    fun onAdLoaded(data: T)

    fun onAdFailedToLoad(loadAdError: LoadAdError?)

    fun onAdFailedToShow(adError: AdError?)

    fun onAdImpression()

    fun onAdClicked()
}
