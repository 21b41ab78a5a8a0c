/*
 * Walks the app screen by screen. It starts from the package's launch intent and builds each
 * activity with its intent, then lets the looper run. It prints the visible texts and follows the
 * next intent that screen started inside the app.
 */
package garvira.cellphone.lostdevicetracker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start command (`mvn -q test -Dtest=StartApp`): runs the app in Robolectric, its host. The real
 * MyApplication is created, the launcher activity named in the manifest is built, the main looper
 * runs (a few seconds at a time, so the splash delay passes), and every screen reached through the
 * started intents is built in turn and printed with the texts on it.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        // The user answers the notification-permission prompt with Allow.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val reached = mutableListOf<String>()
        // The cap of eight stops screens that keep starting each other from looping forever.
        while (intent != null && reached.size < 8) {
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            // setup runs create, start and resume, so the screen reaches the state a user would
            // see.
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            runLooper()
            reached += cls.simpleName
            printScreen(activity)
            intent = nextAppIntent()
        }
        println("Screens reached: ${reached.joinToString(" -> ")}")
        assertEquals("SplashScreenActivity", reached.first())
        assertTrue(reached.size > 1)
    }

    /** Lets the main looper run for a few seconds, with short real pauses for background work. */
    private fun runLooper() {
        repeat(10) {
            // Ten steps of 500 ms move the looper clock forward five seconds, while the real
            // pauses add up to only 200 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
        }
    }

    /** The next started intent that opens one of the app's own activities; others are skipped. */
    private fun nextAppIntent(): Intent? {
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            // Each call takes the intent off Robolectric's queue. Intents for other packages are
            // printed and skipped, and a second app intent stays queued for the next screen.
            val next = shadowOf(app).nextStartedActivity ?: return null
            if (next.component?.packageName == app.packageName) return next
            println("(left to the system: $next)")
        }
    }

    private fun printScreen(activity: Activity) {
        println("== Screen: ${activity.javaClass.simpleName}")
        printTexts(activity.window.decorView)
    }

    private fun printTexts(view: View) {
        // GONE and INVISIBLE views are skipped together with their children. Buttons print too,
        // since they are TextViews.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("   ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
