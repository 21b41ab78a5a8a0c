/*
 * Unlike the rewarded show callback, every method here is abstract, so an implementer must handle
 * all six events.
 */
package com.ads.admob.listener

import com.google.android.gms.ads.AdError

/**
 * Events of showing an interstitial; onNextAction means go on without an ad.
 */
interface InterstitialAdShowCallBack {
    fun onNextAction()

    fun onAdClose()

    fun onInterstitialShow()

    fun onAdClicked()

    fun onAdImpression()

    fun onAdFailedToShow(adError: AdError)
}
