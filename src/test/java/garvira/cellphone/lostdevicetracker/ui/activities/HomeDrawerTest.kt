/*
 * Opens Home's drawer and taps each item, checking that the item closes the drawer, asks for a
 * connection, starts the right screen or share chooser, or finishes Home. Home may start settings
 * screens of its own while starting, so nextStarted skips intents whose action is neither null nor
 * the chooser. The drawer moves only when the window draws, so slide draws the window while time
 * passes.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import android.os.Looper
import garvira.cellphone.lostdevicetracker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The drawer's items: home, profile, language, phone location, privacy policy (and its back), share app, exit. */
@RunWith(RobolectricTestRunner::class)
class HomeDrawerTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The next screen started, skipping the settings screens Home's own start may open. */
    private fun nextStarted(): Intent {
        while (true) {
            val next = shadowOf(app).nextStartedActivity
            // Plain screen intents carry no action and sharing goes through the chooser; any other
            // intent is skipped.
            if (next.action == null || next.action == Intent.ACTION_CHOOSER) return next
        }
    }

    /** Lets the drawer's slide run: it moves as the window draws, which Robolectric does only when asked. */
    private fun slide(home: HomeScreenActivity) {
        val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        // Twenty steps of 50 ms give one second of animation, with the window drawn after each
        // step.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            home.window.decorView.draw(canvas)
        }
    }

    @Test
    fun drawerItemsDoWhatTheySay() {
        val home = Robolectric.buildActivity(HomeScreenActivity::class.java).setup().get()
        val drawer = home.binding.darwerId
        home.findViewById<View>(R.id.homeDrawerBtnId).performClick()
        slide(home)
        // The drawer button opens the drawer, and homeDrawerId closes it again.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        home.findViewById<View>(R.id.homeDrawerId).performClick()
        slide(home)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))

        // Offline, profile and phone location first ask for a connection.
        for (item in listOf(R.id.profileDrawerId, R.id.phoneLocationDrawerId)) {
            home.findViewById<View>(item).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            assertEquals(app.getString(R.string.connect_to_internet), dialog.findViewById<TextView>(android.R.id.message).text.toString())
            // Dismissed so that the next item's dialog is the latest one.
            dialog.dismiss()
        }

        home.findViewById<View>(R.id.languageDrawerId).performClick()
        assertEquals(LanguageActivity::class.java.name, nextStarted().component!!.className)

        home.findViewById<View>(R.id.privacyPolicyDrawerId).performClick()
        val policyIntent = nextStarted()
        assertEquals(PrivacyPolicyActivity::class.java.name, policyIntent.component!!.className)
        val policy = Robolectric.buildActivity(PrivacyPolicyActivity::class.java, policyIntent).setup().get()
        policy.findViewById<View>(R.id.back_btn_privacy).performClick()
        // Its back button finishes the privacy screen.
        assertTrue(policy.isFinishing)

        home.findViewById<View>(R.id.shareAppDrawerId).performClick()
        // The chooser carries the actual share intent as its extra.
        val share = nextStarted().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text is the store page for this package.
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", share.getStringExtra(Intent.EXTRA_TEXT))

        home.findViewById<View>(R.id.exitAppDrawerId).performClick()
        // Exit finishes Home.
        assertTrue(home.isFinishing)
    }
}
