// Stand-in for the ad wrapper's AppResumeAdConfig (no ad server here): the settings are taken and not used.
package com.ads.admob.helper.appoppen

class AppResumeAdConfig(adId: String, supportedClasses: List<Class<*>>, loadAdOnPrepare: Boolean, preTag: String)
