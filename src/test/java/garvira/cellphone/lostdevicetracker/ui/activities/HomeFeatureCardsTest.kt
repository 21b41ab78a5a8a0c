/*
 * Drives the Home screen under Robolectric and checks what tapping each feature card leads to: the
 * matching activity, a permission dialog, a toast, or the lock screen. GPS is switched on before
 * every test, and openHome builds Home and then empties the queue of activities Home started at
 * launch, so later reads see only what a tap started. tap clicks a card, runs the main looper and
 * returns the next started screen from the app's own package through nextOpened. allowRequested
 * grants the permissions Home last asked for and feeds a granted answer back into Home.
 * Permissions, sensors, the active admin and BaseConfig flags are all set before openHome is
 * called.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.Manifest
import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.LocationManager
import android.os.Looper
import android.view.View
import garvira.cellphone.lostdevicetracker.BaseConfig
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.broadCastReceivers.AdminPermissionReceiver
import garvira.cellphone.lostdevicetracker.ui.activities.landingPage.LockedActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast

/** Each feature card on Home reaches its screen, through the interstitial stand-in and the permission asks. */
@RunWith(RobolectricTestRunner::class)
class HomeFeatureCardsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, so the main looper's shadow is looked up each time it
     * is used.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())
    private lateinit var home: HomeScreenActivity

    @Before
    fun gpsOn() {
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    private fun openHome() {
        home = Robolectric.buildActivity(HomeScreenActivity::class.java).setup().get()
        // The loop body does nothing: each read of nextStartedActivity removes one queued intent,
        // so the loop stops once the queue is empty.
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    /** The next app screen started, skipping system screens. */
    private fun nextOpened(): String? {
        while (true) {
            // Intents with no component or from another package are dropped and the next one is
            // read; the method returns null once the queue runs out.
            val next = shadowOf(app).nextStartedActivity ?: return null
            if (next.component?.packageName == app.packageName) return next.component!!.className
        }
    }

    /** Taps the card and returns the class name of the app screen it opened, if any. */
    private fun tap(id: Int): String? {
        home.findViewById<View>(id).performClick()
        // Runs the work the click posted before the queue is read, so a screen started from a
        // posted runnable is also seen.
        looper.idle()
        return nextOpened()
    }

    /** The user allows the runtime permissions last asked for; the answer comes back as the system sends it. */
    private fun allowRequested() {
        // Assumes Home has asked for permissions since the last call, because the request read
        // here is the most recent one.
        val request = shadowOf(home).lastRequestedPermission
        // The permissions are granted before the answer is delivered, so any permission check Home
        // makes while handling the answer sees them as held.
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        // Builds the result intent the framework returns: the requested names, plus one granted
        // code for each name in the same order.
        val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        // Delivers the answer under the permission-request result key with the request's own code,
        // so Home's permission-result handling runs as it would after a real system dialog.
        shadowOf(home).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer)
        looper.idle()
    }

    /**
     * Registers AdminPermissionReceiver as an active device admin; without it the intruder card
     * only toasts, as the toast test shows.
     */
    private fun adminActive() = shadowOf(app.getSystemService(DevicePolicyManager::class.java))
        .setActiveAdmin(ComponentName(app, AdminPermissionReceiver::class.java))

    @Test
    fun eachCardOpensItsScreen() {
        // Every runtime permission the cards need is granted up front, so no card stops at a
        // permission dialog.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA)
        // Adding a rotation-vector sensor lets the compass card open; without one the card only
        // shows a toast.
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR))
        adminActive()
        // The intruder feature is marked unlocked and its first-time landing is turned off, so its
        // card opens IntruderAlertActivity instead of the lock screen.
        BaseConfig(app).isIntruderUnlockedByAd = true
        BaseConfig(app).intruderLandingFirstTime = false
        openHome()
        // Each tap reads only the next queued screen, so each assertion checks the screen that its
        // own card opened.
        assertEquals(CompassViewActivity::class.java.name, tap(R.id.compassId))
        assertEquals(WhisleDetectionActivity::class.java.name, tap(R.id.whistle))
        assertEquals(ClapActivity::class.java.name, tap(R.id.clapPhone))
        assertEquals(CallAnnouncerActivity::class.java.name, tap(R.id.callAnnouncer))
        assertEquals(TrackMeActivity::class.java.name, tap(R.id.gpsTracker))
        assertEquals(IntruderAlertActivity::class.java.name, tap(R.id.intruderSelfie))
    }

    @Test
    fun microphoneContactsPhoneStateAndLocationAreAskedFirst() {
        openHome()
        // Without RECORD_AUDIO the whistle card starts nothing and first shows a dialog; its yes
        // button triggers the system request.
        assertEquals(null, tap(R.id.whistle))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesId).performClick()
        looper.idle()
        // Whistle detection asks for the microphone alone.
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), shadowOf(home).lastRequestedPermission.requestedPermissions.toList())
        allowRequested()
        // After the grant, Home goes on to the card's screen without a second tap.
        assertEquals(WhisleDetectionActivity::class.java.name, nextOpened())

        assertEquals(null, tap(R.id.callAnnouncer))
        // The call announcer uses a fragment dialog tagged "permission Dialog" that has one button
        // per permission; each button makes its own request, and each answer is delivered before
        // the next button is pressed.
        val asks = home.supportFragmentManager.findFragmentByTag("permission Dialog")!!.requireView()
        asks.findViewById<View>(R.id.btnAllowreadContacts).performClick()
        allowRequested()
        asks.findViewById<View>(R.id.btnAllowReadPhnState).performClick()
        allowRequested()
        // The announcer opens only after both contacts and phone state have been granted.
        assertEquals(CallAnnouncerActivity::class.java.name, nextOpened())

        assertEquals(null, tap(R.id.gpsTracker))
        // The GPS tracker's dialog confirms with tv_yes, not yesId.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_yes).performClick()
        allowRequested()
        assertEquals(TrackMeActivity::class.java.name, nextOpened())
    }

    @Test
    fun compassWithoutSensorAndIntruderWithoutAdminOnlyToast() {
        openHome()
        // No rotation-vector sensor was added, so the compass card starts nothing and shows only
        // the sensor toast.
        assertEquals(null, tap(R.id.compassId))
        assertEquals(app.getString(R.string.sensor_support_issue), ShadowToast.getTextOfLatestToast())
        // With no active admin, the intruder card shows a toast instead of opening anything.
        assertEquals(null, tap(R.id.intruderSelfie))
        assertEquals(app.getString(R.string.enable_admin_permission), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun lockedIntruderOpensTheLockScreen() {
        adminActive()
        openHome()
        // Clicked directly instead of through tap, because nextOpened would use up the intent and
        // this test needs to read its extras.
        home.findViewById<View>(R.id.intruderSelfie).performClick()
        val locked = shadowOf(app).nextStartedActivity
        // The admin is active but the feature was never unlocked, so Home sends the user to
        // LockedActivity with the intruder lock type as an extra.
        assertEquals(LockedActivity::class.java.name, locked.component!!.className)
        assertEquals("Intruder_Locked", locked.getStringExtra("Locked_Extra_Type"))
    }
}
