/*
 * Keeps this phone's entry in Firebase Realtime Database current while running as a sticky
 * foreground service. onStartCommand enters the foreground and, once per service instance, asks
 * the fused provider for a high-accuracy fix every minute. The newest fix of each delivery goes to
 * updateDatabase, which caches the coordinates in baseConfig and writes them with battery, Wi-Fi
 * and last-seen data. The notification's Stop action opens HomeScreenActivity with a flag extra,
 * and onDestroy removes the location callback.
 */
package garvira.cellphone.lostdevicetracker.services

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.location.Location
import android.os.Build
import android.os.IBinder
import android.os.Looper
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.firebase.database.FirebaseDatabase

import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.extension.baseConfig
import garvira.cellphone.lostdevicetracker.extension.connectedWifiName
import garvira.cellphone.lostdevicetracker.extension.deviceBatteryPercentage
import garvira.cellphone.lostdevicetracker.extension.deviceName
import garvira.cellphone.lostdevicetracker.ui.activities.HomeScreenActivity

/**
 * Foreground service that keeps this phone's node LostPhoneDB/<account id>/<device name> current:
 * each location fix rewrites the node, as the Home screen does on launch.
 */
class UpdateUserLocationService : Service() {
    /**
     * Null until the first start command; once set, it marks that updates are already requested.
     */
    private var client: FusedLocationProviderClient? = null

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            // Only the newest fix of a batch is written, giving one database write per delivery.
            result.lastLocation?.let { updateDatabase(it) }
        }
    }

    @SuppressLint("MissingPermission")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Runs on every start command; 1442 is the notification id here and also the
                // request code of the Stop intent.
                startForeground(1442, getNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
            } else {
                startForeground(1442, getNotification())
            }
            // Later start commands skip this block, so the callback is registered only once.
            if (client == null) {
                client = LocationServices.getFusedLocationProviderClient(this)
                val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, UPDATE_INTERVAL).build()
                client?.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
            }
        } catch (e: Exception) {
            // Any failure here, including a SecurityException when location permission is missing,
            // is only printed, and the service still returns START_STICKY.
            e.printStackTrace()
        }
        // START_STICKY asks the system to recreate the service after it is killed; the redelivered
        // intent may then be null, which this method never reads.
        return START_STICKY
    }

    private fun updateDatabase(location: Location) {
        // Without a signed-in Google account there is no node to write, so the fix is dropped
        // before the baseConfig cache is updated.
        val account = GoogleSignIn.getLastSignedInAccount(this) ?: return
        baseConfig.currentLocationLat = location.latitude.toString()
        baseConfig.currentLocationLng = location.longitude.toString()
        val databaseMap = HashMap<String, String?>()
        databaseMap["email_id"] = baseConfig.userLoginGmail
        databaseMap["tokenKey"] = baseConfig.deviceToken
        databaseMap["last_Location_Lat"] = location.latitude.toString()
        databaseMap["last_Location_Lng"] = location.longitude.toString()
        databaseMap["battery_level"] = applicationContext.deviceBatteryPercentage.toString()
        databaseMap["connected_Wifi"] = applicationContext.connectedWifiName
        // Wall-clock time in epoch milliseconds, stored as text like every other field.
        databaseMap["last_seen"] = System.currentTimeMillis().toString()
        // setValue replaces the whole node with this map, so any field not listed is removed. The
        // slash makes the account id and the device name two nested levels. A failed write is only
        // logged.
        FirebaseDatabase.getInstance().getReference("LostPhoneDB")
            .child(account.id + "/" + deviceName).setValue(databaseMap)
            .addOnFailureListener { Log.d("UpdateUserLocation", "update failure: " + it.message) }
    }

    override fun onDestroy() {
        // client is still null when no updates were ever requested.
        client?.removeLocationUpdates(locationCallback)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private fun getNotification(): Notification {
        val stopIntent = Intent(this, HomeScreenActivity::class.java).apply {
            // CLEAR_TASK together with NEW_TASK starts HomeScreenActivity in a fresh task,
            // dropping the app's activities already in it.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("ACTION_Stop_UPDATE_DEVICE_LOCATION_SERVICE", true)
        }
        // Android 12 and later require every PendingIntent to state its mutability; FLAG_ONE_SHOT
        // lets the action fire only once.
        val pendingIntent = PendingIntent.getActivity(
            this, 1442, stopIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
        // The channel must exist before the notification is posted, and its id string must match
        // the one given to the builder.
        createNotificationChannel()
        return NotificationCompat.Builder(this.baseContext, "UPDATE_LOCATION_NOTIFICATION_CHANNEL_ID")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(resources.getString(R.string.app_name))
            .setContentText("Find Lost Phone location sharing")
            .setAutoCancel(false)
            .addAction(0, "Stop", pendingIntent)
            .setOnlyAlertOnce(true)
            .build()
    }

    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "UPDATE_LOCATION_NOTIFICATION_CHANNEL_ID", "UPDATE_LOCATION_SERVICE_NOTIFICATION",
                NotificationManager.IMPORTANCE_LOW
            )
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
    }

    companion object {
        /** One fix a minute keeps the node fresh without draining the battery. */
        private const val UPDATE_INTERVAL = 60_000L
    }
}
