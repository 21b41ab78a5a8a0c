/*
 * Runs the intruder-selfie feature end to end under Robolectric: arming it from Home's card,
 * saving its options on IntruderAlertActivity, taking a photo and sounding the alarm after failed
 * unlocks, and listing and deleting photos in ViewIntrudersActivity. Screens are linked through
 * intents: next takes the latest started activity and checks its class, and that intent builds the
 * following screen, so each step runs with what the previous one sent. Options live in BaseConfig
 * and photos in a folder under filesDir, which the camera service writes and the list screen
 * reads. CameraService is driven by hand with buildService, because Robolectric only records
 * started services and does not run them.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.Manifest
import android.app.ActivityManager
import android.app.admin.DeviceAdminReceiver
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Intent
import android.hardware.Camera
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.widget.EditText
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import garvira.cellphone.lostdevicetracker.BaseConfig
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.broadCastReceivers.AdminPermissionReceiver
import garvira.cellphone.lostdevicetracker.utils.intruderSelfie.CameraService

/** Intruder selfie: armed from Home behind the ad gate, wrong unlocks photographed with a siren, photos listed. */
@RunWith(RobolectricTestRunner::class)
@Suppress("DEPRECATION")
class IntruderSelfieTest {
    private val app = RuntimeEnvironment.getApplication()
    private val config = BaseConfig(app)
    /**
     * The folder the service writes photos to and the list screen reads; the tests also create and
     * count files in it directly.
     */
    private val folder = File(app.filesDir, "FindLostPhoneIntrudersImages")

    /**
     * Uses up the next started activity, so calls must follow the order in which the app started
     * its screens.
     */
    private fun next(screen: Class<*>): Intent =
        shadowOf(app).nextStartedActivity.also { assertEquals(screen.name, it.component?.className) }

    /** Types into the open dialog's fields (id to text) and confirms. */
    private fun confirmDialog(vararg fields: Pair<Int, String>) {
        // Acts on the most recent dialog, so it must be called right after the click that opened
        // that dialog.
        val dialog = ShadowDialog.getLatestDialog()
        fields.forEach { (id, text) -> dialog.findViewById<EditText>(id).setText(text) }
        dialog.findViewById<View>(R.id.tv_yes).performClick()
    }

    @Test
    fun armedFromHomeTheAlertSavesEveryOption() {
        shadowOf(app.getSystemService(DevicePolicyManager::class.java))
            .setActiveAdmin(ComponentName(app, AdminPermissionReceiver::class.java))
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        config.isIntruderUnlockedByAd = true
        config.intruderLandingFirstTime = false
        val home = Robolectric.buildActivity(HomeScreenActivity::class.java).setup().get()
        // Drops whatever Home started at launch, so next sees the screen the card opens.
        shadowOf(app).clearNextStartedActivities()
        home.binding.mainLyt.intruderSelfie.performClick()
        // Built from the intent Home sent, so any extras that intent carries reach the alert
        // screen.
        val alert = Robolectric.buildActivity(IntruderAlertActivity::class.java, next(IntruderAlertActivity::class.java)).setup().get()
        val screen = alert.binding

        // With no PIN saved, the first tap opens the set-PIN dialog and starts no service.
        screen.turnOnButton.performClick()
        assertNull(shadowOf(app).nextStartedService)
        confirmDialog(R.id.edt_new_pin to "1234", R.id.edt_confirm_pin to "1234")
        // Once the PIN is saved, a second tap starts CameraService and marks the alert active.
        screen.turnOnButton.performClick()
        assertEquals(CameraService::class.java.name, shadowOf(app).nextStartedService.component?.className)
        assertTrue(config.isIntruderActive)
        assertEquals(alert.getString(R.string.intruder_alert_active), screen.turnOnButton.text)

        // A progress of 30 ends up stored as 3 in numberOfPasswords.
        screen.rangeSeekbar.setProgress(30f)
        // Each toggle starts off, so one click turns it on, as the saved values below confirm.
        screen.ringerAlarm.performClick()
        screen.emailIntruder.performClick()
        screen.emailLocation.performClick()
        // addEmail opens a dialog; the address typed there is saved to providedEmail and shown on
        // the screen.
        screen.addEmail.performClick()
        confirmDialog(R.id.edt_email_address to "owner@example.com")
        assertEquals(listOf(3, true, true, true, "owner@example.com"),
            listOf(config.numberOfPasswords, config.alarmOnIntruder, config.emailIntruder, config.emailIntruderLocation, config.providedEmail))
        assertEquals("owner@example.com", screen.tvUserEmail.text.toString())
        screen.showIntruders.performClick()
        next(ViewIntrudersActivity::class.java)
    }

