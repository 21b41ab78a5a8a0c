/*
 * Hands intents to ReceiveFirebasePushNotificationService as if a push message had arrived, then
 * checks each command's effect. Lock and erase act through DevicePolicyManager, ring silent
 * through the ringer mode and RemoteRingTuneService, and find and share through the location
 * provider. Logging, notifications and token storage are checked as well. Ring behaviour is tested
 * on a separately built RemoteRingTuneService, reaching its player by reflection and its overlay
 * views through the shadow window manager.
 */
package garvira.cellphone.lostdevicetracker.services

import android.app.KeyguardManager
import android.app.NotificationManager
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Intent
import android.location.LocationManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.view.View
import android.view.WindowManager
import garvira.cellphone.lostdevicetracker.BaseConfig
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.broadCastReceivers.AdminPermissionReceiver
import garvira.cellphone.lostdevicetracker.ui.activities.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowWindowManagerImpl

/** On the lost phone: what each message handed to the push service does. */
@RunWith(RobolectricTestRunner::class)
class PushCommandsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val notifications = app.getSystemService(NotificationManager::class.java)
    private val policy = app.getSystemService(DevicePolicyManager::class.java)

    /**
     * Puts each pair as a string extra on an intent aimed at the service, then runs create and
     * startCommand. action is null for ordinary messages.
     */
    private fun push(vararg extras: Pair<String, String>, action: String? = null) {
        val intent = Intent(action).setClass(app, ReceiveFirebasePushNotificationService::class.java)
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        Robolectric.buildService(ReceiveFirebasePushNotificationService::class.java, intent).create().startCommand(0, 1)
    }

    /**
     * Commands are messages whose title is the app's name.
     */
    private fun command(message: String) = push("title" to "Lost Device Tracker", "message" to message)

    // The ring service as the system starts it; the media player knows raw/sound.
    private fun ringing() = Robolectric.buildService(RemoteRingTuneService::class.java)
        .also { ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) } }.create()

    /**
     * Reads the private mp field by reflection; the name here must match the service's field.
     */
    private fun RemoteRingTuneService.player() =
        RemoteRingTuneService::class.java.getDeclaredField("mp").apply { isAccessible = true }.get(this) as MediaPlayer

    /**
     * Lists the views the service added to its window manager, which is where the ring overlay
     * lives.
     */
    private fun RemoteRingTuneService.overlays() =
        Shadow.extract<ShadowWindowManagerImpl>(getSystemService(WindowManager::class.java)).views

    @Test
    fun lockAndEraseNeedDeviceAdmin() {
        command("Lock Device")
        command("Erase Data")
        // Without an active admin, neither lock nor erase takes effect.
        assertFalse(app.getSystemService(KeyguardManager::class.java).isDeviceLocked)
        assertEquals(0L, shadowOf(policy).wipeCalledTimes)

        // Once AdminPermissionReceiver is the active admin, erase wipes once.
        shadowOf(policy).setActiveAdmin(ComponentName(app, AdminPermissionReceiver::class.java))
        command("Erase Data")
        assertEquals(1L, shadowOf(policy).wipeCalledTimes)
    }

    @Test
    fun ringSilentUnmutesAndRingsOverTheOverlayUntilStop() {
        val audio = app.getSystemService(AudioManager::class.java)
        audio.ringerMode = AudioManager.RINGER_MODE_SILENT
        // Notification-policy access is granted so the ringer mode can be changed out of silent.
        shadowOf(notifications).setNotificationPolicyAccessGranted(true)
        command("Ring Silent")
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.ringerMode)
        // The command switches to normal ringing and starts the ring service.
        assertEquals(RemoteRingTuneService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        val ring = ringing()
        val service = ring.get()
        // The service creates this channel and posts its foreground notification on it.
        assertNotNull(notifications.getNotificationChannel("NOTIFICATION_CHANNEL_ID_2121"))
        assertEquals("NOTIFICATION_CHANNEL_ID_2121", shadowOf(service).lastForegroundNotification.channelId)
        assertTrue(service.player().isPlaying && service.player().isLooping)
        // The music stream is raised to its maximum volume.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        val overlay = service.overlays().single()
        // The overlay's stop button removes the overlay, releases the player and opens the splash
        // screen.
        overlay.findViewById<View>(R.id.stopRingToneId).performClick()
        assertTrue(service.overlays().isEmpty())
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(service.player()).state)
        assertEquals(SplashScreenActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        ring.destroy() // what the Stop button's stopSelf leads to
    }

    @Test
    fun aStopFromOutsideEndsTheSoundAndTheOverlay() {
        val controller = ringing()
        val service = controller.get()
        val player = service.player()
        // Destroying the service from outside also releases the player and removes the overlay.
        controller.destroy()
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
        assertTrue(service.overlays().isEmpty())
    }

    @Test
    fun findAndShareUpdateTheLocationOnlyWithGpsOn() {
        // With GPS off, neither command starts a service.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        command("Find Lost Phone")
        command("Share Lost PhoneLocation")
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun hopeMessageLogsItsKeys() {
        push("title" to "Lost Device Tracker", "message" to "Hope Message", "key1" to "+4412345", "key2" to "Call me")
        // key1 and key2 are logged as the phone number and the custom message.
        assertTrue(ShadowLog.getLogsForTag("PushFCMService").any { it.msg == "phoneNumber: +4412345 ***  customMessage: Call me" })
    }

    @Test
    fun aNotificationIsShownAndANewTokenIsKept() {
        // Extras in the gcm.notification form make the service post one notification on its own
        // channel, using a custom layout.
        push("gcm.notification.title" to "News", "gcm.notification.body" to "A new version")
        val shown = shadowOf(notifications).allNotifications.single()
        assertEquals("notification_chanel", shown.channelId)
        assertEquals(R.layout.firebase_notification, shown.contentView.layoutId)

        // The new-token action stores the token extra in BaseConfig.
        push("token" to "token-2", action = "com.google.firebase.messaging.NEW_TOKEN")
        assertEquals("token-2", BaseConfig(app).deviceToken)
    }
}
