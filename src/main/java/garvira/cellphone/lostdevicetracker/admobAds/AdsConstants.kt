/*
 * Loads interstitial ads per tag and shows them, then resumes the app's flow through a
 * caller-supplied callback. loadInterAd configures and requests an ad on the helper instance for a
 * tag, and the show functions force-show that tag's ad and run the callback from onNextAction or
 * onAdClose. The home and back gates share file-level state: the first call to each skips the ad,
 * and after a gated ad closes, later calls skip it until adIntervalFromFirebase seconds pass. Home
 * and back keep separate timers, so one never delays the other.
 */
package garvira.cellphone.lostdevicetracker.admobAds

import android.app.Activity
import android.content.Context
import android.util.Log

import androidx.lifecycle.LifecycleOwner

import com.ads.admob.data.ContentAd
import com.ads.admob.helper.interstitial.InterstitialAdConfig
import com.ads.admob.helper.interstitial.test.InterstitialAdsHelper
import com.ads.admob.listener.InterstitialAdRequestCallBack
import com.ads.admob.listener.InterstitialAdShowCallBack
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError

import java.util.concurrent.TimeUnit

/**
 * Set by the first showInterHomeAfterTime call, which shows no ad; nothing here resets it, so that
 * skip happens once per process.
 */
private var isFirstTimeAdShown: Boolean = false
private var isFirstTimeAdShownBack: Boolean = false
/**
 * Cooldown length in seconds; nothing in this file changes it from 30.
 */
private var adIntervalFromFirebase: Long = 30
/**
 * Epoch seconds before which showInterHomeAfterTime skips the ad; 0 means no wait yet.
 */
private var delayForNextAd: Long = 0
/**
 * Same as delayForNextAd, but read and written only by the back path.
 */
private var delayForNextAdInterBack: Long = 0
var interTag: String = "interTag**"

const val open_resume_KEY = "open_resume"
const val inter_splash_KEY = "inter_splash"
const val inter_back_function_KEY = "inter_back"
const val inter_find_phone_KEY = "inter_find_phone"
const val native_fullscreen_KEY = "native_fullscreen"
const val native_intro_1_1_KEY = "native_intro_1_1"
const val native_intro_1_2_KEY = "native_intro_1_2"
const val native_language_1_1_KEY = "native_language_1_1"
const val native_language_1_2_KEY = "native_language_1_2"
const val native_permission_KEY = "native_permission"
const val native_home_KEY = "native_home"
const val reward_locked_feature_KEY = "reward_locked_feature"
const val inter_home_KEY = "inter_home"
const val banner_find_phone_KEY = "banner"
const val native_function_KEY = "native_function"
const val latest_app_version_Key = "latest_app_version"


/**
 * Stores the config on the helper instance for tag before requesting, and also passes tag as
 * adPriority. The load result is only logged; nothing here records whether an ad is ready.
 */
fun Context.loadInterAd(tag: String, adId: String, canReload: Boolean, canShow: Boolean) {
    InterstitialAdsHelper.getInstance(tag).setInterstitialAdConfig(
        InterstitialAdConfig(
            adId,
            showBackupAds = canShow,
            tryReloadAds = canReload,
            adPriority = tag
        )
    )

    InterstitialAdsHelper.getInstance(tag)
        .requestInterAds(this, object : InterstitialAdRequestCallBack {

            override fun onAdLoaded(data: ContentAd) {
                Log.e(interTag, "onAdLoaded: ")
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.e(interTag, "onAdFailedToLoad: ${loadAdError.message}")
            }
        })
}

/**
 * Casts the Activity to LifecycleOwner, which throws if it is not one. The callback can run from
 * onNextAction or onAdClose, and only closing starts the home cooldown.
 */
