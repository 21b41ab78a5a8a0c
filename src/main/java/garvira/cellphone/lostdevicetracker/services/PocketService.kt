/*
 * Runs a foreground service that waits 15 seconds after each start request, then watches the
 * proximity sensor and raises an alarm once readings show nothing near it. onCreate enters the
 * foreground, and onStartCommand posts the delayed sensor registration on a main-looper handler.
 * onSensorChanged counts near and away readings; on the second away reading it opens
 * IntruderAlarmActivity with type 3 and stops the service. onDestroy cancels any registration
 * still pending and unregisters the listener.
 */
package garvira.cellphone.lostdevicetracker.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log

import androidx.core.app.NotificationCompat

import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.helpers.isUpsideDownCakePlus
import garvira.cellphone.lostdevicetracker.ui.activities.HomeScreenActivity
import garvira.cellphone.lostdevicetracker.ui.activities.IntruderAlarmActivity

class PocketService : Service(), SensorEventListener {

    override fun onCreate() {
        super.onCreate()
        try {
            if (isUpsideDownCakePlus){
                // On versions where isUpsideDownCakePlus holds, the media playback type is passed
                // as well. A failure here is only logged, and the service keeps running without
                // detection being affected.
                startForeground(1425, getNotification(), FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
            } else {
                startForeground(1425, getNotification())
            }

        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Both are set only inside the delayed runnable, so they stay null for the first 15 s;
     * onDestroy therefore reaches them through null-checked calls.
     */
    private var mSensorManager: SensorManager? = null
    private var mSensor: Sensor? = null
    /**
     * Bound to the main looper, so the delayed registration runs on the main thread whichever
     * thread builds the service.
     */
    private val handler = Handler(Looper.getMainLooper())
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent==null) {stopSelf()}
        // Each start request posts its own registration 15 000 ms later; onDestroy cancels any
        // that has not run yet.
        handler.postDelayed(Runnable {
            mSensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
            // Get the default proximity sensor
            mSensor = mSensorManager!!.getDefaultSensor(Sensor.TYPE_PROXIMITY)

            // If the sensor is not null, then register listener
            if (mSensor != null) {
                // A device without a proximity sensor gets no listener, so onSensorChanged never
                // runs and the service stays in the foreground until stopped from outside.
                mSensorManager!!.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
            Log.d("yyeeeeee", "3: ")
        }, 15000)
        // With START_STICKY the system recreates the service after it was killed and calls
        // onStartCommand() with a null intent if there are no pending intents to deliver,
        // hence why the first thing done is checking whether it is null.
        return START_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * values[0] is the distance in centimetres. With SENSOR_SENSITIVITY at 4, a reading of 0 or 3
     * counts as near and a reading of 5 counts as away.
     */
    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_PROXIMITY) {
            if (event.values[0] >= -SENSOR_SENSITIVITY && event.values[0] <= SENSOR_SENSITIVITY) {
                Log.d("yyeeeeee", "nearr: ")
                nearCount++
            } else {
                awayCount++
                if (awayCount == 2) {
                    Log.d("yyeeeeee", "awayyyyy: ")
                    val startIntent = IntruderAlarmActivity.getStartIntent(baseContext)
                    IntruderAlarmActivity.setType(3)
                    applicationContext.startActivity(startIntent)
                    // Stop service once it finishes its task
                    stopSelf()
                }
            }
        }
    }

    override fun onDestroy() {
        // Cancels a registration still waiting out its 15 s, which would otherwise register a
        // listener after the service is gone.
        handler.removeCallbacksAndMessages(null)
        sensorMan?.unregisterListener(this)
        mSensorManager?.unregisterListener(this)

        super.onDestroy()
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    var nearCount = 0
    /**
     * Counts away readings since this instance was created; the second one triggers the alarm.
     */
    var awayCount = 0
    private var sensorMan: SensorManager? = null
    private fun getNotification() : Notification {
        val notificationIntent = Intent(this, HomeScreenActivity::class.java)
        notificationIntent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // The Stop Detection action reopens HomeScreenActivity in a cleared new task with
        // ACTION_STOP_ANTI_POCKET set. Without FLAG_ONE_SHOT, this PendingIntent can be sent more
        // than once.
        notificationIntent.putExtra("ACTION_STOP_ANTI_POCKET", true)
        val pendingIntent =
            PendingIntent.getActivity(
                this,
                1425,
                notificationIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
        // The channel is created before the builder uses its ID, which a notification needs from
        // API 26 on.
        createNotificationChannel()
        return NotificationCompat.Builder(baseContext, "ANTI_POCKET_NOTIFICATION_CHANNEL_ID_2121")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.app_name))
            .setContentText("Find Lost Phone Anti Pocket Detection")
            .setAutoCancel(false)
            .addAction(0, "Stop Detection", pendingIntent)
            .setOnlyAlertOnce(true)
            .build()
    }
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val serviceChannel = NotificationChannel(
                "ANTI_POCKET_NOTIFICATION_CHANNEL_ID_2121", "ANTI_POCKET_SERVICE_NOTIFICATION",
                NotificationManager.IMPORTANCE_HIGH
            )
            val manager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(serviceChannel)
        }
    }

    companion object {
        /**
         * Half-width in centimetres of the near window: readings from -4 to 4 inclusive count as
         * near.
         */
        private const val SENSOR_SENSITIVITY = 4
    }
}
