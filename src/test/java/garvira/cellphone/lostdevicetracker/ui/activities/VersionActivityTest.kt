/*
 * Tests VersionActivity's two buttons. Update opens the store page for this app's own package.
 * Skip leads to LanguageActivity on a first run or to Help once the intro is done, and it finishes
 * the screen.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.content.Intent
import android.view.View
import garvira.cellphone.lostdevicetracker.BaseConfig
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.ui.helpScreen.HelpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Update opens the store page of this package; Skip goes on by intro state and closes the screen. */
@RunWith(RobolectricTestRunner::class)
class VersionActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Builds a fresh activity and clicks one button on it, so each tap starts from a new screen.
     */
    private fun tap(id: Int): VersionActivity {
        val activity = Robolectric.buildActivity(VersionActivity::class.java).setup().get()
        activity.findViewById<View>(id).performClick()
        return activity
    }

    @Test
    fun updateOpensTheStorePage() {
        tap(R.id.btn_update)
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store URI is built from the running app's package name.
        assertEquals("market://details?id=${app.packageName}", store.dataString)
    }

    @Test
    fun skipGoesToLanguageOnAFirstRunAndToHelpAfterTheIntro() {
        // On a first run, Skip finishes the screen and opens the language screen.
        assertTrue(tap(R.id.btn_skip).isFinishing)
        assertEquals(LanguageActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Once the intro is done, the same button leads to Help with the came-from-splash extra
        // set.
        BaseConfig(app).introDone = true
        tap(R.id.btn_skip)
        val help = shadowOf(app).nextStartedActivity
        assertEquals(HelpActivity::class.java.name, help.component!!.className)
        assertTrue(help.getBooleanExtra("IsComingFromSplash", false))
    }
}
