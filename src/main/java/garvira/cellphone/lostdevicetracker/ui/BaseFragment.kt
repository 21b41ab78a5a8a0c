package garvira.cellphone.lostdevicetracker.ui

import androidx.fragment.app.Fragment
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig

abstract class BaseFragment : Fragment() {
    fun getRemoteConfig(): FirebaseRemoteConfig = Firebase.remoteConfig
}
