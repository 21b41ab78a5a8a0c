/*
 * Lets the user pick an app language from a list and then either applies it and closes, or on
 * first run applies it and opens onboarding. onCreate sets up three native ads through LiveData on
 * MyApplication: it requests the onboarding ad for the next screen, shows the language ad from a
 * value posted elsewhere, and requests a second language ad that is only shown after the first
 * list tap. The adapter click sets selectedLanguage and codeChanged, and the confirm button reads
 * them. initView must run before initListeners, because the click listener is set on the adapter
 * that initView creates.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.recyclerview.widget.LinearLayoutManager

import com.ads.admob.helper.adnative.params.NativeAdParam
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get

import dagger.hilt.android.AndroidEntryPoint

import garvira.cellphone.lostdevicetracker.MyApplication
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.admobAds.NativeAdUtils
import garvira.cellphone.lostdevicetracker.adopters.LanguagesAdapter
import garvira.cellphone.lostdevicetracker.databinding.ActivityLanguageBinding
import garvira.cellphone.lostdevicetracker.extension.changeLanguage
import garvira.cellphone.lostdevicetracker.extension.changeStatusBarColor
import garvira.cellphone.lostdevicetracker.extension.beGone
import garvira.cellphone.lostdevicetracker.extension.beInvisible
import garvira.cellphone.lostdevicetracker.extension.beVisible
import garvira.cellphone.lostdevicetracker.extension.getBaseConfig
import garvira.cellphone.lostdevicetracker.extension.isNetworkConnected
import garvira.cellphone.lostdevicetracker.extension.toast
import garvira.cellphone.lostdevicetracker.helpers.getLanguagesListSimpleFlags
import garvira.cellphone.lostdevicetracker.helpers.refreshLanguageStrings
import garvira.cellphone.lostdevicetracker.model.LanguageModel
import garvira.cellphone.lostdevicetracker.ui.onboarding.OnBoardingActivity

@AndroidEntryPoint(BaseActivity::class)
class LanguageActivity : Hilt_LanguageActivity<ActivityLanguageBinding>() {
    private val TAG = "LanguageScreen"
    private lateinit var adapter: LanguagesAdapter
    private var languageList: ArrayList<LanguageModel> = arrayListOf()
    private var selectedLanguage = ""
    private var isNativeDupLoaded = false
    private var codeChanged = false
    private val remoteConfig: FirebaseRemoteConfig = getRemoteConfig()

    override fun getViewBinding(): ActivityLanguageBinding {
        return ActivityLanguageBinding.inflate(layoutInflater)
    }

    override fun getTAG(): String {
        return TAG
    }

    /**
     * Both helpers are lazy, so they are built on first use, after binding exists. They render
     * into the same container and shimmer view, with different ad units and layouts.
     */
    private val nativeAdHelperLang by lazy {
        NativeAdUtils.helperForPreloadedAd(
            this,
            binding.flAdNative,
            binding.includeShimmer.shimmerContainerNative,
            getString(R.string.native_language_1_1),
            R.layout.custom_native_layout_3,
            true,
            true,
            "native_language_1_1"
        )
    }
    private val nativeAdHelperLangDup by lazy {
        NativeAdUtils.helperForPreloadedAd(
            this,
            binding.flAdNative,
            binding.includeShimmer.shimmerContainerNative,
            getString(R.string.native_language_1_2),
            R.layout.custom_native_layout_1,
            true,
            true,
            "native_language_1_2"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(R.color.white, true)


        // The onboarding ad is requested only on first run. When the device is offline or the flag
        // is off, null is posted instead, so anything observing nativeIntro_1_1 still receives a
        // value.
        if (!getBaseConfig().introDone) {

            val onboardingEnabled: Boolean =
                remoteConfig["native_intro_1_1"].asBoolean()
            if (isNetworkConnected() && onboardingEnabled) {

                NativeAdUtils.requestAndReturnNative(
                    this,
                    "native_intro_1_1",
                    getString(R.string.native_intro_1_1)
                ) {
                    MyApplication.instance?.nativeIntro_1_1?.postValue(
                        it
                    )
                }
            }else {
                Log.d("TutTAG", "boarding onBoardingEnabled=false")
                MyApplication.instance?.nativeIntro_1_1?.postValue(
                    null
                )
            }
        }



        initView()
        initListeners()

        // When native_language_1_1 is off, neither language ad is shown or requested and the slot
        // is hidden. The duplicate ad is requested only when both flags are on.
        if (remoteConfig["native_language_1_1"].asBoolean()) {
            showNativeAd()

            if (remoteConfig["native_language_1_2"].asBoolean()) {
                NativeAdUtils.requestAndReturnNative(
                    this,
                    "native_language_1_2",
                    getString(R.string.native_language_1_2)
                ) {
                    MyApplication.instance?.nativeLanguageDup?.postValue(
                        it
                    )
                }
            } else {
                // Posting null here means a later observer in showNativeDupAd still receives a
                // value, which it only logs.
                MyApplication.instance?.nativeLanguageDup?.postValue(
                    null
                )
            }
        } else {
            binding.flAdNative.beGone()
        }


    }

    private fun showNativeAd() {
        Log.d("native***", "showNativeAd: ")
        // The observer is bound to this activity's lifecycle and fires on every posted value while
        // the activity is active.
        MyApplication.instance?.nativeLanguage?.observe(this) {
            // A null value means the preload failed, so the ad slot is hidden.
            if (it != null) {
                Log.d("native****", "onNativeAdLoaded: dup showed")
                nativeAdHelperLang.requestAds(NativeAdParam.Ready(it))
            } else {
                Log.d("native****", "onNativeAdLoaded: recreate")
                binding.flAdNative.beGone()
            }
        }
    }

    private fun showNativeDupAd() {
        // This is reached at most once because of the isNativeDupLoaded guard. LiveData hands a
        // newly added observer the latest value, so an ad posted before the tap is still shown.
        MyApplication.instance?.nativeLanguageDup?.observe(this) {
            if (it != null) {
                Log.d("native****", "onNativeAdLoaded: dup showed")
                nativeAdHelperLangDup.requestAds(NativeAdParam.Ready(it))
            } else {
                Log.d("native****", "onNativeAdLoaded: recreate")
            }
        }
    }

    private fun initView() {
        adapter = LanguagesAdapter(this)
        languageList = getLanguagesListSimpleFlags()

        binding.rvLanguages.layoutManager = LinearLayoutManager(this)
        binding.rvLanguages.adapter = adapter
        // This preselects the saved language. A null or empty value leaves selectedLanguage empty,
        // and the confirm button then rejects it with a toast.
        val appLanguage = getBaseConfig().appLanguage
        if (!appLanguage.isNullOrEmpty()) {
            selectedLanguage = appLanguage
        }
        adapter.setItems(languageList)
        // On first run there is no way back, and the confirm button stays invisible until a
        // language is tapped.
        if (!getBaseConfig().introDone) {
            binding.ivBack.beGone()
            binding.ivChecked.beInvisible()
        }
    }

    private fun initListeners() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        adapter.setOnClickListener {
            binding.ivChecked.beVisible()
            selectedLanguage = it.code
            // This is set on every tap, even when the tapped code equals the saved one, so the
            // language is then applied again.
            codeChanged = true
            if (!isNativeDupLoaded) {
                isNativeDupLoaded = true
                showNativeDupAd()
            }
        }



        binding.ivChecked.setOnClickListener {
            if (selectedLanguage.isEmpty()) {
                toast("select Language first!")
                return@setOnClickListener
            }
            // After the intro, the language is applied and strings are refreshed only when a tap
            // happened; otherwise the screen just closes. On first run the app always moves on to
            // onboarding.
            if (getBaseConfig().introDone) {
                if (codeChanged) {
                    changeLanguage(selectedLanguage)
                    finish()
                    refreshLanguageStrings()
                } else {
                    finish()
                }
            } else {
                if (codeChanged) {
                    changeLanguage(selectedLanguage)
                }

                startActivity(Intent(this, OnBoardingActivity::class.java))
                finish()
            }


        }


    }

}
