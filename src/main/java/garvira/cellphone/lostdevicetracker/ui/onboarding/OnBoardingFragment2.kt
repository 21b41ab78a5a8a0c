/*
 * Shows the second onboarding page. It inflates its layout with view binding and does no ad
 * loading or data work of its own. Each time it resumes, it calls MyApplication's app-resume ad
 * helper, just like the first page.
 */
package garvira.cellphone.lostdevicetracker.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig

import garvira.cellphone.lostdevicetracker.MyApplication
import garvira.cellphone.lostdevicetracker.databinding.FragmentOnBoarding2Binding
import garvira.cellphone.lostdevicetracker.ui.BaseFragment

class OnBoardingFragment2 : BaseFragment() {
    private lateinit var binding: FragmentOnBoarding2Binding
    private var isLogged = false
    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentOnBoarding2Binding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * Called on every return to the foreground, not only the first.
     */
    override fun onResume() {
        super.onResume()
        MyApplication.instance?.appResumeAdHelper?.setEnableAppResumeOnScreen()
        if (isLogged.not()) {
            isLogged = true
        }
    }

    /**
     * Adds no behaviour beyond the base class.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
