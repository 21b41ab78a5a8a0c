/*
 * Tests where SplashScreenActivity routes after its delay. splashLeadsTo() builds the splash,
 * advances the main looper by three seconds so the delayed routing runs, and returns the class of
 * the first activity started. Intro state and the remote-config version decide between Welcome,
 * Help and VersionActivity. A denied notification permission only shows a toast, and the routing
 * still follows after its delay.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import garvira.cellphone.lostdevicetracker.BaseConfig
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.ui.helpScreen.HelpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The splash reads the config defaults, asks for notifications, then routes by version and intro state. */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun splashLeadsTo(): Class<*>? {
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Returns null if the splash started nothing within those three seconds.
        return shadowOf(app).nextStartedActivity?.component?.className?.let { Class.forName(it) }
    }

    @Test
    fun firstRunCountsTheLaunchAndOpensWelcome() {
        goOnline()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertEquals(WelcomeActivity::class.java, splashLeadsTo())
        // The first launch stores a run count of 1 under mm_app_run_count in the "Prefs" file.
        assertEquals(1, app.getSharedPreferences("Prefs", Context.MODE_PRIVATE).getInt("mm_app_run_count", 0))
    }

    @Test
    fun returningUserSeesHelpFromSplashAndANewerVersionWinsOverIt() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Once the intro is done, the splash leads to Help and marks that it came from the splash.
        BaseConfig(app).introDone = true
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val help = shadowOf(app).nextStartedActivity
        assertEquals(HelpActivity::class.java.name, help.component!!.className)
        assertTrue(help.getBooleanExtra("IsComingFromSplash", false))

        // Setting this default makes a second splash choose VersionActivity over Help.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("latest_app_version" to 47L))
        assertEquals(VersionActivity::class.java, splashLeadsTo())
    }

    @Test
    fun deniedNotificationsOnlyToastAndOfflineWaitsTheDelay() {
        // No active network, so the splash runs its offline path.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Notifications were not granted in this test, so the splash asks for exactly that one
        // permission.
        val request = shadowOf(splash).lastRequestedPermission
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions.single())
        // A denial only brings a toast; it does not stop the routing.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(app.getString(R.string.post_not_permission_required), ShadowToast.getTextOfLatestToast())
        // After 2000 ms the only start is the permission request itself, and nothing follows it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).nextStartedActivity.action)
        assertNull(shadowOf(app).nextStartedActivity)
        // 600 ms later Welcome has opened, so the offline delay ends between 2000 and 2600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(WelcomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
