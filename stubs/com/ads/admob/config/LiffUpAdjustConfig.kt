// Stand-in for the ad wrapper's LiffUpAdjustConfig (no attribution server here): the settings are taken and not used.
package com.ads.admob.config

class LiffUpAdjustConfig private constructor() {
    class Build(appToken: String, isEnable: Boolean) {
        fun build() = LiffUpAdjustConfig()
    }
}
