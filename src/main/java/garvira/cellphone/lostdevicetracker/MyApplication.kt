/*
 * Application subclass that sets up process-wide services when the process starts. It publishes
 * itself through the companion instance, initialises Firebase, creates a high-importance
 * notification channel on Android 8.0 and above, and configures the AdMob wrapper through
 * AdmobFactory. It also holds LiveData slots that carry native ads. The app-open resume helper is
 * built lazily, on first access of appResumeAdHelper, rather than during onCreate.
 */
package garvira.cellphone.lostdevicetracker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Build

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner

import com.ads.admob.admob.AdmobFactory
import com.ads.admob.config.LiffUpAdConfig
import com.ads.admob.config.LiffUpAdjustConfig
import com.ads.admob.data.ContentAd
import com.ads.admob.helper.appoppen.AppResumeAdConfig
import com.ads.admob.helper.appoppen.AppResumeAdHelper
import com.google.android.gms.ads.AdActivity
import com.google.firebase.FirebaseApp

import dagger.hilt.android.HiltAndroidApp

import garvira.cellphone.lostdevicetracker.ui.activities.SplashScreenActivity

/**
 * Hilt generates the Hilt_MyApplication base class from this annotation, and the class must extend
 * it for injection to work.
 */
@HiltAndroidApp(android.app.Application::class)
class MyApplication : Hilt_MyApplication() {
    companion object {
        /**
         * Stays null until onCreate runs, so any code that reads it earlier gets null.
         */
        var instance: MyApplication? = null
        /**
         * Used as the channel ID in onCreate, so notifications posted to this channel must use the
         * same string.
         */
        const val NOTIFICATION_CHANNEL_ID = "NOTIFICATION_CHANNEL_ID"
    }

    /**
     * Each slot starts with a null value, so observers see an ad only after some code sets it.
     */
    var nativeLanguage: MutableLiveData<ContentAd?> = MutableLiveData()
    var nativeLanguageDup: MutableLiveData<ContentAd?> = MutableLiveData()
    var nativeHelp1: MutableLiveData<ContentAd?>? = MutableLiveData()
    var nativeHelp2: MutableLiveData<ContentAd?>? = MutableLiveData()
    var nativeHelp3: MutableLiveData<ContentAd?>? = MutableLiveData()
    var nativeIntro_1_1: MutableLiveData<ContentAd?>? = MutableLiveData()
    var nativeIntro_1_2: MutableLiveData<ContentAd?>? = MutableLiveData()
    var nativeOnBoarding3: MutableLiveData<ContentAd?>? = MutableLiveData()
    var nativePermission: MutableLiveData<ContentAd?>? = MutableLiveData()
    var nativeFullScreenAd: MutableLiveData<ContentAd?>? = MutableLiveData()
    var nativeOnBoardings: MutableLiveData<ArrayList<com.google.android.gms.ads.nativead.NativeAd>?>? = MutableLiveData()


    /**
     * Built on first access, so the helper and its ad loading start only when some code touches
     * this property.
     */
    val appResumeAdHelper by lazy { initAppOpenAd() }

    var intent: Intent? = null

    override fun onCreate() {
        super.onCreate()

        instance = this
        FirebaseApp.initializeApp(this)
        // Notification channels exist only from API 26. Creating one again with an existing ID
        // does not change its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH)
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        // Called last, after instance is assigned, so anything in ad setup that reads
        // MyApplication.instance finds it set.
        initAds()

    }

    /**
     * Takes the resume ad unit from the open_resume string resource and ties the helper to the
     * whole process lifecycle through ProcessLifecycleOwner.
     */
    private fun initAppOpenAd() = AppResumeAdHelper(
        this,
        ProcessLifecycleOwner.get(),
        AppResumeAdConfig(
            getString(R.string.open_resume), supportedClasses = mutableListOf(
                AdActivity::class.java,
                SplashScreenActivity::class.java
            ), loadAdOnPrepare = true,
            preTag = "AppOpen_resume"
        )

    )

    private fun initAds() {
        // The Adjust integration is built with isEnable set to false. The remaining builder values
        // are passed as literals and handed to AdmobFactory unchanged.
        val config = LiffUpAdConfig.Builder(
            adjustConfig = LiffUpAdjustConfig.Build(
                appToken = "",
                isEnable = false
            ).build(),
        ).intervalBetweenInterstitial(
            1000L
        ).buildVariantProduce(
            false
        ).mediationProvider(
            0
        ).listTestDevices(arrayListOf("YOUR_TEST_DEVICE_ID")).build()

        AdmobFactory.INSTANCE.initAdmob(this, config)
    }


}
