/*
 * Loads AdMob interstitial ads and shows them over a blocking loading dialog. The loaders try a
 * high ID first and fall back to a low ID, or use a single ID, and deliver the result once through
 * a listener. The show methods take the ApInterstitialAd holder that a loader filled. Each show
 * puts the dialog up, wires full-screen callbacks, waits a fixed delay and shows the ad only if
 * the activity is still resumed. After the ad closes or fails, two of the show methods reload into
 * the same holder. One instance comes from getInstance, and every call on it shares the single
 * loadingDialog field, so overlapping shows act on whichever dialog was created last.
 */
package garvira.cellphone.lostdevicetracker.admobAds

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import garvira.cellphone.lostdevicetracker.R

class InterstitialAdClass {

    private fun showInterstitialAdLog(message: String) {
        Log.d("InterstitialAdLog", message)
    }

    companion object{
        @Volatile
        private  var instance: InterstitialAdClass ?= null
        /**
         * Double-checked creation: the first read skips the lock once an instance exists. If it is
         * null, the companion object is locked and checked again, so two racing threads still get
         * one instance.
         */
        fun getInstance(): InterstitialAdClass = instance ?: synchronized(this){
            instance ?: InterstitialAdClass().also { instance = it }
        }
    }

    //loading dialog
    private var loadingDialog: Dialog? = null
    private fun showLoadingDialog(activity: Activity) {
        // A new Dialog is built on each call and replaces the field's reference, so
        // dismissLoadingDialog can only reach the most recently created one.
        loadingDialog = Dialog(activity, R.style.AppTheme).apply {
            setContentView(R.layout.dialog_prepair_loading_ads)
        }
        // Non-cancelable, so the back key cannot close the dialog while the ad is being prepared.
        // It goes away only through dismissLoadingDialog.
        loadingDialog?.setCancelable(false)
        if (loadingDialog?.isShowing == false)
            loadingDialog?.show()
    }

