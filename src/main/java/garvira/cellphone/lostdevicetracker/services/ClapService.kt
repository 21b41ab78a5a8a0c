/*
 * Runs a foreground microphone service that listens for a loud sound, plays a tone once one is
 * heard, and then stops itself. onCreate enters the foreground, checks the record-audio permission
 * and starts a MediaRecorder; runnable then reads its peak amplitude every 500 ms on handler. The
 * first peak at or above 18000 stops and releases the recorder and hands over to clapDetected,
 * which plays the sound and, when playback ends, tells the static clapListener and calls stopSelf.
 * stopRecording and isRecording are shared by the poll loop and onDestroy so both agree on whether
 * the recorder still needs stopping.
 */
package garvira.cellphone.lostdevicetracker.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.util.Log

import androidx.core.app.NotificationCompat

import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.extension.hasPermission
import garvira.cellphone.lostdevicetracker.helpers.PERMISSION_RECORD_AUDIO
import garvira.cellphone.lostdevicetracker.helpers.isUpsideDownCakePlus
import garvira.cellphone.lostdevicetracker.ui.activities.HomeScreenActivity

class ClapService : Service() {
    companion object {
        /**
         * Static, so it outlives any one service instance; it receives true only after the sound
         * for a clap has finished playing. The service itself never resets it to null.
         */
        var clapListener: ClapListener? = null
    }
    /**
     * Once true it stays true for this instance, and the poll loop stops rescheduling, so a clap
     * is detected at most once per instance.
     */
    private var stopRecording = false
    /**
     * True only between a successful start() and the stop in the poll loop or onDestroy; onDestroy
     * reads it to decide whether the recorder still needs stopping.
     */
    private var isRecording = false
    lateinit var callback: ((Boolean) -> Unit)
    private var mp: MediaPlayer? = null
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the service, so
     * every poll runs on that thread.
     */
    private val handler = Handler()
    // Polls the microphone amplitude every 500 ms until a clap is heard or recording is stopped
    private val runnable = object : Runnable {
        override fun run() {
            Log.d("danish", "runnable: runnable start")
            try {
                recorder?.let {
                    // A poll that finds the flag already set releases the recorder and does not
                    // reschedule itself.
                    if (stopRecording){
                        Log.w("danish", "recordAudio: stopRecording=true")
                        recorder!!.stop()
                        recorder!!.release()
                        isRecording = false
                    } else {
                        // A loud enough peak counts as a clap
                        if (it.maxAmplitude >= 18000) {
                            // A peak of 20000 lands here and counts one clap, while 17999 skips
                            // this block and the check at the end polls again in 500 ms.
                            // maxAmplitude reports the peak since its previous call, so each poll
                            // covers roughly the last interval.
                            clapDetectedNumber += 1
                            Log.w("danish", "recordAudio: clapped $clapDetectedNumber")
                            // The flag is set before clapDetected so the check at the end of run
                            // does not post another poll on the released recorder.
                            stopRecording = true
                            isRecording = false
                            recorder?.stop()
                            recorder?.release()
                            clapDetected()
                        }
                    }
                }
            } catch (e: Exception) {
                // An error in a poll is only logged; the loop still reschedules unless
                // stopRecording is set.
                Log.d("danish", "runnable: Exception ${e.message}")
                e.printStackTrace()
            }
            if(!stopRecording) {
                handler.postDelayed(this, 500)
            }
        }
    }
    /**
     * Only feeds the log; because the loop ends at the first clap it reaches at most 1 per
     * instance.
     */
    var clapDetectedNumber = 0
    override fun onCreate() {
        super.onCreate()
        try {
            // On versions where isUpsideDownCakePlus holds, the three-argument form also declares
            // the microphone service type. Notification id 1336 is also the request code of the
            // Stop action.
            if (isUpsideDownCakePlus){
                startForeground(1336, getNotification(), FOREGROUND_SERVICE_TYPE_MICROPHONE)
            } else {
                startForeground(1336, getNotification())
            }
            // Detection starts only if startForeground succeeds. If it throws, the catch skips
            // detection and the service stops rather than run without recording.
            startDetection()
        } catch (e: Exception){
            e.printStackTrace()
            stopSelf()
        }
        // Created whether or not detection started; clapDetected swaps this player for a new one,
        // and onDestroy releases whichever is current.
        mp = MediaPlayer.create(baseContext, R.raw.sound)
    }

