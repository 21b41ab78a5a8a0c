/*
 * Runs a foreground service that records sound on one thread, checks it on a second thread, and
 * plays a bundled clip whenever that detector reports a sound. onStartCommand first puts the
 * service in the foreground with a notification, then starts detection. The notification carries a
 * Stop action that opens the home screen. The recorder must be started before the detector is
 * built on it, and both are held in fields so stopDetection can stop them again. The media player
 * is created in onCreate, replaced on each detected sound, and released in onDestroy.
 */
package garvira.cellphone.lostdevicetracker.utils.WhistleDetection

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.MediaPlayer
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.helpers.isUpsideDownCakePlus
import garvira.cellphone.lostdevicetracker.ui.activities.HomeScreenActivity

class DetectionService : Service(), DetectorThread.OnSoundListener {
    private var mRecorderThread: RecorderThread? = null
    private var mDetectorThread: DetectorThread? = null
    /**
     * Player for the alert clip; if it is null, detected sounds are ignored.
     */
    private var mp: MediaPlayer? = null

    override fun onCreate() {
        super.onCreate()
        mp = MediaPlayer.create(
            this.baseContext, R.raw.sound
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            if (isUpsideDownCakePlus) {
                // On devices where isUpsideDownCakePlus holds, the foreground type must be
                // passed explicitly, and the microphone type is what lets recording continue while
                // the app is in the background.
                startForeground(1332, getNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE)
            } else {
                startForeground(1332, getNotification())
            }
            // Runs only if startForeground did not throw, since any exception jumps straight to
            // the catch block.
            startDetection()
        } catch (e: Exception) {
            // Not in the foreground, detection never started: the service stops instead of
            // running on as if it listened.
            e.printStackTrace()
            stopSelf()
        }
        // START_NOT_STICKY: after the process is killed, the system does not recreate the service
        // until something starts it again.
        return START_NOT_STICKY
    }

    private fun startDetection() {
        try {
            // Clears any earlier recorder and detector so a repeated start command does not leave
            // a second pair running; a failure here is only logged, and the new pair is still
            // created.
            stopDetection()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mRecorderThread = RecorderThread()
        mRecorderThread?.startRecording()
        // The detector is given the same recorder that was just started, so the pair always
        // belongs together.
        mDetectorThread = DetectorThread(mRecorderThread!!)
        // Detections come back to this service through onSound.
        mDetectorThread?.setOnSoundListener(this)
        mDetectorThread?.start()
    }

    override fun stopService(name: Intent): Boolean {
        stopDetection()
        return super.stopService(name)
    }

    private fun stopDetection() {
        // Stops the detector before the recorder and detaches this service as its listener before
        // the reference is dropped.
        mDetectorThread?.let {
            it.stopDetection()
            mDetectorThread?.setOnSoundListener(null)
            mDetectorThread = null
        }
        mRecorderThread?.let {
            it.stopRecording()
            mRecorderThread = null
        }
    }

    override fun onDestroy() {
        stopDetection()
        mp?.release()
        stopSelf()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Plays only when the clip is not already sounding, so repeated detections during playback are
     * dropped; each play uses a freshly created player after releasing the old one.
     */
    override fun onSound() {
        if (mp != null) {
            if (!mp!!.isPlaying) {
                mp?.release()
                mp = MediaPlayer.create(
                    this, R.raw.sound
                )
                mp?.setOnCompletionListener {
                }
                mp?.start()
            }
        }
    }

    private fun getNotification(): Notification {
        val stopIntent = Intent(this, HomeScreenActivity::class.java).apply {
            // The Stop action opens HomeScreenActivity as a new task, clearing the old one, with
            // ACTION_STOP_WHISTLE_SERVICE set to true.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("ACTION_STOP_WHISTLE_SERVICE", true)
        }
        // FLAG_ONE_SHOT lets the Stop action's intent be sent only once.
        val pendingIntent = PendingIntent.getActivity(
            this, 1332, stopIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
        // On O and later, the channel must exist before a notification is built for it; repeating
        // the call with the same id does not create a second channel.
        createNotificationChannel()
        return NotificationCompat.Builder(this.baseContext, "NOTIFICATION_CHANNEL_ID_25621")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(resources.getString(R.string.app_name))
            .setContentText("Find Lost Phone Whistle detection")
            .setAutoCancel(false)
            .addAction(0, "Stop", pendingIntent)
            .setOnlyAlertOnce(true)
            .build()
    }

    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel("NOTIFICATION_CHANNEL_ID_25621", "DETECTION_SERVICE_NOTIFICATION", NotificationManager.IMPORTANCE_HIGH)
            (this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                notificationChannel
            )
        }
    }


}
