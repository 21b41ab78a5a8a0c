/*
 * Wraps the com.ads.admob native ad helper for screens. loadAndShowNativeAd builds a config from
 * the caller's ad id, tag, layout and flags, binds a helper to the process lifecycle, attaches the
 * caller's container and shimmer views and requests at once. The two loadNative methods instead
 * return preconfigured helpers that the caller must attach and request itself. All helpers built
 * by the single instance share its two listeners, which only log.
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
import com.ads.admob.helper.adnative.params.NativeAdParam
import com.ads.admob.listener.NativeAdCallback
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import garvira.cellphone.lostdevicetracker.R

class NativeAdsExt(private val context: Context) {

    /**
     * layoutRes becomes layoutCustomNative. A new helper is built on each call and is not
     * returned, so the caller holds no handle to it afterwards.
     */
    fun loadAndShowNativeAd(
        activity: Activity,
        adId: String,
        nativeTag: String,
        frameLayout: FrameLayout,
        shimmerFrameLayout: ShimmerFrameLayout,
        canShowAds: Boolean,
        canReloadAd: Boolean,
        layoutRes: Int,
    ) {
        Log.d("native***", "loadNativeLFO1Helper: 1")
        val adConfig = NativeAdConfig(
            nativeId = adId,
            canShow = canShowAds,
            layoutCustomNative = layoutRes,
            canReloadAdForce = canReloadAd,
            nativeTag = nativeTag,
        )

        val nativeAd = NativeAdHelper(activity, ProcessLifecycleOwner.get(), adConfig)

        Log.d("native***", "showNativeAd: 1")
        // INVISIBLE is set first and then overwritten with GONE after requestAds, so GONE is the
        // last visibility option this helper receives.
        nativeAd.setAdVisibility(AdOptionVisibility.INVISIBLE)
        nativeAd.registerAdListener(nativeAdListener)
        // Container and shimmer are attached before requestAds so both are in place when the
        // request starts.
        nativeAd.setNativeContentView(frameLayout)
        nativeAd.setShimmerLayoutView(shimmerFrameLayout)
        nativeAd.requestAds(NativeAdParam.Request)

        nativeAd.setAdVisibility(AdOptionVisibility.GONE)
    }

    /**
     * One object serves every helper built through loadAndShowNativeAd and loadNativeLFO1Helper.
     * Its callbacks only log and keep no state.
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
     * Used only by loadNativeLFO2Helper. The 2 in each log line separates its events from the
     * first listener's.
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
     * Returns an unrequested helper: the caller sets its content view and calls requestAds.
     * canShow and canReloadAdForce are fixed to true, so the caller's own flags do not apply here.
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
     * Identical to loadNativeLFO1Helper apart from the id string, layout and listener. Both use
     * the native_exit tag.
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
        private var INSTANCE: NativeAdsExt? = null

        /**
         * Double-checked locking: the volatile read avoids the lock once set, and the inner null
         * check stops two threads from each creating an instance. Only the first caller's
         * application context is kept.
         */
        fun getInstance(context: Context): NativeAdsExt {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: run {
                    val instance = NativeAdsExt(context.applicationContext)
                    INSTANCE = instance
                    instance
                }
            }
        }
    }
}