    private fun startDetection() {
        Log.d("danish", "recordAudio: started ")
        // Without the permission no recorder is built, recorder stays null and no poll is ever
        // posted.
        val isAudioPermissionGranted = hasPermission(applicationContext, PERMISSION_RECORD_AUDIO)
        if (!isAudioPermissionGranted) {
            stopSelf()
            return
        }
        Log.d("danish", "recordAudio: pre execute ")
        recorder = MediaRecorder()
        // MediaRecorder needs this order: source, then format, then encoder, all before prepare().
        // In this class the audio written to the file serves only to read the amplitude.
        recorder?.apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
            setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            setOutputFile("/data/data/garvira.cellphone.lostdevicetracker/music.3gp")
        }
        recordAudio()
    }
    /**
     * Created in startDetection and released by the poll loop or onDestroy; only onDestroy sets it
     * back to null.
     */
    var recorder: MediaRecorder? = null

    private fun recordAudio() {
        recorder?.let {
            try {
                it.prepare()
                it.start()
                isRecording = true
            } catch (e: Exception) {
                // prepare() throws IOException, start() a runtime exception (microphone busy);
                // either way the recorder is let go here, as onDestroy releases only a recording one.
                isRecording = false
                it.release()
                e.printStackTrace()
            }
            // The first poll comes 500 ms after start, and a first maxAmplitude call returns 0, so
            // the earliest clap can register on the second poll, about 1 s in.
            handler.postDelayed(runnable, 500)
        }
    }

    override fun stopService(name: Intent): Boolean {
        return super.stopService(name)
    }

    override fun onDestroy() {
        // Set first so that a poll still running afterwards takes the stop branch instead of
        // rescheduling.
        stopRecording = true
        Log.d("danishhhs", "onDestroy: stopRecording set true")
        // After a clap the poll loop has already stopped and released the recorder and cleared
        // isRecording, so this block is skipped.
        if (isRecording) {
            handler.removeCallbacks(runnable)
            recorder?.stop()
            recorder?.release()
            recorder = null
            isRecording = false
        }
        // The clap sound, or the player made in onCreate when no clap was heard.
        mp?.release()
        super.onDestroy()
    }

    private fun clapDetected() {
        // With no player, nothing plays, the listener is not called and this path does not stop
        // the service. A player that is already playing is left alone.
        if (mp != null){
            if (!mp!!.isPlaying) {
                mp?.release()
                mp = MediaPlayer.create(this, R.raw.sound)
                // Only when playback ends does the service report the clap and stop itself;
                // stopSelf leads to onDestroy, which calls release on mp again.
                mp?.setOnCompletionListener {
                    if (!it.isPlaying) {
                        mp?.release()
                        Log.d("danishhhs", "clapDetected: clapLis= $clapListener")
                        clapListener?.onClapped(true)
                        handler.removeCallbacks(runnable)
                        stopSelf()
                    }
                }
                mp?.start()
            }
        }

    }

    private fun getNotification() : Notification {
        // The Stop action reopens HomeScreenActivity in a cleared new task with
        // ACTION_STOP_CLAP_SERVICE set; FLAG_ONE_SHOT lets the PendingIntent be sent only once.
        val notificationIntent = Intent(this, HomeScreenActivity::class.java)
        notificationIntent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        notificationIntent.putExtra("ACTION_STOP_CLAP_SERVICE", true)
        val pendingIntent =
            PendingIntent.getActivity(
                this,
                1336,
                notificationIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
            )
        // From API 26 on, the channel must exist before a notification is posted to it; the
        // builder uses the same ID that createNotificationChannel registers.
        createNotificationChannel()
        return NotificationCompat.Builder(baseContext, "NOTIFICATION_CHANNEL_ID_2562134")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.app_name))
            .setContentText("Clap detection")
            .setAutoCancel(false)
            .addAction(0, "Stop", pendingIntent)
            .setOnlyAlertOnce(true)
            .build()
    }
    private fun createNotificationChannel() {
        // Creating a channel whose ID already exists adds no second channel, so calling this on
        // each getNotification leaves just one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val serviceChannel = NotificationChannel(
                "NOTIFICATION_CHANNEL_ID_2562134", "CLAP_SERVICE_NOTIFICATION",
                NotificationManager.IMPORTANCE_HIGH
            )
            val manager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(serviceChannel)
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * A killed service is not recreated. Detection starts in onCreate, so further start requests
     * only reach this method and do not open a second recorder.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_NOT_STICKY
    }
    /**
     * Implemented by whoever sets clapListener; onClapped gets true after the clap sound has
     * played.
     */
    interface ClapListener{
        fun onClapped(clapped: Boolean)
    }
}
