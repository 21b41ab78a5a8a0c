/*
 * Checks that only the PIN saved in BaseConfig closes IntruderAlarmActivity: Back leaves the
 * screen open, and the screen reacts to each change of the text field, finishing as soon as the
 * field holds exactly the saved value.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.widget.EditText
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import garvira.cellphone.lostdevicetracker.BaseConfig
import garvira.cellphone.lostdevicetracker.R

/** The alarm screen stays, through Back and wrong PINs, until the saved PIN is typed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IntruderAlarmActivityTest {
    @Test
    fun onlyTheSavedPinClosesTheAlarm() {
        BaseConfig(RuntimeEnvironment.getApplication()).userPassword = "1234"
        val activity = Robolectric.buildActivity(IntruderAlarmActivity::class.java).setup().get()
        val pin = activity.findViewById<EditText>(R.id.edt_password)
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        // A shorter prefix and a wrong PIN of the same length both leave the screen open; only the
        // exact match finishes it.
        pin.setText("123")
        assertFalse(activity.isFinishing)
        pin.setText("1235")
        assertFalse(activity.isFinishing)
        pin.setText("1234")
        assertTrue(activity.isFinishing)
    }
}
