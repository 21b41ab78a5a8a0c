// Stand-in for Google Mobile Ads' RewardItem (no ad server here): no reward is ever earned.
package com.google.android.gms.ads.rewarded

interface RewardItem
