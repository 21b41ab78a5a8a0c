// Stand-in for the ad wrapper's RewardAdHelper (no ad server here): a load fails at once, a show fails and grants no reward.
package com.ads.admob.helper.reward.test

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ads.admob.helper.reward.RewardAdConfig
import com.ads.admob.listener.RewardAdRequestCallBack
import com.ads.admob.listener.RewardAdShowCallBack
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError

class RewardAdHelper private constructor() {
    fun setRewardAdConfig(config: RewardAdConfig) {}

    fun requestInterAds(context: Context, callback: RewardAdRequestCallBack) {
        callback.onAdFailedToLoad(LoadAdError("No ad server here"))
    }

    fun forceShowRewardAd(activity: Activity, lifecycleOwner: LifecycleOwner, callback: RewardAdShowCallBack) {
        callback.onAdFailedToShow(AdError("No rewarded ad loaded"))
    }

    companion object {
        // Nothing is kept per tag, so one helper serves every tag.
        private val instance = RewardAdHelper()

        fun getInstance(tag: String): RewardAdHelper = instance
    }
}
