/*
 * Creates an AdMob anchored adaptive banner as wide as the screen, starts loading it, and places
 * it in the given FrameLayout only after it loads. getAdSize reads display metrics (real metrics
 * of the context's display from Android 11, resource metrics below that), turns the pixel width
 * into dp, and asks AdSize for a banner fitted to the current orientation. The listener reports
 * LOADED or FAILED to the optional callback.
 */
package garvira.cellphone.lostdevicetracker.admobAds

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.Display
import android.widget.FrameLayout

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

fun showBannerAdmob(
    myView: FrameLayout,
    context: Context,
    bannerId: String,
    adCallBack: ((BannerState) -> Unit)? = null
) {
    val adView = AdView(context).apply {
        adUnitId = bannerId
        adSize = getAdSize(context)
    }
    val adRequest = AdRequest.Builder().build()
    adView.loadAd(adRequest)
    setAdListener(adView, myView) { state ->
        adCallBack?.invoke(state)
    }
}

private fun setAdListener(
    adView: AdView,
    myView: FrameLayout,
    adCallBack: ((BannerState) -> Unit)
) {
    adView.adListener = object : AdListener() {
        override fun onAdLoaded() {
            adCallBack(BannerState.LOADED)
            // Clearing first leaves this banner as the container's only child, replacing whatever
            // it held before.
            myView.removeAllViews()
            myView.addView(adView)
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            // On failure the container is left as it was; only the callback learns of it.
            adCallBack(BannerState.FAILED)
        }
    }
}

private fun getAdSize(context: Context): AdSize {
    val displayMetrics = findRelevantOutMetrics(context)
    // AdSize expects dp, so pixels are divided by density, e.g. 1080 px at density 2.625 gives
    // 411.43, which toInt truncates to 411.
    val adWidth = (displayMetrics.widthPixels.toFloat() / displayMetrics.density).toInt()
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
}

private fun findRelevantOutMetrics(context: Context): DisplayMetrics {
    return if (androidVersionIs11OrAbove())
        getOutMetricsForApiLevel30orAbove(context)
    else getOutMetricsForOtherVersions(context)
}

private fun androidVersionIs11OrAbove(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}

private fun getOutMetricsForApiLevel30orAbove(context: Context): DisplayMetrics {
    // The display can be null; then getRealMetrics is skipped and the metrics are returned
    // unfilled.
    val display: Display? = context.display
    return DisplayMetrics().also { displayMetrics ->
        display?.getRealMetrics(displayMetrics)
    }
}

@Suppress("DEPRECATION")
private fun getOutMetricsForOtherVersions(context: Context): DisplayMetrics {
    return context.resources.displayMetrics
}
