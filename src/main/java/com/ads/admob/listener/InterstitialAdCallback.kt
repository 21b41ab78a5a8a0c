/*
 * Binds LiffUpAdCallback to ContentAd and adds onInterstitialShow, onNextAction and onAdClose
 * beyond the five base events. None have default bodies, so implementers must define all eight.
 */
package com.ads.admob.listener

import com.ads.admob.data.ContentAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError

interface InterstitialAdCallback : LiffUpAdCallback<ContentAd> {
    override fun onAdLoaded(data: ContentAd)

    override fun onAdFailedToLoad(loadAdError: LoadAdError)

    override fun onAdFailedToShow(adError: AdError)

    override fun onAdImpression()

    override fun onAdClicked()

    fun onInterstitialShow()

    fun onNextAction()

    fun onAdClose()
}
