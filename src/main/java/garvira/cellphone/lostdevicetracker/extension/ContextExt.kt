/*
 * These are helpers used across the app. Settings go through BaseConfig, reached through
 * BaseConfig.newInstance on every read of baseConfig, while getSharedPrefs opens the private
 * "Prefs" file directly; AdminPermissionReceiver uses both. Permission checks take the app's
 * PERMISSION_* ids and translate them first. changeLanguage stores a code and then applies it: the
 * process default locale changes for everyone, but only the calling context's resources are
 * updated.
 */
package garvira.cellphone.lostdevicetracker.extension

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.Geocoder
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import garvira.cellphone.lostdevicetracker.BaseConfig
import garvira.cellphone.lostdevicetracker.helpers.PERMISSION_ACCESS_FINE_LOCATION
import garvira.cellphone.lostdevicetracker.helpers.PERMISSION_CAMERA
import garvira.cellphone.lostdevicetracker.helpers.PERMISSION_POST_NOTIFICATIONS
import garvira.cellphone.lostdevicetracker.helpers.PERMISSION_READ_CONTACTS
import garvira.cellphone.lostdevicetracker.helpers.PERMISSION_READ_PHONE_STATE
import garvira.cellphone.lostdevicetracker.helpers.PERMISSION_RECORD_AUDIO
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Every caller shares this one file, so keys from different features must not collide.
 */
fun Context.getSharedPrefs(): SharedPreferences = getSharedPreferences("Prefs", Context.MODE_PRIVATE)

fun Context.getBaseConfig() = BaseConfig.newInstance(this)

/**
 * The JVM name baseConfigOf keeps this getter from clashing with getBaseConfig above, which has
 * the same JVM signature getBaseConfig(Context).
 */
@get:JvmName("baseConfigOf")
val Context.baseConfig: BaseConfig get() = getBaseConfig()

val Context.notificationManager: NotificationManager
    get() = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

/** Counts launches and remembers the app id they were made under. */
fun Context.appLaunched(appId: String) {
    baseConfig.appId = appId
    // This reads the stored count and writes it back plus one, so 4 becomes 5.
    baseConfig.appRunCount++
}

