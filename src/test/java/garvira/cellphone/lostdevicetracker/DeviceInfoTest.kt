/*
 * Checks two context extensions under Robolectric. The battery percentage comes from the battery
 * manager's capacity property. The device name comes from the global settings when set, and from
 * the model otherwise.
 */
package garvira.cellphone.lostdevicetracker

import android.content.Context
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import garvira.cellphone.lostdevicetracker.extension.deviceBatteryPercentage
import garvira.cellphone.lostdevicetracker.extension.deviceName
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeviceInfoTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun batteryPercentComesFromTheBatteryManager() {
        val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // The shadow makes the capacity property report 57, which the extension must return
        // unchanged.
        shadowOf(batteryManager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 57)
        assertEquals(57, context.deviceBatteryPercentage)
    }

    @Test
    fun deviceNameIsTheSystemNameElseTheModel() {
        // This is checked before the setting is written, because the fallback to Build.MODEL shows
        // only while DEVICE_NAME is unset.
        assertEquals(Build.MODEL, context.deviceName)
        Settings.Global.putString(context.contentResolver, Settings.Global.DEVICE_NAME, "Kitchen phone")
        assertEquals("Kitchen phone", context.deviceName)
    }
}