    private fun dismissLoadingDialog() {
        // The dialog is dismissed and the reference cleared only while it is showing. If it is not
        // showing, the reference is kept.
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    //load Interstitial
    fun loadHighOrLowInterstitialAd(
        context: Context,
        interAdIdHigh: String,
        interAdIdLow: String,
        loadListener: ((ApInterstitialAd?) -> Unit)? = null
    ) {
        // One holder is created up front so that whichever callback runs writes into the same
        // object. It is a var because the final failure path sets it to null before handing it to
        // the listener.
        var apInterstitialAd: ApInterstitialAd? = ApInterstitialAd()
        showInterstitialAdLogDanish("loadHighOrLowInterstitialAd ...")
        // Requests the high ID first. The listener is invoked once per call: with the holder
        // carrying the high ad, with the holder carrying the low ad, or with null when both
        // requests fail.
        InterstitialAd.load(context, interAdIdHigh,
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    showInterstitialAdLogDanish("loadHighOrLowInterstitialAd: HighAd failed error:$loadAdError")
                    showInterstitialAdLogDanish("loadHighOrLowInterstitialAd: loadLowInterstitialAd ...")
                    // The low-ID request starts only inside the high-ID failure callback, so the
                    // two requests run one after the other, never in parallel.
                    InterstitialAd.load(context, interAdIdLow,
                        AdRequest.Builder().build(),
                        object : InterstitialAdLoadCallback() {
                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                showInterstitialAdLogDanish("LowAd failed error: $loadAdError")
                                // Example: the high ID fails and then the low ID fails, so the
                                // listener receives null rather than an empty holder.
                                apInterstitialAd = null
                                loadListener?.invoke(apInterstitialAd)
                            }

                            override fun onAdLoaded(ad: InterstitialAd) {
                                showInterstitialAdLogDanish("loadHighOrLowInterstitialAd: LowAd successfully loaded")
                                // Only interstitialAd is set on the holder here. Its other
                                // properties keep whatever ApInterstitialAd() gives them.
                                apInterstitialAd?.interstitialAd = ad
                                loadListener?.invoke(apInterstitialAd)
                            }
                        })
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    showInterstitialAdLogDanish("loadHighOrLowInterstitialAd: HighAd successfully loaded")
                    apInterstitialAd?.interstitialAd = ad
                    loadListener?.invoke(apInterstitialAd)
                }
            }
        )
    }

    /**
     * Every method in this class logs through this tag.
     */
    internal fun showInterstitialAdLogDanish(message: String) {
        Log.d("SamInterstitialAdLog", message)
    }

    /**
     * Same high-then-low fallback and the same single listener call as
     * loadHighOrLowInterstitialAd. Only the log text differs.
     */
    fun loadInterSplashPriorityAd(
        context: Context,
        interAdIdHigh: String,
        interAdIdLow: String,
        loadListener: ((ApInterstitialAd?) -> Unit)? = null
    ) {
        var apInterstitialAd: ApInterstitialAd? = ApInterstitialAd()
        showInterstitialAdLogDanish("loadInterSplashPriority ...")
        InterstitialAd.load(context, interAdIdHigh,
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    showInterstitialAdLogDanish("loadInterSplashPriority: HighAd failed error:$loadAdError")
                    showInterstitialAdLogDanish("loadInterSplashPriority: loadLowInterstitialAd ...")
                    InterstitialAd.load(context, interAdIdLow,
                        AdRequest.Builder().build(),
                        object : InterstitialAdLoadCallback() {
                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                showInterstitialAdLogDanish("LowAd failed error: $loadAdError")
                                apInterstitialAd = null
                                loadListener?.invoke(apInterstitialAd)
                            }

                            override fun onAdLoaded(ad: InterstitialAd) {
                                showInterstitialAdLogDanish("loadInterSplashPriority: LowAd successfully loaded")
                                apInterstitialAd?.interstitialAd = ad
                                loadListener?.invoke(apInterstitialAd)
                            }
                        })
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    showInterstitialAdLogDanish("loadInterSplashPriority: HighAd successfully loaded")
                    apInterstitialAd?.interstitialAd = ad
                    loadListener?.invoke(apInterstitialAd)
                }
            }
        )
    }

    /**
     * Outcomes: with no ready holder, successListener fires at once. If the ad is shown and then
     * closed, successListener fires. If showing fails, or the activity is not resumed when the
     * delay ends, failListener fires. This method never reloads an ad.
     */
    fun showInterSplashPriorityAd(
        activity: Activity,
        apInterstitialAd: ApInterstitialAd?,
        successListener: (() -> Unit)? = null,
        failListener: (() -> Unit)? = null
    ) {
        // The ad is shown only when the holder is non-null and its isNotReady is false.
        if (apInterstitialAd != null && !apInterstitialAd.isNotReady) {
            val mInterstitialAd = apInterstitialAd.interstitialAd
            if (mInterstitialAd != null) {
                showInterstitialAdLogDanish("showHighOrLowInterstitialAd: Ad not null, show and set listener...")
                // The dialog goes up before the callback is attached and before the delayed show,
                // so it covers the wait.
                showLoadingDialog(activity)
                mInterstitialAd.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            showInterstitialAdLogDanish("Ad closed by user")
                            setInterstitialAdOnScreen(false)
                            // Clearing the holder's ad means a later show with this same holder
                            // finds no ad at the inner null check.
                            apInterstitialAd.interstitialAd = null
                            //after ad close do this
                            successListener?.invoke()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            showInterstitialAdLogDanish("Ad failed to show")
                            // The showed callback normally removes the dialog, but it never runs
                            // on this path, so the dialog is dismissed here right away.
                            dismissLoadingDialog()
                            failListener?.invoke()
                        }

                        override fun onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent()
                            showInterstitialAdLogDanish("Ad successfully showed")
                            setInterstitialAdOnScreen(true)
                            setIsSplashShowed(true)
                            // The dialog is removed 1500 ms after the ad reports it is on screen,
                            // posted to the main looper.
                            Handler(Looper.getMainLooper()).postDelayed({
                                dismissLoadingDialog()
                            }, 1500)
                        }
                    }
                // Timeline: the dialog appears at 0 ms and show is attempted at 1000 ms. The
                // dialog is dismissed about 1500 ms after the showed callback. Handler() binds to
                // the calling thread's looper. The activity must be an AppCompatActivity, or the
                // cast throws when this block runs.
                Handler().postDelayed({
                    // The ad is shown only while the activity is at least RESUMED. Otherwise the
                    // dialog is dismissed and failListener fires, so the caller goes on.
                    if ((activity as AppCompatActivity).lifecycle.currentState.isAtLeast(
                            Lifecycle.State.RESUMED
                        )
                    ) {
                        showInterstitialAdLogDanish("RESUMED show add...")
                        mInterstitialAd.show(activity)
                    } else {
                        showInterstitialAdLogDanish("not RESUMED show add...")
                        dismissLoadingDialog()
                        failListener?.invoke()
                    }
                }, 1000)
            }
        } else {
            // A missing or unready holder calls successListener, not failListener, so the caller
            // goes on as if the ad had been closed.
            showInterstitialAdLogDanish("showHighOrLowInterstitialAd: ApInterstitialAd is not ready")
            successListener?.invoke()
        }
    }

    //get Interstitial
    fun getInterstitialAds(
        context: Context,
        interAdId: String,
        loadListener: ((ApInterstitialAd?) -> Unit)? = null
    ) {
        // Single-ID version of the holder loader with no fallback. On failure the listener
        // receives null.
        var apInterstitialAd: ApInterstitialAd? = ApInterstitialAd()
        showInterstitialAdLogDanish("getInterstitialAds ...")
        InterstitialAd.load(
            context, interAdId,
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    showInterstitialAdLogDanish("Ad failed to load because $loadAdError")
                    apInterstitialAd = null
                    loadListener?.invoke(apInterstitialAd)
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    showInterstitialAdLogDanish("Ad successfully loaded")
                    apInterstitialAd?.interstitialAd = ad
                    loadListener?.invoke(apInterstitialAd)
                }
            }
        )
    }

    /**
     * Like getInterstitialAds, but the listener gets the raw InterstitialAd, or null on failure,
     * with no holder. forceShowInterstitialAd uses it to reload.
     */
    fun getInterstitialAd(
        context: Context,
        interAdId: String,
        loadListener: ((InterstitialAd?) -> Unit)? = null
    ) {
        showInterstitialAdLogDanish("getInterstitialAds ...")
        InterstitialAd.load(
            context, interAdId,
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    showInterstitialAdLogDanish("Ad failed to load because $loadAdError")
                    loadListener?.invoke(null)
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    showInterstitialAdLogDanish("Ad successfully loaded")
                    loadListener?.invoke(ad)
                }
            }
        )
    }

    // Show Interstitial Ad
    fun showHighOrLowInterstitialAd(
        activity: Activity,
        apInterstitialAd: ApInterstitialAd?,
        closeListener: (() -> Unit)? = null,
        failListener: (() -> Unit)? = null,
        showListener: (() -> Unit)? = null
    ) {
        // Outcomes: if the ad is closed, closeListener fires and then a reload starts. If showing
        // fails, the dialog is dismissed, failListener fires and a reload starts. If the ad is
        // shown, showListener fires. If the activity is not resumed, or the holder or ad is
        // missing, failListener fires without a reload.
        if (apInterstitialAd != null && !apInterstitialAd.isNotReady) {
            val mInterstitialAd = apInterstitialAd.interstitialAd
            if (mInterstitialAd != null) {
                showInterstitialAdLogDanish("showHighOrLowInterstitialAd: Ad not null, show and set listener...")
                showLoadingDialog(activity)
                mInterstitialAd.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            showInterstitialAdLogDanish("Ad closed by user")
                            setInterstitialAdOnScreen(false)
                            //reload interstitial
                            closeListener?.invoke()
                            // The reload reads interAdIdHigh and interAdIdLow from the passed
                            // holder and writes the new ad back into that same holder. If both IDs
                            // fail, null is stored, so callers that keep this holder see the
                            // refreshed state. closeListener has already run, so the caller does
                            // not wait for the reload.
                            loadHighOrLowInterstitialAd(
                                activity,
                                apInterstitialAd.interAdIdHigh,
                                apInterstitialAd.interAdIdLow
                            ){ad->
                                apInterstitialAd.interstitialAd = ad?.interstitialAd
                                showInterstitialAdLogDanish("showHighOrLowInterstitialAd: Reloaded when showed=> ${apInterstitialAd.interstitialAd}")
                            }
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            showInterstitialAdLogDanish("Ad failed to show")
                            dismissLoadingDialog()
                            failListener?.invoke()
                            // A reload also follows a failed show, so the holder gets a fresh ad,
                            // or null, instead of keeping the one that failed.
                            loadHighOrLowInterstitialAd(
                                activity,
                                apInterstitialAd.interAdIdHigh,
                                apInterstitialAd.interAdIdLow
                            ){ad->
                                apInterstitialAd.interstitialAd = ad?.interstitialAd
                                showInterstitialAdLogDanish("showHighOrLowInterstitialAd: Reloaded when failed show=> ${apInterstitialAd.interstitialAd}")
                            }
                        }

                        override fun onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent()
                            showInterstitialAdLogDanish("Ad successfully showed")
                            setInterstitialAdOnScreen(true)
                            // showListener fires immediately, while the dialog stays up for
                            // another 1500 ms.
                            Handler(Looper.getMainLooper()).postDelayed({
                                dismissLoadingDialog()
                            }, 1500)
                            showListener?.invoke()
                        }
                    }
                // Same resumed check as the splash show, but with an 800 ms delay. In the
                // not-resumed branch the ad stays in the holder and no reload starts.
                Handler().postDelayed({
                    if ((activity as AppCompatActivity).lifecycle.currentState.isAtLeast(
                            Lifecycle.State.RESUMED
                        )
                    ) {
                        showInterstitialAdLogDanish("RESUMED show add...")
                        mInterstitialAd.show(activity)
                    } else {
                        showInterstitialAdLogDanish("not RESUMED show add...")
                        dismissLoadingDialog()
                        failListener?.invoke()
                    }
                }, 800)
            } else {
                showInterstitialAdLogDanish("showHighOrLowInterstitialAd: Ad is null ,not showing ...")
                failListener?.invoke()
            }
        } else {
            showInterstitialAdLogDanish("showHighOrLowInterstitialAd: ApInterstitialAd is not ready")
            failListener?.invoke()
        }
    }

    // Force Show Interstitial When call
    fun forceShowInterstitialAd(
        activity: Activity,
        apInterstitialAd: ApInterstitialAd?,
        closeListener: (() -> Unit)? = null,
        failListener: (() -> Unit)? = null,
        showListener: (() -> Unit)? = null
    ) {
        // Same gates, dialog and 800 ms timing as showHighOrLowInterstitialAd. The difference is
        // the reload, which uses the shown ad's own ad unit ID with no high/low fallback.
        if (apInterstitialAd != null && !apInterstitialAd.isNotReady) {
            val mInterstitialAd = apInterstitialAd.interstitialAd
            if (mInterstitialAd != null) {
                showInterstitialAdLogDanish("forceShowInterstitialAd: Ad not null, show and set listener...")
                showLoadingDialog(activity)
                mInterstitialAd.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            showInterstitialAdLogDanish("Ad closed by user")
                            setInterstitialAdOnScreen(false)
                            //reload interstitial
                            closeListener?.invoke()
                            // adUnitId is read from the ad still stored in the holder, before the
                            // reload callback replaces it. If the reload fails, null is stored and
                            // the holder is left with no ad.
                            getInterstitialAd(
                                activity,
                                apInterstitialAd.interstitialAd!!.adUnitId
                            ){ad->
                                apInterstitialAd.interstitialAd = ad
                                showInterstitialAdLogDanish("Reloaded Ad when showed... ${apInterstitialAd.interstitialAd}")
                            }
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            showInterstitialAdLogDanish("Ad failed to show")
                            dismissLoadingDialog()
                            failListener?.invoke()
                            // A failed show reloads the same ad unit ID. Its result overwrites the
                            // holder's ad just as the close path does.
                            getInterstitialAd(
                                activity,
                                apInterstitialAd.interstitialAd!!.adUnitId
                            ){ad->
                                apInterstitialAd.interstitialAd = ad
                                showInterstitialAdLogDanish("Reloaded Ad when failed to show... ${apInterstitialAd.interstitialAd}")
                            }
                        }

                        override fun onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent()
                            showInterstitialAdLogDanish("Ad successfully showed")
                            setInterstitialAdOnScreen(true)
                            Handler(Looper.getMainLooper()).postDelayed({
                                dismissLoadingDialog()
                            }, 1500)
                            showListener?.invoke()
                        }
                    }
                // The cast and resumed check work as in the other show methods. The not-resumed
                // branch dismisses the dialog, calls failListener and leaves the ad in place.
                Handler().postDelayed({
                    if ((activity as AppCompatActivity).lifecycle.currentState.isAtLeast(
                            Lifecycle.State.RESUMED
                        )
                    ) {
                        showInterstitialAdLogDanish("RESUMED show add...")
                        mInterstitialAd.show(activity)
                    } else {
                        showInterstitialAdLogDanish("not RESUMED show add...")
                        dismissLoadingDialog()
                        failListener?.invoke()
                    }
                }, 800)
            } else {
                // The holder passed the readiness check but has no ad, so failListener fires
                // without showing the dialog.
                showInterstitialAdLogDanish("Ad is null , not showing ...")
                failListener?.invoke()
            }
        } else {
            showInterstitialAdLogDanish("forceShowInterstitial: ApInterstitialAd is not ready")
            failListener?.invoke()
        }
    }
}
