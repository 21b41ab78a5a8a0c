/*
 * Adds the internet capability to Robolectric's active network through the ConnectivityManager
 * shadow, so the app treats the device as online; tests call goOnline before building the activity
 * that checks the connection.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Robolectric's default network has no internet capability, which the app reads as offline: adds it. */
internal fun goOnline() {
    val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
}
