// Stand-in for the ad wrapper's InterstitialAdSplashHelper (no ad server here): a load fails at once, a show goes straight on (onNextAction).
package com.ads.admob.helper.interstitial

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.ads.admob.helper.interstitial.params.InterstitialAdParam
import com.ads.admob.listener.InterstitialAdCallback
import com.google.android.gms.ads.LoadAdError

class InterstitialAdSplashHelper(activity: Activity, lifecycleOwner: LifecycleOwner, config: InterstitialAdSplashConfig) {
    private var listener: InterstitialAdCallback? = null

    fun registerAdListener(callback: InterstitialAdCallback) {
        listener = callback
    }

    fun requestAds(param: InterstitialAdParam) {
        when (param) {
            InterstitialAdParam.Request -> listener?.onAdFailedToLoad(LoadAdError("No ad server here"))
            InterstitialAdParam.ShowAd -> listener?.onNextAction()
        }
    }
}
