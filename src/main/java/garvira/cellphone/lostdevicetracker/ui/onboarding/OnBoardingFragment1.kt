/*
 * Shows the first onboarding page and wires it to app-wide ad state held on MyApplication. When
 * the view is created, it observes a preloaded first native ad and shows it through a lazily built
 * helper, or hides the ad slot if none arrived. It then reads two Remote Config flags and starts
 * loads for the next page's native ad and a fullscreen native ad. Each load posts its result, or
 * null when disabled or offline, into a LiveData on MyApplication for other screens to read.
 */
package garvira.cellphone.lostdevicetracker.ui.onboarding

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ads.admob.helper.adnative.params.NativeAdParam
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig

import garvira.cellphone.lostdevicetracker.MyApplication
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.admobAds.NativeAdUtils
import garvira.cellphone.lostdevicetracker.databinding.FragmentOnBorading1Binding
import garvira.cellphone.lostdevicetracker.extension.beInvisible
import garvira.cellphone.lostdevicetracker.extension.isNetworkConnected
import garvira.cellphone.lostdevicetracker.ui.BaseFragment

class OnBoardingFragment1 : BaseFragment() {
    private lateinit var binding: FragmentOnBorading1Binding
    /**
     * Set in onAttach; the ad loaders skip their request while this is still null.
     */
    private var mContext: Context? = null
    private var isLogged = false
    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOnBorading1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so the app-resume ad setting is re-applied
        // each time this page returns to the foreground.
        MyApplication.instance?.appResumeAdHelper?.setEnableAppResumeOnScreen()
        if (isLogged.not()) {
            isLogged = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding used inside is always inflated when the callback runs.
        MyApplication.instance?.nativeIntro_1_1?.observe(viewLifecycleOwner) { cachedAd ->
            if (cachedAd != null) {
                // First use here creates the lazy helper, which needs binding and the activity to
                // exist.
                nativeAdHelperIntro_1.requestAds(NativeAdParam.Ready(cachedAd))
            } else {
                // A null value means no preloaded ad, so the ad container is hidden instead of
                // left empty.
                binding.flAdNative.beInvisible()
            }
        }
        // Flags come from whatever Remote Config values are active at this moment.
        loadTutorialNative(remoteConfig["native_intro_1_2"].asBoolean())
        loadTutorialNativeFullScrAd(remoteConfig["native_fullscreen"].asBoolean())
    }



    private fun loadTutorialNativeFullScrAd(isEnabled: Boolean) {
        // The request happens only when both online and enabled. If mContext is null in that case,
        // nothing is posted at all.
        if (requireActivity().isNetworkConnected() && isEnabled) {
            if (mContext != null) {
                NativeAdUtils.requestAndReturnNative(
                    mContext!!,
                    "native_fullscreen",
                    getString(R.string.native_fullscreen)
                ) { ad ->
                    MyApplication.instance?.nativeFullScreenAd?.postValue(ad)
                }
            }
        } else {
            Log.d("TutTAGFullScr", "nativeOnBoardingFullScreenAd disabled")
            // Posting null gives observers of the fullscreen ad an explicit empty value.
            MyApplication.instance?.nativeFullScreenAd?.postValue(null)
        }

    }

    private fun loadTutorialNative(isEnabled: Boolean) {
        if (requireActivity().isNetworkConnected() && isEnabled) {
            if (mContext != null) {
                NativeAdUtils.requestAndReturnNative(
                    mContext!!,
                    "native_intro_1_2",
                    getString(R.string.native_intro_1_2)
                ) { ad ->
                    MyApplication.instance?.nativeIntro_1_2?.postValue(ad)
                }
            }
        } else {
            Log.d("TutTAG", "boarding2 disabled")
            // Same null signal as above, for the next onboarding page's ad slot.
            MyApplication.instance?.nativeIntro_1_2?.postValue(null)
        }
    }

    /**
     * Lazy because binding and requireActivity() are only valid after the view exists; it is built
     * once and reused on later observer callbacks.
     */
    private val nativeAdHelperIntro_1 by lazy {
        NativeAdUtils.helperForPreloadedAd(
            requireActivity(),
            binding.flAdNative,
            binding.includeShimmer.shimmerContainerNative,
            getString(R.string.native_intro_1_1),
            R.layout.custom_native_layout_2,
            true,
            true,
            "native_intro_1_1"
        )
    }

}
