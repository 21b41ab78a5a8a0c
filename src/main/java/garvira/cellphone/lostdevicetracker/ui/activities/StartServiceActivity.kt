/*
 * Launches the TextToSpeech service from settings held in the companion object, then finishes
 * right away. The service starts only when both from and notificationTitle are non-empty.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.utils.callAnnounce.TextToSpeech

@AndroidEntryPoint(AppCompatActivity::class)
class StartServiceActivity : Hilt_StartServiceActivity() {

    /**
     * These static fields are the only input; callers must set them before launching the intent
     * from getStartIntent.
     */
    companion object {
        var nameIncluded = false
        var from: String = ""
        var notificationTitle: String = ""
        fun getStartIntent(context: Context): Intent {
            Log.e("CallActivityTESTING", "Call Activity getStartIntent: ")
            val intent = Intent(context, StartServiceActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK lets callers without an activity context start this activity.
            intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                    or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start_service)
        Log.d("myPhoneCallReciver", " StartServiceActivity  OnCreateExecuted")


        if (from.isNotEmpty()) {
            if (notificationTitle.isNotEmpty()) {
                val serviceIntent =
                    Intent(this, TextToSpeech::class.java).putExtra("from", "CallReceiver")

                serviceIntent.putExtra("NotificationTitle", notificationTitle)
                serviceIntent.putExtra("nameIncluded", nameIncluded)
                // From API 26 the service has to be started with startForegroundService, and it
                // must then call startForeground within the system's time limit.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(serviceIntent)
                } else {
                    startService(serviceIntent)
                }
            }
        }

        // Finishes in every case, including when no service was started.
        finish()
    }
}
