/*
 * Runs whole GPS journeys through the tracking screen, the tracking service, the Room database and
 * the history and detail screens. The screen and the service are joined by hand: each click leaves
 * a started-service intent that Journey hands to the service. fix moves the main looper three
 * seconds ahead of each GPS fix, so tracked time and speeds come out exact. Address lookups and
 * Room run on other threads, so await keeps idling the looper and sleeping until a result appears.
 * PlaceNames replaces the geocoder, so every stored address is just its coordinates.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.Manifest
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.net.ConnectivityManager
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.databinding.ItemViewGpsHistoryBinding
import garvira.cellphone.lostdevicetracker.gpsTracker.GpsTrackDatabase
import garvira.cellphone.lostdevicetracker.model.TrackModel
import garvira.cellphone.lostdevicetracker.services.TrackingService

/** GPS journeys: tracked from Home, stored with their figures and addresses, listed, opened and deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GpsJourneyTest.PlaceNames::class])
class GpsJourneyTest {
    /** The geocoder names each place by its coordinates. */
    @Implements(Geocoder::class)
    class PlaceNames {
        /**
         * Returns one address whose first line is "lat,lng", so start and end locations read back
         * as coordinates, for example "0.03,10.0".
         */
        @Implementation
        protected fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> =
            listOf(Address(Locale.US).apply { setAddressLine(0, "$lat,$lng") })
    }

    private val app = RuntimeEnvironment.getApplication()
    private val looper = shadowOf(Looper.getMainLooper())
    /**
     * Lazy, so only the tests that use it open the file. It has the name the screens use, which is
     * why rows inserted here appear in the history.
     */
    private val db by lazy { Room.databaseBuilder(app, GpsTrackDatabase::class.java, "gps_track_db").build() }

    private fun next(screen: Class<*>): Intent =
        shadowOf(app).nextStartedActivity.also { assertEquals(screen.name, it.component?.className) }

    /** Runs the main looper until the app's own threads (the address lookup, Room) have delivered value. */
    private fun <T> await(value: () -> T?): T {
        // 400 tries, each sleeping 25 ms, give about ten seconds before the AssertionError.
        repeat(400) {
            looper.idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /** Opens TrackMe's screen with a service that receives what the screen sends it. */
    private inner class Journey(intent: Intent) {
        val screen = Robolectric.buildActivity(TrackMeActivity::class.java, intent).setup().get()
        val ui = screen.binding
        /**
         * Created but never started, so commands reach it only through tap and stop.
         */
        private val service = Robolectric.buildService(TrackingService::class.java).create().get()

        fun tap(button: android.view.View) {
            button.performClick()
            // Robolectric records startService without running it, so the intent the click sent is
            // delivered here.
            service.onStartCommand(shadowOf(app).nextStartedService, 0, 1)
            looper.idle()
        }

        /** Stop journey: the screen stores it, stops the service and opens the history, returned with its rows. */
        fun stop(journeys: Int = 1): List<ItemViewGpsHistoryBinding> {
            ui.btnStopJourney.performClick()
            // Waits, because the journey is stored off the main thread before the history opens.
            val history = await { shadowOf(app).nextStartedActivity }
            service.onStartCommand(shadowOf(app).nextStartedService, 0, 1)
            // The stop command zeroes the tracked time, which leaves the service clean for the
            // next journey on the same screen.
            assertEquals(0L, TrackingService.timeRunsInSeconds.value)
            return rows(Robolectric.buildActivity(GpsTrackerHistoryActivity::class.java, history).setup().get().binding.recyclerView, journeys)
        }
    }

    /** The list's rows once it holds count of them. */
    private fun rows(list: RecyclerView, count: Int): List<ItemViewGpsHistoryBinding> {
        await { list.adapter!!.itemCount.takeIf { it == count } }
        // Without measure and layout the list has no view holders, and
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 10000)
        return (0 until count).map { ItemViewGpsHistoryBinding.bind(list.findViewHolderForAdapterPosition(it)!!.itemView) }
    }

    /**
     * Reads the distance column of the first stored row, in whole metres.
     */
    private fun storedMetres() = db.openHelper.readableDatabase.query("SELECT distance FROM track_table").use { it.moveToFirst(); it.getInt(0) }

    /** Three seconds pass, then the GPS reports a fix at this latitude. */
    private fun fix(lat: Double) {
        looper.idleFor(Duration.ofSeconds(3))
        gpsFix(lat, 10.0)
    }

    @Test
    fun aJourneyFromHomeIsTrackedStoredInItsUnitsAndListed() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        goOnline()
        val home = Robolectric.buildActivity(HomeScreenActivity::class.java).setup().get()
        // Drops the screens Home opened while starting, so next sees the tracker screen.
        shadowOf(app).clearNextStartedActivities()
        home.binding.mainLyt.gpsTracker.performClick()
        val journey = Journey(next(TrackMeActivity::class.java))
        val ui = journey.ui
        journey.tap(ui.btnStart)
        fix(0.0)
        fix(0.01)
        journey.tap(ui.btnResumePause)
        assertEquals(journey.screen.getString(R.string.resume), ui.tvStopStart.text)
        // Sent while paused, so it is in no polyline and adds no distance.
        fix(0.5)
        journey.tap(ui.btnResumePause)
        fix(0.02)
        fix(0.03)
        // Tracked time is 3 + 3 s before the pause, then 3 + 3 s and this 3.5 s after resuming,
        // which makes 15.5 s, shown as 00:00:15.
        looper.idleFor(Duration.ofMillis(3500))
        var map: com.google.android.gms.maps.GoogleMap? = null
        ui.mapView.getMapAsync { map = it }
        // The step from 0.01 to 0.02 across the pause is neither drawn nor counted.
        assertEquals(listOf(listOf(0.0, 0.01), listOf(0.02, 0.03)), map!!.polylines.map { line -> line.points.map { it.latitude } })
        // 2 x 1105.7 m in 15 tracked seconds: 2.2 km, 530.8 km/h on average
        assertEquals(listOf("2.2 km", "00:00:15", "530 kmh"), listOf(ui.tvDistance.text, ui.tvDuration.text, ui.tvAvgSpeed.text).map { it.toString() })

        val row = journey.stop().single()
        // Stored in metres as 2210, which the row shows as 2.2km.
        assertEquals(2210, storedMetres())
        // The screen writes kmh while the row writes km/h. The top speed of 663 matches 1105.7 m
        // over the 6 tracked seconds at the second fix.
        assertEquals(listOf("0.0,10.0", "0.03,10.0", "2.2km", "00:00:15", "530km/h", "663km/h"),
            listOf(row.tvStartLocation, row.tvEndLocation, row.tvDistance, row.tvDuration, row.tvAvgSpeed, row.tvMaxSpeed).map { it.text.toString() })

        // A second journey on the same screen is stored with its own start and top speed.
        journey.tap(ui.btnStart)
        fix(1.0)
        fix(1.001)
        looper.idleFor(Duration.ofSeconds(1))
        // Rows are listed newest first, so the first of the two rows is this journey.
        val second = journey.stop(2).first()
        // 0.001 degrees of latitude is about 110.6 m, shown as 0.1km, and 66 km/h matches 110.6 m
        // over 6 s.
        assertEquals(listOf("1.0,10.0", "1.001,10.0", "0.1km", "66km/h"),
            listOf(second.tvStartLocation, second.tvEndLocation, second.tvDistance, second.tvMaxSpeed).map { it.text.toString() })
    }

    @Test
    fun offlineTheJourneyIsStillStoredWithoutAddresses() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // There is no active network, so the address lookup cannot run.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val journey = Journey(Intent(app, TrackMeActivity::class.java))
        journey.tap(journey.ui.btnStart)
        fix(0.0)
        fix(0.001)
        val row = journey.stop().single()
        assertEquals(app.getString(R.string.connection_failure), ShadowToast.getTextOfLatestToast())
        // The addresses stay empty, but the distance of about 110.6 m is still stored.
        assertEquals(listOf("", "", "0.1km"), listOf(row.tvStartLocation, row.tvEndLocation, row.tvDistance).map { it.text.toString() })
    }

    @Test
    fun historyListsNewestFirstOpensARowAndDeletesOne() {
        runBlocking {
            // Three journeys are inserted in order, so the last one, 42000 m, is the newest.
            listOf(1500, 300, 42000).forEachIndexed { i, metres ->
                db.getGpsTrackDao().insertNewTrack(TrackModel("1-5-2026", "9:$i AM", "from $i", "to $i", 10 + i, 20 + i, metres, 600L * (i + 1), null))
            }
        }
        val track = Robolectric.buildActivity(TrackMeActivity::class.java).setup().get()
        track.binding.cardHistory.performClick()
        val list = Robolectric.buildActivity(GpsTrackerHistoryActivity::class.java, next(GpsTrackerHistoryActivity::class.java))
            .setup().get().binding.recyclerView
        val rows = rows(list, 3)
        // Newest first, and numbered in insertion order, so Track#3 is the 42000 m journey.
        assertEquals(listOf("Track#3", "Track#2", "Track#1"), rows.map { it.tvTrackTitle.text.toString() })

        // The middle row is the journey inserted with index 1: 300 m over 1200 s, with the average
        // 11 and top speed 21 as inserted.
        rows[1].clSmall.performClick()
        val detail = Robolectric.buildActivity(DetailGpsActivity::class.java, next(DetailGpsActivity::class.java)).setup().get().binding
        // The detail screen loads its journey off the main thread.
        await { detail.tvStartLocation.text.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("from 1", "to 1", "0.3km", "00:20:00", "11km/h", "21km/h"),
            listOf(detail.tvStartLocation, detail.tvEndLocation, detail.tvDistance, detail.tvDuration, detail.tvAvgSpeed, detail.tvMaxSpeed).map { it.text.toString() })

        rows[0].btnDeleteJourney.performClick()
        // Deleting Track#3 leaves the other two in the same order.
        assertEquals(listOf("Track#2", "Track#1"), rows(list, 2).map { it.tvTrackTitle.text.toString() })
    }
}
