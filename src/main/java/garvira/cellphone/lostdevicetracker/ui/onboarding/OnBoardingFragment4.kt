/*
 * Shows the fourth onboarding page, where the user asks for a permission and a native ad is
 * displayed. The host activity must implement OnAskPermissionListener. A tap on the permission
 * image marks it checked and forwards the request to the host, which can change the image later
 * through setPermissionSwitch. The ad slot follows the nativePermission holder that
 * OnBoardingFragment3 fills: it shows a ready ad, or hides the slot on null.
 */
package garvira.cellphone.lostdevicetracker.ui.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ads.admob.helper.adnative.NativeAdHelper
import com.ads.admob.helper.adnative.params.NativeAdParam
import garvira.cellphone.lostdevicetracker.MyApplication
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.admobAds.NativeAdUtils
import garvira.cellphone.lostdevicetracker.databinding.FragmentOnBoarding4Binding
import garvira.cellphone.lostdevicetracker.extension.beInvisible
import garvira.cellphone.lostdevicetracker.ui.BaseFragment

class OnBoardingFragment4 : BaseFragment() {

    interface OnAskPermissionListener {
        fun onAskPermission()
    }

    /**
     * Holds the host activity set in onAttach. Permission taps are forwarded only to it.
     */
    private var askPermissionListener: OnAskPermissionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface fails at attach time with
        // ClassCastException, instead of silently dropping taps later.
        if (context is OnAskPermissionListener) {
            askPermissionListener = context
        } else {
            throw ClassCastException("$context must implement OnAskPermissionListener")
        }
    }

    private lateinit var binding: FragmentOnBoarding4Binding

    private val remoteConfig = getRemoteConfig()

    private var isLogged = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnBoarding4Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        MyApplication.instance?.appResumeAdHelper?.setEnableAppResumeOnScreen()
        if (!isLogged) {
            isLogged = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed. A value posted
        // before this page is shown is still delivered, because LiveData gives new observers its
        // latest value.
        MyApplication.instance?.nativePermission?.observe(viewLifecycleOwner) { contentAd ->
            if (contentAd != null) {
                nativeAdHelperPermission.requestAds(NativeAdParam.Ready(contentAd))
            } else {
                binding.flAdNative.beInvisible()
            }
        }

        binding.imvAskPermission.setOnClickListener {
            // The image switches to checked before the host responds. The host can change it
            // afterwards through setPermissionSwitch.
            binding.imvAskPermission.setImageResource(R.drawable.ic_perm_checked)
            askPermissionListener?.onAskPermission()
        }
    }

    private val nativeAdHelperPermission: NativeAdHelper by lazy {
        NativeAdUtils.helperForPreloadedAd(
            requireActivity(),
            binding.flAdNative,
            binding.includeShimmer.shimmerContainerNative,
            getString(R.string.native_permission),
            R.layout.custom_native_layout_4,
            isRefresh = true,
            true,
            "native_permission"
        )
    }

    /**
     * Needs binding from onCreateView. Calling it before the view exists throws for the
     * uninitialised lateinit property.
     */
    fun setPermissionSwitch(value: Boolean) {
        if(value) {
            binding.imvAskPermission.setImageResource(R.drawable.ic_perm_checked)
        } else {
            binding.imvAskPermission.setImageResource(R.drawable.ic_perm_unchecked)
        }
    }
}
