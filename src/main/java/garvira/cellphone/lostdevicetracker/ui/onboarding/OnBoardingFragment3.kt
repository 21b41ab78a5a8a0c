/*
 * Shows the third onboarding page, fills its native ad slot from the application-wide
 * nativeIntro_1_2 holder, and prepares the ad for the next page. The observer in onViewCreated
 * passes a ready ad to the lazily built helper, or hides the slot when the value is null.
 * loadTutorialNative then publishes either a newly requested ad or null to nativePermission, which
 * OnBoardingFragment4 observes to fill its own slot.
 */
package garvira.cellphone.lostdevicetracker.ui.onboarding

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ads.admob.helper.adnative.NativeAdHelper
import com.ads.admob.helper.adnative.params.NativeAdParam
import com.google.firebase.remoteconfig.ktx.get
import garvira.cellphone.lostdevicetracker.MyApplication
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.admobAds.NativeAdUtils
import garvira.cellphone.lostdevicetracker.databinding.FragmentOnBoarding3Binding
import garvira.cellphone.lostdevicetracker.extension.beInvisible
import garvira.cellphone.lostdevicetracker.extension.isNetworkConnected
import garvira.cellphone.lostdevicetracker.ui.BaseFragment

class OnBoardingFragment3 : BaseFragment() {

    private lateinit var binding: FragmentOnBoarding3Binding

    /**
     * Obtained when the fragment is constructed. Its native_permission flag decides whether the
     * next page's ad is requested at all.
     */
    private val remoteConfig = getRemoteConfig()

    private var isLogged = false

    /**
     * Kept from onAttach so loadTutorialNative can pass a context to the ad request. While it is
     * null, that request is skipped without posting anything.
     */
    private var mContext: Context? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentOnBoarding3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so this call repeats each time the page comes
        // back to the foreground.
        MyApplication.instance?.appResumeAdHelper?.setEnableAppResumeOnScreen()
        if (!isLogged) {
            isLogged = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        MyApplication.instance?.nativeIntro_1_2?.observe(viewLifecycleOwner) { contentAd ->
            if (contentAd != null) {
                nativeAdHelperIntro_2.requestAds(NativeAdParam.Ready(contentAd))
            } else {
                // A null value means there is no preloaded ad, so the slot is hidden instead of
                // left waiting.
                binding.flAdNative.beInvisible()
            }
        }
        // Runs after the observer above is registered. When the flag is false, null is posted so
        // the next page hides its slot.
        loadTutorialNative(remoteConfig["native_permission"].asBoolean())

    }

    /**
     * Built on first access, which happens inside the observer after onCreateView, so binding is
     * already set. Any earlier access would throw for the uninitialised lateinit binding.
     */
    private val nativeAdHelperIntro_2: NativeAdHelper by lazy {
        NativeAdUtils.helperForPreloadedAd(
            requireActivity(),
            binding.flAdNative,
            binding.includeShimmer.shimmerContainerNative,
            getString(R.string.native_intro_1_2),
            R.layout.custom_native_layout_2,
            isRefresh = true,
            true,
            "native_intro_1_2"
        )
    }

    // Preloads the native ad for the permission page, or publishes null when it is disabled or offline
    private fun loadTutorialNative(isEnabled: Boolean) {

        // Both conditions must hold. For example, the flag is true but the device is offline: the
        // else branch runs and posts null.
        if (requireActivity().isNetworkConnected() && isEnabled) {
            mContext?.let {
                // postValue can be called from any thread and delivers the value on the main
                // thread, where OnBoardingFragment4's observer receives it.
                NativeAdUtils.requestAndReturnNative(
                    it,
                    "native_permission",
                    getString(R.string.native_permission)
                ) { contentAd ->
                    MyApplication.instance?.nativePermission?.postValue(contentAd)
                }
            }
        } else {
            Log.d("TutTAG", "boarding4 disabled")
            MyApplication.instance?.nativePermission?.postValue(null)
        }
    }

}
