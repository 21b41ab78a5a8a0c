/*
 * Base for the app's screens: it supplies a lazily inflated binding, set as content in onCreate,
 * and callback-style helpers for permissions, settings screens, location and Firebase. Permission
 * and settings requests share two result launchers created at construction. Each launcher forwards
 * its result to one stored callback that the helpers overwrite, so a request started while another
 * is pending takes over that answer. The other checks read system services or Google Play services
 * directly and report through return values or callbacks.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.Manifest
import android.app.ActivityManager
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.broadCastReceivers.AdminPermissionReceiver
import garvira.cellphone.lostdevicetracker.extension.getPermissionString
import garvira.cellphone.lostdevicetracker.extension.notificationManager
import garvira.cellphone.lostdevicetracker.helpers.PERMISSION_POST_NOTIFICATIONS
import garvira.cellphone.lostdevicetracker.helpers.isQPlus

/**
 * The base of the app's screens: inflates the screen's binding in onCreate and offers the
 * permission, location, GPS, overlay, notification-policy and FCM-token helpers the screens share.
 * Each result helper keeps only the latest caller's callback.
 */
abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {

    /**
     * getViewBinding runs on the first read, which is normally setContentView in onCreate; every
     * later read returns the same instance.
     */
    val binding: B by lazy { getViewBinding() }

    abstract fun getViewBinding(): B

    /**
     * Defaults to the runtime class's simple name, so each subclass gets its own tag without
     * overriding.
     */
    open fun getTAG(): String = javaClass.simpleName

    /** Remote Config; its defaults are the app's res/xml/remote_config_defaults.xml. */
    fun getRemoteConfig(): FirebaseRemoteConfig = Firebase.remoteConfig

    private var permissionCallback: ((Boolean) -> Unit)? = null
    /**
     * Created as a field initializer because registerForActivityResult must be called before the
     * activity is started.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { permissionCallback?.invoke(it) }

    /**
     * Shared by the notification-policy and overlay helpers; those settings screens return no
     * useful result, so each callback re-checks the state itself.
     */
    private var settingsCallback: (() -> Unit)? = null
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { settingsCallback?.invoke() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    fun hideNavigationBar() {
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        // A swipe from the edge shows the bars briefly, and they then hide again on their own.
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.navigationBars())
    }

    /** Asks for one of the PERMISSION_* ids of helpers/AppConstants.kt; answers at once if held. */
    fun handlePermission(permissionId: Int, onPermissionResult: (Boolean) -> Unit) {
        val permission = getPermissionString(permissionId)
        // A permission already held answers synchronously, before this method returns; otherwise
        // the answer comes later from the launcher.
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            onPermissionResult(true)
            return
        }
        // This replaces any earlier pending callback, and that earlier caller is never answered.
        permissionCallback = onPermissionResult
        permissionLauncher.launch(permission)
    }

    /** POST_NOTIFICATIONS exists from Android 13; before it notifications need no permission. */
    fun handleNotificationPermission(callback: (Boolean) -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) handlePermission(PERMISSION_POST_NOTIFICATIONS, callback)
        else callback(true)
    }

    fun handleNotificationPolicyPermission(isGranted: (Boolean) -> Unit) {
        if (notificationManager.isNotificationPolicyAccessGranted) {
            isGranted(true)
            return
        }
        // The check runs again after the settings screen closes, so backing out without granting
        // gives false.
        settingsCallback = { isGranted(notificationManager.isNotificationPolicyAccessGranted) }
        settingsLauncher.launch(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS))
    }

    fun canDrawOverlays(): Boolean = Settings.canDrawOverlays(this)

    fun requestDrawOverLayPermission(callback: (Boolean) -> Unit) {
        // Settings open even when drawing over apps is already allowed; the callback reports the
        // state after the user returns.
        settingsCallback = { callback(canDrawOverlays()) }
        settingsLauncher.launch(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")))
    }

    /**
     * True only when both fine and coarse location are granted.
     */
    fun hasLocationPermissions(): Boolean = checkFinePermission() &&
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    fun checkFinePermission(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    fun isPhoneGPSEnable(): Boolean {
        // From Android 10 only the GPS provider counts; before that, any location mode other than
        // off counts, including a network-only mode.
        if (isQPlus) {
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }
        return try {
            Settings.Secure.getInt(contentResolver, Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            // A missing setting is treated as location off.
            false
        }
    }

    /** Opens the location settings so the user can switch GPS on. */
    fun grantGpsRuntimePermission() {
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    /** The last known location, or null without the permission or a fix. */
    fun getDevCurrentLocation(callback: (Location?) -> Unit) {
        if (!checkFinePermission()) {
            callback(null)
            return
        }
        try {
            // lastLocation can succeed with null when no fix is cached, and the callback then gets
            // null.
            LocationServices.getFusedLocationProviderClient(this).lastLocation
                .addOnSuccessListener { callback(it) }
                .addOnFailureListener { callback(null) }
        } catch (e: SecurityException) {
            // The permission can be revoked between the check above and this call.
            callback(null)
        }
    }

    /** This install's FCM token, or "" when it can't be had. */
    fun getUserDeviceFCMToken(callback: (String) -> Unit) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            callback(if (task.isSuccessful) task.result ?: "" else "")
        }
    }

    /**
     * This only looks for a cached signed-in account; it does not check with the server that the
     * sign-in is still valid.
     */
    fun isUserGmailLogin(): Boolean = GoogleSignIn.getLastSignedInAccount(this) != null

    fun isServiceRunning(serviceClass: Class<*>): Boolean {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // getRunningServices is deprecated, and from Android 8 it lists only the caller's own
        // services; matching uses the fully qualified class name.
        for (service in activityManager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    fun isAdministratorPermissionEnabled(): Boolean {
        val devicePolicyManager = getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        // True only while AdminPermissionReceiver is an active device administrator.
        return devicePolicyManager.isAdminActive(
            ComponentName(this, AdminPermissionReceiver::class.java)
        )
    }

    fun showInternetDialog() {
        AlertDialog.Builder(this)
            .setMessage(R.string.connect_to_internet)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /** Draws the (vector) drawable into a bitmap for a map marker. */
    fun bitmapDescriptorFromVector(context: Context, @DrawableRes id: Int): BitmapDescriptor? {
        val drawable = ContextCompat.getDrawable(context, id) ?: return null
        // Drawables without an intrinsic size report -1; clamping to 1 keeps createBitmap from
        // throwing, so a -1 × 48 drawable becomes a 1 × 48 bitmap.
        val width = drawable.intrinsicWidth.coerceAtLeast(1)
        val height = drawable.intrinsicHeight.coerceAtLeast(1)
        // Bounds decide where the drawable paints; left unset they are empty and nothing is drawn.
        drawable.setBounds(0, 0, width, height)
        // ARGB_8888 keeps the alpha channel, so the area around the icon stays transparent on the
        // map.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawable.draw(Canvas(bitmap))
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
