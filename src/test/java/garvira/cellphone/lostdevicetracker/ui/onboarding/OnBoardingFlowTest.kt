/*
 * Tests OnBoardingActivity's intro pages and the permission steps after them: location, overlay,
 * then notification-policy access, and finally Home. toTheEnd() clicks Next until the button shows
 * the get_started label, then clicks it and reports how many pages there were. Each step opens a
 * dialog that tapDialog() answers. A step that opens a settings screen is resumed by
 * returnFromSettings(), which sends back a cancelled result, so the step must look at the granted
 * state. Remote config and the loaded ads change how many pages the pager holds. The pages must
 * also behave when the pager drops a fragment and makes it again.
 */
package garvira.cellphone.lostdevicetracker.ui.onboarding

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.ads.admob.data.ContentAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import garvira.cellphone.lostdevicetracker.BaseConfig
import garvira.cellphone.lostdevicetracker.MyApplication
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.ui.activities.HomeScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

/** The intro pages, then the location, overlay and notification-policy steps, then Home. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingFlowTest {
    private val app = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun gpsOn() {
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /**
     * Builds the activity and gives the pager 100 ms to settle on its first page.
     */
    private fun start(): OnBoardingActivity {
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        looper.idleFor(Duration.ofMillis(100))
        return activity
    }

    /** Taps Next until the button turns into "get started", then taps it; returns the pages seen. */
    private fun toTheEnd(activity: OnBoardingActivity): Int {
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        val button = activity.findViewById<TextView>(R.id.btn_next_step)
        while (button.text != app.getString(R.string.get_started)) {
            button.performClick()
            looper.idleFor(Duration.ofMillis(100))
        }
        button.performClick()
        looper.idleFor(Duration.ofMillis(100))
        return pager.currentItem + 1
    }

    /**
     * Answers the newest dialog by clicking one of its views, then runs the work that follows.
     */
    private fun tapDialog(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(id).performClick()
        looper.idle()
    }

    /** The user answers the settings screen the step opened, having granted it or not. */
    private fun returnFromSettings(activity: Activity) {
        val opened = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_CANCELED, null)
        looper.idle()
    }

    @Test
    fun fivePagesThenEachPermissionStepThenHome() {
        val activity = start()
        // The default flow has five pages.
        assertEquals(5, toTheEnd(activity))

        // Yes on the location dialog leads to a permission request; whatever it asked for is
        // granted in the shadow and reported as granted.
        tapDialog(R.id.yesId)
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        // The results array is sized to the request, with one granted entry for each permission
        // asked.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        looper.idle()

        // The overlay dialog opens settings; the grant is set before returning, so the flow moves
        // on.
        tapDialog(R.id.accessOverLay)
        ShadowSettings.setCanDrawOverlays(true)
        returnFromSettings(activity)

        // Then the policy dialog; once its access is granted and the screen returns, the intro is
        // done and Home opens.
        tapDialog(R.id.yesId)
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationPolicyAccessGranted(true)
        returnFromSettings(activity)

        assertTrue(BaseConfig(app).introDone)
        assertEquals(HomeScreenActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun pagesThePagerDropsAndMakesAgainStartAfresh() {
        // One ad object serves both as page 1's intro ad and, later, as the full-screen ad.
        val ad = object : ContentAd() {}
        MyApplication.instance!!.nativeIntro_1_1!!.value = ad
        val activity = start()
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        // Jumping to pages 2 and 4, then back to 0, without smooth scroll makes the pager drop
        // page 0's fragment and create it again.
        for (page in listOf(2, 4, 0)) {
            pager.setCurrentItem(page, false)
            looper.idleFor(Duration.ofMillis(100))
        }
        // Page 1 is made again and its ad goes to its own slot, which the stand-in hides.
        val first = activity.supportFragmentManager.findFragmentByTag("f0")!!.requireView()
        assertEquals(View.GONE, first.findViewById<View>(R.id.flAdNative).visibility)
        // The dropped ad page hears no later ad.
        MyApplication.instance!!.nativeFullScreenAd!!.value = ad
        looper.idle()
        assertEquals(0, pager.currentItem)
    }

    @Test
    fun alreadyGrantedGoesStraightHomeFromThePage4Icon() {
        // With native_fullscreen off, the pager holds only four pages, as checked below.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("native_fullscreen" to false))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationPolicyAccessGranted(true)
        val activity = start()
        // Index 3 is the fourth and last page, where the ask-permission icon sits.
        activity.findViewById<ViewPager2>(R.id.viewPager).currentItem = 3
        looper.idleFor(Duration.ofMillis(100))
        assertEquals(4, activity.findViewById<ViewPager2>(R.id.viewPager).adapter!!.itemCount)
        // Location and policy access are already granted, so the icon marks the intro done and
        // opens Home without any dialog.
        activity.findViewById<android.view.View>(R.id.imv_askPermission).performClick()
        assertTrue(BaseConfig(app).introDone)
        assertEquals(HomeScreenActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun refusedNotificationPolicyAsksAgain() {
        // Location and overlay are already granted, so only the policy step is left to refuse.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        ShadowSettings.setCanDrawOverlays(true)
        val activity = start()
        toTheEnd(activity)
        tapDialog(R.id.yesId)
        val policyDialog = ShadowDialog.getLatestDialog()
        // Yes on the policy dialog opens settings, and the screen returns without the access being
        // granted.
        tapDialog(R.id.yesId)
        returnFromSettings(activity)
        // Refusing brings up a new dialog, not the old one, and the intro stays unfinished.
        assertNotSame(policyDialog, ShadowDialog.getLatestDialog())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(BaseConfig(app).introDone)
    }
}
