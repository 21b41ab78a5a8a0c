/*
 * Checks LanguageActivity's list of 14 languages with flags, and that tapping a row saves that
 * language's code to BaseConfig.appLanguage. Confirming then does one of two things. On a first
 * run it opens OnBoardingActivity and finishes. Once introDone is set, it applies the pick as the
 * app locale, and a running Home finishes and is started again; when that Home is destroyed, it
 * leaves EventBus. pick scrolls the RecyclerView and lets layout run before reading a row, because
 * a row that is off screen has no view holder.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import garvira.cellphone.lostdevicetracker.BaseConfig
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.adopters.LanguagesAdapter
import garvira.cellphone.lostdevicetracker.ui.onboarding.OnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The 14 languages with flags; a tap saves the pick; confirm goes on to onboarding or relaunches Home. */
@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Scrolls to the row at [position], checks its name, taps it, then taps confirm. */
    private fun pick(activity: LanguageActivity, position: Int, name: String) {
        val list = activity.findViewById<RecyclerView>(R.id.rv_languages)
        list.scrollToPosition(position)
        // 100 ms of looper time lets the scroll's layout pass run, so the row at the given
        // position is bound.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        assertEquals(name, row.findViewById<TextView>(R.id.tv_title).text.toString())
        row.performClick()
        activity.findViewById<View>(R.id.iv_checked).performClick()
    }

    @Test
    fun firstRunPickIsSavedAndOnboardingOpens() {
        // The splash preloads the language ad first; the stand-in fails it, so the slot is hidden.
        goOnline()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Splash runs first so that its ad preload happens; 3 seconds of looper time let its
        // timers run out and it start the next screen.
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // That started screen is discarded here, so the onboarding check below reads the screen
        // the confirm tap opened.
        shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.flAdNative).visibility)
        val list = activity.findViewById<RecyclerView>(R.id.rv_languages)
        assertEquals(14, list.adapter!!.itemCount)
        // The first row has a flag drawable set.
        assertNotNull(list.getChildAt(0).findViewById<ImageView>(R.id.iv_country_flag).drawable)
        // Row 3 is French: its code fr is saved and onboarding opens.
        pick(activity, 3, "français")
        assertEquals("fr", BaseConfig(app).appLanguage)
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFilteredListSavesTheLanguageTapped() {
        val list = Robolectric.buildActivity(LanguageActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.rv_languages)
        val languages = list.adapter as LanguagesAdapter
        // The first row is tapped before filtering, so the later tap shows that the saved code
        // follows the row's current data.
        list.getChildAt(0).performClick()
        languages.filter.filter("Deutsch")
        // The filter delivers its results on the main looper, so the looper is idled before
        // counting rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(1, languages.itemCount)
        // The one row left sits where the first tap was, and holds another language.
        assertEquals("Deutsch", list.getChildAt(0).findViewById<TextView>(R.id.tv_title).text.toString())
        list.getChildAt(0).performClick()
        assertEquals("de", BaseConfig(app).appLanguage)
    }

    @Test
    fun afterTheIntroThePickBecomesTheLocaleAndHomeIsRecreated() {
        // With the intro marked done, confirm takes the relaunch path instead of opening
        // onboarding.
        BaseConfig(app).introDone = true
        val controller = Robolectric.buildActivity(HomeScreenActivity::class.java).setup()
        val home = controller.get()
        // Empties Home's launch-time starts, so the next started activity read below is the
        // relaunch.
        while (shadowOf(app).nextStartedActivity != null) Unit
        pick(Robolectric.buildActivity(LanguageActivity::class.java).setup().get(), 4, "Deutsch")
        assertEquals("de", BaseConfig(app).appLanguage)
        // The locale of the application's resources changes as well as the stored code.
        assertEquals("de", app.resources.configuration.locales[0].language)
        assertTrue(home.isFinishing)
        assertEquals(HomeScreenActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Once the system destroys the finished Home, a later change no longer relaunches it too.
        controller.destroy()
        assertFalse(EventBus.getDefault().isRegistered(home))
    }
}
