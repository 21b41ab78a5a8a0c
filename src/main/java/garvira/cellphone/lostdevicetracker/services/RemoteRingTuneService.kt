/*
 * Rings the phone and covers the screen until the user dismisses it. All setup happens in
 * onCreate: it promotes the service to foreground with an ongoing notification, adds a full-screen
 * overlay with two buttons, then starts a looping sound at maximum media volume. Either button
 * stops and releases the player, stops the service, removes the overlay and reopens the splash
 * screen. onDestroy releases the player and removes the overlay if it is still attached, so a stop
 * from elsewhere also cleans up.
 */
package garvira.cellphone.lostdevicetracker.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.PixelFormat
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.NotificationCompat

import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.helpers.isUpsideDownCakePlus
import garvira.cellphone.lostdevicetracker.ui.activities.HomeScreenActivity
import garvira.cellphone.lostdevicetracker.ui.activities.SplashScreenActivity

class RemoteRingTuneService : Service() {

    private var mp: MediaPlayer? = null
    private lateinit var mFloatingView: ViewGroup
    private var mWindowManager: WindowManager? = null
    private lateinit var mFloatingParameter: WindowManager.LayoutParams
    private var mLayoutType = 0
    private lateinit var stopRingToneButton: AppCompatButton
    private lateinit var backButton: ImageView

    override fun onCreate() {
        super.onCreate()
        try {
            if (isUpsideDownCakePlus) {
                // startForeground comes first because the service may have been started with
                // startForegroundService. A failure here is only printed, and the overlay and
                // sound still start.
                startForeground(1321, getNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
            } else {
                startForeground(1321, getNotification())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mWindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // The view is inflated with no parent because the window manager becomes its host in
        // addView.
        mFloatingView = LayoutInflater.from(baseContext).inflate(R.layout.incoming_ringtone_layout, null) as ViewGroup
        // Both overlay types draw over other apps, and TYPE_APPLICATION_OVERLAY requires the
        // draw-over-other-apps permission.
        mLayoutType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_TOAST
        }

        stopRingToneButton = mFloatingView.findViewById(R.id.stopRingToneId)
        backButton = mFloatingView.findViewById(R.id.backButtonId)
        // Listeners are attached before addView, so the buttons respond as soon as the overlay
        // appears.
        initListener()
        // MATCH_PARENT in both directions covers the whole screen. No FLAG_NOT_FOCUSABLE is set,
        // so the overlay takes touches.
        mFloatingParameter = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            mLayoutType,
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
            PixelFormat.TRANSLUCENT
        ).apply {
            gravity = Gravity.CENTER
        }
        mWindowManager?.addView(mFloatingView, mFloatingParameter)

        try {
            val context: Context = baseContext
            // MediaPlayer.create returns null on failure, and the safe calls then skip playback.
            // The sound loops until a button or onDestroy stops it.
            mp = MediaPlayer.create(context, R.raw.sound)
            mp?.isLooping = true
            mp?.start()
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // The music stream is raised to its maximum, and flag 0 shows no volume UI.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * START_STICKY lets the system recreate the service after it is killed, and onCreate then runs
     * again, so the ringing and overlay return.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int) = START_STICKY

    // A stop from outside (Home's stopService) ends the sound and takes the overlay down too.
    override fun onDestroy() {
        mp?.release()
        // The attachment check keeps removeView from running a second time after
        // stopFloatingWindow has already removed the view.
        if (mFloatingView.isAttachedToWindow) mWindowManager?.removeView(mFloatingView)
        super.onDestroy()
    }

    private fun initListener() {
        stopRingToneButton.setOnClickListener {
            mp?.stop()
            mp?.release()
            stopFloatingWindow()
            reDirectToHomeActivity()
        }

        backButton.setOnClickListener {
            mp?.stop()
            mp?.release()
            stopFloatingWindow()
            reDirectToHomeActivity()
        }
    }

    private fun stopFloatingWindow() {
        // stopSelf only schedules destruction, and removeView below runs at once, so the view is
        // already detached when onDestroy checks it.
        stopSelf()
        // The foreground notification is explicitly removed only on versions newer than Q.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        }
        mWindowManager?.removeView(mFloatingView)
    }

    private fun reDirectToHomeActivity() {
        val reOpenActivity = Intent(this, SplashScreenActivity::class.java)
        // setFlags replaces any earlier flags. NEW_TASK is then added, which an activity start
        // from a service context needs.
        reOpenActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        reOpenActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(reOpenActivity)
    }

    private fun getNotification(): Notification {
        val notificationIntent = Intent(this, HomeScreenActivity::class.java)
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // The notification's stop action opens HomeScreenActivity with this extra set to true, and
        // FLAG_ONE_SHOT lets that action fire only once.
        notificationIntent.putExtra("ACTION_STOP_RINGTONE_SERVICE", true)

        val pendingIntent: PendingIntent = PendingIntent.getActivity(this, 1321, notificationIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

        // The channel is created before the builder names it, so the foreground notification can
        // post on O and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
            .createNotificationChannel(NotificationChannel("NOTIFICATION_CHANNEL_ID_2121", getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH))
        return NotificationCompat.Builder(baseContext, "NOTIFICATION_CHANNEL_ID_2121")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.app_name))
            .setContentText("Find Lost Phone Ringing Tune Remotely")
            .addAction(0, getString(R.string.stop), pendingIntent)
            .setOngoing(true)
            .build()
    }
}
