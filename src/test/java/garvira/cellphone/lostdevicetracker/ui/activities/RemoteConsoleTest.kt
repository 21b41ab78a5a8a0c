/*
 * Robolectric tests of PerformActionActivity's remote console, which lists the account's other
 * phones from the database and sends them commands. Before each test a local HttpServer's address
 * is stored as the push server URL. Every command the console posts is therefore parsed into the
 * posted queue, where sent() reads it. deliver() can then replay that message into
 * ReceiveFirebasePushNotificationService to show what the receiving phone does. The setup writes
 * two phones under LostPhoneDB/42, and the geocoder shadows decide when and whether a street
 * address comes back. console() must set the global command before it builds the activity, and
 * each test reads rows only after a measure and layout pass.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.app.KeyguardManager
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.FirebaseDatabase
import com.sun.net.httpserver.HttpServer
import garvira.cellphone.lostdevicetracker.BaseConfig
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.broadCastReceivers.AdminPermissionReceiver
import garvira.cellphone.lostdevicetracker.extension.getSharedPrefs
import garvira.cellphone.lostdevicetracker.helpers.Constants
import garvira.cellphone.lostdevicetracker.services.ReceiveFirebasePushNotificationService
import garvira.cellphone.lostdevicetracker.services.UpdateUserLocationService
import org.json.JSONObject
import org.junit.After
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import java.net.InetSocketAddress
import java.util.Locale
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The geocoder of the phone, which knows the garden phone's street. */
@Implements(Geocoder::class)
class GardenGeocoder {
    /**
     * Ignores the coordinates and maxResults and always answers with one address, so every row
     * resolves to the same street.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.US).apply { setAddressLine(0, "1 Garden Road") })
}

/** The same street, found only once the test lets the lookup answer. */
@Implements(Geocoder::class)
class LateGeocoder {
    /**
     * The latch starts at one and is released once, by the test at the countDown call; until then
     * every lookup waits on it.
     */
    companion object { val answer = CountDownLatch(1) }

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
        // Waits at most ten seconds and ignores whether the latch opened, so a lookup that is
        // never released still answers after the timeout.
        answer.await(10, TimeUnit.SECONDS)
        return listOf(Address(Locale.US).apply { setAddressLine(0, "1 Garden Road") })
    }
}

/** The console lists the account's other phone and sends its commands to that phone. */
@RunWith(RobolectricTestRunner::class)
class RemoteConsoleTest {
    /**
     * Port 0 lets the system pick a free port; the setup reads the chosen port back from
     * server.address to build the URL.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Holds at most four posted messages; add throws IllegalStateException once the queue is full,
     * which would fail the handler rather than block it.
     */
    private val posted = ArrayBlockingQueue<JSONObject>(4)

