/*
 * Callback contract for app-open ads: binds LiffUpAdCallback to ContentAd, restates its five
 * events and adds onAppOpenAdShow and onAppOpenAdClose. None have default bodies, so implementers
 * must define all seven.
 */
package com.ads.admob.listener

import com.ads.admob.data.ContentAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError

interface AppOpenAdCallBack : LiffUpAdCallback<ContentAd> {
    override fun onAdLoaded(data: ContentAd)

    override fun onAdFailedToLoad(loadAdError: LoadAdError)

    override fun onAdFailedToShow(adError: AdError)

    override fun onAdImpression()

    override fun onAdClicked()

    fun onAppOpenAdShow()

    fun onAppOpenAdClose()
}
