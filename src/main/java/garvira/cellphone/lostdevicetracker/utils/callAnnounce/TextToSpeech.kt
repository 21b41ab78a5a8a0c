/*
 * Speaks an incoming-call announcement, or a test message, through the platform text-to-speech
 * engine while running as a foreground service. Each start command saves the start id and the
 * current media volume, replaces the engine, and reads intent extras to set the source
 * ("CallReceiver" or "testspeak") and the caller name. When the engine reports ready, onInit
 * chooses the text. callAnnoucement or testSpeech then sets the media volume for the ringer mode
 * and the settings in baseConfig, and speaks. The utterance listener repeats call announcements up
 * to numberOfRepeats times, then restores the saved volume, shuts the engine and stops this start.
 * A StopTts event from EventBus ends everything early; the service is registered with EventBus
 * from onCreate until onDestroy.
 */
package garvira.cellphone.lostdevicetracker.utils.callAnnounce

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.AudioManager
import android.os.Build
import android.os.IBinder
import android.speech.tts.TextToSpeech as AndroidTts
import android.speech.tts.UtteranceProgressListener
import android.util.Log

import androidx.core.app.NotificationCompat

import java.util.HashMap
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.extension.baseConfig
import garvira.cellphone.lostdevicetracker.helpers.Constants
import garvira.cellphone.lostdevicetracker.helpers.isUpsideDownCakePlus
import garvira.cellphone.lostdevicetracker.model.Events

class TextToSpeech : Service(), AndroidTts.OnInitListener {
    private var mTts: AndroidTts? = null
    /**
     * Stays -1 until onInit reads the ringer mode from the AudioManager.
     */
    private var ringerMode = -1
    private var am: AudioManager? = null
    /**
     * Start id of the latest command; stopSelf(id) stops the service only if no newer start has
     * arrived since.
     */
    private var id:Int = 0
    private var testMsg = ""
    /**
     * Kept between start commands and overwritten only when the intent supplies a value, so an
     * intent without "from" reuses the previous source.
     */
    private var from_reciever = ""
    private var spokenName = ""
    private var callerName = ""
    /**
     * Media volume saved at each start; it is restored when speaking ends or when a StopTts event
     * arrives.
     */
    private var current_music_volume_level: Int = 0

    /**
     * Changed only when the extra is present, so a missing "nameIncluded" keeps the value from the
     * previous call.
     */
    private var nameIncluded = false
    private var foundContact = false
    /**
     * Number of finished call utterances for the current start; reset to 0 on each start command.
     */
    private var announce_count = 0