fun Context.toast(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

/** The PERMISSION_* id of helpers/AppConstants.kt as an Android permission name. */
fun getPermissionString(id: Int) = when (id) {
    PERMISSION_CAMERA -> Manifest.permission.CAMERA
    PERMISSION_RECORD_AUDIO -> Manifest.permission.RECORD_AUDIO
    PERMISSION_READ_CONTACTS -> Manifest.permission.READ_CONTACTS
    PERMISSION_READ_PHONE_STATE -> Manifest.permission.READ_PHONE_STATE
    PERMISSION_ACCESS_FINE_LOCATION -> Manifest.permission.ACCESS_FINE_LOCATION
    PERMISSION_POST_NOTIFICATIONS -> Manifest.permission.POST_NOTIFICATIONS
    else -> ""
}

/**
 * This takes a PERMISSION_* id, not a permission name, and getPermissionString translates it
 * first.
 */
fun hasPermission(context: Context, permId: Int) =
    ContextCompat.checkSelfPermission(context, getPermissionString(permId)) == PackageManager.PERMISSION_GRANTED

fun Context.isNetworkConnected(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // When no capabilities are reported, for example with no active network, it falls back to the
    // older NetworkInfo check, which gives false if that is null too.
    val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return cm.activeNetworkInfo?.isConnected == true
    // The result is true once the network declares internet capability, whether or not that has
    // been validated.
    return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

/**
 * This gives the same result as isNetworkConnected.
 */
fun Context.isNetworkAvailable() = isNetworkConnected()

/** The name the phone is known by: the system device name, else the model. One phone, one name. */
val Context.deviceName: String
    get() = Settings.Global.getString(contentResolver, Settings.Global.DEVICE_NAME)?.takeIf { it.isNotBlank() } ?: Build.MODEL

/** Battery charge in percent, 0..100. */
val Context.deviceBatteryPercentage: Int
    get() = (getSystemService(Context.BATTERY_SERVICE) as BatteryManager).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)

/** The SSID of the connected Wi-Fi without its quotes, or "" when there is none. */
val Context.connectedWifiName: String
    get() {
        // WifiManager comes from the application context, since taking it from an Activity can
        // leak that Activity on older Android versions.
        val wifi = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // With no connection info the result is "".
        val ssid = wifi.connectionInfo?.ssid ?: return ""
        // UNKNOWN_SSID comes back when the name can't be read, and it also yields "". Otherwise
        // the quotes are stripped, so "\"Home\"" becomes Home.
        return if (ssid == WifiManager.UNKNOWN_SSID) "" else ssid.removeSurrounding("\"")
    }

/** The address line of the point, or null when the geocoder finds none; also handed to cb. */
fun getAddressFromLatLong(context: Context, lat: Double, lng: Double, cb: ((String?) -> Unit)? = null): String? {
    // Geocoder does a blocking lookup, so callers must stay off the main thread. Any exception,
    // such as no geocoder backend, an I/O failure or a latitude outside -90..90, becomes null.
    val address = try {
        // It asks for at most one result and takes its first address line; a null or empty list
        // gives null.
        Geocoder(context, Locale.getDefault()).getFromLocation(lat, lng, 1)?.firstOrNull()?.getAddressLine(0)
    } catch (e: Exception) {
        null
    }
    // cb runs on the caller's thread before the return, so the callback and the return value
    // always see the same address.
    cb?.invoke(address)
    return address
}

fun Context.getCompleteAddressString(lat: Double, lng: Double, cb: (String?) -> Unit) {
    // This runs the same lookup and delivers the result only through cb.
    getAddressFromLatLong(this, lat, lng, cb)
}

fun Context.getTimeFromTimeStamp(ts: Long, cb: (String) -> Unit) {
    // ts is in milliseconds since the epoch. The time uses a 12-hour clock with an AM/PM marker,
    // in the default locale and time zone, so the month name follows the language set by
    // setCurrentLocale.
    cb(SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(Date(ts)))
}

fun Context.changeLanguage(code: String) {
    // The code is stored first so that setCurrentLocale, which reads baseConfig, applies the new
    // code.
    baseConfig.appLanguage = code
    setCurrentLocale()
}

/** Applies the stored app language, if one was chosen. */
fun Context.setCurrentLocale() {
    val code = baseConfig.appLanguage
    // A null or empty code means no choice was made, so the system locale stays.
    if (code.isNullOrEmpty()) return
    val locale = Locale(code)
    // This is process-wide and also changes formatting that reads Locale.getDefault, such as
    // getTimeFromTimeStamp.
    Locale.setDefault(locale)
    // A copy is made so the live configuration object is not edited in place before it is applied.
    val config = Configuration(resources.configuration)
    config.setLocale(locale)
    // Only this context's resources are updated; screens already showing keep their old text until
    // their views are rebuilt.
    @Suppress("DEPRECATION")
    resources.updateConfiguration(config, resources.displayMetrics)
}

/** Colours the status bar; isLightStatusBar gives it dark icons, for a light colour. */
fun Activity.changeStatusBarColor(@ColorRes color: Int, isLightStatusBar: Boolean) {
    window.statusBarColor = ContextCompat.getColor(this, color)
    val flags = window.decorView.systemUiVisibility
    // Only the light-status-bar bit is set or cleared; all other system UI flags are kept as they
    // were.
    window.decorView.systemUiVisibility =
        if (isLightStatusBar) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
}

/** Pushes the view below the status bar. */
fun setStatusBarMargin(activity: Activity, @IdRes viewId: Int) {
    // If the view is not found, nothing changes.
    val view = activity.findViewById<View>(viewId) ?: return
    val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
    // status_bar_height is the framework's dimen; when it can't be found the id is 0 and the
    // margin becomes 0.
    val height = if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.topMargin = height
        // Setting the params again makes the view request a new layout with the new margin.
        view.layoutParams = it
    }
}

fun Activity.launchCheckForUpdateIntent() {
    // The market: link opens the Play Store app. Where nothing handles it, the exception falls
    // through to the web page instead.
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: Exception) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
}

fun shareApp(activity: Activity) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=${activity.packageName}")
    // A null title leaves the chooser with the system's default title.
    activity.startActivity(Intent.createChooser(intent, null))
}
