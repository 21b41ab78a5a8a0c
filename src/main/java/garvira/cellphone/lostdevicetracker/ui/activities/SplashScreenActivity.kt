/*
 * Runs the launch screen: the first onResume fetches remote config, sets an update flag if the
 * remote version is newer than the build, then starts consent, whose response calls startSplash on
 * the UI thread. startSplash asks for notification permission, requests the splash interstitial
 * and app-open ads when remote flags allow, and either shows the interstitial or waits 2.5 s.
 * Navigation to the next screen goes only through startMain, reached from the interstitial
 * callbacks or the delayed handler. App-resume ads are turned off in onCreate and back on in
 * onDestroy, so they stay off for the life of the splash.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.ads.admob.cmp.ConsentManager
import com.ads.admob.cmp.interfaces.OnConsentResponse
import com.ads.admob.data.ContentAd
import com.ads.admob.helper.interstitial.InterstitialAdSplashConfig
import com.ads.admob.helper.interstitial.InterstitialAdSplashHelper
import com.ads.admob.helper.interstitial.params.InterstitialAdParam
import com.ads.admob.listener.InterstitialAdCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.remoteconfig.ktx.get

import dagger.hilt.android.AndroidEntryPoint

import garvira.cellphone.lostdevicetracker.BuildConfig
import garvira.cellphone.lostdevicetracker.MyApplication
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.admobAds.NativeAdUtils
import garvira.cellphone.lostdevicetracker.databinding.ActivityMySplashBinding
import garvira.cellphone.lostdevicetracker.extension.appLaunched
import garvira.cellphone.lostdevicetracker.extension.baseConfig
import garvira.cellphone.lostdevicetracker.extension.changeStatusBarColor
import garvira.cellphone.lostdevicetracker.extension.isNetworkConnected
import garvira.cellphone.lostdevicetracker.extension.setCurrentLocale
import garvira.cellphone.lostdevicetracker.extension.toast
import garvira.cellphone.lostdevicetracker.ui.helpScreen.HelpActivity

@AndroidEntryPoint(BaseActivity::class)
@SuppressLint("CustomSplashScreen")
class SplashScreenActivity : Hilt_SplashScreenActivity<ActivityMySplashBinding>() {
    private var shouldUpdateApp = false
    /**
     * Lazy on purpose: Kotlin initialises properties in declaration order, so an eager call here
     * would register interAdCallBack before its initialiser below had run; the helper is first
     * built inside startSplash.
     */
    private val interAdSplashHelper by lazy { initInterAdSplash() }

    private fun initInterAdSplash(): InterstitialAdSplashHelper {
        // The ad unit id comes from a string resource, and the placement name matches the
        // "inter_splash" remote key that gates every use of this helper.
        val config = InterstitialAdSplashConfig(
            getString(R.string.inter_splash),
            timeOut = 30000,
            timeDelay = 5000,
            showReady = true,
            canShowAds = true,
            canReloadAds = true,
            adPlacement = "inter_splash"
        )
        val interAdHelper = InterstitialAdSplashHelper(this, this, config)
        // The listener is registered before any requestAds call, so the close and next-action
        // events can reach startMain.
        interAdHelper.registerAdListener(interAdCallBack)
        return interAdHelper
    }

    /**
     * Only onNextAction and onAdClose move the user on, both via startMain; every other event just
     * logs, leaving navigation to one of those two.
     */
    private val interAdCallBack = object : InterstitialAdCallback {
        override fun onNextAction() {
            Log.d(interTAG, "onNextAction: ")
            startMain()
        }

        override fun onAdClose() {
            Log.d(interTAG, "onAdClose: ")
            startMain()
        }

        override fun onInterstitialShow() {
            Log.d(interTAG, "onInterstitialShow: ")
        }

        override fun onAdLoaded(data: ContentAd) {
            Log.d(interTAG, "onAdLoaded: ")
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            Log.d(interTAG, "onAdFailedToLoad: ")
        }

        override fun onAdClicked() {
            Log.d(interTAG, "onAdClicked: ")
        }

        override fun onAdFailedToShow(adError: AdError) {
            Log.d(interTAG, "onAdFailedToShow: ")
        }

        override fun onAdImpression() {
            Log.d(interTAG, "onAdImpression: ")
        }
    }

    override fun getViewBinding() = ActivityMySplashBinding.inflate(layoutInflater)

    override fun getTAG(): String {
        return TAG
    }

    private val TAG = "MySplashActivity"
    val interTAG = "inter***"
    private var isFirstRunApp = true
    private val remoteConfig = getRemoteConfig()
    private val consentManager by lazy { ConsentManager.getInstance(this) }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the disable in onCreate, so screens after the splash get app-resume ads again.
        MyApplication.instance?.appResumeAdHelper?.setEnableAppResumeOnScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appLaunched(packageName)
        setCurrentLocale()
        changeStatusBarColor(R.color.white, true)
        // Must pair with the enable in onDestroy; if removed, an app-open ad could be shown over
        // the splash while it is loading.
        MyApplication.instance?.appResumeAdHelper?.setDisableAppResumeOnScreen()

    }

    /**
     * Keeps fetch and consent from restarting on later resumes; it is set only inside the
     * completion listener, not when the fetch starts.
     */
    private var isRemoteConfigFetched = false
    override fun onResume() {
        super.onResume()
        if (!isRemoteConfigFetched) {
            // Passing the activity makes the listener activity-scoped, so the Tasks API drops it
            // when the activity stops.
            remoteConfig.fetchAndActivate().addOnCompleteListener(this) { task ->
                isRemoteConfigFetched = true
                if (task.isSuccessful) {
                    Log.d("splashConfiguration", "Config.Fetch isSuccessful")
                    // For example, a remote value of 12 against a version code of 10 sets
                    // shouldUpdateApp, so startMain opens VersionActivity; 10 against 10 does not.
                    val latestAppVersion = remoteConfig["latest_app_version"].asLong()
                    Log.w("splashConfiguration", "latestAppVersion:$latestAppVersion")
                    // The installed version is the build's version code. A higher remote value
                    // sends the user to VersionActivity.
                    val currentAppVersion = BuildConfig.VERSION_CODE.toLong()
                    Log.w("splashConfiguration", "currentAppVersion:${currentAppVersion}")
                    if (latestAppVersion > currentAppVersion) {
                        Log.w("splashConfiguration", "update App!")
                        shouldUpdateApp = true
                    } else {
                        shouldUpdateApp = false
                        Log.w("splashConfiguration", "don't update App")
                    }
                } else {
                    // On a failed fetch shouldUpdateApp stays false, and the consent step below
                    // still runs.
                    Log.d("splashConfiguration", "Config.Fetch !isSuccessful")
                }
                // Consent runs after both successful and failed fetches, so startup never depends
                // on remote config.
                consentManager.initReleaseConsent(object : OnConsentResponse {
                    override fun onResponse(errorMessage: String?) {
                        // The consent callback may arrive off the main thread; startSplash touches
                        // views, handlers and activity starts, so it is posted to the UI thread.
                        // The error message is ignored, and startSplash runs even when consent
                        // reports an error.
                        runOnUiThread {
                            startSplash()
                        }
                    }

                    override fun onPolicyRequired(isRequired: Boolean) {

                    }
                })
            }
        }

        if (isFirstRunApp) {
            isFirstRunApp = false
        }
    }

    /**
     * Online with inter_splash true, the ad is requested, then shown, and startMain follows from
     * the ad callbacks; online with it false, or any time offline, startMain runs after 2500 ms.
     */
    fun startSplash() {
        handleNotificationPermission { isGranted ->
            if (!isGranted) {
                toast(getString(R.string.post_not_permission_required))
            }
            if (remoteConfig["inter_splash"].asBoolean()) {
                // The Request call here loads the ad early; the ShowAd call further down asks the
                // same helper to display it.
                interAdSplashHelper.requestAds(InterstitialAdParam.Request)
            }
            if (remoteConfig["open_resume"].asBoolean()) {
                MyApplication.instance?.appResumeAdHelper?.requestAppOpenResume()
            }
            if (isNetworkConnected()) {
                if (remoteConfig["native_language_1_1"].asBoolean()) {
                    // The callback is empty and the call does not block, so the log line below
                    // runs at once, not after the native ad loads.
                    loadPreloadingAds {
                    }
                }
                Log.i(TAG, "loadPreloadingAds: complete **************")
                if (remoteConfig["inter_splash"].asBoolean()) {
                    interAdSplashHelper.requestAds(InterstitialAdParam.ShowAd)
                } else {
                    Handler(Looper.getMainLooper()).postDelayed({
                        startMain()
                    }, 2500)
                }
            } else {
                Handler(Looper.getMainLooper()).postDelayed({
                    startMain()
                }, 2500)
            }
        }
    }

    private fun startMain() {
        // The update check wins over the intro state. Every branch calls finish, so Back cannot
        // return to the splash.
        if (shouldUpdateApp) {
            startActivity(Intent(this@SplashScreenActivity, VersionActivity::class.java))
            finish()
        } else {
            // A finished intro leads to HelpActivity with IsComingFromSplash set to true;
            // otherwise the user goes to WelcomeActivity.
            if (baseConfig.introDone) {
                startActivity(
                    Intent(
                        this,
                        HelpActivity::class.java
                    ).putExtra("IsComingFromSplash", true)
                )
                finish()
            } else {
                startActivity(
                    Intent(
                        this,
                        WelcomeActivity::class.java
                    )
                )
                finish()
            }

        }
    }

    /**
     * Preloads the language-screen native ad only while the intro is unfinished and passes it on
     * through MyApplication.nativeLanguage. The callback runs after a 1000 ms delay in that case,
     * and right away when the intro is done.
     */
    private fun loadPreloadingAds(callback: () -> Unit) {
        val isIntroDone = baseConfig.introDone
        if (!isIntroDone) {
            if (remoteConfig["native_language_1_1"].asBoolean()) {
                NativeAdUtils.requestAndReturnNative(
                    this,
                    "native_language_1_1",
                    getString(R.string.native_language_1_1)
                ) { ad ->
                    MyApplication.instance?.nativeLanguage?.postValue(ad)
                }
            } else {
                // Posting null tells observers of nativeLanguage that no ad will arrive.
                MyApplication.instance?.nativeLanguage?.postValue(null)
            }
            Handler(Looper.getMainLooper()).postDelayed({
                callback()
            }, 1000)
        } else {
            callback()
        }
    }
}
