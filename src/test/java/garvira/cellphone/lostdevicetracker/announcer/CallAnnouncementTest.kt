/*
 * Exercises the incoming-call announcer. A phone-state broadcast leads to StartServiceActivity,
 * which starts the TextToSpeech service with the caller's title, and the service speaks once the
 * engine reports ready. Robolectric's shadow speech engine records what is spoken, and a stub
 * contacts provider supplies the caller's name. BaseConfig options set in each test decide the
 * words, the number of repeats and whether anything is spoken at all.
 */
package garvira.cellphone.lostdevicetracker.announcer

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.media.AudioManager
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.speech.tts.TextToSpeech as AndroidTts
import android.telephony.TelephonyManager
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import garvira.cellphone.lostdevicetracker.BaseConfig
import garvira.cellphone.lostdevicetracker.ui.activities.StartServiceActivity
import garvira.cellphone.lostdevicetracker.utils.callAnnounce.TextToSpeech

/** An incoming call is spoken as the ringer mode and the options say, the set number of times. */
@RunWith(RobolectricTestRunner::class)
class CallAnnouncementTest {
    /** The phone's contacts: 5550100 is Alice. */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * PhoneLookup URIs end with the number being looked up, so only 5550100 returns a row. Any
         * other number gets an empty cursor.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME)).apply { if (uri.lastPathSegment == "5550100") addRow(arrayOf("Alice")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private val app = RuntimeEnvironment.getApplication()
    private val looper = shadowOf(Looper.getMainLooper())
    private val config = BaseConfig(app)
    private val audio = app.getSystemService(AudioManager::class.java)

    @Before
    fun announcerOn() {
        // Every test starts with the announcer on and the phone, call log and contacts permissions
        // granted.
        config.annouceCalls = true
        listOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS)
            .forEach { shadowOf(app).grantPermissions(it) }
        // Lets the shadow engine report US English as an available language.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US)
    }

    private fun phoneState(state: String, number: String? = null) {
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state)
            .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number))
        // idle runs the broadcast's receivers on the main looper before the test reads what they
        // started.
        looper.idle()
    }

    /** The speech service as StartServiceActivity starts it for this caller; the engine reports ready. */
    private fun announce(title: String, nameIncluded: Boolean): List<String> {
        val intent = Intent(app, TextToSpeech::class.java).putExtra("from", "CallReceiver")
            .putExtra("NotificationTitle", title).putExtra("nameIncluded", nameIncluded)
        // startCommand(0, 1) passes no flags and start id 1.
        val service = Robolectric.buildService(TextToSpeech::class.java, intent).create().startCommand(0, 1)
        val engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // The shadow engine never calls back by itself; calling onInit with SUCCESS plays the
        // engine becoming ready.
        engine.onInitListener.onInit(AndroidTts.SUCCESS)
        // Speech queued by the service runs while the looper idles. destroy then ends the service
        // before the next call.
        looper.idle()
        service.destroy()
        // Each call builds a new service and a new engine, so the list holds only this
        // announcement.
        return engine.spokenTextList
    }

    @Test
    fun aRingingContactIsAnnouncedByNameTheSetNumberOfTimes() {
        config.announceCallerName = true
        config.announceBefore = true
        config.announceAfter = true
        config.numberOfRepeats = 2
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        // Registers the stub under the contacts authority, so the lookup for 5550100 finds the
        // contact.
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)

        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5550100")
        val start = shadowOf(app).nextStartedActivity
        // A ringing call opens StartServiceActivity rather than starting the service directly.
        assertEquals(StartServiceActivity::class.java.name, start.component?.className)
        Robolectric.buildActivity(StartServiceActivity::class.java, start).setup()
        val intent = shadowOf(app).nextStartedService
        // The title holds the contact name found for the number, not the number itself.
        assertEquals("Alice", intent.getStringExtra("NotificationTitle"))
        assertEquals(true, intent.getBooleanExtra("nameIncluded", false))

        val service = Robolectric.buildService(TextToSpeech::class.java, intent).create().startCommand(0, 1)
        // The service runs in the foreground under notification id 1325.
        assertEquals(1325, shadowOf(service.get()).lastForegroundNotificationId)
        val engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        engine.onInitListener.onInit(AndroidTts.SUCCESS)
        // A muted media stream is raised for the announcement, and set back after it.
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        looper.idle()
        // numberOfRepeats = 2 speaks the sentence twice. With both the before and after options
        // on, the sentence is "hello", then the name, then "is calling".
        assertEquals(List(2) { "hello Alice is calling" }, engine.spokenTextList)
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        service.destroy()
    }

    @Test
    fun answeringTheCallStopsTheSpeech() {
        config.announceUnknownCaller = true
        val service = Robolectric.buildService(TextToSpeech::class.java, Intent(app, TextToSpeech::class.java)
            .putExtra("from", "CallReceiver").putExtra("NotificationTitle", "unknown")).create().startCommand(0, 1)
        val engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        engine.onInitListener.onInit(AndroidTts.SUCCESS)
        // The sentence is spoken right at onInit, without an idle. With the before and after
        // options at their defaults, only the core sentence is said.
        assertEquals(listOf("you have a incoming call"), engine.spokenTextList)
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK)
        // Going off-hook shuts the engine down, and the service stops itself.
        assertTrue(engine.isShutdown)
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        service.destroy()
    }

    @Test
    fun ringerModeAndOptionsDecideWhatIsSpoken() {
        val alice = listOf("hello Alice is calling")
        config.announceBefore = true
        config.announceAfter = true
        config.announceCallerName = true
        // Each ringer mode speaks only when its option is on (ringer on by default, silent and vibrate off).
        assertEquals(alice, announce("Alice", true))
        config.onRingerMode = false
        assertEquals(emptyList<String>(), announce("Alice", true))
        audio.ringerMode = AudioManager.RINGER_MODE_SILENT
        assertEquals(emptyList<String>(), announce("Alice", true))
        config.onSilentMode = true
        assertEquals(alice, announce("Alice", true))
        audio.ringerMode = AudioManager.RINGER_MODE_VIBRATE
        assertEquals(emptyList<String>(), announce("Alice", true))
        config.onVibrateMode = true
        // The ringer mode stays on vibrate, with its option on, for the rest of this test.
        assertEquals(alice, announce("Alice", true))

        // Unknown callers only when that option is on; the name only when caller name is on.
        assertEquals(emptyList<String>(), announce("5550199", false))
        config.announceUnknownCaller = true
        // A number without a name becomes the generic sentence, and the after option adds no "is
        // calling" to it.
        assertEquals(listOf("hello you have a incoming call"), announce("5550199", false))
        config.announceCallerName = false
        // With caller name off, even a known contact gets the generic sentence.
        assertEquals(listOf("hello you have a incoming call"), announce("Alice", true))

        // "hello" before and "is calling" after, each by its option.
        config.announceCallerName = true
        config.announceBefore = false
        assertEquals(listOf("Alice is calling"), announce("Alice", true))
        config.announceAfter = false
        config.announceBefore = true
        assertEquals(listOf("hello Alice"), announce("Alice", true))
    }
}
