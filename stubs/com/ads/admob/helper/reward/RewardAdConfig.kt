// Stand-in for the ad wrapper's RewardAdConfig (no ad server here): the settings are taken and not used.
package com.ads.admob.helper.reward

class RewardAdConfig(adId: String, canReload: Boolean, canShow: Boolean, tagName: String)
