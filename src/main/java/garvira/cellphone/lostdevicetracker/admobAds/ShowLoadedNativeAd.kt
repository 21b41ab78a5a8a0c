/*
 * Replaces whatever the frame holds with a fresh inflation of layout, then calls beVisible on the
 * frame and beGone on the shimmer.
 */
package garvira.cellphone.lostdevicetracker.admobAds

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import garvira.cellphone.lostdevicetracker.extension.beGone
import garvira.cellphone.lostdevicetracker.extension.beVisible

/**
 * Shows an already loaded native ad: inflates the ad layout into the frame and hides the shimmer.
 */
fun showLoadedNoMediaNativeAd(
    context: Context,
    bindingAdNative: FrameLayout,
    shimmer: ShimmerFrameLayout,
    @LayoutRes layout: Int,
    nativeAd: NativeAd
) {
    // The frame is cleared first, so a second call replaces the ad view instead of adding another
    // beside it.
    bindingAdNative.removeAllViews()
    // Inflating with attachToRoot false gives the view the frame's layout params without adding
    // it; addView then adds it once.
    bindingAdNative.addView(LayoutInflater.from(context).inflate(layout, bindingAdNative, false))
    bindingAdNative.beVisible()
    shimmer.beGone()
}
