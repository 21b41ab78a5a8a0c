/*
 * Keeps one counter in the private "Prefs" file under FAILED_UNLOCKS_PREFS and reads and rewrites
 * it on every password event. BaseConfig supplies both the arming switch and the limit.
 */
package garvira.cellphone.lostdevicetracker.broadCastReceivers

import android.app.admin.DeviceAdminReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.core.content.ContextCompat

import garvira.cellphone.lostdevicetracker.extension.baseConfig
import garvira.cellphone.lostdevicetracker.extension.getSharedPrefs
import garvira.cellphone.lostdevicetracker.utils.intruderSelfie.CameraService

/**
 * Device admin of the app (lock, wipe, watch-login). Wrong unlocks are counted in prefs; when the
 * intruder alert is armed and the count reaches BaseConfig.numberOfPasswords, CameraService takes
 * a photo and the count starts again. A right unlock clears it.
 */
class AdminPermissionReceiver : DeviceAdminReceiver() {

    @Deprecated("Deprecated in Java")
    override fun onPasswordFailed(context: Context, intent: Intent) {
        val prefs = context.getSharedPrefs()
        // A missing key reads as 0, so the first failure counts as 1. For example, with a limit of
        // 3 the stored count goes 0→1, then 1→2, and the third failure gives 3 and triggers the
        // photo.
        val failed = prefs.getInt(FAILED_UNLOCKS_PREFS, 0) + 1
        Log.d("AdminPermissionReceiver", "failed unlocks: $failed")
        // The test is >= rather than == because failures keep counting while the alert is off.
        // Arming it with 5 stored and a limit of 3 fires on the very next failure, and a limit of
        // 0 or less fires on every failure.
        if (context.baseConfig.isIntruderActive && failed >= context.baseConfig.numberOfPasswords) {
            prefs.edit().putInt(FAILED_UNLOCKS_PREFS, 0).apply()
            val photoIntent = Intent(context, CameraService::class.java).setAction(CameraService.ACTION_TAKE_PHOTO)
            // startForegroundService lets the service start from a receiver while the app is in
            // the background; CameraService must then call startForeground promptly.
            ContextCompat.startForegroundService(context, photoIntent)
        } else {
            prefs.edit().putInt(FAILED_UNLOCKS_PREFS, failed).apply()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onPasswordSucceeded(context: Context, intent: Intent) {
        context.getSharedPrefs().edit().putInt(FAILED_UNLOCKS_PREFS, 0).apply()
    }

    companion object {
        const val FAILED_UNLOCKS_PREFS = "FAILED_UNLOCKS_PREFS"
    }
}
