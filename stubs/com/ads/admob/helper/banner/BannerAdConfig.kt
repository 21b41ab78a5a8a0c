// Stand-in for the ad wrapper's BannerAdConfig (no ad server here): the settings are taken and not used.
package com.ads.admob.helper.banner

class BannerAdConfig(adId: String, canShow: Boolean, canReload: Boolean, tagName: String)
