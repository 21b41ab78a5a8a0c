/*
 * Whistle-detection control screen that starts and stops DetectionService from one toggle button
 * and keeps that button's colour and label in step with whether the service is running. On
 * creation it may show a native ad, wires the toggle and back buttons, then reads the system's
 * running-service list to set the button's look. Each tap asks the system again rather than
 * keeping a flag, so the screen reflects the real service state even if the service was started or
 * stopped elsewhere.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.app.ActivityManager
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig

import dagger.hilt.android.AndroidEntryPoint

import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.admobAds.showInterBackAfterTime
import garvira.cellphone.lostdevicetracker.ads.NativeAdsExt
import garvira.cellphone.lostdevicetracker.databinding.ActivityWhisleDectorBinding
import garvira.cellphone.lostdevicetracker.extension.changeStatusBarColor
import garvira.cellphone.lostdevicetracker.extension.isNetworkConnected
import garvira.cellphone.lostdevicetracker.extension.toast
import garvira.cellphone.lostdevicetracker.extension.beGone
import garvira.cellphone.lostdevicetracker.utils.WhistleDetection.DetectionService

@AndroidEntryPoint(BaseActivity::class)
class WhisleDetectionActivity : Hilt_WhisleDetectionActivity<ActivityWhisleDectorBinding>() {

    /**
     * Firebase Remote Config instance; only its "native_function" key is read, once in onCreate.
     */
    private val remoteConfig = Firebase.remoteConfig

    override fun getViewBinding(): ActivityWhisleDectorBinding {
        return ActivityWhisleDectorBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(R.color.white, true)
        val showNative = remoteConfig["native_function"].asBoolean()
        // The ad loads only when the remote flag is true and a network is connected; in every
        // other case the ad container is hidden so it takes no space.
        if (this.isNetworkConnected() && showNative) {
            NativeAdsExt.getInstance(this).loadAndShowNativeAd(
                this,
                getString(R.string.native_function),
                "native_function",
                binding.flAdNative,
                binding.includeShimmer.shimmerContainerNative,
                canShowAds = true,
                canReloadAd = true,
                layoutRes = R.layout.custom_native_layout_1
            )
        } else {
            binding.flAdNative.beGone()
        }
        binding.handleWhistleService.setOnClickListener { configWhistle() }
        binding.backButtonId.setOnClickListener {
            // finish is passed as the callback to showInterBackAfterTime under the "inter_back"
            // key, so closing the screen happens through that call rather than directly.
            showInterBackAfterTime(
                "inter_back"
            ) {
                finish()
            }
        }
        // The button's look comes from the live service list rather than saved state, so reopening
        // the screen while the service runs shows Stop.
        if (isMyServiceRunning(DetectionService::class.java)) {
            serviceStart()
        } else {
            serviceStop()
        }
    }

    /**
     * The button is restyled and the toast shown before the stop or start request. From Android O,
     * startForegroundService is required, and the service must then call startForeground within
     * the system time limit.
     */
    private fun configWhistle() {
        if (isMyServiceRunning(DetectionService::class.java)) {
            serviceStop()
            stopService(
                Intent(
                    this,
                    DetectionService::class.java
                )
            )
            toast(getString(R.string.service_stopped))
        } else {
            serviceStart()
            toast(getString(R.string.service_started))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(
                    Intent(
                        this,
                        DetectionService::class.java
                    )
                )
            } else {
                startService(
                    Intent(
                        this,
                        DetectionService::class.java
                    )
                )
            }
        }
    }

    /**
     * The fully qualified class name is compared with each running service's component class name;
     * Int.MAX_VALUE puts no cap on the list. An empty list or no match gives false.
     */
    private fun isMyServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    /**
     * serviceStop and serviceStart change only the button's background and label; the service
     * itself is stopped or started in configWhistle.
     */
    private fun serviceStop() {
        binding.handleWhistleService.background =
            getShape(R.color.app_color)
        binding.handleWhistleService.text = getString(R.string.start)
    }

    private fun serviceStart() {
        binding.handleWhistleService.background = getShape(R.color.red)
        binding.handleWhistleService.text = getString(R.string.stop)
    }

    private fun getShape(
        colorRes: Int
    ): GradientDrawable {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.setColor(ContextCompat.getColor(this, colorRes))
        // The eight values are x and y radius pairs for the four corners, in pixels, so every
        // corner gets a 10 by 10 pixel rounding.
        shape.cornerRadii =
            floatArrayOf(10f, 10f, 10f, 10f, 10f, 10f, 10f, 10f)
        return shape
    }

}