fun Activity.showInterAd(tag: String, callback: () -> Unit) {
    InterstitialAdsHelper.getInstance(tag).forceShowInterstitial(this, this as LifecycleOwner,
        object : InterstitialAdShowCallBack {
            override fun onNextAction() {
                callback()
                Log.e(interTag, "onNextAction: ");
            }

            override fun onAdClose() {
                callback()
                // Example: an ad closed at 1000 s since epoch gives 1030, so
                // showInterHomeAfterTime shows no ad until then.
                delayForNextAd = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + adIntervalFromFirebase
                Log.e(interTag, "onAdClose: ")
            }

            override fun onInterstitialShow() {
                Log.e(interTag, "onInterstitialShow: ")
            }

            override fun onAdClicked() {
                Log.e(interTag, "onAdClicked: ")
            }

            override fun onAdImpression() {
                Log.e(interTag, "onAdImpression: ")
            }

            // Only logged; the callback is not called here.
            override fun onAdFailedToShow(adError: AdError) {
                Log.e(interTag, "onAdFailedToShow:  ${adError.message}")
            }
        }
    )
}

/**
 * Same flow as showInterAd but sets no cooldown, so showing this ad never delays a home ad.
 */
fun Activity.showInterAdFindPhone(tag: String, callback: () -> Unit) {
    InterstitialAdsHelper.getInstance(tag).forceShowInterstitial(this, this as LifecycleOwner,
        object : InterstitialAdShowCallBack {
            override fun onNextAction() {
                callback()
                Log.e(interTag, "onNextAction: ");
            }

            override fun onAdClose() {
                callback()
                Log.e(interTag, "onAdClose: ")
            }

            override fun onInterstitialShow() {
                Log.e(interTag, "onInterstitialShow: ")
            }

            override fun onAdClicked() {
                Log.e(interTag, "onAdClicked: ")
            }

            override fun onAdImpression() {
                Log.e(interTag, "onAdImpression: ")
            }

            override fun onAdFailedToShow(adError: AdError) {
                Log.e(interTag, "onAdFailedToShow:  ${adError.message}")
            }
        }
    )
}

/**
 * Same flow as showInterAd, but closing starts the back cooldown instead of the home one.
 */
fun Activity.showInterAdBack(tag: String, callback: () -> Unit) {
    InterstitialAdsHelper.getInstance(tag).forceShowInterstitial(this, this as LifecycleOwner,
        object : InterstitialAdShowCallBack {
            override fun onNextAction() {
                callback()
                Log.e(interTag, "onNextAction: ");
            }

            override fun onAdClose() {
                callback()
                delayForNextAdInterBack =
                    TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + adIntervalFromFirebase
                Log.e(interTag, "onAdClose: ")
            }

            override fun onInterstitialShow() {
                Log.e(interTag, "onInterstitialShow: ")
            }

            override fun onAdClicked() {

                Log.e(interTag, "onAdClicked: ")
            }

            override fun onAdImpression() {
                Log.e(interTag, "onAdImpression: ")

            }

            override fun onAdFailedToShow(adError: AdError) {
                Log.e(interTag, "onAdFailedToShow:  ${adError.message}")
            }
        }
    )
}

/**
 * First call: sets the flag and runs the callback with no ad. Later calls show the ad once the
 * current time reaches delayForNextAd, else run the callback at once. Example: closed at 1000 s, a
 * call at 1020 s skips the ad, a call at 1030 s shows it.
 */
fun Activity.showInterHomeAfterTime(tag: String, callback: () -> Unit) {
    if (isFirstTimeAdShown) {
        if (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) >= delayForNextAd) {
            showInterAd(tag) {
                callback()
            }
        } else {
            callback()
        }
    } else {
        isFirstTimeAdShown = true
        callback()
    }
}

/**
 * Mirrors showInterHomeAfterTime with the back flag and timer.
 */
fun Activity.showInterBackAfterTime(tag: String, callback: () -> Unit) {
    if (isFirstTimeAdShownBack) {
        if (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) >= delayForNextAdInterBack) {
            showInterAdBack(tag) {
                callback()
            }
        } else {
            callback()
        }
    } else {
        isFirstTimeAdShownBack = true
        callback()
    }
}

/**
 * These tag values equal the matching *_KEY strings above.
 */
const val Tag_native_fullscreen = "native_fullscreen"
const val Tag_native_intro_1_1 = "native_intro_1_1"
const val Tag_native_intro_1_2 = "native_intro_1_2"
const val Tag_native_language_1_1 = "native_language_1_1"
const val Tag_native_language_1_2 = "native_language_1_2"
const val Tag_native_permission = "native_permission"
