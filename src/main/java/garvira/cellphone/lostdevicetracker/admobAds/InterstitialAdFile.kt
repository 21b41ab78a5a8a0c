/*
 * Process-wide flags plus Activity and Context extensions that delegate all ad work to the
 * InterstitialAdClass singleton. In the splash flow, loadInterSplashPriority marks that its load
 * callback has run. showInterSplashPriorityAd shows the ad only while the app is in the
 * foreground, and otherwise reports failure. checkInterSplashPriorityFail retries the show only
 * once loading has answered and the splash is not yet marked shown. The other flags change only
 * through their setters, so callers must keep them current.
 */
package garvira.cellphone.lostdevicetracker.admobAds

import android.app.Activity
import android.content.Context
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * Top-level, so one value is shared by the whole process; nothing in this file reads it except its
 * getter.
 */
private var isInterstitialAdOnScreen = false

fun isInterstitialAdOnScreen(): Boolean {
    return isInterstitialAdOnScreen
}

fun setInterstitialAdOnScreen(value: Boolean) {
    isInterstitialAdOnScreen = value
}

/**
 * Exposed through getTAG so other code can log under the same tag as this file.
 */
private val TAG = "splashTag"
fun getTAG(): String {
    return TAG
}

/**
 * Turned true by loadInterSplashPriority's callback; it is never reset here except through
 * setLoadIsCalled.
 */
private var isLoadIsCalled = false

fun isLoadIsCalled(): Boolean {
    return isLoadIsCalled
}

fun setLoadIsCalled(value: Boolean) {
    isLoadIsCalled = value
}

/**
 * Read by checkInterSplashPriorityFail to avoid showing the splash ad twice; only its setter
 * changes it.
 */
private var IsSplashShowed = false

fun getIsSplashShowed(): Boolean {
    return IsSplashShowed
}

fun setIsSplashShowed(value: Boolean) {
    IsSplashShowed = value
}

/****************************************************************************************************
 **************************************** Start Showing Splash Ad ************************************
 ****************************************************************************************************/

fun Activity.loadInterSplashPriority(
    interAdIdHigh: String,
    interAdIdLow: String,
    successListener: ((ApInterstitialAd?) -> Unit)? = null
) {
    InterstitialAdClass.getInstance().loadInterSplashPriorityAd(
        this,
        interAdIdHigh,
        interAdIdLow
    ) { interstitialAd ->
        isLoadIsCalled = true
        // The flag is set before the listener runs and whether or not an ad (possibly null) came
        // back.
        successListener?.invoke(interstitialAd)
    }
}

fun Activity.showInterSplashPriorityAd(
    interstitialAd: ApInterstitialAd?,
    successListener: (() -> Unit)? = null,
    failListener: (() -> Unit)? = null
) {
    // ProcessLifecycleOwner tracks the app as a whole, so RESUMED means one of its activities is
    // in the foreground; if the app went to the background, the show is skipped and failListener
    // lets the caller move on.
    if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        InterstitialAdClass.getInstance().showInterSplashPriorityAd(
            this,
            interstitialAd,
            successListener,
            failListener
        )
    } else {
        Log.d(TAG, "showHighAdmobInterstitial: !!Lifecycle.State.RESUMED")
        failListener?.invoke()
    }
}

fun Activity.checkInterSplashPriorityFail(
    interstitialAd: ApInterstitialAd?,
    successListener: (() -> Unit)? = null
) {
    if (!isLoadIsCalled) {
        Log.d(TAG, "checkInterSplashPriorityFail: isLoadIsCalled=false")
        // Returns without calling any listener, so the caller gets no callback while loading has
        // not answered.
        return
    }
    if (IsSplashShowed) {
        Log.d("MySplashActivity", "checkInterSplashPriorityFail: IsSplash Showed")

    } else {
        // The same listener is passed as both success and failure handler, so the caller continues
        // the same way either way; unlike showInterSplashPriorityAd, no foreground check is made
        // here.
        InterstitialAdClass.getInstance().showInterSplashPriorityAd(
            this,
            interstitialAd,
            successListener,
            successListener
        )
    }
}

/****************************************************************************************************
 ***************************************** End Showing Splash Ad *************************************
 ****************************************************************************************************/

fun Context.getAdmobInterstitialAd(
    interAdId: String,
    loadListener: ((ApInterstitialAd?) -> Unit)? = null
) {
    InterstitialAdClass.getInstance().getInterstitialAds(this, interAdId) {
        // Forwards the result unchanged, including null.
        loadListener?.invoke(it)
    }
}

fun Activity.forceShowAdmobInterstitialAd(
    interstitialAd: ApInterstitialAd?,
    closeListener: (() -> Unit)? = null,
    failListener: (() -> Unit)? = null,
    showListener: (() -> Unit)? = null
) {
    // No lifecycle check is made before showing; all three listeners are passed straight through.
    InterstitialAdClass.getInstance().forceShowInterstitialAd(
        this,
        interstitialAd,
        closeListener,
        failListener,
        showListener
    )
}

/****************************************************************************************************
 *********************************** Start Showing High/Low Order **********************************
 ****************************************************************************************************/

fun Activity.loadInterstitialPriorityAd(
    interAdIdHigh: String, interAdIdLow: String,
    loadListener: ((ApInterstitialAd?) -> Unit)? = null
) {
    // The listener receives whatever ad the singleton supplies, possibly null.
    InterstitialAdClass.getInstance().loadHighOrLowInterstitialAd(
        this,
        interAdIdHigh,
        interAdIdLow
    ) { interstitialAd ->
        loadListener?.invoke(interstitialAd)
    }
}

fun Activity.showInterstitialPriorityAd(
    interstitialAd: ApInterstitialAd?,
    closeListener: (() -> Unit)? = null,
    failListener: (() -> Unit)? = null,
    showListener: (() -> Unit)? = null
) {
    // Like the forced show, this does no foreground check of its own.
    InterstitialAdClass.getInstance().showHighOrLowInterstitialAd(
        this, interstitialAd,
        closeListener,
        failListener,
        showListener
    );
}

/****************************************************************************************************
 ********************************** End Showing High/Low Order *************************************
 ****************************************************************************************************/
