/*
 * Turns Firebase Cloud Messaging pushes into actions on the phone. onCreate fetches the device
 * policy manager and the admin component, which the wipe and lock commands read, and a reference
 * to the "LostPhoneDB" node. onMessageReceived first shows any notification payload as a
 * custom-layout notification. It then dispatches on the data "message" value to wipe, lock, ring
 * (unmute, then start RemoteRingTuneService) or start UpdateUserLocationService. The ring and
 * location paths look up running services first, so a repeated command never starts a second copy,
 * and onNewToken saves each new token into the base config.
 */
package garvira.cellphone.lostdevicetracker.services

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.media.AudioManager
import android.media.RingtoneManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.broadCastReceivers.AdminPermissionReceiver
import garvira.cellphone.lostdevicetracker.extension.getBaseConfig
import garvira.cellphone.lostdevicetracker.helpers.isOreoPlus
import garvira.cellphone.lostdevicetracker.helpers.isQPlus
import garvira.cellphone.lostdevicetracker.ui.activities.SplashScreenActivity

class ReceiveFirebasePushNotificationService : FirebaseMessagingService() {
    /**
     * The builder and the channel created on O and later both use this id, so they must stay equal
     * or the notification will not post on those versions.
     */
    private val defaultNotificationChannelId = "notification_chanel"
    private val defaultNotificationChannelName = "garvira.cellphone.lostdevicetracker"
    private var deviceManger: DevicePolicyManager? = null
    private var compName: ComponentName? = null

    private var mFirebaseDatabase: FirebaseDatabase? = null
    private var mDatabaseReference: DatabaseReference? = null
    private var mLocationManager: LocationManager? = null

