/*
 * Shows a full-screen native ad as an onboarding page, or the page's content layout when the
 * app-wide ad value is null. onViewCreated observes that shared value and hands the first non-null
 * ad to a lazily built helper. It also adds a second view-bound observer and a lifecycle observer
 * at that point. After that, each resume except the first reloads an ad when the network is
 * available, and the result is posted back into the same shared value, so both observers react to
 * it.
 */
package garvira.cellphone.lostdevicetracker.ui.onboarding

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ads.admob.helper.adnative.NativeAdHelper
import com.ads.admob.helper.adnative.params.NativeAdParam
import garvira.cellphone.lostdevicetracker.MyApplication
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.admobAds.NativeAdUtils
import garvira.cellphone.lostdevicetracker.databinding.FragmentNativeFullScreenBinding
import garvira.cellphone.lostdevicetracker.extension.beGone
import garvira.cellphone.lostdevicetracker.extension.beVisible
import garvira.cellphone.lostdevicetracker.extension.isNetworkAvailable
import garvira.cellphone.lostdevicetracker.ui.BaseFragment

class OnBoardingFullScreenAdFrag : BaseFragment() {
    private lateinit var binding: FragmentNativeFullScreenBinding
    /**
     * Set in onAttach and read only by loadNativeAd, which does nothing while it is null.
     */
    private var mContext: Context? = null
    private val remoteConfig = getRemoteConfig()
    private var isLogged = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so the helper and observers that read it must start after this
        // line; they all start from onViewCreated.
        binding = FragmentNativeFullScreenBinding.inflate(inflater, container, false)
        return binding.root

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // A non-null ad goes to the helper as already loaded, and the content layout is hidden. A
        // null ad shows the content layout and hides the ad frame. The observer ends with the view.
        MyApplication.instance?.nativeFullScreenAd?.observe(viewLifecycleOwner) { nativeAd ->
            if (nativeAd != null) {
                Log.d("tutorialNative4", "showNativeAd Tutorial FullScreen")
                binding.dataLyt.beGone()
                nativeAdHelperFullScreen.requestAds(NativeAdParam.Ready(nativeAd))
                // The two observers are added for the first ad only; later ads reach them.
                if (!isAdObserved) {
                    isAdObserved = true
                    showNativeAd()
                    handleFragNativeAdLoading()
                }
            } else {
                Log.d("tutorialNative4", "showNativeAd Tutorial FullScreen is null")
                binding.dataLyt.beVisible()
                binding.flAdNative.beGone()
            }
        }
    }

    /**
     * Built lazily because it reads binding and requireActivity(), which are not ready when the
     * fragment is constructed. Its first access is inside the observer started in onViewCreated.
     */
    private val nativeAdHelperFullScreen: NativeAdHelper by lazy {
        NativeAdUtils.helperForPreloadedAd(
            requireActivity(),
            binding.flAdNative,
            binding.includeShimmer.shimmerContainerNative,
            getString(R.string.native_fullscreen),
            R.layout.custom_native_full_screen,
            true,
            true,
            "native_fullscreen"
        )
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only the first.
        MyApplication.instance?.appResumeAdHelper?.setDisableAppResumeOnScreen()


        if (!isLogged) {
            isLogged = true
        }
    }

    /**
     * Lets the lifecycle observer skip the first RESUMED event, so the ad just shown is not
     * replaced at once.
     */
    var isFirstResume = true
    private var isAdObserved = false
    /**
     * True from the start of a reload until its callback runs; while it is true, resumes return
     * early.
     */
    var isHomeFragNativeAdisLoading: Boolean = false

    // Reloads the native ad whenever the fragment resumes again after its first resume
    private fun handleFragNativeAdLoading() {
        // Registered on the fragment's lifecycle, not the view's, and removed only on destroy.
        // Only ON_RESUME targets RESUMED and only ON_DESTROY targets DESTROYED, so all other
        // events fall through. Example: the user leaves and returns. The first resume only clears
        // isFirstResume. The second resume, with network, sets the flag, shows the frame and calls
        // loadNativeAd.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when {
                    event.targetState == Lifecycle.State.RESUMED -> {
                        if (isHomeFragNativeAdisLoading) {
                            Log.w("tutorialNative4", "onStateChanged: NativeAdisLoading....")
                            return
                        }
                        if (isFirstResume) {
                            isFirstResume = false
                            return
                        }
                        Log.d("tutorialNative4", "onStateChanged: RESUMED loadNativeAd fullSCRNative")
                        // Without network nothing changes and the flag stays false, so the next
                        // resume tries again.
                        if (requireActivity().isNetworkAvailable()) {
                            isHomeFragNativeAdisLoading = true
                            // Shows the frame before any result arrives; a null result hides it
                            // again through both observers.
                            binding.flAdNative.beVisible()
                            loadNativeAd()
                        }
                    }

                    event.targetState == Lifecycle.State.DESTROYED -> {
                        Log.d("tutorialNative4", "onStateChanged: DESTROYED")
                        this@OnBoardingFullScreenAdFrag.lifecycle.removeObserver(this)
                    }
                }
            }
        })
    }

    private fun loadNativeAd() {
        mContext?.let {
            NativeAdUtils.requestAndReturnNative(it, "native_fullscreen", getString(R.string.native_fullscreen))
            { nativeAd ->
                // The reload is over, so a later resume may start the next one.
                isHomeFragNativeAdisLoading = false
                // postValue hands the value to the main thread, so this callback need not run
                // there. Both observers then receive it: the first passes it to the helper, and
                // the second sets visibility.
                MyApplication.instance?.nativeFullScreenAd?.postValue(nativeAd)
            }
        }
    }

    private fun showNativeAd() {
        // For a non-null ad this also makes the ad frame visible, which the first observer does
        // not do.
        MyApplication.instance?.nativeFullScreenAd?.observe(viewLifecycleOwner) { nativeAd ->
            if (nativeAd != null) {
                Log.w("tutorialNative4", "showNativeAd Tutorial FullScreen")
                binding.dataLyt.beGone()
                binding.flAdNative.beVisible()
            } else {
                Log.w("tutorialNative4", "showNativeAd Tutorial FullScreen is null")
                binding.dataLyt.beVisible()
                binding.flAdNative.beGone()
            }
        }
    }

}
