/*
 * Binds LiffUpAdCallback to ContentAd and adds populateNativeAd. That hook takes no arguments, so
 * any ad it uses must come from the implementer's own state, such as the ContentAd passed to
 * onAdLoaded.
 */
package com.ads.admob.listener

import com.ads.admob.data.ContentAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError

interface NativeAdCallback : LiffUpAdCallback<ContentAd> {
    override fun onAdLoaded(data: ContentAd)

    override fun onAdFailedToLoad(loadAdError: LoadAdError)

    override fun onAdFailedToShow(adError: AdError)

    override fun onAdImpression()

    override fun onAdClicked()

    fun populateNativeAd()
}