    @Test
    fun theScreenFollowsTheRunningServiceAndTurnOnStopsIt() {
        config.userPassword = "1234"
        // The active flag is set with no service running, so on create the alert resets the flag
        // to false and shows the activate label.
        config.isIntruderActive = true
        val alert = Robolectric.buildActivity(IntruderAlertActivity::class.java).setup().get()
        assertFalse(config.isIntruderActive)
        assertEquals(alert.getString(R.string.activate_intruder_alert), alert.binding.turnOnButton.text)

        // The alert counts as active only once CameraService appears in ActivityManager's running
        // list; the created instance is destroyed at the end.
        val service = Robolectric.buildService(CameraService::class.java).create()
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(
            ActivityManager.RunningServiceInfo().apply { this.service = ComponentName(app, CameraService::class.java) }))
        val running = Robolectric.buildActivity(IntruderAlertActivity::class.java).setup().get()
        assertTrue(config.isIntruderActive)
        // Tapping while the service runs stops it and clears the flag.
        running.binding.turnOnButton.performClick()
        assertEquals(CameraService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        assertFalse(config.isIntruderActive)
        service.destroy()
    }

    @Test
    fun wrongUnlocksWhileArmedPhotographTheIntruderAndTheSirenSoundsUntilThePin() {
        config.isIntruderActive = true
        // Two failures are allowed, so the second failed unlock below reaches the limit.
        config.numberOfPasswords = 2
        config.alarmOnIntruder = true
        config.userPassword = "1234"
        // A front-facing camera has to exist for the service to take a photo.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        val admin = AdminPermissionReceiver()
        // The failed-password broadcast is sent twice; the receiver then starts CameraService, and
        // that intent is reused to build the service.
        repeat(2) { admin.onReceive(app, Intent(DeviceAdminReceiver.ACTION_PASSWORD_FAILED)) }
        // startCommand begins the capture, and idling the looper lets the picture be saved before
        // destroy.
        val camera = Robolectric.buildService(CameraService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        camera.destroy()
        // Exactly one photo was written for the two failures.
        assertEquals(1, folder.listFiles()!!.size)

        // Every media source gets default info so that players can be prepared.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val sirens = mutableListOf<Pair<MediaPlayer, ShadowMediaPlayer>>()
        // Records each MediaPlayer as it is created, so the siren built by the alarm screen can be
        // found.
        ShadowMediaPlayer.setCreateListener { player, shadow -> sirens += player to shadow }
        // The alarm screen was started after the photo; next takes that intent.
        val alarm = Robolectric.buildActivity(IntruderAlarmActivity::class.java, next(IntruderAlarmActivity::class.java)).setup().get()
        val (siren, shadow) = sirens.single()
        assertEquals(R.raw.siren, shadow.sourceResId)
        assertTrue(siren.isPlaying && siren.isLooping)
        // The correct PIN finishes the screen and releases the player, which leaves it in the END
        // state.
        alarm.findViewById<EditText>(R.id.edt_password).setText("1234")
        assertTrue(alarm.isFinishing)
        assertEquals(ShadowMediaPlayer.State.END, shadow.state)
    }

    @Test
    fun photosAreListedNewestFirstAndADeletedOneLeavesTheList() {
        // With no files yet, the empty view shows and the list is hidden.
        val empty = Robolectric.buildActivity(ViewIntrudersActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, empty.binding.clEmpty.visibility)
        assertEquals(View.GONE, empty.binding.recyclerView.visibility)

        // The six names differ only in one digit, 0 to 5; the screen is expected to list them in
        // reverse order, highest first.
        val names = (0..5).map { "intruder_17000000${it}0000.jpg" }
        names.forEach { File(folder, it).writeBytes(byteArrayOf(1)) }
        val screen = Robolectric.buildActivity(ViewIntrudersActivity::class.java).setup().get()
        val list = screen.binding.recyclerView
        assertEquals(View.GONE, screen.binding.clEmpty.visibility)
        assertEquals(names.reversed(), screen.listdata.map { File(it).name })

        fun deleteFirstRow() {
            // Measures and lays out the list so the first row has a view holder that can be
            // clicked.
            list.measure(0, 0)
            list.layout(0, 0, 1000, 2000)
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnDeleteIntruder).performClick()
        }
        deleteFirstRow()
        // Deleting row 0 removes the newest file from disk and from listdata.
        assertFalse(File(folder, names.last()).exists())
        assertEquals(names.reversed().drop(1), screen.listdata.map { File(it).name })
        assertEquals(5, list.adapter!!.itemCount)
        // Deleting the remaining five rows empties the adapter and brings back the empty view.
        repeat(5) { deleteFirstRow() }
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, screen.binding.clEmpty.visibility)
        assertEquals(View.GONE, list.visibility)
    }
}
