// Stand-in for the ad wrapper's NativeAdHelper (no ad server here): every request fails at once and hides the ad slot.
package com.ads.admob.helper.adnative

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ads.admob.helper.AdOptionVisibility
import com.ads.admob.helper.adnative.params.NativeAdParam
import com.ads.admob.listener.NativeAdCallback
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.LoadAdError

class NativeAdHelper(activity: Activity, lifecycle: LifecycleOwner, nativeAdConfig: NativeAdConfig) {
    private var contentView: FrameLayout? = null
    private var shimmerView: ShimmerFrameLayout? = null
    private var adVisibility = AdOptionVisibility.GONE
    private var listener: NativeAdCallback? = null

    fun setNativeContentView(view: FrameLayout) {
        contentView = view
    }

    fun setShimmerLayoutView(view: ShimmerFrameLayout) {
        shimmerView = view
    }

    fun setAdVisibility(visibility: AdOptionVisibility) {
        adVisibility = visibility
    }

    fun registerAdListener(callback: NativeAdCallback) {
        listener = callback
    }

    fun requestAds(param: NativeAdParam) {
        shimmerView?.stopShimmer()
        shimmerView?.visibility = View.GONE
        contentView?.visibility = if (adVisibility == AdOptionVisibility.INVISIBLE) View.INVISIBLE else View.GONE
        listener?.onAdFailedToLoad(LoadAdError("No ad server here"))
    }
}
