/*
 * Binds LiffUpAdCallback to ContentAd for rewarded ads and adds three hooks: onUserEarnedReward,
 * which receives the SDK's RewardItem, plus onAdClose and onRewardShow. All eight methods are
 * abstract, so implementers must define each one.
 */
package com.ads.admob.listener

import com.ads.admob.data.ContentAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem

interface RewardAdCallBack : LiffUpAdCallback<ContentAd> {
    override fun onAdLoaded(data: ContentAd)

    override fun onAdFailedToLoad(loadAdError: LoadAdError)

    override fun onAdFailedToShow(adError: AdError)

    override fun onAdImpression()

    override fun onAdClicked()

    fun onUserEarnedReward(rewardItem: RewardItem)
    fun onAdClose()
    fun onRewardShow()
}
