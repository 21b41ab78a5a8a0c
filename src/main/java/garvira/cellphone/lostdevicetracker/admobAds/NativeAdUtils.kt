/*
 * Wraps a native-ad request API in plain Kotlin callbacks and builds helpers that bind a native ad
 * to a container and a shimmer placeholder. helperForPreloadedAd only configures and returns a
 * NativeAdHelper and starts no request itself. Every request function goes through
 * AdmobFactory.INSTANCE.requestNativeAd with an anonymous NativeAdCallback, turning its load,
 * failure, impression and click events into lambdas. requestNativeAlternate chains two requests so
 * a second ad unit is tried only after the first fails, and requestLFO1Alternate runs that chain
 * only when a caller-supplied check passes. The object keeps no state between calls.
 */
package garvira.cellphone.lostdevicetracker.admobAds

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ads.admob.admob.AdmobFactory
import com.ads.admob.data.ContentAd
import com.ads.admob.helper.adnative.NativeAdConfig
import com.ads.admob.helper.adnative.NativeAdHelper
import com.ads.admob.listener.NativeAdCallback
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError

object NativeAdUtils {
    private const val TAG = "nativeUtils***"
    fun helperForPreloadedAd(activity: Activity,
        frameLayout: FrameLayout,
        shimmerFrameLayout: ShimmerFrameLayout,
        idAd: String,
        layoutRes: Int,
        isRefresh: Boolean,
        canReloadAds: Boolean,
        nativeKeyLog: String
    ): NativeAdHelper {
        // Create a config for your native add
        val nativeAdConfig =
            NativeAdConfig(
                idAd,
                canShowAds = isRefresh,
                canReloadAds = canReloadAds,
                layoutId = layoutRes,
                adPlacement = nativeKeyLog
            )
        // The unchecked `as` cast throws ClassCastException when the passed Activity does not
        // implement LifecycleOwner, so callers must pass a lifecycle-aware activity.
        val nativeAdHelper = NativeAdHelper(
            activity = activity,
            lifecycle = activity as LifecycleOwner,
            nativeAdConfig = nativeAdConfig
        )
        // Both views are attached before returning, so the caller receives a helper that is
        // already bound to its container and placeholder.
        nativeAdHelper.setNativeContentView(frameLayout)
        nativeAdHelper.setShimmerLayoutView(shimmerFrameLayout)
        return nativeAdHelper
    }


    /**
     * Reports the outcome through one nullable lambda: the loaded ContentAd on success, null on
     * load failure. Callers tell success from failure only by the null check. Show-failure,
     * impression and click events are ignored.
     */
    fun requestAndReturnNative(
        context: Context,
        tagAd: String,
        idAd: String,
        returnNativeAd: (ContentAd?) -> Unit
    ) {
        Log.d(TAG, "requestNative")
        AdmobFactory.INSTANCE.requestNativeAd(
            context,
            idAd,
            tagAd,
            object : NativeAdCallback {

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    returnNativeAd.invoke(null)
                    Log.e(TAG, "$tagAd: onAdFailedToLoad")
                }

                override fun onAdFailedToShow(adError: AdError) {

                }

                override fun onAdImpression() {
                }

                override fun onAdClicked() {
                }

                override fun onAdLoaded(data: ContentAd) {
                    Log.d(TAG, "$tagAd :onAdLoaded")
                    returnNativeAd.invoke(data)
                }

                override fun populateNativeAd() {
                }
            }
        )
    }


    /**
     * tagAd in requestAndReturnNative and adPlacement here fill the same third argument of
     * requestNativeAd. onAdImpression defaults to a no-op, so callers may omit it.
     */
    internal fun requestNativeAd(
        context: Context,
        idAd: String,
        layoutNativeAd: Int,
        onAdLoaded: ((ContentAd) -> Unit),
        onFailedToLoad: (() -> Unit),
        onAdImpression: (() -> Unit) = {},
        onClick: (() -> Unit),
        adPlacement: String
    ) {
        AdmobFactory.INSTANCE.requestNativeAd(
            context,
            idAd,
            adPlacement, object : NativeAdCallback {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    onFailedToLoad.invoke()
                }

                override fun onAdFailedToShow(adError: AdError) {

                }

                override fun onAdImpression() {
                    onAdImpression.invoke()
                }

                override fun onAdClicked() {
                    onClick.invoke()
                }

                override fun onAdLoaded(data: ContentAd) {
                    onAdLoaded.invoke(data)
                }

                override fun populateNativeAd() {
                }
            }
        )
    }


    /**
     * Example: if the priority unit fails and the all-price unit loads, onAdLoaded runs once with
     * the all-price ad and onFailedToLoad never runs. onFailedToLoad fires only when both units
     * fail. The impression and click handlers are shared by both requests, so they cannot show
     * which unit produced the event.
     */
    private fun requestNativeAlternate(
        context: Context,
        idAdPriorityAd: String,
        idAdAllPrice: String,
        layoutNativeAd: Int,
        onAdLoaded: ((ContentAd) -> Unit),
        onFailedToLoad: (() -> Unit),
        onAdImpression: (() -> Unit) = {},
        onClick: (() -> Unit),
        adPlacementPriority: String,
        adPlacement: String
    ) {
        requestNativeAd(
            context,
            idAdPriorityAd,
            layoutNativeAd,
            { nativeAd ->
                Log.d(TAG, "requestNativeAlternate: Priority Loaded  $idAdPriorityAd")
                onAdLoaded.invoke(nativeAd)
            },
            {
                Log.d(TAG, "requestNativeAlternate: Priority Failed To Load ")
                // The fallback request starts only inside the priority failure callback, so the
                // two requests never run at the same time. It also uses the non-priority placement
                // name.
                requestNativeAd(
                    context,
                    idAdAllPrice,
                    layoutNativeAd,
                    { nativeAd ->
                        Log.d(TAG, "requestNativeAlternate: All price loaded $idAdAllPrice")
                        onAdLoaded.invoke(nativeAd)
                    },
                    {
                        Log.d(TAG, "requestNativeAlternate: All price Failed To Load ")
                        onFailedToLoad.invoke()
                    },
                    onAdImpression = onAdImpression,
                    onClick = onClick,
                    adPlacement = adPlacement
                )
            },
            onAdImpression = onAdImpression,
            onClick = onClick,
            adPlacement = adPlacementPriority
        )
    }

    fun requestLFO1Alternate(
        context: Context,
        idAdPriorityAd: String,
        idAdAllPrice: String,
        layoutNativeAd: Int,
        requestValid :(()->Boolean)
    ) {
        // requestValid is evaluated once, before any request. When it returns false, only an error
        // is logged and no ad is requested.
        if(requestValid.invoke()){
            Log.d(TAG, "requestLFO1Alternate ")
            // The four positional lambdas map in order to onAdLoaded, onFailedToLoad,
            // onAdImpression and onClick. The two strings are the priority and fallback placement
            // names.
            requestNativeAlternate(
                context,
                idAdPriorityAd,
                idAdAllPrice,
                layoutNativeAd,
                {},
                {},
                {

                },
                {},
                "native_lfo1_priority",
                "native_lfo1"
            )
        }else{
            Log.e(TAG, "requestLFO1Alternate: invalid", )
        }

    }

}
