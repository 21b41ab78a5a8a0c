/*
 * Tests that WelcomeActivity's Continue does nothing until a card is picked, and then opens
 * LanguageActivity.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.view.View
import garvira.cellphone.lostdevicetracker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Continue does nothing until one of the two cards is picked, then opens the language screen. */
@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {
    @Test
    fun aCardMustBePickedBeforeContinue() {
        val app = RuntimeEnvironment.getApplication()
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // With no card picked, Continue starts nothing and leaves the screen open.
        welcome.findViewById<View>(R.id.cvContinue).performClick()
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(welcome.isFinishing)

        // Picking the time-saving card is enough to let Continue go on.
        welcome.findViewById<View>(R.id.cvTimeSaving).performClick()
        welcome.findViewById<View>(R.id.cvContinue).performClick()
        assertEquals(LanguageActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
