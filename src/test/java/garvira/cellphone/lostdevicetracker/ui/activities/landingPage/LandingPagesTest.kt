/*
 * Tests the reward-locked landing pages, LockedActivity and FirstTimeLandingActivity, and how
 * Home's erase button picks among them. page() opens an activity with a Locked_Extra_Type extra
 * naming the feature and runs pending work. The BaseConfig flags for ad unlocks and first-time
 * landings decide which page a feature opens. Home goes to the locked page first, then the
 * first-time landing, then the console.
 */
package garvira.cellphone.lostdevicetracker.ui.activities.landingPage

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.View
import garvira.cellphone.lostdevicetracker.BaseConfig
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.ui.activities.HomeScreenActivity
import garvira.cellphone.lostdevicetracker.ui.activities.IntruderAlertActivity
import garvira.cellphone.lostdevicetracker.ui.activities.PerformActionActivity
import garvira.cellphone.lostdevicetracker.ui.activities.goOnline
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

/** The reward-locked pages for erase, ring and intruder, and Home's way to them. */
@RunWith(RobolectricTestRunner::class)
class LandingPagesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use builds a new BaseConfig on the app context.
     */
    private val config get() = BaseConfig(app)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The Locked_Extra_Type extra picks which feature the page shows.
     */
    private fun <T : Activity> page(cls: Class<T>, type: String) =
        Robolectric.buildActivity(cls, Intent(app, cls).putExtra("Locked_Extra_Type", type)).setup().get().also { idle() }

    private fun View.visible(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun theRewardedAdShowsNothingSoTheFeatureStaysLocked() {
        val locked = page(LockedActivity::class.java, "Ring_Silent_Locked")
        // No rewarded ad is shown here, so Unlock only toasts an error.
        locked.findViewById<View>(R.id.btnUnlockFunction).performClick()
        assertEquals(app.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast())
        // The ring feature's unlock flag stays false, and the locked layout stays visible.
        assertFalse(config.isRingUnlockedByAd)
        assertTrue(locked.window.decorView.visible(R.id.locked_lyt))
        // A page of no known feature closes.
        assertTrue(page(LockedActivity::class.java, "Manage_Devices_Locked").isFinishing)
    }

    @Test
    fun anUnlockedIntruderPageAsksForTheCameraThenOpensTheFeature() {
        // Once unlocked and with the camera granted, the page shows its started layout in place of
        // the locked one.
        config.isIntruderUnlockedByAd = true
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val locked = page(LockedActivity::class.java, "Intruder_Locked")
        assertTrue(locked.window.decorView.visible(R.id.started_lyt))
        // Get Started opens the intruder screen and clears the first-time landing flag.
        locked.findViewById<View>(R.id.btnGetStarted).performClick()
        idle()
        assertEquals(IntruderAlertActivity::class.java.name, shadowOf(locked).nextStartedActivity.component!!.className)
        assertFalse(config.intruderLandingFirstTime)
    }

    @Test
    fun homeLeadsEraseToTheLockedPageThenTheLandingThenTheConsole() {
        // Overlays, GPS and goOnline are set first so that Home can be built and the erase button
        // acted on.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        goOnline()
        val home = Robolectric.buildActivity(HomeScreenActivity::class.java).setup().get()
        // Clicks erase, runs pending work, and returns the activity Home started.
        fun erase(): Intent {
            home.binding.mainLyt.eraseData.performClick()
            idle()
            return shadowOf(home).nextStartedActivity
        }
        // Not yet unlocked, so erase opens the locked page.
        assertEquals(LockedActivity::class.java.name, erase().component!!.className)
        config.isEraseUnlockedByAd = true
        // Unlocked but still on its first visit, so erase opens the landing page, tagged with the
        // erase type.
        val landing = erase()
        assertEquals(FirstTimeLandingActivity::class.java.name, landing.component!!.className)
        assertEquals("Erase_Data_Locked", landing.getStringExtra("Locked_Extra_Type"))
        config.eraseLandingFirstTime = false
        // With the first visit over, erase goes straight to the console.
        assertEquals(PerformActionActivity::class.java.name, erase().component!!.className)
        // EventBus.getDefault() is one process-wide bus, so Home is unregistered by hand because
        // it is never destroyed here.
        EventBus.getDefault().unregister(home)
    }
}
