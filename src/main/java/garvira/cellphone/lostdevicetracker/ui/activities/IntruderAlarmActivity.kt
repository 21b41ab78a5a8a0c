/*
 * Plays a looping siren over a full-screen layout and closes only when the typed text equals the
 * saved PIN. The companion keeps an alarm type in a static field, which setType stores for the
 * next onCreate to log. The player is created in onCreate and released by stopAlarm, both on the
 * PIN path and again in onDestroy.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity

import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.extension.baseConfig

/**
 * Full-screen alarm: raw/siren loops until the user types the PIN saved as
 * BaseConfig.userPassword, then the sound stops and the screen closes.
 */
class IntruderAlarmActivity : AppCompatActivity() {

    companion object {
        /** What raised the alarm; 3 is the anti-pocket service. */
        private var alarmType = 0
        /**
         * The value is shared by all instances and kept until set again. onCreate only logs it.
         */
        fun setType(type: Int) {
            alarmType = type
        }

        fun getStartIntent(context: Context): Intent {
            val intent = Intent(context, IntruderAlarmActivity::class.java)
            // NEW_TASK lets a context that is not an activity, such as a service, start this
            // screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            return intent
        }
    }

    private var mp: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.overlay_alarm_layout)
        Log.d("IntruderAlarmActivity", "alarm type: $alarmType")
        // MediaPlayer.create returns null when the sound cannot be prepared, hence the safe calls.
        mp = MediaPlayer.create(this, R.raw.siren)
        mp?.isLooping = true
        mp?.start()

        findViewById<EditText>(R.id.edt_password).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The whole field is compared on every edit. With PIN 1234, typing 1, 12 and 123 does
            // nothing, and 1234 stops the siren and closes. A null or empty saved PIN never
            // matches.
            override fun afterTextChanged(s: Editable?) {
                val pin = baseConfig.userPassword
                if (!pin.isNullOrEmpty() && s.toString() == pin) {
                    stopAlarm()
                    finish()
                }
            }
        })
    }

    /** Back does not close the alarm; only the PIN does. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
    }

    /**
     * Clearing mp turns a second call into a no-op, as happens when finish after a correct PIN
     * leads to onDestroy.
     */
    private fun stopAlarm() {
        mp?.let {
            it.stop()
            it.release()
        }
        mp = null
    }

    override fun onDestroy() {
        stopAlarm()
        super.onDestroy()
    }
}
