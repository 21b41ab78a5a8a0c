/*
 * Shows the first help page and fills its ad slot with an ad loaded earlier in the application.
 * The view binding is created in onCreateView. onViewCreated then observes nativeHelp1 with the
 * view's lifecycle, handing each ad to a helper built lazily on first use. A null value hides the
 * slot.
 */
package garvira.cellphone.lostdevicetracker.ui.helpScreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ads.admob.helper.adnative.params.NativeAdParam
import garvira.cellphone.lostdevicetracker.MyApplication
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.admobAds.NativeAdUtils
import garvira.cellphone.lostdevicetracker.databinding.FragmentHelp1Binding
import garvira.cellphone.lostdevicetracker.extension.beInvisible
import garvira.cellphone.lostdevicetracker.ui.BaseFragment

/** Help page 1: its text and the ad preloaded into nativeHelp1. */
class HelpFragment1 : BaseFragment() {
    private lateinit var binding: FragmentHelp1Binding

    /**
     * Lazy because it reads binding, requireActivity and getString, which are usable only once the
     * view exists. The first non-null ad emission builds it, and later emissions reuse the same
     * helper.
     */
    private val nativeAdHelper by lazy {
        NativeAdUtils.helperForPreloadedAd(
            requireActivity(),
            binding.flAdNative,
            binding.includeShimmer.shimmerContainerNative,
            getString(R.string.native_intro_1_1),
            R.layout.custom_native_layout_2,
            true,
            true,
            nativeKeyLog = "native_intro_1_1"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHelp1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so emissions stop when the page's view is destroyed and
        // resume for a new view.
        MyApplication.instance?.nativeHelp1?.observe(viewLifecycleOwner) { ad ->
            if (ad != null) {
                nativeAdHelper.requestAds(NativeAdParam.Ready(nativeAd = ad))
            } else {
                binding.flAdNative.beInvisible()
            }
        }
    }

    companion object {
        fun newInstance() = HelpFragment1()
    }
}
