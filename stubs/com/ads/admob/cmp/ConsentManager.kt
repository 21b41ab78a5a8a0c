// Stand-in for the ad wrapper's ConsentManager (no consent server here): consent answers at once with no error.
package com.ads.admob.cmp

import android.app.Activity
import com.ads.admob.cmp.interfaces.OnConsentResponse

class ConsentManager private constructor() {
    fun initReleaseConsent(listener: OnConsentResponse) {
        listener.onResponse(null)
    }

    companion object {
        private val instance = ConsentManager()

        fun getInstance(activity: Activity): ConsentManager = instance
    }
}
