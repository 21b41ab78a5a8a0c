/*
 * Records a journey on a map while TrackingService runs, and saves it when the user stops. The
 * screen observes three LiveData fields on TrackingService: the tracking flag, the path points and
 * the elapsed seconds. From these it draws the route, moves the camera and updates the distance,
 * duration and speed labels. The buttons send intent actions to the service to start, pause or
 * stop it. Stopping fits the camera to the whole track and takes a map snapshot. It then looks up
 * the start and end addresses on an IO coroutine, and on the main thread it stores a TrackModel
 * through the view model and opens the history screen.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
import android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolylineOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.AndroidEntryPoint
import garvira.cellphone.lostdevicetracker.helpers.ACTION_PAUSE_SERVICES
import garvira.cellphone.lostdevicetracker.helpers.ACTION_START_OR_RESUME_SERVICES
import garvira.cellphone.lostdevicetracker.helpers.ACTION_STOP_SERVICES
import garvira.cellphone.lostdevicetracker.helpers.MAP_ZOOM
import garvira.cellphone.lostdevicetracker.helpers.POLYLINE_COLOR
import garvira.cellphone.lostdevicetracker.helpers.POLYLINE_WIDTH
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.admobAds.showInterBackAfterTime
import garvira.cellphone.lostdevicetracker.databinding.ActivityTrackMeBinding
import garvira.cellphone.lostdevicetracker.extension.beGone
import garvira.cellphone.lostdevicetracker.extension.beInvisible
import garvira.cellphone.lostdevicetracker.extension.beVisible
import garvira.cellphone.lostdevicetracker.extension.getAddressFromLatLong
import garvira.cellphone.lostdevicetracker.extension.isNetworkAvailable
import garvira.cellphone.lostdevicetracker.extension.setStatusBarMargin
import garvira.cellphone.lostdevicetracker.extension.toast
import garvira.cellphone.lostdevicetracker.gpsTracker.GpsTrackerViewModel
import garvira.cellphone.lostdevicetracker.model.TrackModel
import garvira.cellphone.lostdevicetracker.services.TrackingService
import garvira.cellphone.lostdevicetracker.utils.CheckInternetConnection
import garvira.cellphone.lostdevicetracker.utils.GpsTrackingUtility

@AndroidEntryPoint(BaseActivity::class)
class TrackMeActivity : Hilt_TrackMeActivity<ActivityTrackMeBinding>() {


    /**
     * Set by the stop button; the duration observer checks it so that later ticks do not show the
     * stop button again.
     */
    private var isStopped = false
    /**
     * Copy of the service's tracking flag; toggleJourney reads it to choose between pause and
     * start/resume.
     */
    private var isTracking = false
    /**
     * Latest elapsed seconds from the service; it is the divisor for avgSpeed and is saved in the
     * TrackModel.
     */
    private var curTimeInSeconds = 0L
    /**
     * Total route length in meters across all segments, recomputed from the full point list on
     * each emission.
     */
    private var distance = 0F
    /**
     * Whole km/h from distance divided by seconds times 3.6. For 1000 m in 300 s the sum gives
     * 12.0, then 120 after times ten, and 12 after the integer division.
     */
    private var avgSpeed = 0
    /**
     * Highest avgSpeed seen so far, not an instant speed; stopJourney sets it back to 0.
     */
    private var maxSpeed = 0
    /**
     * Null until getMapAsync delivers the map, so every map?. call before that does nothing.
     */
    private var map: GoogleMap? = null
    /**
     * Set from the first point that moveCameraToUser handles after creation or after stopJourney;
     * endLatLng follows the newest point.
     */
    private var startLatLng: LatLng? = null
    private var endLatLng: LatLng? = null
    /**
     * Each inner list is one unbroken stretch of the route; each service emission replaces the
     * whole structure.
     */
    private var pathPoints = mutableListOf<MutableList<LatLng>>()

    @Inject
    lateinit var checkInternetConnection: CheckInternetConnection

    override fun getViewBinding(): ActivityTrackMeBinding {
        return ActivityTrackMeBinding.inflate(layoutInflater)
    }
    val TAG2 = "TESTING2"
    /**
     * Makes the status bar transparent and lays the content out behind it with light bar icons;
     * setStatusBarMargin then pushes the header below the bar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = resources.getColor(android.R.color.transparent)
        window.attributes.flags =
            window.attributes.flags and (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS).inv()
        window.decorView.setSystemUiVisibility(SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        setStatusBarMargin(this, R.id.headerId)
        initViews(savedInstanceState)
        handleClicks()
        getCurrentDateAndTime()
    }


    /**
     * Observers start before the map is ready, so early points are only stored in pathPoints;
     * addAllPolyLines draws them once the map arrives. mapView.onCreate must receive the saved
     * state before getMapAsync.
     */
    private fun initViews(savedInstanceState: Bundle?) {
        subscribeToObservers()
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync { map = it
        addAllPolyLines()
        }
    }


    var backInterstitialAd: InterstitialAd? = null

    /**
     * Both defaults are replaced by getCurrentDateAndTime in onCreate before any journey can be
     * saved.
     */
    private var time: String = "00:00:00"
    private var date: String = "05-04-1999"
    /**
     * Back presses and the back card both go through showInterBackAfterTime with the key
     * "inter_back", and finish() runs in its callback.
     */
    override fun onBackPressed() {
        showInterBackAfterTime("inter_back") {
            finish()
        }
    }

    private fun handleClicks() {


        // isTracking is still false here, so toggleJourney sends the start/resume action.
        binding.btnStart.setOnClickListener {
            it.beInvisible()
            binding.btnResumePause.beVisible()
            binding.btnStopJourney.beVisible()
            toggleJourney()
        }
        binding.btnResumePause.setOnClickListener {
            toggleJourney()
        }
        // Zooming first means the snapshot taken in endJourneyAndSaveToDb shows the whole route.
        binding.btnStopJourney.setOnClickListener {
            binding.btnStart.beVisible()
            binding.btnResumePause.beGone()
            binding.btnStopJourney.beGone()
            isStopped = true
            zoomToSeeWholeTrack()
            endJourneyAndSaveToDb()
        }
        binding.cardBack.setOnClickListener {
            onBackPressed()
        }
        binding.cardHistory.setOnClickListener {
            val intent = Intent(this,GpsTrackerHistoryActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Builds an unpadded 12-hour time, month + 1 because Calendar.MONTH starts at 0. 14:05 gives
     * "2:5 PM", 12:30 gives "12:30 PM" and 00:07 gives "0:7 AM".
     */
    private fun getCurrentDateAndTime() {
        val c = Calendar.getInstance()
        val year = c[Calendar.YEAR]
        val month = c[Calendar.MONTH] + 1
        val day = c[Calendar.DATE]
        date = "$day-$month-$year"
        var hours = c[Calendar.HOUR_OF_DAY]
        val minutes = c[Calendar.MINUTE]
        if (hours >= 12) {
            if (hours > 12) {
                hours -= 12
            }
            time = "$hours:$minutes PM"
        } else {
            time = "$hours:$minutes AM"
        }
    }

    private fun subscribeToObservers() {
        TrackingService.isTrackingRoute.observe(this, Observer {
            updateTracking(it)
        })

        // Each emission draws only the newest leg, follows the user with the camera and recomputes
        // the total distance.
        TrackingService.points.observe(this, Observer {
            pathPoints = it
            addLatestPolyline()
            moveCameraToUser()
            distance = GpsTrackingUtility.calculateLengthofPolylines(it)
            // Meters to km with one decimal: 1234 m becomes 12.34, rounds to 12, and shows as "1.2
            // km".
            binding.tvDistance.text = ((Math.round(distance / 1000f * 10)) / 10f).toString() + " km"

        })

        TrackingService.timeRunsInSeconds.observe(this, Observer {
            curTimeInSeconds = it
            val formattedTime =
                GpsTrackingUtility.getFormattedStopwatchTime(curTimeInSeconds)
            binding.tvDuration.text = formattedTime
            // At zero seconds with zero distance the division gives NaN, which Math.round turns
            // into 0.
            avgSpeed = Math.round((distance / curTimeInSeconds * 3.6f) * 10) / 10
            binding.tvAvgSpeed.text = avgSpeed.toString() + " kmh"
            if (avgSpeed > maxSpeed) {
                maxSpeed = avgSpeed
                binding.tvMaxSpeed.text = "$maxSpeed km/h"
            }
            if (!isStopped && curTimeInSeconds > 0L) {
                binding.btnStopJourney.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Draws every stored segment in full; it runs once, in the getMapAsync callback.
     */
    private fun addAllPolyLines() {
        for (polyline in pathPoints) {
            val polylineOptions = PolylineOptions()
                .color(POLYLINE_COLOR)
                .width(POLYLINE_WIDTH)
                .addAll(polyline)
            map?.addPolyline(polylineOptions)
        }

    }

    /**
     * The label shows the action the button performs next: Pause while tracking, Resume otherwise.
     */
    private fun updateTracking(isTracking: Boolean) {
        Log.d("newtesting", "istracking :$isTracking")
        this.isTracking = isTracking
        if (!isTracking) {
            binding.tvStopStart.text = getString(R.string.resume)
        } else {
            binding.tvStopStart.text = getString(R.string.pause)
        }
    }

    /**
     * Draws only the leg between the last two points of the last segment. A segment with one point
     * adds nothing until its second point arrives.
     */
    private fun addLatestPolyline() {
        if (!pathPoints.isNullOrEmpty() && pathPoints.last().size > 1) {
            val preLastLatLng = pathPoints.last()[pathPoints.last().size - 2]
            val lastLatLng = pathPoints.last().last()
            val polylineOptions = PolylineOptions()
                .color(POLYLINE_COLOR)
                .width(POLYLINE_WIDTH)
                .add(preLastLatLng)
                .add(lastLatLng)
            map?.addPolyline(polylineOptions)
        }
    }

    /**
     * Animates to the newest point at MAP_ZOOM and records the start and end points used for the
     * address lookup.
     */
    private fun moveCameraToUser() {
        if (!pathPoints.isNullOrEmpty() && pathPoints.last().isNotEmpty()) {
            map?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    pathPoints.last().last(),
                    MAP_ZOOM
                )
            )
            endLatLng = pathPoints.last().last()
            if (startLatLng == null) {
                startLatLng = pathPoints.last().last()
            }
        }
    }

    private fun toggleJourney() {
        if (isTracking) {
            sendCommandToService(ACTION_PAUSE_SERVICES)
        } else {
            sendCommandToService(ACTION_START_OR_RESUME_SERVICES)
        }
    }

    /**
     * Delivers the action through startService; callers ignore the returned Intent.
     */
    private fun sendCommandToService(action: String): Intent {
        return Intent(this, TrackingService::class.java).also {
            it.action = action
            this.startService(it)
        }
    }

    /**
     * Fits the camera to every recorded point with padding of 5% of the map height, so 1000 px
     * gives 50 px. With no points, bounds.build() throws and the camera stays where it is.
     */
    private fun zoomToSeeWholeTrack() {
        val bounds = LatLngBounds.Builder()
        for (polyline in pathPoints) {
            for (point in polyline) {
                bounds.include(LatLng(point.latitude, point.longitude))
            }
        }
        try {
            map?.moveCamera(
                CameraUpdateFactory.newLatLngBounds(
                    bounds.build(),
                    binding.mapView.width,
                    binding.mapView.height,
                    (binding.mapView.height * 0.05f).toInt()
                )
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Everything runs inside the snapshot callback. Distance is summed per segment and truncated
     * each time, so 1234.9 m plus 10.6 m gives 1244. Address lookup happens on IO, and
     * invokeOnCompletion then builds the record on Main. Without a network the addresses stay
     * empty strings and the record is still saved.
     */
    private fun endJourneyAndSaveToDb() {
        map?.snapshot { bmp ->
            var distanceInMeters = 0
            for (polyline in pathPoints) {
                distanceInMeters += GpsTrackingUtility.calculatePolylineLength(polyline)
                    .toInt()
            }
            var endFullAddress: String = ""
            var startFullAddress: String = ""

            CoroutineScope(Dispatchers.IO).launch {
                if (!isNetworkAvailable()) {
                    CoroutineScope(Dispatchers.Main).launch {
                        toast(getString(R.string.connection_failure))
                    }
                } else {
                    // If startLatLng is null, ?.let yields null and toString() stores the text
                    // "null".
                    startFullAddress = startLatLng?.let {
                        getAddressFromLatLong(
                            this@TrackMeActivity,
                            (it.latitude),
                            it.longitude
                        ) {
                            Log.d(
                                "ghbaghuu",
                                "endJourneyAndSaveToDb: start val:"
                            )
                        }
                    }.toString()
                    endFullAddress = endLatLng?.let {
                        getAddressFromLatLong(
                            this@TrackMeActivity,
                            it.latitude,
                            it.longitude
                        ) {
                            Log.d(
                                "ghbaghuu", "endJourneyAndSaveToDb end: val:"
                            )
                        }
                    }.toString()
                    // Blocks the IO thread for one second before the coroutine completes and the
                    // save step runs.
                    withContext(Dispatchers.IO) {
                        Thread.sleep(1000)
                    }
                    Log.d("ghbaghuu", "endJourneyAndSaveToDb: .............")
                }
            }.invokeOnCompletion {
                Log.d("ghbaghuu", "invoke complete")
                CoroutineScope(Dispatchers.Main).launch {
                    Log.d(TAG2, "endJourneyAndSaveToDb: ;;;;;;;;;;;;;;;;")

                    val track = TrackModel(
                        date,
                        time,
                        startFullAddress,
                        endFullAddress,
                        avgSpeed,
                        maxSpeed,
                        distanceInMeters,
                        curTimeInSeconds,
                        bmp
                    )
                    // Stores the journey, stops the service and opens the history screen, in that
                    // order.
                    viewModel.insertJourney(track)
                    stopJourney()
                    val intent =
                        Intent(this@TrackMeActivity, GpsTrackerHistoryActivity::class.java)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Sends the stop action to the service.
     */
    private fun stopJourney() {
        sendCommandToService(ACTION_STOP_SERVICES)
        // The next journey on this screen starts with its own start point and top speed.
        startLatLng = null
        maxSpeed = 0


    }


    /**
     * Created lazily through viewModels() and used only when saving a journey.
     */
    internal val viewModel: GpsTrackerViewModel by viewModels()
    private val remoteConfig: FirebaseRemoteConfig = getRemoteConfig()


    /**
     * The MapView gets each lifecycle call forwarded here and in the overrides below.
     */
    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
    }

    /**
     * The map's state saved here comes back to mapView.onCreate in initViews.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

}
