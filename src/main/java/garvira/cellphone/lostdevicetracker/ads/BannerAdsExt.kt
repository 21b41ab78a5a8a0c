/*
 * Builds ad helpers from the com.ads.admob library for screens. The banner method sets up a banner
 * helper, attaches the caller's container and shimmer views and sends a request. The two native
 * methods return helpers preconfigured from string and layout resources, which the caller still
 * has to attach and request. Every helper is bound to ProcessLifecycleOwner rather than to the
 * activity's lifecycle. Both native helpers share this instance's listeners, which only log, and
 * one instance is kept through getInstance.
 */
package garvira.cellphone.lostdevicetracker.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.FrameLayout
import androidx.lifecycle.ProcessLifecycleOwner
import com.ads.admob.data.ContentAd
import com.ads.admob.helper.AdOptionVisibility
import com.ads.admob.helper.adnative.NativeAdConfig
import com.ads.admob.helper.adnative.NativeAdHelper
import com.ads.admob.helper.banner.BannerAdConfig
import com.ads.admob.helper.banner.BannerAdHelper
import com.ads.admob.helper.banner.params.BannerAdParam
import com.ads.admob.listener.NativeAdCallback
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import garvira.cellphone.lostdevicetracker.R

class BannerAdsExt(private val context: Context) {

    /**
     * Creates a fresh BannerAdHelper on every call and keeps no reference to it, so nothing here
     * can later reload or drop that banner. No listener is registered, so load results are not
     * observed. The adId, tagBanner and both flags are copied straight into the config.
     */
    fun loadAndShowBannerAd(
        activity: Activity,
        adId: String,
        tagBanner: String,
        frameLayout: FrameLayout,
        shimmerFrameLayout: ShimmerFrameLayout,
        canShowAds: Boolean,
        canReloadAd: Boolean
    ) {
        Log.d("native***", "loadNativeLFO1Helper: 1")
        val bannerAdConfig = BannerAdConfig(
            adId = adId,
            canShow = canShowAds,
            canReload = canReloadAd,
            tagName = tagBanner
        )
        val bannerAdHelper =
            BannerAdHelper(activity, ProcessLifecycleOwner.get(), bannerAdConfig)

        Log.d("native***", "showNativeAd: 1")
        // Both views are attached before requestAds so they are in place when the request starts.
        bannerAdHelper.setBannerContentView(frameLayout)
        bannerAdHelper.setShimmerLayoutView(shimmerFrameLayout)
        bannerAdHelper.requestAds(BannerAdParam.Request)
    }

    /**
     * Used by every helper from loadNativeLFO1Helper. Each callback only writes a log line, so
     * nothing changes on load, failure or click.
     */
    private val nativeAdListener = object : NativeAdCallback {
        override fun populateNativeAd() {
            Log.d("native***", "populateNativeAd: ")
        }

        override fun onAdLoaded(data: ContentAd) {
            Log.d("native***", "onAdLoaded: ")
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            Log.d("native***", "onAdFailedToLoad: ")
        }

        override fun onAdImpression() {
            Log.d("native***", "onAdImpression: ")
        }

        override fun onAdClicked() {
            Log.d("native***", "onAdClicked: ")
        }

        override fun onAdFailedToShow(adError: AdError) {
            Log.d("native***", "onAdFailedToShow: ")
        }

    }

    /**
     * Same as nativeAdListener, but each log line carries a 2 so the second helper's events can be
     * told apart in logcat.
     */
    private val nativeAdListener2 = object : NativeAdCallback {
        override fun populateNativeAd() {
            Log.d("native***", "populateNativeAd: 2")
        }

        override fun onAdLoaded(data: ContentAd) {
            Log.d("native***", "onAdLoaded: 2")
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            Log.d("native***", "onAdFailedToLoad: 2")
        }

        override fun onAdImpression() {
            Log.d("native***", "onAdImpression: 2")
        }

        override fun onAdClicked() {
            Log.d("native***", "onAdClicked: 2")
        }

        override fun onAdFailedToShow(adError: AdError) {
            Log.d("native***", "onAdFailedToShow: 2")
        }
    }

    /**
     * Returns a helper that has not requested anything yet: the caller must set its content view
     * and call requestAds. canShow and canReloadAdForce are fixed to true whatever the caller's
     * state.
     */
    fun loadNativeLFO1Helper(activity: Activity): NativeAdHelper {
        Log.d("native***", "loadNativeLFO1Helper: 1")
        val adConfig = NativeAdConfig(
            nativeId = activity.getString(R.string.native_language_1_1),
            canShow = true,
            canReloadAdForce = true,
            layoutCustomNative = R.layout.custom_native_layout_3,
            nativeTag = "native_exit"
        )

        val ad = NativeAdHelper(activity, ProcessLifecycleOwner.get(), adConfig)

        Log.d("native***", "showNativeAd: 1")
        ad.setAdVisibility(AdOptionVisibility.INVISIBLE)
        ad.registerAdListener(nativeAdListener)

        return ad
    }

    /**
     * Differs from loadNativeLFO1Helper only in its id string, layout and listener, and uses the
     * same native_exit tag.
     */
    fun loadNativeLFO2Helper(activity: Activity): NativeAdHelper {
        Log.d("native***", "loadNativeLFO2Helper: 2")
        val adConfig = NativeAdConfig(
            nativeId = activity.getString(R.string.native_language_1_2),
            canShow = true,
            canReloadAdForce = true,
            layoutCustomNative = R.layout.custom_native_layout_1,
            nativeTag = "native_exit"
        )

        val ad = NativeAdHelper(activity, ProcessLifecycleOwner.get(), adConfig)

        Log.d("native***", "showNativeAd: 2")
        ad.setAdVisibility(AdOptionVisibility.INVISIBLE)
        ad.registerAdListener(nativeAdListener2)

        return ad
    }


    companion object {
        @Volatile
        private var INSTANCE: BannerAdsExt? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance exists, and
         * the second null check inside synchronized stops two threads from both creating one. Only
         * the first caller's application context is kept, and later context arguments are ignored.
         */
        fun getInstance(context: Context): BannerAdsExt {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: run {
                    val instance = BannerAdsExt(context.applicationContext)
                    INSTANCE = instance
                    instance
                }
            }
        }
    }
}
