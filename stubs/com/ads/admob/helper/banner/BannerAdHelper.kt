// Stand-in for the ad wrapper's BannerAdHelper (no ad server here): every request fails at once and hides the banner slot.
package com.ads.admob.helper.banner

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ads.admob.helper.banner.params.BannerAdParam
import com.facebook.shimmer.ShimmerFrameLayout

class BannerAdHelper(activity: Activity, lifecycleOwner: LifecycleOwner, config: BannerAdConfig) {
    private var contentView: FrameLayout? = null
    private var shimmerView: ShimmerFrameLayout? = null

    fun setBannerContentView(view: FrameLayout) {
        contentView = view
    }

    fun setShimmerLayoutView(view: ShimmerFrameLayout) {
        shimmerView = view
    }

    fun requestAds(param: BannerAdParam) {
        shimmerView?.stopShimmer()
        shimmerView?.visibility = View.GONE
        contentView?.visibility = View.GONE
    }
}
