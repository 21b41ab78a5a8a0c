// Stand-in for the ad wrapper's LiffUpAdConfig (no ad server here): the settings are taken and not used.
package com.ads.admob.config

class LiffUpAdConfig private constructor() {
    class Builder(adjustConfig: LiffUpAdjustConfig) {
        fun intervalBetweenInterstitial(interval: Long) = this

        fun buildVariantProduce(produce: Boolean) = this

        fun mediationProvider(provider: Int) = this

        fun listTestDevices(devices: ArrayList<String>) = this

        fun build() = LiffUpAdConfig()
    }
}
