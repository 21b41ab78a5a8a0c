/*
 * Drives ChangePinDialog through its three fields and its confirm button on a Robolectric
 * activity. It checks the PIN stored in the base config and the answers passed to the dialog's
 * callback. Both tests show that a rejected entry leaves the stored PIN unchanged and does not
 * call the callback.
 */
package garvira.cellphone.lostdevicetracker

import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import garvira.cellphone.lostdevicetracker.extension.getBaseConfig
import garvira.cellphone.lostdevicetracker.ui.dialogs.ChangePinDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChangePinDialogTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * JUnit makes a new instance for each test, so this list starts empty; the callback's booleans
     * are appended to it.
     */
    private val answers = mutableListOf<Boolean>()

    /** Fills the open dialog's fields and presses confirm. */
    private fun confirm(old: String, new: String, again: String) {
        // The most recently shown dialog, which is the one the test just opened.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edt_password).setText(old)
        dialog.findViewById<EditText>(R.id.edt_new_pin).setText(new)
        dialog.findViewById<EditText>(R.id.edt_confirm_pin).setText(again)
        dialog.findViewById<android.view.View>(R.id.tv_yes).performClick()
    }

    @Test
    fun firstPinMustBeGivenAndTypedTwiceAlike() {
        ChangePinDialog(activity) { answers += it }
        // This entry is rejected because it has no new PIN. The next entry is rejected because its
        // two PINs differ.
        confirm("", "", "")
        confirm("", "1234", "1243")
        assertEquals("", activity.getBaseConfig().userPassword)
        confirm("", "1234", "1234")
        assertEquals("1234", activity.getBaseConfig().userPassword)
        assertEquals(listOf(true), answers)
    }

    @Test
    fun changingThePinAsksForTheOldOne() {
        activity.getBaseConfig().userPassword = "1111"
        ChangePinDialog(activity) { answers += it }
        confirm("2222", "3333", "3333")
        assertEquals("1111", activity.getBaseConfig().userPassword)
        confirm("1111", "3333", "3333")
        assertEquals("3333", activity.getBaseConfig().userPassword)
        assertEquals(listOf(true), answers)
    }
}
