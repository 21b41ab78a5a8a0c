/*
 * Base for the app's fragments; it only exposes the shared Firebase Remote Config instance.
 */
package garvira.cellphone.lostdevicetracker.ui

import androidx.fragment.app.Fragment
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig

abstract class BaseFragment : Fragment() {
    /** Remote Config; its defaults are the app's res/xml/remote_config_defaults.xml. */
    fun getRemoteConfig(): FirebaseRemoteConfig = Firebase.remoteConfig
}
