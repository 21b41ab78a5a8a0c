// Stand-in for the ad wrapper's AdmobFactory (no ad server here): init does nothing, every native load fails at once.
package com.ads.admob.admob

import android.app.Application
import android.content.Context
import com.ads.admob.config.LiffUpAdConfig
import com.ads.admob.listener.NativeAdCallback
import com.google.android.gms.ads.LoadAdError

class AdmobFactory private constructor() {
    fun initAdmob(application: Application, config: LiffUpAdConfig) {}

    fun requestNativeAd(context: Context, adId: String, adPlacement: String, callback: NativeAdCallback) {
        callback.onAdFailedToLoad(LoadAdError("No ad server here"))
    }

    companion object {
        @JvmField
        val INSTANCE = AdmobFactory()
    }
}