    override fun onCreate() {
        super.onCreate()
        Log.d("PushTrace11", "onCreate() called")
        // onCreate runs before any message is delivered, so deviceManger and compName are set
        // before eraseAllData or lockDevice read them.
        deviceManger = getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        compName = ComponentName(this, AdminPermissionReceiver::class.java)

        mFirebaseDatabase = FirebaseDatabase.getInstance()
        mFirebaseDatabase?.let {
            mDatabaseReference = it.getReference("LostPhoneDB")
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // The notification payload and the data payload are handled separately, so a message
        // carrying both shows a notification and then also runs a command.
        if (remoteMessage.notification != null) {
            Log.d("PushFCMService", "Message Notification Body: " + remoteMessage.notification?.body)
            generateNotification(remoteMessage.notification?.title.orEmpty(), remoteMessage.notification?.body.orEmpty())
        }
        val title = remoteMessage.data["title"]
        val message = remoteMessage.data["message"]
        val dataSize = remoteMessage.data.size
        Log.d("PushFCMService", "dataSize: $dataSize \nTitle: $title \nMessage: $message")

        // Commands need at least two data entries. For example, {"title":"x","message":"Lock
        // Device"} has size 2 and locks the device, while {"message":"Lock Device"} alone has size
        // 1 and is ignored. A message value that matches no branch does nothing.
        if (dataSize >= 2) {
            when (message) {
                "Hope Message" -> {
                    // This command only logs key1 and key2; nothing else is done with them.
                    Log.w("PushFCMService", "phoneNumber: ${remoteMessage.data["key1"].toString()} ***  " +
                            "customMessage: ${remoteMessage.data["key2"].toString()}")

                }

                "Erase Data" -> {
                    eraseAllData()
                }

                "Lock Device" -> {
                    lockDevice()
                }

                "Ring Silent" -> {
                    // If notification policy access is missing, the ringer mode stays as it was,
                    // but the ring service still starts.
                    unMutePhone()
                    ringingDeviceServiceStart()
                }

                "Share Lost PhoneLocation" -> {
                    // "Share Lost PhoneLocation" and "Find Lost Phone" take exactly the same path.
                    getCurrentLocationAndUpdateDB()
                }

                "Find Lost Phone" -> {
                    getCurrentLocationAndUpdateDB()
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d("PushTrace11", "new token ==$token")
        // The token is kept in the base config so other code can read it as deviceToken.
        getBaseConfig().deviceToken = token
    }

    private fun unMutePhone() {
        val audio: AudioManager = baseContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val notificationManager = baseContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Setting the ringer mode needs notification policy access, so without it the change is
        // skipped rather than attempted.
        if (notificationManager.isNotificationPolicyAccessGranted) {
            audio.ringerMode = AudioManager.RINGER_MODE_NORMAL
        }
    }

    private fun eraseAllData() {
        deviceManger?.apply {
            // The wipe runs only while AdminPermissionReceiver is an active device admin;
            // otherwise the command is silently dropped, and the same holds for lockDevice.
            if (isAdminActive(compName as ComponentName)) {
                wipeData(0)
            }
        }
    }

    private fun lockDevice() {
        deviceManger?.apply {
            if (isAdminActive(compName as ComponentName)) {
                lockNow()
            }
        }
    }

    private fun ringingDeviceServiceStart() {
        if (isServiceRunning(RemoteRingTuneService::class.java)) {
            // Service is already running, you can return early
            return
        }
        // Under isOreoPlus the service is started as a foreground service, which fits
        // RemoteRingTuneService calling startForeground in its own onCreate.
        Intent(this@ReceiveFirebasePushNotificationService, RemoteRingTuneService::class.java)
            .also { intent -> if (isOreoPlus) ContextCompat.startForegroundService(this@ReceiveFirebasePushNotificationService, intent) else startService(intent) }
    }

    private fun getCurrentLocationAndUpdateDB() {
        // If the service is already running or location is off, nothing happens and the push
        // sender gets no error back.
        if (!isServiceRunning(UpdateUserLocationService::class.java)) {
            if (isPhoneGPSEnable()) {
                startBackgroundUpdateLocationService()
            }
        }
    }

    private fun startBackgroundUpdateLocationService() {
        if (isOreoPlus) {
            Log.d("PushTrace", "onCreate: getting current email logged in method is called")
            startForegroundService(Intent(this, UpdateUserLocationService::class.java))
        } else {
            startService(Intent(this, UpdateUserLocationService::class.java))
        }
    }

    private fun isServiceRunning(serviceClass: Class<*>): Boolean {
        val activityManager: ActivityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // This passes Int.MAX_VALUE so the list is not capped, and it matches on the class's fully
        // qualified name.
        for (service: ActivityManager.RunningServiceInfo in activityManager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    private fun isPhoneGPSEnable(): Boolean {
        // Under isQPlus only the GPS provider counts. Otherwise any LOCATION_MODE other than off
        // counts as enabled, and a missing setting counts as disabled.
        if (isQPlus) {
            mLocationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            return mLocationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }
        return try {
            Settings.Secure.getInt(contentResolver, Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            false
        }
    }

    private fun generateNotification(title: String, message: String) {
        val intent = Intent(this, SplashScreenActivity::class.java).apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }
        // Request code 0 and notify id 0 are fixed, so each new push replaces the previous
        // notification. FLAG_ONE_SHOT lets the tap be used only once.
        val pendingIntent = PendingIntent.getActivity(baseContext, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        val mBuilder = NotificationCompat.Builder(applicationContext, defaultNotificationChannelId)
            .setSmallIcon(R.mipmap.ic_launcher_round)
            .setAutoCancel(true).setVibrate(longArrayOf(1000, 1000, 1000, 1000)).setOnlyAlertOnce(true)
            .setContentIntent(pendingIntent)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setContent(getRemoteView(title, message))
        val notificationManager: NotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(defaultNotificationChannelId, defaultNotificationChannelName, NotificationManager.IMPORTANCE_HIGH)
            // Creating a channel whose id already exists does not duplicate it, so calling this on
            // every message is harmless.
            notificationManager.createNotificationChannel(notificationChannel)
        }
        notificationManager.notify(0, mBuilder.build())
    }

    private fun getRemoteView(title: String, message: String): RemoteViews {
        // The layout is resolved from the package named here, so this string must match the app's
        // package.
        val remoteView = RemoteViews("garvira.cellphone.lostdevicetracker", R.layout.firebase_notification)
        remoteView.setTextViewText(R.id.title, title)
        remoteView.setTextViewText(R.id.not_message, message)
        remoteView.setImageViewResource(R.id.not_img, R.mipmap.ic_launcher_round)
        return remoteView
    }
}
