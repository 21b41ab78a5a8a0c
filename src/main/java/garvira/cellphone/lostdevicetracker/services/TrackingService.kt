/*
 * Runs journey tracking as a foreground location service that is driven by start/resume, pause and
 * stop intent actions. It publishes its state through companion LiveData, so screens can observe
 * it without binding. The first start posts the ongoing notification; every start opens a new
 * polyline and begins both fused location updates and a main-looper timer. Pause adds the current
 * lap to the running total and halts both sources. Stop also resets all state and ends the
 * service, so the next start runs as a first run again.
 */
package garvira.cellphone.lostdevicetracker.services

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import garvira.cellphone.lostdevicetracker.helpers.ACTION_PAUSE_SERVICES
import garvira.cellphone.lostdevicetracker.helpers.ACTION_START_OR_RESUME_SERVICES
import garvira.cellphone.lostdevicetracker.helpers.ACTION_STOP_SERVICES
import garvira.cellphone.lostdevicetracker.helpers.FASTEST_LOCATION_INTERVAL
import garvira.cellphone.lostdevicetracker.helpers.LOCATION_UPDATE_INTERVAL
import garvira.cellphone.lostdevicetracker.helpers.NOTIFICATION_CHANNEL_ID
import garvira.cellphone.lostdevicetracker.helpers.NOTIFICATION_CHANNEL_NAME
import garvira.cellphone.lostdevicetracker.helpers.NOTIFICATION_ID

/**
 * Foreground GPS tracker of TrackMeActivity. While tracking, each location fix is appended to the
 * last polyline of points (every resume starts a new one) and timeRunsInSeconds counts the
 * tracked seconds. Pause keeps both; stop clears them and ends the service.
 */
@AndroidEntryPoint(LifecycleService::class)
class TrackingService : Hilt_TrackingService() {

    /**
     * These are static, so observers see the same values across service instances until onCreate
     * or stop resets them.
     */
    companion object {
        val isTrackingRoute = MutableLiveData<Boolean>()
        val points = MutableLiveData<MutableList<MutableList<LatLng>>>()
        val timeRunsInSeconds = MutableLiveData<Long>()
    }

    @Inject
    lateinit var client: FusedLocationProviderClient

    @Inject
    lateinit var baseNotificationBuilder: NotificationCompat.Builder

    /**
     * Stays false after the first start; stop sets it back, so a later start enters the foreground
     * again.
     */
    private var isFirstRun = true
    /** Tracked time of the laps before the current one, in ms. */
    private var timeRun = 0L
    /**
     * elapsedRealtime when the current lap began; this clock counts through deep sleep and ignores
     * wall-clock changes.
     */
    private var lapStarted = 0L
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Delivered on the main looper (see startTracking), the thread where LiveData.setValue must be
     * called.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            if (isTrackingRoute.value == true) {
                for (location in result.locations) {
                    // With no list yet, one holding a single empty polyline is made, so last() has
                    // something to add to.
                    val polylines = points.value ?: mutableListOf(mutableListOf())
                    polylines.last().add(LatLng(location.latitude, location.longitude))
                    // Setting the same list again is what notifies observers; mutating it alone
                    // would not.
                    points.value = polylines
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        isTrackingRoute.value = false
        points.value = mutableListOf()
        timeRunsInSeconds.value = 0L
    }

    /**
     * A null or unknown action does nothing beyond the superclass call.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_START_OR_RESUME_SERVICES -> {
                if (isFirstRun) {
                    startForegroundService()
                    isFirstRun = false
                }
                startTracking()
            }
            ACTION_PAUSE_SERVICES -> pauseTracking()
            ACTION_STOP_SERVICES -> stopTracking()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    @SuppressLint("MissingPermission")
    private fun startTracking() {
        // A second start while tracking would open an empty polyline and post a second timer loop,
        // so it returns here.
        if (isTrackingRoute.value == true) return
        // A new polyline on every start or resume keeps the points from before a pause apart from
        // those after it.
        points.value = (points.value ?: mutableListOf()).apply { add(mutableListOf()) }
        isTrackingRoute.value = true
        // High accuracy, at LOCATION_UPDATE_INTERVAL normally and never faster than
        // FASTEST_LOCATION_INTERVAL.
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, LOCATION_UPDATE_INTERVAL)
            .setMinUpdateIntervalMillis(FASTEST_LOCATION_INTERVAL)
            .build()
        client.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
        startTimer()
    }

    private fun startTimer() {
        lapStarted = SystemClock.elapsedRealtime()
        handler.post(timerTick)
    }

    /** Publishes the tracked whole seconds while tracking, every TIMER_UPDATE_INTERVAL ms. */
    private val timerTick = object : Runnable {
        override fun run() {
            // For example, a timeRun of 5000 ms from earlier laps plus 2500 ms into this lap gives
            // 7500 / 1000 = 7 s; integer division drops the partial second.
            val seconds = (timeRun + SystemClock.elapsedRealtime() - lapStarted) / 1000
            // Ticks come every 200 ms but the value changes about once a second, so observers hear
            // only real changes.
            if (seconds != timeRunsInSeconds.value) timeRunsInSeconds.value = seconds
            handler.postDelayed(this, TIMER_UPDATE_INTERVAL)
        }
    }

    private fun pauseTracking() {
        // Only a running lap is added, so pausing twice, or pausing while stopped, does not count
        // the same time twice.
        if (isTrackingRoute.value == true) {
            timeRun += SystemClock.elapsedRealtime() - lapStarted
            handler.removeCallbacks(timerTick)
        }
        isTrackingRoute.value = false
        client.removeLocationUpdates(locationCallback)
    }

    private fun stopTracking() {
        // Pausing first banks the lap and ends both location updates and the timer before the
        // state is cleared.
        pauseTracking()
        points.value = mutableListOf()
        timeRunsInSeconds.value = 0L
        timeRun = 0L
        // The next start command posts the foreground notification again.
        isFirstRun = true
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    override fun onDestroy() {
        // No location callback or timer tick outlives the service, even when it is destroyed
        // without a stop action.
        pauseTracking()
        super.onDestroy()
    }

    private fun startForegroundService() {
        // Notification channels exist from Android 8; IMPORTANCE_LOW keeps the ongoing
        // notification silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW
            )
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
        // From Android 10 the location foreground type is passed, so the service may use location
        // while in the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, baseNotificationBuilder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
        } else {
            startForeground(NOTIFICATION_ID, baseNotificationBuilder.build())
        }
    }
}

/**
 * Timer tick period in ms; five ticks a second keep the published seconds within about 200 ms of
 * the true count.
 */
private const val TIMER_UPDATE_INTERVAL = 200L
