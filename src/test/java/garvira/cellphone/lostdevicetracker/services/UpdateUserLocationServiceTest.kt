/*
 * Starts the location-update service with a signed-in account, a login name and a device token
 * already saved, sends it one GPS fix and reads back the database node it writes for this phone.
 * The node's path joins the account id kept in preferences with the device name. Its fields pair
 * the stored login and token with the fix's coordinates.
 */
package garvira.cellphone.lostdevicetracker.services

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import garvira.cellphone.lostdevicetracker.BaseConfig
import garvira.cellphone.lostdevicetracker.extension.deviceName

/** Each fix rewrites this phone's node with its position and the FCM token other phones send to. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UpdateUserLocationServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aFixRewritesThisPhonesNode() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Signed in as account 42 through the sign-in stand-in.
        app.getSharedPreferences("stand_in_google_sign_in", Context.MODE_PRIVATE).edit()
            .putString("id", "42").putString("email", "owner@example.com").commit()
        // These two saved values are what the node's email_id and tokenKey must echo.
        BaseConfig(app).userLoginGmail = "owner@example.com"
        BaseConfig(app).deviceToken = "token-1"
        // The command runs before the fix is sent, and the test expects the service to be
        // listening by then.
        Robolectric.buildService(UpdateUserLocationService::class.java).create().startCommand(0, 1)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 12.5
            longitude = 7.25
            time = System.currentTimeMillis()
            // Both timestamps are set to now, so the fix carries a current time on the wall clock
            // and on the boot clock.
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        // Runs the fix delivery and the database write it sets off.
        shadowOf(Looper.getMainLooper()).idle()

        var node: DataSnapshot? = null
        // 42 is the id put into preferences above. The read's callback runs when the main looper
        // idles, which is why it idles before the asserts.
        FirebaseDatabase.getInstance().getReference("LostPhoneDB").child("42/" + app.deviceName)
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) { node = snapshot }
                override fun onCancelled(error: DatabaseError) {}
            })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("owner@example.com", node!!.child("email_id").value)
        assertEquals("token-1", node!!.child("tokenKey").value)
        // Coordinates are stored as text, so 12.5 is read back as "12.5".
        assertEquals("12.5", node!!.child("last_Location_Lat").value)
        assertEquals("7.25", node!!.child("last_Location_Lng").value)
    }
}
