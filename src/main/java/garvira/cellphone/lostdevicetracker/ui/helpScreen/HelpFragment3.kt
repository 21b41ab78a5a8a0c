/*
 * Shows a help page whose layout is inflated into a binding, then feeds a native ad preloaded on
 * the application object into a lazily built helper that fills the page's ad frame. The binding
 * must exist before the helper is first touched, because the helper's lazy initializer reads the
 * frame and shimmer views from it.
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
import garvira.cellphone.lostdevicetracker.databinding.FragmentHelp3Binding
import garvira.cellphone.lostdevicetracker.extension.beInvisible
import garvira.cellphone.lostdevicetracker.ui.BaseFragment

class HelpFragment3 : BaseFragment() {
    private val remoteConfig = getRemoteConfig()
    private lateinit var binding: FragmentHelp3Binding

    /**
     * Built on first use, which happens only inside the observer, after onCreateView has already
     * set the binding.
     */
    private val nativeAdHelperIntro_2 by lazy {
        NativeAdUtils.helperForPreloadedAd(
            requireActivity(),
            binding.flAdNative,
            binding.includeShimmer.shimmerContainerNative,
            getString(R.string.native_intro_1_2),
            R.layout.custom_native_layout_2,
            true,
            true,
            nativeKeyLog = "native_intro_1_2"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false keeps the root unattached, because the fragment manager attaches the
        // returned view itself.
        binding = FragmentHelp3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Show the preloaded native ad when available, otherwise hide its container
        MyApplication.instance?.nativeHelp3?.observe(viewLifecycleOwner) { ad ->
            if (ad != null) {
                nativeAdHelperIntro_2.requestAds(NativeAdParam.Ready(nativeAd = ad))
            } else {
                binding.flAdNative.beInvisible()
            }
        }
    }

    companion object {
        fun newInstance() = HelpFragment3()
    }
}
