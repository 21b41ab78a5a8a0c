/*
 * Shows the second help page and fills its ad slot from the application's nativeHelp2 data. The
 * binding is inflated in onCreateView. onViewCreated observes with the view lifecycle, so
 * emissions stop when the view is destroyed. A non-null ad goes to the lazily built helper as a
 * ready ad, and null hides the slot.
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
import garvira.cellphone.lostdevicetracker.databinding.FragmentHelp2Binding
import garvira.cellphone.lostdevicetracker.extension.beInvisible
import garvira.cellphone.lostdevicetracker.ui.BaseFragment

/** Help page 2: its text and the ad preloaded into nativeHelp2. */
class HelpFragment2 : BaseFragment() {
    private lateinit var binding: FragmentHelp2Binding

    /**
     * This helper draws with the media native layout, whereas page one uses
     * custom_native_layout_2. Being lazy, it first reads binding only after onCreateView has set
     * it.
     */
    private val nativeAdHelper by lazy {
        NativeAdUtils.helperForPreloadedAd(
            requireActivity(),
            binding.flAdNative,
            binding.includeShimmer.shimmerContainerNative,
            getString(R.string.native_intro_1_2),
            R.layout.custom_native_admob_media,
            true,
            true,
            nativeKeyLog = "native_intro_1_2"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHelp2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MyApplication.instance?.nativeHelp2?.observe(viewLifecycleOwner) { ad ->
            if (ad != null) {
                // Wraps the preloaded ad as Ready, so the helper displays it rather than loading a
                // new one.
                nativeAdHelper.requestAds(NativeAdParam.Ready(nativeAd = ad))
            } else {
                binding.flAdNative.beInvisible()
            }
        }
    }

    companion object {
        fun newInstance() = HelpFragment2()
    }
}
