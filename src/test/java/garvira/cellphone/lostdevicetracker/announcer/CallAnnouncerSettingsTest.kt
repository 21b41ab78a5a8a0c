/*
 * Drives the call-announcer flow through Robolectric. A Home click opens a dialog that asks for
 * contacts and then phone state. The settings screen's taps write BaseConfig prefs, and the Test
 * button starts a speech service. Both tests read results back through BaseConfig and through the
 * shadow application's queues of started activities and services, so each assertion takes entries
 * from those queues in the order the app queued them. The allow helper must run right after the
 * click that asked for a permission, because it takes the next permission request from that queue.
 */
package garvira.cellphone.lostdevicetracker.announcer

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.speech.tts.TextToSpeech as AndroidTts
import android.view.View
import android.widget.TextView
import com.jaygoo.widget.RangeSeekBar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import garvira.cellphone.lostdevicetracker.BaseConfig
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.ui.activities.CallAnnouncerActivity
import garvira.cellphone.lostdevicetracker.ui.activities.HomeScreenActivity
import garvira.cellphone.lostdevicetracker.ui.dialogs.permissions.DialogAccesbilityPermissions
import garvira.cellphone.lostdevicetracker.utils.callAnnounce.TextToSpeech

/** Call-announcer settings: Home asks for contacts and phone state first; each option saves its pref; Test speaks. */
@RunWith(RobolectricTestRunner::class)
class CallAnnouncerSettingsTest {
    /**
     * config wraps the same application the activities use, so prefs the screens write can be read
     * here.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val looper = shadowOf(Looper.getMainLooper())
    private val config = BaseConfig(app)

    /**
     * Takes started activities off the queue until one names cls, skipping any others. If the
     * queue runs dry first, it fails with the class name, so earlier unrelated starts do not
     * matter.
     */
    private fun startedActivity(cls: Class<*>): Intent {
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("${cls.simpleName} not started")
            if (intent.component?.className == cls.name) return intent
        }
    }

    /** The user allows the permission the activity just asked for, in the system's permission screen. */
    private fun allow(activity: Activity, permission: String) {
        // The permission request shows up as a started activity with the platform's request
        // action. first throws if the queue holds none, so this must follow the click that asks.
        val request = generateSequence { shadowOf(app).nextStartedActivity }.first { it.action == "android.content.pm.action.REQUEST_PERMISSIONS" }
        val names = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        assertEquals(listOf(permission), request.getStringArrayExtra(names)!!.toList())
        shadowOf(app).grantPermissions(permission)
        // Hands the grant back as the activity result the framework expects, with name and result
        // arrays of equal length. It then idles so the dialog can update.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().putExtra(names, arrayOf(permission))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(PackageManager.PERMISSION_GRANTED)))
        looper.idle()
    }

    @Test
    fun homeAsksForContactsAndPhoneStateBeforeOpeningTheAnnouncer() {
        val home = Robolectric.buildActivity(HomeScreenActivity::class.java).setup().get()
        // Empties the queue of activities Home started during setup, so later checks see only what
        // the clicks start.
        while (shadowOf(app).nextStartedActivity != null) Unit
        home.findViewById<View>(R.id.callAnnouncer).performClick()
        looper.idle()
        val dialog = home.supportFragmentManager.findFragmentByTag("permission Dialog") as DialogAccesbilityPermissions
        val contacts = dialog.requireView().findViewById<TextView>(R.id.btnAllowreadContacts)
        contacts.performClick()
        allow(home, Manifest.permission.READ_CONTACTS)
        // With contacts alone, the button reads allowed, but the dialog stays up and the announcer
        // is not opened. The second permission is what opens it.
        assertEquals(home.getString(R.string.allowed), contacts.text)
        assertTrue(dialog.dialog!!.isShowing)
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == CallAnnouncerActivity::class.java.name })

        dialog.requireView().findViewById<View>(R.id.btnAllowReadPhnState).performClick()
        allow(home, Manifest.permission.READ_PHONE_STATE)
        startedActivity(CallAnnouncerActivity::class.java)
        // Once both permissions are allowed the dialog is gone; a null dialog also passes this
        // check.
        assertFalse(dialog.dialog?.isShowing == true)
    }

    @Test
    fun optionsSaveTheirPrefsAndTestSpeaksTheSample() {
        val screen = Robolectric.buildActivity(CallAnnouncerActivity::class.java).setup().get()
        fun tap(id: Int) = screen.findViewById<View>(id).performClick()
        // The order matches cards, so index i of options() is the pref behind card i.
        fun options() = listOf(config.onRingerMode, config.onSilentMode, config.onVibrateMode, config.announceCallerName,
            config.announceUnknownCaller, config.announceBefore, config.announceAfter)
        val cards = listOf(R.id.onRingerMode, R.id.onSilentMode, R.id.onVibrateMode, R.id.callerName,
            R.id.unknownNumbers, R.id.edt_before_announce, R.id.edt_after_announce)

        tap(R.id.turnOnButton)
        assertTrue(config.annouceCalls)
        // Turning the announcer on sets every option on, not just the master switch.
        assertEquals(List(7) { true }, options())
        cards.forEachIndexed { i, card ->
            tap(card)
            // Each card tap turns its own option off and leaves the later ones on. For i = 0 that
            // gives false then six trues; for i = 6 all seven are false.
            assertEquals(List(7) { it > i }, options())
        }
        // A second tap on every card turns each one back on.
        cards.forEach { tap(it) }
        assertEquals(List(7) { true }, options())
        tap(R.id.turnOnButton)
        assertFalse(config.annouceCalls)
        // Turning the announcer off clears all seven options as well.
        assertEquals(List(7) { false }, options())

        // Ten seek-bar units a repeat; zero changes the label only.
        val repeats = screen.findViewById<RangeSeekBar>(R.id.range_seekbar)
        val label = screen.findViewById<TextView>(R.id.tv_selected_number)
        // 30 units becomes 3 repeats, which is both saved and shown.
        repeats.setProgress(30f)
        assertEquals(3, config.numberOfRepeats)
        assertEquals("3", label.text)
        repeats.setProgress(0f)
        assertEquals("0", label.text)
        assertEquals(3, config.numberOfRepeats)

        // Test speaks the sample without "hello" (the option is off now), once, then the service stops.
        tap(R.id.testSpeechButton)
        val intent = shadowOf(app).nextStartedService
        assertEquals(TextToSpeech::class.java.name, intent.component?.className)
        // The service is built from the very intent Test started, so it sees the same extras.
        val service = Robolectric.buildService(TextToSpeech::class.java, intent).create().startCommand(0, 1)
        // The language is made available before init, since the engine is told of success only
        // after this.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US)
        val engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // Speech begins only once init reports success; idle runs what the service posts.
        engine.onInitListener.onInit(AndroidTts.SUCCESS)
        looper.idle()
        assertEquals(listOf("you have a call"), engine.spokenTextList)
        assertTrue(engine.isShutdown)
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        service.destroy()
    }
}
