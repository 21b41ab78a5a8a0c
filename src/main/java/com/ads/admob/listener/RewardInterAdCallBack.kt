/*
 * Binds LiffUpAdCallback to ContentAd and only restates its five events, so it adds nothing beyond
 * the base contract.
 */
package com.ads.admob.listener

import com.ads.admob.data.ContentAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError

interface RewardInterAdCallBack : LiffUpAdCallback<ContentAd> {
    override fun onAdLoaded(data: ContentAd)

    override fun onAdFailedToLoad(loadAdError: LoadAdError)

    override fun onAdFailedToShow(adError: AdError)

    override fun onAdImpression()

    override fun onAdClicked()
}
