package garvira.cellphone.lostdevicetracker.ui

import androidx.fragment.app.Fragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import garvira.cellphone.lostdevicetracker.ui.activities.BaseActivity

abstract class BaseFragment : Fragment() {
    fun getRemoteConfig(): FirebaseRemoteConfig = BaseActivity.remoteConfig
}