    @Before
    fun twoPhonesOnOneAccount() {
        // Each request body is parsed as JSON and queued; a 200 with length -1 sends no response
        // body, and close ends the exchange.
        server.createContext("/fcm/send") { exchange ->
            posted.add(JSONObject(exchange.requestBody.readBytes().decodeToString()))
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        // commit writes synchronously, so the URL is stored before any activity built later reads
        // it.
        app.getSharedPrefs().edit().putString(app.getString(R.string.push_server_url_key), "http://127.0.0.1:${server.address.port}/fcm/send").commit()
        goOnline()
        // The device name equals the first node's key below, which is how the console tells its
        // own phone from the others; only Garden phone should be listed.
        Settings.Global.putString(app.contentResolver, Settings.Global.DEVICE_NAME, "Kitchen phone")
        // The email id is the key under LostPhoneDB, so it must match the path used for the phone
        // nodes.
        BaseConfig(app).emailId = "42"
        // These own coordinates come back later as the saddr of the directions link, 1.0,2.0.
        BaseConfig(app).currentLocationLat = "1.0"
        BaseConfig(app).currentLocationLng = "2.0"
        val phones = FirebaseDatabase.getInstance().getReference("LostPhoneDB/42")
        phones.child("Kitchen phone").setValue(mapOf("tokenKey" to "own-token", "battery_level" to "90"))
        // Each field here feeds one view of the row: 57 shows as "57%" with the battery_60 icon,
        // GardenNet as the Wi‑Fi name, and the lat/lng as the destination and shared link.
        phones.child("Garden phone").setValue(mapOf("tokenKey" to "garden-token", "last_Location_Lat" to "51.5",
            "last_Location_Lng" to "-0.12", "battery_level" to "57", "connected_Wifi" to "GardenNet", "last_seen" to "1700000000000"))
    }

    /**
     * A zero delay frees the port at once, before the next test creates its own server.
     */
    @After
    fun stop() = server.stop(0)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds the console for one command, runs pending main-thread work, then lays the list out at
     * 1080×1920. A RecyclerView creates no child views until it is laid out, so without this
     * getChildAt(0) would return null. Exactly one row must exist, which is the other phone.
     */
    private fun console(command: String): Pair<PerformActionActivity, View> {
        Constants.operationCammand = command
        val console = Robolectric.buildActivity(PerformActionActivity::class.java).setup().get()
        idle()
        val rows = console.findViewById<RecyclerView>(R.id.remote_devices_recyerview)
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        assertEquals(1, rows.adapter!!.itemCount)
        return console to rows.getChildAt(0)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Waits up to ten seconds for a posted message; on timeout poll returns null and the !! fails
     * the test.
     */
    private fun sent(): JSONObject = posted.poll(10, TimeUnit.SECONDS)!!

    /** The lost phone gets the data message from the system; returns the service it starts. */
    private fun deliver(message: JSONObject): String? {
        val delivery = Intent(app, ReceiveFirebasePushNotificationService::class.java)
        message.getJSONObject("data").let { data -> data.keys().forEach { delivery.putExtra(it, data.getString(it)) } }
        Robolectric.buildService(ReceiveFirebasePushNotificationService::class.java, delivery).create().startCommand(0, 1)
        return shadowOf(app).nextStartedService?.component?.className
    }

    @Test
    @Config(shadows = [GardenGeocoder::class])
    fun theConsoleListsTheOtherPhoneOnly() {
        // Ring Silent is only the command label here; the row's fields come from the garden node
        // written in the setup.
        val (_, row) = console("Ring Silent")
        assertEquals("Garden phone", row.text(R.id.nameTvD1))
        assertEquals("57%", row.text(R.id.tv_battery))
        assertEquals(R.drawable.battery_60, shadowOf(row.findViewById<android.widget.ImageView>(R.id.imvBattery).drawable).createdFromResId)
        assertEquals("GardenNet", row.text(R.id.wifiTvD1))
        // The last-seen time is shown as a formatted date, so only its year is checked.
        assertTrue(row.text(R.id.lastseenTvD1).contains("2023"))
        // The address comes from the geocoder and is applied on the main thread later; this polls
        // up to 100 times at 20 ms, about two seconds, idling the looper each time.
        repeat(100) { if (row.text(R.id.addressTvD1) != "1 Garden Road") { Thread.sleep(20); idle() } }
        assertEquals("1 Garden Road", row.text(R.id.addressTvD1))
        // For this command the row's button carries the ring_phone label.
        assertEquals(app.getString(R.string.ring_phone), row.text(R.id.button_tv))
    }

    @Test
    @Config(shadows = [LateGeocoder::class])
    fun aRowReboundToANodeWithoutDetailsShowsNoneOfTheOldOnes() {
        // LateGeocoder keeps the first address lookup pending, so it is still open when the node
        // is rewritten below.
        val (console, _) = console("Ring Silent")
        // The garden phone's node is written again with its token alone while its address lookup is out.
        FirebaseDatabase.getInstance().getReference("LostPhoneDB/42/Garden phone").setValue(mapOf("tokenKey" to "garden-token"))
        // Delivers the database change, so the adapter rebinds the row to a node holding only a
        // token.
        idle()
        val rows = console.findViewById<RecyclerView>(R.id.remote_devices_recyerview)
        // A second layout pass is needed to rebind the row that the assertions read.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        // The lookup is released only after the rebind, so its answer arrives after the row
        // already shows the new node.
        LateGeocoder.answer.countDown()
        // About half a second of idling gives the late answer time to land; every detail view, the
        // address included, must still be empty.
        repeat(25) { Thread.sleep(20); idle() }
        val row = rows.getChildAt(0)
        assertEquals("Garden phone", row.text(R.id.nameTvD1))
        for (id in listOf(R.id.tv_battery, R.id.wifiTvD1, R.id.lastseenTvD1, R.id.addressTvD1)) assertEquals("", row.text(id))
    }

    @Test
    fun aClosedConsoleNoLongerFollowsTheAccount() {
        Constants.operationCammand = "Ring Silent"
        // The adapter is kept from before destroy so it can be checked after the activity is gone.
        val controller = Robolectric.buildActivity(PerformActionActivity::class.java).setup()
        val devices = controller.get().findViewById<RecyclerView>(R.id.remote_devices_recyerview).adapter!!
        assertEquals(1, devices.itemCount)
        controller.destroy()
        // A third phone added after destroy must not reach the adapter; a count still of one shows
        // the console stopped listening.
        FirebaseDatabase.getInstance().getReference("LostPhoneDB/42/Attic phone").setValue(mapOf("tokenKey" to "attic-token"))
        idle()
        assertEquals(1, devices.itemCount)
    }

    @Test
    fun lockReachesTheLostPhoneAfterTheConfirmation() {
        val (_, row) = console("Lock Device")
        // Lock asks for confirmation first; No must send nothing, which a one-second wait on the
        // queue confirms.
        row.findViewById<View>(R.id.appCompatButton).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_no).performClick()
        assertNull(posted.poll(1, TimeUnit.SECONDS))
        row.findViewById<View>(R.id.appCompatButton).performClick()
        // Only Yes posts the message, addressed to the garden node's token.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_yes).performClick()
        val message = sent()
        assertEquals("garden-token", message.getString("to"))

        // The lost phone has device admin on.
        shadowOf(app.getSystemService(DevicePolicyManager::class.java)).setActiveAdmin(ComponentName(app, AdminPermissionReceiver::class.java))
        deliver(message)
        // With device admin active, handling the delivered message leaves the device locked.
        assertTrue(app.getSystemService(KeyguardManager::class.java).isDeviceLocked)
    }

    @Test
    @Config(shadows = [GardenGeocoder::class])
    fun findShowsTheAddressAndTheDirections() {
        // Find sends at once on the button, with no confirmation dialog.
        val (console, row) = console("Find Lost Phone")
        row.findViewById<View>(R.id.appCompatButton).performClick()
        val message = sent()
        assertEquals("Find Lost Phone", message.getJSONObject("data").getString("message"))
        // The lost phone starts writing its current place to its node.
        assertEquals(UpdateUserLocationService::class.java.name, deliver(message))
        // The dialog shows the node's name and the address GardenGeocoder gave for it.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Garden phone", dialog.findViewById<TextView>(R.id.popup_deviceNameId).text.toString())
        assertEquals("1 Garden Road", dialog.findViewById<TextView>(R.id.deviceLocationAddress).text.toString())
        dialog.findViewById<View>(R.id.seeDeviceLocation).performClick()
        val directions = shadowOf(console).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, directions.action)
        // The link runs from this phone's stored place, 1.0,2.0, to the node's last place,
        // 51.5,-0.12, and goes only to the maps app.
        assertTrue(directions.dataString!!.endsWith("saddr=1.0,2.0&daddr=51.5,-0.12"))
        assertEquals("com.google.android.apps.maps", directions.component!!.packageName)
    }

    @Test
    fun aPhoneWithNoKnownAddressGetsNoDirections() {
        // Without a geocoder shadow no address is found, so the dialog's address stays empty and
        // its directions button must start nothing.
        val (console, row) = console("Find Lost Phone")
        row.findViewById<View>(R.id.appCompatButton).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("", dialog.findViewById<TextView>(R.id.deviceLocationAddress).text.toString())
        dialog.findViewById<View>(R.id.seeDeviceLocation).performClick()
        assertNull(shadowOf(console).nextStartedActivity)
    }

    @Test
    fun shareSendsTheMapLink() {
        val (console, row) = console("Share Lost PhoneLocation")
        row.findViewById<View>(R.id.appCompatButton).performClick()
        val message = sent()
        assertEquals("Share Lost PhoneLocation", message.getJSONObject("data").getString("message"))
        assertEquals(UpdateUserLocationService::class.java.name, deliver(message))
        // The link is shared through a chooser whose inner intent carries the text.
        val chooser = shadowOf(console).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The link uses the garden node's stored lat/lng, 51.5 and -0.12, not this phone's own
        // place.
        assertEquals("http://maps.google.com/maps?q=51.5,-0.12&iwloc=A", share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
