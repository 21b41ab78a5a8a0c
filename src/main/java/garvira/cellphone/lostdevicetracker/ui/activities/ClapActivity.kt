/*
 * Lets the user switch ClapService on and off from one button, and registers itself as the
 * service's ClapListener so a clap callback resets that button. The button state comes from the
 * system's list of running services, both on creation and on each tap: red/Stop means running and
 * app colour/Start means stopped. The listener is a static field on ClapService, held by whichever
 * screen set it last. onCreate and configClap set it, and onDestroy clears it only when it still
 * points here. A native ad is shown only when the device is online and the remote flag allows it.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.app.ActivityManager
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.firebase.remoteconfig.ktx.get
import dagger.hilt.android.AndroidEntryPoint
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.admobAds.showInterBackAfterTime
import garvira.cellphone.lostdevicetracker.ads.NativeAdsExt
import garvira.cellphone.lostdevicetracker.databinding.ActivityClapBinding
import garvira.cellphone.lostdevicetracker.extension.beGone
import garvira.cellphone.lostdevicetracker.extension.changeStatusBarColor
import garvira.cellphone.lostdevicetracker.extension.isNetworkConnected
import garvira.cellphone.lostdevicetracker.extension.toast
import garvira.cellphone.lostdevicetracker.services.ClapService

@AndroidEntryPoint(BaseActivity::class)
class ClapActivity : Hilt_ClapActivity<ActivityClapBinding>(),  ClapService.ClapListener {

    private val remoteConfig = getRemoteConfig()
    override fun getViewBinding() = ActivityClapBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(R.color.white, true)

        // The "native_function" flag is read from remote config. When it is off, or there is no
        // network, the ad container is hidden instead of left empty.
        val isNativeOn: Boolean = remoteConfig["native_function"].asBoolean()
        if (isNetworkConnected() && isNativeOn){

            NativeAdsExt.getInstance(this).loadAndShowNativeAd(this,getString(R.string.native_function),
                "native_function",binding.flAdNative,binding.includeShimmer.shimmerContainerNative,true, true,R.layout.custom_native_layout_1)

        }else{binding.flAdNative.beGone()}


        binding.clapButton.setOnClickListener{configClap()}
        binding.backButtonId.setOnClickListener{
            // Back goes through showInterBackAfterTime with finish as its callback, so closing the
            // screen is left to that helper.
            showInterBackAfterTime("inter_back") {finish()}}

        // Syncs the button with whether ClapService is already running, for example after leaving
        // the screen and returning; either way this screen hears the service's clap.
        ClapService.clapListener = this
        if (isMyServiceRunning(ClapService::class.java)) { serviceStart() }
        else { serviceStop() }
    }

    private fun configClap() {
        if (isMyServiceRunning(ClapService::class.java)) {
            // No confirmation dialog is shown in either direction. The button is switched first,
            // the service call follows, and a toast reports the change.
            serviceStop()
            stopService(Intent(this, ClapService::class.java))
            toast(getString(R.string.clap_stopped))
        }else {
            serviceStart()
            toast(getString(R.string.clap_started))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(Intent(this, ClapService::class.java))
                // Lets the service call onClapped so the button returns to Start (onCreate has
                // set it for every version already).
                ClapService.clapListener = this
                Log.d("clapdebug", "clapDetected: clapLis activity= ${ClapService.clapListener}")
            }else{
                startService(Intent(this, ClapService::class.java))
            }
        }
    }

    private fun isMyServiceRunning(serviceClass: Class<out Any>): Boolean {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    private fun serviceStop() {
        // Clap Service Button
        binding.clapButton.background = getShape(R.color.app_color)
        binding.clapButton.text = getString(R.string.start)
    }

    private fun serviceStart() {
        // Clap Service Button
        binding.clapButton.background = getShape(R.color.red)
        binding.clapButton.text = getString(R.string.stop)
    }

    /**
     * A 10-pixel rounded rectangle in the given colour, built fresh on every state change rather
     * than cached.
     */
    private fun getShape(colorRes: Int): GradientDrawable {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.setColor(ContextCompat.getColor(this, colorRes))
        shape.cornerRadii = floatArrayOf(10f, 10f, 10f, 10f, 10f, 10f, 10f, 10f)
        return shape
    }

    // The service outlives this screen, so a destroyed screen is let go.
    override fun onDestroy() {
        // The identity check keeps the registration in place if another ClapActivity has already
        // replaced this one as listener.
        if (ClapService.clapListener === this) ClapService.clapListener = null
        super.onDestroy()
    }

    /**
     * The clapped value is ignored. Every callback paints the button as stopped without checking
     * the running-services list again.
     */
    override fun onClapped(clapped: Boolean) {
        serviceStop()
    }

}
