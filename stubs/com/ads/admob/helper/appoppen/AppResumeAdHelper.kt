// Stand-in for the ad wrapper's AppResumeAdHelper (no ad server here): no app-open ad is ever loaded or shown.
package com.ads.admob.helper.appoppen

import android.app.Application
import androidx.lifecycle.LifecycleOwner

class AppResumeAdHelper(application: Application, lifecycleOwner: LifecycleOwner, config: AppResumeAdConfig) {
    fun setEnableAppResumeOnScreen() {}

    fun setDisableAppResumeOnScreen() {}

    fun requestAppOpenResume() {}
}
