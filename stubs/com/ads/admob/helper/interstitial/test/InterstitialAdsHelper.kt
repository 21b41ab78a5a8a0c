// Stand-in for the ad wrapper's InterstitialAdsHelper (no ad server here): a load fails at once, a show goes straight on (onNextAction).
package com.ads.admob.helper.interstitial.test

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ads.admob.helper.interstitial.InterstitialAdConfig
import com.ads.admob.listener.InterstitialAdRequestCallBack
import com.ads.admob.listener.InterstitialAdShowCallBack
import com.google.android.gms.ads.LoadAdError

class InterstitialAdsHelper private constructor() {
    fun setInterstitialAdConfig(config: InterstitialAdConfig) {}

    fun requestInterAds(context: Context, callback: InterstitialAdRequestCallBack) {
        callback.onAdFailedToLoad(LoadAdError("No ad server here"))
    }

    fun forceShowInterstitial(activity: Activity, lifecycleOwner: LifecycleOwner, callback: InterstitialAdShowCallBack) {
        callback.onNextAction()
    }

    companion object {
        // Nothing is kept per tag, so one helper serves every tag.
        private val instance = InterstitialAdsHelper()

        fun getInstance(tag: String): InterstitialAdsHelper = instance
    }
}
