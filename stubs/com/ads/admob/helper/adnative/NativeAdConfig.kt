// Stand-in for the ad wrapper's NativeAdConfig (no ad server here): the settings are taken and not used.
package com.ads.admob.helper.adnative

class NativeAdConfig(idAd: String, canShowAds: Boolean, canReloadAds: Boolean, layoutId: Int, adPlacement: String) {
    // The second shape the callers use (always with named arguments); its order differs so the JVM signatures differ.
    constructor(nativeId: String, canShow: Boolean, layoutCustomNative: Int, canReloadAdForce: Boolean, nativeTag: String) :
        this(nativeId, canShow, canReloadAdForce, layoutCustomNative, nativeTag)
}
