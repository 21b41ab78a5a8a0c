/*
 * Loads and shows rewarded ads through RewardAdHelper, which both functions look up by tag.
 * loadRewardedAd sets the config and sends a request; showRewardedAd later shows the ad for its
 * tag and reports back through a Boolean callback.
 */
package garvira.cellphone.lostdevicetracker.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.ads.admob.data.ContentAd
import com.ads.admob.helper.reward.RewardAdConfig
import com.ads.admob.helper.reward.test.RewardAdHelper
import com.ads.admob.listener.RewardAdRequestCallBack
import com.ads.admob.listener.RewardAdShowCallBack
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.extension.toast

/**
 * Mutable top-level log tag shared by both functions.
 */
var rewardedTag = "rewardedTag**"

fun Context.loadRewardedAd(tag: String, adId: String, canReload: Boolean, canShow: Boolean) {
    // The config is set before requestInterAds so the request carries this ad id and these flags.
    // Load results are only logged.
    RewardAdHelper.getInstance(tag).setRewardAdConfig(RewardAdConfig(adId = adId, canReload = canReload, canShow = canShow, tagName = tag))
    RewardAdHelper.getInstance(tag).requestInterAds(this, object : RewardAdRequestCallBack {
        override fun onAdLoaded(data: ContentAd) {
            Log.e(rewardedTag, "onAdLoaded: ")
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            Log.e(rewardedTag,"onAdFailedToLoad: ${loadAdError.message}")
        }

    })
}
/**
 * The activity must also be a LifecycleOwner, or the cast throws ClassCastException. Both a reward
 * and a close report true, so if both fire the callback runs twice. A failure to show only raises
 * a toast and never calls the callback.
 */
fun Activity.showRewardedAd(tag: String, callback: (Boolean) -> Unit) {
    RewardAdHelper.getInstance(tag).forceShowRewardAd(this, this as LifecycleOwner, object : RewardAdShowCallBack {
        override fun onUserEarnedReward(rewardItem: RewardItem) {
            super.onUserEarnedReward(rewardItem)
            callback(true)
        }


        override fun onAdClose() {
            Log.e(rewardedTag, "onAdClose: ")
            callback(true)
        }

        override fun onAdFailedToShow(adError: AdError) {
            Log.e(rewardedTag, "onAdFailedToShow: ")
            this@showRewardedAd.toast(getString(R.string.something_went_wrong))
        }

    })
}
