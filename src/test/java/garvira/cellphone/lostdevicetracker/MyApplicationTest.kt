/*
 * No Config names another application here, so Robolectric creates the manifest's MyApplication
 * before the test. The test then checks what its onCreate left behind.
 */
package garvira.cellphone.lostdevicetracker

import android.app.NotificationManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The real application's start-up: the instance is set and the default notification channel exists. */
@RunWith(RobolectricTestRunner::class)
class MyApplicationTest {
    @Test
    fun onCreateMakesTheNotificationChannel() {
        val app = RuntimeEnvironment.getApplication()
        // assertSame checks identity: the stored instance must be the very object Robolectric
        // created.
        assertSame(app, MyApplication.instance)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = manager.getNotificationChannel(MyApplication.NOTIFICATION_CHANNEL_ID)
        assertNotNull(channel)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
    }
}
