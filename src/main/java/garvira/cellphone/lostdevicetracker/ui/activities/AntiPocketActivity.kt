/*
 * Shows a toggle button that starts or stops PocketService, and keeps the button's colour and
 * label matched to whether that service is running. On creation the running state is read from the
 * system and painted onto the button. Each tap reads that state again, so the button never depends
 * on a stored flag. Stopping happens at once, while starting first goes through
 * AntiPocketAlertDialog and goes ahead only when its callback reports true.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.app.ActivityManager
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.databinding.ActivityAntiPocketBinding
import garvira.cellphone.lostdevicetracker.extension.changeStatusBarColor
import garvira.cellphone.lostdevicetracker.services.PocketService
import garvira.cellphone.lostdevicetracker.ui.BaseClass
import garvira.cellphone.lostdevicetracker.ui.dialogs.AntiPocketAlertDialog

class AntiPocketActivity : BaseClass<ActivityAntiPocketBinding>() {

    private val remoteConfig = getRemoteConfig()

    override fun getViewBinding() = ActivityAntiPocketBinding.inflate(layoutInflater)



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(R.color.white, true)

        initViews()
        handleClicks()
    }

    private fun initViews() {
        // This runs on every creation, so coming back to the screen after the service was started
        // still shows Stop.
        if (isMyServiceRunning(PocketService::class.java)) {
            serviceStart()
        } else {
            serviceStop()
        }
    }

    private fun handleClicks() {
        binding.backButtonId.setOnClickListener{finish()}
        binding.handleWhistleService.setOnClickListener {
            configAntiPocket()
        }
    }

    private fun configAntiPocket() {
        if (isMyServiceRunning(PocketService::class.java)) {
            serviceStop()
            stopService(Intent(this, PocketService::class.java))
        } else {
            // If the dialog's callback gets false, nothing changes: the button stays on Start and
            // no service is started.
            AntiPocketAlertDialog(this){
                if (it) {
                    serviceStart()
                    // From API 26 the service is launched with startForegroundService; older
                    // versions use the plain startService call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(Intent(this, PocketService::class.java))
                    }else{
                        startService(Intent(this, PocketService::class.java))
                    }
                }
            }
        }
    }

    private fun serviceStop() {
        // Anti-pocket Service Button
        binding.handleWhistleService.background = getShape(R.color.app_color)
        binding.handleWhistleService.text = getString(R.string.start)
    }

    private fun serviceStart() {
        // Anti-pocket Service Button
        binding.handleWhistleService.background = getShape(R.color.red)
        binding.handleWhistleService.text = getString(R.string.stop)
    }

    private fun getShape(colorRes: Int): GradientDrawable {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.setColor(ContextCompat.getColor(this, colorRes))
        // The eight values are x/y radius pairs for the four corners, in pixels, so every corner
        // is rounded by 10.
        shape.cornerRadii = floatArrayOf(10f, 10f, 10f, 10f, 10f, 10f, 10f, 10f)
        return shape
    }

    private fun isMyServiceRunning(serviceClass: Class<out Any>): Boolean {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // Int.MAX_VALUE removes any cap on how many entries come back. The match is on the fully
        // qualified class name, so a class with the same simple name in another package does not
        // count.
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }
}
