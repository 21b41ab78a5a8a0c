/*
 * Builds HomeScreenActivity under Robolectric and checks what it shows on start: the device name
 * and icon, a map marker and camera at the current or cached location, the looked-up address, and
 * the lock badges on features already unlocked. It also walks the start-up gate, where a
 * device-admin dialog comes first, then notification-policy access, with a request for location
 * permission when it is missing. GPS is enabled before each test, and network state, permissions,
 * the last known location and BaseConfig values are set before the activity is built. googleMapOf
 * reaches the map inside its fragment, settle gives background work time to post back, and
 * OneAddressGeocoder replaces the geocoder with one fixed answer.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import garvira.cellphone.lostdevicetracker.BaseConfig
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.broadCastReceivers.AdminPermissionReceiver
import garvira.cellphone.lostdevicetracker.extension.deviceName
import garvira.cellphone.lostdevicetracker.helpers.getDeviceIcon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** Home's device card and map and the admin / notification-policy / location gate at its start. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun gpsOn() {
        // Every test starts with the GPS provider enabled, so Home's location check passes and
        // only the admin and permission steps vary.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /**
     * The helper relies on the map callback having run before getMapAsync returns; if it has not,
     * map is still null and the !! throws.
     */
    private fun googleMapOf(home: HomeScreenActivity): GoogleMap {
        var map: GoogleMap? = null
        (home.supportFragmentManager.findFragmentById(R.id.google_map_fragment) as SupportMapFragment).getMapAsync { map = it }
        return map!!
    }

    /** Lets the address lookup finish on its background thread and post back. */
    private fun settle() {
        // Runs the main looper and then sleeps 20 ms, 20 times, about 400 ms in total, so a lookup
        // that ends on another thread has time to post its result and that post is then run.
        repeat(20) {
            looper.idle()
            Thread.sleep(20)
        }
    }

    /** The device's geocoder, which knows one address. */
    @Implements(Geocoder::class)
    class OneAddressGeocoder {
        /**
         * Returns the same single address line for any coordinates and count, so the text on the
         * card is known exactly.
         */
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            listOf(Address(Locale.US).apply { setAddressLine(0, "1 Main Street") })
    }

    @Test
    @Config(shadows = [OneAddressGeocoder::class])
    fun deviceCardAndMapShowTheCurrentFixAndItsAddress() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Online, so Home uses the live location; the offline test below covers the cached path.
        goOnline()
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 12.5
            longitude = 7.25
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        val home = Robolectric.buildActivity(HomeScreenActivity::class.java).setup().get()
        // The address comes from a background lookup, so settle must run before the card is read.
        settle()

        assertEquals(app.deviceName, home.findViewById<TextView>(R.id.deviceNameIdHome).text.toString())
        // Compares drawable resource ids, so the icon must be the resource that getDeviceIcon
        // picks for this device name.
        assertEquals(getDeviceIcon(app.deviceName), shadowOf(home.findViewById<ImageView>(R.id.imv_device_current).drawable).createdFromResId)
        val map = googleMapOf(home)
        assertEquals(LatLng(12.5, 7.25), map.markers.single().position)
        assertEquals(LatLng(12.5, 7.25), map.camera!!.target)
        // Home zooms the camera to 19 on the current location.
        assertEquals(19f, map.camera!!.zoom)
        // The location is stored in BaseConfig as strings, and the offline test reads these values
        // back as the cached place.
        assertEquals("12.5", BaseConfig(app).currentLocationLat)
        assertEquals("7.25", BaseConfig(app).currentLocationLng)
        assertEquals("1 Main Street", home.findViewById<TextView>(R.id.deviceLocationTv).text.toString())
        // The native ad slot is not left visible.
        assertNotEquals(View.VISIBLE, home.findViewById<View>(R.id.flAdNative).visibility)
    }

    @Test
    fun offlineTheMapShowsTheCachedPlaceAndUnlockedFeaturesLoseTheirBadge() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // No active network, so Home falls back to the coordinates cached in BaseConfig below.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        BaseConfig(app).currentLocationLat = "48.1"
        BaseConfig(app).currentLocationLng = "11.6"
        // Only ring is marked unlocked, so only its lock badge is hidden while erase and intruder
        // keep theirs.
        BaseConfig(app).isRingUnlockedByAd = true
        val home = Robolectric.buildActivity(HomeScreenActivity::class.java).setup().get()

        val marker = googleMapOf(home).markers.single()
        assertEquals(LatLng(48.1, 11.6), marker.position)
        // The offline marker carries the last_location title.
        assertEquals(app.getString(R.string.last_location), marker.title)
        assertEquals(View.GONE, home.findViewById<View>(R.id.imv_locked_ring).visibility)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.imv_locked_erase).visibility)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.imv_locked_intruder).visibility)
    }

    /** The first dialog Home showed: the device-admin request (the location one comes after it). */
    private fun adminDialogYes() {
        // getShownDialogs keeps the order dialogs appeared in, so first() is the admin dialog even
        // if a location dialog was shown after it.
        ShadowDialog.getShownDialogs().first().findViewById<View>(R.id.yesId).performClick()
    }

    @Test
    fun adminGrantedThenNotificationPolicyIsAskedUntilGranted() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val home = Robolectric.buildActivity(HomeScreenActivity::class.java).setup().get()
        adminDialogYes()
        // Yes starts the system add-admin screen for a result, and its intent names
        // AdminPermissionReceiver as the admin to add.
        val admin = shadowOf(home).nextStartedActivityForResult
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, admin.intent.action)
        val component = ComponentName(app, AdminPermissionReceiver::class.java)
        assertEquals(component, admin.intent.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN))
        // The admin is made active before RESULT_OK is delivered, as the system would do, so Home
        // sees it active when it handles the result.
        shadowOf(app.getSystemService(DevicePolicyManager::class.java)).setActiveAdmin(component)
        shadowOf(home).receiveResult(admin.intent, Activity.RESULT_OK, null)
        looper.idle()

        // Notification-policy access: refused once, so the dialog comes again; then granted.
        val policyDialog = ShadowDialog.getLatestDialog()
        // Yes opens the notification-policy settings screen for a result.
        policyDialog.findViewById<View>(R.id.yesId).performClick()
        // A cancelled result while access is still refused makes Home show a new dialog, so the
        // latest dialog becomes a different object.
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        looper.idle()
        assertNotSame(policyDialog, ShadowDialog.getLatestDialog())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesId).performClick()
        // Access is granted before the result returns, while the result code stays cancelled, so
        // whether access is granted decides the outcome, not the result code.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationPolicyAccessGranted(true)
        val settings = shadowOf(home).nextStartedActivityForResult.intent
        val before = ShadowDialog.getLatestDialog()
        shadowOf(home).receiveResult(settings, Activity.RESULT_CANCELED, null)
        looper.idle()
        // No new dialog appears after the grant, and Home keeps running.
        assertEquals(before, ShadowDialog.getLatestDialog())
        assertTrue(!home.isFinishing)
    }

    @Test
    fun refusedAdminClosesTheApp() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val home = Robolectric.buildActivity(HomeScreenActivity::class.java).setup().get()
        adminDialogYes()
        // Refusing the admin request makes Home show the admin_permission_required toast and
        // finish.
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals(app.getString(R.string.admin_permission_required), ShadowToast.getTextOfLatestToast())
        assertTrue(home.isFinishing)
    }

    @Test
    fun missingLocationPermissionIsAsked() {
        val home = Robolectric.buildActivity(HomeScreenActivity::class.java).setup().get()
        // No location permission was granted, so the latest dialog is the location one; its yes
        // asks for fine and coarse location together, in that order.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesId).performClick()
        looper.idle()
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            shadowOf(home).lastRequestedPermission.requestedPermissions.toList())
    }
}
