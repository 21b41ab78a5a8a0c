/*
 * Tests HelpActivity's four pages and where its last button leads. readToTheEnd() opens Help with
 * or without the came-from-splash extra and clicks Next three times. It checks that the fourth
 * page shows the get_started label, then clicks it once more. Coming from the splash, the end
 * leads Home; otherwise it only closes. Before the intro is done, it first asks for location and
 * notification-policy access.
 */
package garvira.cellphone.lostdevicetracker.ui.helpScreen

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.ads.nativead.NativeAd
import garvira.cellphone.lostdevicetracker.BaseConfig
import garvira.cellphone.lostdevicetracker.MyApplication
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.ui.activities.HomeScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Four help pages; the end leads Home from the splash, else closes; before the intro it asks first. */
@RunWith(RobolectricTestRunner::class)
class HelpActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * GPS is on in every test, so the location step does not stop on a disabled provider.
     */
    @Before
    fun gpsOn() {
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    private fun readToTheEnd(fromSplash: Boolean): HelpActivity {
        val intent = Intent(app, HelpActivity::class.java).putExtra("IsComingFromSplash", fromSplash)
        val activity = Robolectric.buildActivity(HelpActivity::class.java, intent).setup().get()
        val button = activity.findViewById<TextView>(R.id.btn_next_step)
        // Three clicks move the pager from page 0 to page 3; idling 100 ms after each lets the
        // page change settle.
        repeat(3) {
            button.performClick()
            looper.idleFor(Duration.ofMillis(100))
        }
        assertEquals(3, activity.findViewById<ViewPager2>(R.id.viewPager).currentItem)
        assertEquals(app.getString(R.string.get_started), button.text)
        // This fourth click on the last page ends the help.
        button.performClick()
        looper.idle()
        return activity
    }

    @Test
    fun fromTheSplashTheLastPageLeadsHome() {
        BaseConfig(app).introDone = true
        assertTrue(readToTheEnd(fromSplash = true).isFinishing)
        assertEquals(HomeScreenActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun threeLoadedAdsLeaveTheFourthPageWorking() {
        BaseConfig(app).introDone = true
        // Three native ads are loaded before launch; the fourth page must still work and end the
        // screen.
        MyApplication.instance!!.nativeOnBoardings!!.value = arrayListOf<NativeAd>(object : NativeAd() {}, object : NativeAd() {}, object : NativeAd() {})
        assertTrue(readToTheEnd(fromSplash = false).isFinishing)
    }

    @Test
    fun fromHomeTheLastPageOnlyCloses() {
        BaseConfig(app).introDone = true
        assertTrue(readToTheEnd(fromSplash = false).isFinishing)
        // Opened from Home, the end finishes the screen and starts nothing.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun beforeTheIntroItAsksLocationAndNotificationPolicyFirst() {
        // The intro is not done and location is granted, so the end shows the two permission
        // dialogs before Home.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = readToTheEnd(fromSplash = true)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesId).performClick()
        looper.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesId).performClick()
        // Policy access is granted before the settings screen returns.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationPolicyAccessGranted(true)
        val settings = shadowOf(activity).nextStartedActivityForResult
        // The result is cancelled, yet Home follows, so this step goes by the granted access and
        // not by the result code.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        looper.idle()
        assertTrue(BaseConfig(app).introDone)
        assertEquals(HomeScreenActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
