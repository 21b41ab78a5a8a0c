/*
 * The reward arrives as a Mobile Ads RewardItem, which carries its type and amount; closing and
 * failing to show are separate events.
 */
package com.ads.admob.listener

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.rewarded.RewardItem

/**
 * Events of showing a rewarded ad; each has an empty default, so implementers override only what
 * they need.
 */
interface RewardAdShowCallBack {
    fun onUserEarnedReward(rewardItem: RewardItem) {}

    fun onAdClose() {}

    fun onAdFailedToShow(adError: AdError) {}
}
