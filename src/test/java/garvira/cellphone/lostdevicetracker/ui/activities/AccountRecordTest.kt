/*
 * Follows the Google sign-in from each screen that offers it and checks the one node this phone
 * keeps under the signed-in account, plus the values saved in BaseConfig. The screens are Home's
 * profile button and lock action, the locked page and the first-time landing page. Each test
 * starts with location permission, the device name Kitchen phone, and goOnline already called.
 * Dialogs are tapped through their latest instance, and the sign-in screen is filled in by tag,
 * with its result passed by hand to the screen that asked. A node is written only when a GPS fix
 * is known and writes succeed; otherwise the page shows a toast.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.SignInActivity
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.messaging.FirebaseMessaging
import garvira.cellphone.lostdevicetracker.BaseConfig
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.services.UpdateUserLocationService
import garvira.cellphone.lostdevicetracker.ui.activities.landingPage.FirstTimeLandingActivity
import garvira.cellphone.lostdevicetracker.ui.activities.landingPage.LockedActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

/** The Google account and this phone's one node LostPhoneDB/<account id>/<device name>. */
@RunWith(RobolectricTestRunner::class)
class AccountRecordTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use builds a fresh BaseConfig and reads the values as currently saved.
     */
    private val config get() = BaseConfig(app)
    /**
     * Every Home built here is kept so that forgetHomes can unregister it after the test.
     */
    private val homes = ArrayList<HomeScreenActivity>()

    @Before
    fun phone() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Every node path below ends in this name.
        Settings.Global.putString(app.contentResolver, Settings.Global.DEVICE_NAME, "Kitchen phone")
        goOnline()
    }

    // Home registers with EventBus for good; earlier tests' screens must not hear this test's events.
    @After
    fun forgetHomes() = homes.forEach { EventBus.getDefault().unregister(it) }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Idles after setup so the work Home posts when it starts, such as its node rewrite, has run
     * before the test goes on.
     */
    private fun home(intent: Intent? = null) =
        Robolectric.buildActivity(HomeScreenActivity::class.java, intent).setup().get().also { homes += it; idle() }

    /**
     * Clicks a view inside the most recent dialog, then idles so whatever the click starts has
     * happened.
     */
    private fun tapDialog(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick().also { idle() }

    /** The user types the account into the sign-in stand-in; the screen that asked gets its answer. */
    private fun signIn(from: Activity? = null) {
        // The sign-in request the asking screen made for a result. It is null when signing in with
        // no screen waiting, and the sign-in screen is then opened with a plain intent.
        val request = from?.let { shadowOf(it).nextStartedActivityForResult }
        val screen = Robolectric.buildActivity(SignInActivity::class.java, request?.intent ?: Intent(app, SignInActivity::class.java)).setup().get()
        screen.window.decorView.findViewWithTag<EditText>("email").setText("owner@example.com")
        screen.window.decorView.findViewWithTag<EditText>("name").setText("Owner")
        screen.window.decorView.findViewWithTag<View>("ok").performClick()
        // Robolectric does not return results by itself, so the sign-in screen's result code is
        // passed to the screen that asked, together with the request's own intent.
        if (request != null) shadowOf(from).receiveResult(request.intent, shadowOf(screen).resultCode, null)
        idle()
    }

    /** Get started on the unlocked page of [type], then the sign-in the login dialog leads to. */
    private fun <T : Activity> signInFrom(page: Class<T>, type: String): T {
        // The extra names which locked feature the page serves; the tests pass either the erase
        // type or the ring-silent type.
        val activity = Robolectric.buildActivity(page, Intent(app, page).putExtra("Locked_Extra_Type", type)).setup().get()
        activity.findViewById<View>(R.id.btnGetStarted).performClick()
        // Get started opens the login dialog, and its Google option starts the sign-in for a
        // result.
        tapDialog(R.id.signInGoogleId)
        signIn(activity)
        return activity
    }

    /**
     * Throws if no account is signed in, so it is used only after a sign-in.
     */
    private val accountId get() = GoogleSignIn.getLastSignedInAccount(app)!!.id!!
    /**
     * Reads the token task's result directly, so it expects the task to have completed already.
     */
    private val token get() = FirebaseMessaging.getInstance().token.result

    private fun read(path: String): DataSnapshot {
        var node: DataSnapshot? = null
        // Nothing idles here. node is set only if the listener runs before this call returns, and
        // node!! throws otherwise.
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { node = snapshot }
            override fun onCancelled(error: DatabaseError) {}
        })
        return node!!
    }

    @Test
    fun signInFromHomeWritesThisPhonesNode() {
        // The fix comes before Home is built, so a location is known when the sign-in writes the
        // node.
        gpsFix(12.5, 7.25)
        val home = home()
        home.binding.mainLyt.profile.performClick()
        tapDialog(R.id.signInGoogleId)
        signIn(home)

        val node = read("LostPhoneDB/$accountId/Kitchen phone")
        assertEquals("owner@example", node.child("email_id").value)
        assertEquals(token, node.child("tokenKey").value)
        assertEquals("12.5", node.child("last_Location_Lat").value)
        assertEquals("7.25", node.child("last_Location_Lng").value)
        // These fields need only exist, because their values come from the phone's state.
        assertTrue(node.child("battery_level").exists() && node.child("connected_Wifi").exists() && node.child("last_seen").exists())
        // emailId holds the account id, not the typed address.
        assertEquals(accountId, config.emailId)
        assertEquals("owner@example", config.userLoginGmail)
        assertEquals(token, config.deviceToken)
        assertEquals("Owner", home.binding.navLytId.UserName.text.toString())
        // Then location sharing is offered.
        tapDialog(R.id.tv_yes)
        // Yes on the sharing dialog starts the location-update service.
        assertEquals(UpdateUserLocationService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun lockWhileSignedOutAsksForSignInFirst() {
        // With overlays allowed and GPS on, sign-in is the only missing step between the lock
        // button and the console.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val home = home()
        home.binding.mainLyt.lockDevice.performClick()
        idle()
        tapDialog(R.id.signInGoogleId)
        assertEquals(SignInActivity::class.java.name, shadowOf(home).nextStartedActivityForResult.intent.component!!.className)
        // Drains every started screen, and none of them may be the console.
        assertTrue(generateSequence { shadowOf(home).nextStartedActivity }.none { it.component?.className == PerformActionActivity::class.java.name })
    }

    @Test
    fun signInFromTheLockedPageWritesTheNodeAndTellsHome() {
        gpsFix(1.5, 2.5)
        // Home is built first so that it is alive to hear about the sign-in and show the name.
        val home = home()
        // Unlocks the erase feature, so the page offers Get started.
        config.isEraseUnlockedByAd = true
        val locked = signInFrom(LockedActivity::class.java, "Erase_Data_Locked")

        assertEquals(token, read("LostPhoneDB/$accountId/Kitchen phone").child("tokenKey").value)
        assertEquals("Owner", home.binding.navLytId.UserName.text.toString())
        // The erase landing is marked as seen once the write succeeds.
        assertFalse(config.eraseLandingFirstTime)
        assertEquals(PerformActionActivity::class.java.name, shadowOf(locked).nextStartedActivity.component!!.className)
    }

    @Test
    fun signInFromTheFirstTimeLandingWritesTheNodeAndOpensTheConsole() {
        gpsFix(1.5, 2.5)
        // The ring-silent type selects the ring-silent flag, which a successful sign-in clears.
        val landing = signInFrom(FirstTimeLandingActivity::class.java, "Ring_Silent_Locked")

        assertEquals(token, read("LostPhoneDB/$accountId/Kitchen phone").child("tokenKey").value)
        assertFalse(config.ringSilentLandingFirstTime)
        assertEquals(PerformActionActivity::class.java.name, shadowOf(landing).nextStartedActivity.component!!.className)
    }

    @Test
    fun aRefusedWriteKeepsTheLockedPageAndSaysSo() {
        gpsFix(1.5, 2.5)
        // Every database write now fails, so the sign-in cannot store the node.
        FirebaseDatabase.getInstance().writesDenied = true
        config.isRingUnlockedByAd = true
        val locked = signInFrom(LockedActivity::class.java, "Ring_Silent_Locked")

        assertEquals(app.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast())
        assertTrue(generateSequence { shadowOf(locked).nextStartedActivity }.none { it.component!!.className == PerformActionActivity::class.java.name })
        // Still true because the write failed, so the page is not marked as seen.
        assertTrue(config.ringSilentLandingFirstTime)
        assertFalse(locked.isFinishing)
    }

    @Test
    fun withoutALocationTheLockedPageSaysSo() {
        // No gpsFix is sent in this test, so the page has no location to write.
        config.isEraseUnlockedByAd = true
        val locked = signInFrom(LockedActivity::class.java, "Erase_Data_Locked")

        assertEquals(app.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast())
        assertFalse(locked.isFinishing)
    }

    @Test
    fun withoutALocationNothingIsWritten() {
        val home = home()
        home.binding.mainLyt.profile.performClick()
        tapDialog(R.id.signInGoogleId)
        signIn(home)

        // The token is saved even though no node is written.
        assertEquals(token, config.deviceToken)
        assertFalse(read("LostPhoneDB/$accountId").exists())
        // emailId stays empty when nothing was written.
        assertEquals("", config.emailId)
    }

    @Test
    fun eachHomeStartRewritesTheOneNodeOfThisPhone() {
        // Signs in with no screen waiting, so only the account is set and no node is written yet.
        signIn()
        // A leftover node at the same path that holds only an old token.
        FirebaseDatabase.getInstance().getReference("LostPhoneDB/$accountId/Kitchen phone").setValue(mapOf("tokenKey" to "old"))
        gpsFix(3.0, 4.0)
        home()

        val phones = read("LostPhoneDB/$accountId").children.toList()
        // Still one child, so Home replaced the node rather than adding another.
        assertEquals(listOf("Kitchen phone"), phones.map { it.key })
        assertEquals(token, phones[0].child("tokenKey").value)
        // Home used the fix sent before it started, and 3.0 is stored as "3.0".
        assertEquals("3.0", phones[0].child("last_Location_Lat").value)
    }

    @Test
    fun locationSharingUpdatesTheNodeUntilItsStop() {
        signIn()
        gpsFix(3.0, 4.0)
        home()
        tapDialog(R.id.tv_yes)
        // Starts the service with the intent Home asked for, because Robolectric only records that
        // request.
        val service = Robolectric.buildService(UpdateUserLocationService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        gpsFix(5.0, 6.0)
        assertEquals("5.0", read("LostPhoneDB/$accountId/Kitchen phone").child("last_Location_Lat").value)

        // The notification's Stop opens Home with the stop extra, and Home stops the service.
        val stop = shadowOf(service.get()).lastForegroundNotification.actions[0].actionIntent
        home(shadowOf(stop).savedIntent)
        // Home only asks for the stop, and destroy below carries it out.
        assertEquals(UpdateUserLocationService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        service.destroy()
        gpsFix(7.0, 8.0)
        // The later fix at 7.0 leaves the node at 5.0.
        assertEquals("5.0", read("LostPhoneDB/$accountId/Kitchen phone").child("last_Location_Lat").value)
    }

    @Test
    fun profileShowsTheAccountAndSignOutClearsTheDrawer() {
        signIn()
        val home = home()
        assertEquals("Owner", home.binding.navLytId.UserName.text.toString())
        home.binding.navLytId.profileDrawerId.performClick()
        // The profile screen is built from the intent that the drawer item started.
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        assertEquals("owner@example.com", profile.binding.usermail.text.toString())
        assertEquals(R.drawable.ic_profile_placeholder, shadowOf(profile.binding.shapeableImageView.drawable).createdFromResId)

        profile.binding.signOutId.performClick()
        assertNull(GoogleSignIn.getLastSignedInAccount(app))
        // Signing out also empties the name in Home's drawer.
        assertEquals("", home.binding.navLytId.UserName.text.toString())
        assertEquals(app.getString(R.string.sign_out_sucess), ShadowToast.getTextOfLatestToast())
        // The profile screen closes after signing out.
        assertTrue(profile.isFinishing)
    }
}