    override fun onCreate() {
        Log.e("TextToSpeechService", " OnCreateExecuted")
        // Must be balanced by the unregister call in onDestroy, which ends delivery to
        // onCallEvent.
        EventBus.getDefault().register(this)
        try {
            if (isUpsideDownCakePlus) {
                // If startForeground throws, the error is only logged and the service keeps
                // running without foreground status.
                startForeground(1325, getPushNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
            } else {
                startForeground(1325, getPushNotification())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("myPhoneCallReciver", " onStartCommand Executed")
        Log.e("TTS", " onStartCommand Executed")

        if (intent == null || intent.extras == null){
            stopSelf()
        }
        id = startId
        // A new call gets a new engine and its own count of repeats; the earlier engine is shut.
        mTts?.shutdown()
        // onInit on this object fires once the new engine is ready and reads the fields set below.
        mTts = AndroidTts(this, this)
        announce_count = 0

        am = getSystemService(AUDIO_SERVICE) as AudioManager
        // Read before anything here changes the volume, so it holds the user's own level.
        current_music_volume_level = am!!.getStreamVolume(AudioManager.STREAM_MUSIC)
        if (intent != null) {
            if(intent.hasExtra("from")) {
                from_reciever = intent.getStringExtra("from").toString()
            }
            // Only call-receiver intents update the caller name; other sources leave callerName as
            // it was.
            if (from_reciever.isNotEmpty() && from_reciever.equals("CallReceiver", ignoreCase = true)) {
                if(intent.hasExtra("nameIncluded")) {
                    nameIncluded = intent.getBooleanExtra("nameIncluded", false)
                }
                if (nameIncluded) {
                    if (intent.hasExtra("NotificationTitle")){
                        callerName = intent.getStringExtra("NotificationTitle").toString()
                    }
                    Log.e("TTS:", "name included callerName=$callerName")
                    Log.e("TTS:", "from call or msg   => $from_reciever")
                    Log.e("TTS:", "NotificationTitle (user name)  => $callerName")
                }else {
                    // "unknown" is the marker onInit checks to choose the generic text and the
                    // announceUnknownCaller setting.
                    callerName = "unknown"
                    Log.e("TTS:", "name not included  callerName=$callerName")
                    Log.e("TTS:", "from call  => $from_reciever")
                    Log.e("TTS:", "NotificationTitle (user name)  => $callerName")
                }
            }
            // A test message takes priority: it switches the source to "testspeak" even if the
            // intent also said CallReceiver.
            if (intent.hasExtra("CallAnnounceActivity")) {
                testMsg = intent.getStringExtra("CallAnnounceActivity").toString()
                from_reciever = "testspeak"
            }
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        Log.e("onDestroy", "onDestroy called...")
        EventBus.getDefault().unregister(this)
        if (mTts != null) {
            mTts!!.stop()
            mTts!!.shutdown()
        }
        super.onDestroy()
    }

    /**
     * Delivered on the main thread. Shuts the engine down, stops the service whatever start id
     * is current and sets the media volume back to the level saved at start.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEvent(event: Events.StopTts) {
        Log.e("TextToSpeechCallEvent", "CallPhoneStateEvent:")
        try {
            mTts?.shutdown()
            stopSelf()
            stopSelf(id)
            setMediaVolume(current_music_volume_level)
        }catch (e:Exception){
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }


    override fun onInit(status: Int) {
        // The ringer mode is captured here and used later by callAnnoucement and testSpeech.
        ringerMode = am!!.ringerMode
        Log.e("TTS", "onInit...$status")
        Log.e("TTS", "from=$from_reciever")

        if (status == AndroidTts.SUCCESS) {
            val result = mTts!!.setLanguage(Locale.US)

            // If US English lacks data or is unsupported, nothing is spoken and the service is not
            // stopped here.
            if (result != AndroidTts.LANG_MISSING_DATA && result != AndroidTts.LANG_NOT_SUPPORTED) {
                if (from_reciever.isNotEmpty()) {

                if (from_reciever.equals("CallReceiver", ignoreCase = true)) {
                    Log.e("TTS", "CallReceiver")

                    // Unknown callers get the generic sentence and are spoken only when
                    // announceUnknownCaller is on; the return skips the named path.
                    if (callerName == "unknown") {
                        Log.e("TTS", "callerName==unknown")
                        spokenName = "you have a incoming call"
                        if (baseConfig.announceUnknownCaller) {
                            callAnnoucement()
                        }
                        return
                    }
                    Log.e("TTS", "callerName== $callerName")
                    spokenName = "you have a incoming call"
                    if (baseConfig.announceCallerName) {
                        // With caller name N: announceAfter on gives "N is calling", off gives
                        // just "N"; with announceCallerName off, the generic sentence stays.
                        spokenName = if (baseConfig.announceAfter) "$callerName is calling" else callerName
                    }
                    callAnnoucement()
                }
                if (from_reciever.equals("testspeak", ignoreCase = true)) {
                    testSpeech()
                }

                }

            }
        }

    }

    /**
     * Adjusts the media volume for the current ringer mode and announces the call
     */
    fun callAnnoucement() {
        // Normal, silent and vibrate modes each announce only when their
        // setting is on. A media volume of 0 is raised to 7 so the speech is audible. Otherwise
        // the level saved at start is reapplied.
        if (ringerMode == AudioManager.RINGER_MODE_NORMAL && baseConfig.onRingerMode) {
            Log.e("TTS", "RINGER_MODE_NORMAL")
            if (mediaVolume == 0) {
                setMediaVolume(7)
            } else {
                setMediaVolume(current_music_volume_level)
            }
            annoucement("call")
        } else if (ringerMode == AudioManager.RINGER_MODE_SILENT) {
            Log.e("TTS", "RINGER_MODE_SILENT")
            if (baseConfig.onSilentMode) {
                Log.e("TTS", "RINGER_MODE_SILENT true")
                if (mediaVolume == 0) {
                    setMediaVolume(7)
                } else {
                    setMediaVolume(current_music_volume_level)
                }
                annoucement("call")
            }
        } else if (ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
            Log.e("TTS", "RINGER_MODE_VIBRATE")
            if (baseConfig.onVibrateMode) {
                Log.e("TTS", "RINGER_MODE_VIBRATE true")
                if (mediaVolume == 0) {
                    setMediaVolume(7)
                } else {
                    setMediaVolume(current_music_volume_level)
                }
                annoucement("call")
            }
        }
    }

    /**
     * Set Media Volume
     */
    fun setMediaVolume(vol: Int) {
        // Flags 0: no volume panel is shown and no feedback sound is played.
        am!!.setStreamVolume(AudioManager.STREAM_MUSIC, vol, 0)
    }

    /**
     * Reads the live stream volume, unlike current_music_volume_level, which is the value saved at
     * start.
     */
    val mediaVolume : Int
        get() = am!!.getStreamVolume(AudioManager.STREAM_MUSIC)

    private fun annoucement(message: String) {
        val params = HashMap<String, String>()
        // The utterance id is what makes the engine report progress to mProgressListener.
        params[AndroidTts.Engine.KEY_PARAM_UTTERANCE_ID] = "UniqueID"
        if (message.equals("call", ignoreCase = true)) {
            if (baseConfig.announceBefore) {
                // QUEUE_FLUSH drops anything still queued; announceBefore adds "hello " in front,
                // e.g. "hello you have a incoming call".
                mTts!!.speak("hello $spokenName", AndroidTts.QUEUE_FLUSH, params)
            } else {
                mTts!!.speak(spokenName, AndroidTts.QUEUE_FLUSH, params)
            }
        }
        mTts!!.setOnUtteranceProgressListener(mProgressListener)
    }

    /**
     * Unlike callAnnoucement, the message is always spoken; the ringer mode and settings only
     * decide whether the volume is changed, and normal mode does not check onRingerMode.
     */
    fun testSpeech() {
        Log.e("testSpeech", "called msg=$testMsg")
        if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
            Log.e("TTS", "RINGER_MODE_NORMAL")
            if (mediaVolume == 0) {
                setMediaVolume(7)
            } else {
                setMediaVolume(current_music_volume_level)
            }
        } else if (ringerMode == AudioManager.RINGER_MODE_SILENT) {
            Log.e("TTS", "RINGER_MODE_SILENT")
            if (baseConfig.onSilentMode) {
                Log.e("TTS", "RINGER_MODE_SILENT true")
                if (mediaVolume == 0) {
                    setMediaVolume(7)
                } else {
                    setMediaVolume(current_music_volume_level)
                }
            }
        } else if (ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
            Log.e("TTS", "RINGER_MODE_VIBRATE")
            if (baseConfig.onVibrateMode) {
                Log.e("TTS", "RINGER_MODE_VIBRATE true")
                if (mediaVolume == 0) {
                    setMediaVolume(7)
                } else {
                    setMediaVolume(current_music_volume_level)
                }
            }
        }
        val params = HashMap<String, String>()
        params[AndroidTts.Engine.KEY_PARAM_UTTERANCE_ID] = "uniqueID"
        // QUEUE_ADD appends after anything already queued instead of cutting it off.
        mTts!!.speak(testMsg, AndroidTts.QUEUE_ADD, params)
        mTts!!.setOnUtteranceProgressListener(mProgressListener)
    }


    private val mProgressListener = object : UtteranceProgressListener() {
        override fun onStart(utteranceId: String) {}

        // Each finished call announcement bumps announce_count and repeats after a 2 second pause
        // until it has spoken numberOfRepeats times. With numberOfRepeats = 2 it speaks twice (count
        // 1 repeats, count 2 stops). Any other source stops after its first utterance. In
        // both cases the saved media volume is restored and the engine is shut down.
        override fun onDone(utteranceId: String) {

            // Only the exact, case-sensitive "CallReceiver" repeats; "testspeak" takes the else
            // branch and finishes after one utterance.
            if (from_reciever == "CallReceiver") {
                announce_count++
                if (announce_count < baseConfig.numberOfRepeats) {
                    val params = HashMap<String, String>()
                    params[AndroidTts.Engine.KEY_PARAM_UTTERANCE_ID] = "UniqueID"
                    // Pauses 2000 ms on the thread that delivered onDone before the next repeat.
                    Thread.sleep(2000)
                    if (baseConfig.announceBefore) {
                        mTts!!.speak("hello $spokenName", AndroidTts.QUEUE_FLUSH, params)
                    } else {
                        mTts!!.speak(spokenName, AndroidTts.QUEUE_FLUSH, params)
                    }
                } else {
                    // Last repeat reached: volume goes back to the saved level before the engine
                    // is shut down and this start is stopped.
                    setMediaVolume(current_music_volume_level)
                    mTts!!.stop()
                    mTts?.shutdown()
                    stopSelf(id)
                }
            } else {
                setMediaVolume(current_music_volume_level)
                mTts!!.stop()
                mTts?.shutdown()
                stopSelf(id)
            }
        }

        override fun onError(utteranceId: String) {}
    }

    private fun getPushNotification(): Notification {
        createNotificationChannel()
        return NotificationCompat.Builder(
            this.baseContext,
            Constants.TEXT_TO_SPEECH_SERVICE_NOTIFICATION_CHANNEL_ID
        ).setSmallIcon(R.mipmap.ic_launcher).setContentTitle(resources.getString(R.string.app_name)).setAutoCancel(true)
            .setSilent(true).setOnlyAlertOnce(true).build()
    }

    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                Constants.TEXT_TO_SPEECH_SERVICE_NOTIFICATION_CHANNEL_ID,
                Constants.TEXT_TO_SPEECH_SERVICE_NOTIFICATION_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH,

                )
            // A null sound makes the channel silent despite its high importance.
            notificationChannel.setSound(null, null)
            (this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                notificationChannel
            )
        }
    }

}
