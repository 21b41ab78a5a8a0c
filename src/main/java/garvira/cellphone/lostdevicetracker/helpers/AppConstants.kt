/*
 * Holds app-wide constants and independent helpers: service actions, notification and map
 * settings, permission request codes, feature labels, language lists, thread and EventBus helpers,
 * and lookups from battery level or device name to a drawable. The only shared state is the
 * private language list, which getLanguagesList hands out as the same instance every time. The SDK
 * flags at the end are getters, so each read checks Build.VERSION.SDK_INT again.
 */
package garvira.cellphone.lostdevicetracker.helpers

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Looper
import android.util.Log
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import java.util.Locale
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.model.Events
import garvira.cellphone.lostdevicetracker.model.LanguageModel
import org.greenrobot.eventbus.EventBus

// services
internal const val ACTION_START_OR_RESUME_SERVICES = "ACTION_START_OR_RESUME_SERVICES"
internal const val ACTION_PAUSE_SERVICES = "ACTION_PAUSE_SERVICE"
internal const val ACTION_STOP_SERVICES = "ACTION_STOP_SERVICE"

internal const val ACTION_SHOW_TRACKING_ACTIVITY = "ACTION_SHOW_TRACKING_ACTIVITY"

internal const val NOTIFICATION_CHANNEL_ID = "1"
internal const val NOTIFICATION_CHANNEL_NAME = "PhoneTracker"
internal const val NOTIFICATION_ID = 1

const val MAP_ZOOM = 15f
const val POLYLINE_COLOR = Color.RED
const val POLYLINE_WIDTH = 8f
internal const val FASTEST_LOCATION_INTERVAL = 2000L
internal const val LOCATION_UPDATE_INTERVAL = 5000L

/**
 * Each entry holds an English name, a locale code and a flag drawable name as a plain string.
 */
private val languagesList = arrayListOf(
    LanguageModel("English", "en", "flag_united_states"),
    LanguageModel("Arabic", "ar", "flag_asaudi_arabia"),
    LanguageModel("Spanish", "es", "flag_spain"),
    LanguageModel("French", "fr", "flag_france"),
    LanguageModel("Chinese", "zh", "flag_china"),
    LanguageModel("Korean", "ko", "flag_south_korea"),
    LanguageModel("Japanese", "ja", "flag_japan"),
    LanguageModel("Hindi", "hi", "flag_india"),
    LanguageModel("indonesian", "in", "flag_indonesia"),
    LanguageModel("Afrikaans", "af", "flag_afrika_af"),
    LanguageModel("German", "de", "flag_german_de"),
    LanguageModel("Russian", "ru", "flag_russia_ru"),
    LanguageModel("Vietnamese", "vi", "flag_vietnam_vi"),
    LanguageModel("Portuguese", "pt", "flag_portugal_pt"),
)


/**
 * Request codes 1 to 22 are all distinct, so a permission result can be matched to the request
 * that asked for it.
 */
const val PERMISSION_READ_STORAGE = 1
const val PERMISSION_WRITE_STORAGE = 2
const val PERMISSION_CAMERA = 3
const val PERMISSION_RECORD_AUDIO = 4
const val PERMISSION_READ_CONTACTS = 5
const val PERMISSION_WRITE_CONTACTS = 6
const val PERMISSION_READ_CALENDAR = 7
const val PERMISSION_WRITE_CALENDAR = 8
const val PERMISSION_CALL_PHONE = 9
const val PERMISSION_READ_CALL_LOG = 10
const val PERMISSION_WRITE_CALL_LOG = 11
const val PERMISSION_GET_ACCOUNTS = 12
const val PERMISSION_READ_SMS = 13
const val PERMISSION_SEND_SMS = 14
const val PERMISSION_READ_PHONE_STATE = 15
const val PERMISSION_MEDIA_LOCATION = 16
const val PERMISSION_POST_NOTIFICATIONS = 17
const val PERMISSION_READ_MEDIA_IMAGES = 18
const val PERMISSION_READ_MEDIA_VIDEO = 19
const val PERMISSION_READ_MEDIA_AUDIO = 20
const val PERMISSION_ACCESS_FINE_LOCATION = 21
const val PERMISSION_ACCESS_COARSE_LOCATION = 22

const val Find_Lost_Phone = "Find Lost Phone"
const val Erase_Data = "Erase Data"
const val Lock_Device = "Lock Device"
const val Sim_Change = "Sim Change"
const val Ring_Silent = "Ring Silent"
const val Share_Lost_PhoneLocation = "Share Lost PhoneLocation"
const val Hope_Message = "Hope Message"

const val Intruder_Locked = "Intruder_Locked"
const val Manage_Devices_Locked = "Manage_Devices_Locked"
const val Erase_Data_Locked = "Erase_Data_Locked"
const val Locked_Extra_Type = "Locked_Extra_Type"
const val Ring_Silent_Locked = "Ring_Silent_Locked"

/**
 * A thread without a Looper gets null from myLooper, so it counts as off the main thread.
 */
fun isOnMainThread() = Looper.myLooper() == Looper.getMainLooper()

/**
 * On the main thread, each call starts a new plain Thread and returns at once. On any other
 * thread, the callback runs inline and the caller waits for it.
 */
fun ensureBackgroundThread(callback: () -> Unit) {
    if (isOnMainThread()) {
        Thread {
            callback()
        }.start()
    } else {
        callback()
    }
}

/**
 * Posts to the default EventBus, where only subscribers registered at that moment receive the
 * event.
 */
fun refreshLanguageStrings() {
    Log.d("refreshLanguageStrings", "refreshLangaugeStrings called")
    EventBus.getDefault().post(Events.RefreshLanguageStrings())
}


fun userLoggedIn(mUserAccount:GoogleSignInAccount?) {
    Log.d("myPhoneCallReciver", "refreshMessages: constant")
    EventBus.getDefault().post(Events.UserLoggedIn(mUserAccount=mUserAccount))
}

/**
 * A percentage maps to the next higher bucket, so 15 falls in 11..20 and gives battery_20.
 * Negative values and anything above 100 reach else and also get battery_100.
 */
fun getBatteryImage(battery: Int) = when (battery) {
    in 0..5 -> R.drawable.battery_5
    in 6..10 -> R.drawable.battery_10
    in 11..20 -> R.drawable.battery_20
    in 21..40 -> R.drawable.battery_40
    in 41..60 -> R.drawable.battery_60
    in 61..80 -> R.drawable.battery_80
    in 81..100 -> R.drawable.battery_100

    else -> R.drawable.battery_100
}

/**
 * Null, empty or names of two characters or fewer give others. Otherwise only the first
 * space-separated word is tested, so 'Galaxy S21' gives samsung, while ' Pixel' starts with an
 * empty word and gives ic_device_icon.
 */
fun getDeviceIcon(deviceName: String?): Int {
    if(deviceName.isNullOrEmpty()){
        return R.drawable.others
    }

    try {
        deviceName?.let {
            if (it.length > 2) {
                // first word of the name, trailing empty parts dropped
                val words = deviceName.split(' ')
                // For an all-blank name such as three spaces, this is -1, take(0) is empty and [0]
                // throws. The catch then logs the exception and returns others.
                val lastNonEmptyIndex = words.indexOfLast { it.isNotEmpty() }
                val phoneName = words.take(lastNonEmptyIndex + 1)[0].lowercase(Locale.getDefault())
                // Tests run top to bottom and the first hit wins. Each is a substring match, so
                // any first word containing lg maps to lg unless an earlier brand matched.
                if (phoneName.contains("samsung", true) ||
                    phoneName.contains("galaxy", true)
                ) {
                    return R.drawable.samsung
                } else if (phoneName.contains("google", true) ||
                    phoneName.contains("pixel", true)
                ) {
                    return R.drawable.google_pixel
                } else if (phoneName.contains("huawei", true)) {
                    return R.drawable.huawei
                } else if (phoneName.contains("infinix", true)) {
                    return R.drawable.infinix
                } else if (phoneName.contains("lenovo", true)) {
                    return R.drawable.lenovo
                } else if (phoneName.contains("lg", true)) {
                    return R.drawable.lg
                } else if (phoneName.contains("oppo", true)) {
                    return R.drawable.oppo
                } else if (phoneName.contains("realme", true)) {
                    return R.drawable.realme
                } else if (phoneName.contains("sony", true) || phoneName.contains("experia", true)) {
                    return R.drawable.sony
                } else if (phoneName.contains("tecno", true)) {
                    return R.drawable.tecno
                } else if (phoneName.contains("vivo", true)) {
                    return R.drawable.vivo
                } else if (phoneName.contains("xiaomi", true)) {
                    return R.drawable.xiaomi
                } else
                    return R.drawable.ic_device_icon
            } else {
                return R.drawable.others

            }
        } ?: run {
            return R.drawable.others
        }

    } catch (e: Exception) {
        Log.i("getDeviceIcon ", "Exception: $e")
    }
    return R.drawable.others

}


/**
 * Returns the shared private list itself, so a caller that changes it changes what later callers
 * get.
 */
fun getLanguagesList() = languagesList

/**
 * Lists the same languages with native names in a different order. The Arabic name comes from a
 * string resource, so this needs an Activity.
 */
fun Activity.getLanguagesListSimpleFlags() = arrayListOf(
    LanguageModel(getString(R.string.arabic), "ar", "flag_asaudi_arabia"),
    LanguageModel("español", "es", "flag_spain"),
    LanguageModel("English", "en", "flag_united_states"),
    LanguageModel("français", "fr", "flag_france"),
    LanguageModel("Deutsch", "de", "flag_german_de"),
    LanguageModel("中文", "zh", "flag_china"),
    LanguageModel("한국어", "ko", "flag_south_korea"),
    LanguageModel("日本人", "ja", "flag_japan"),
    LanguageModel("हिन्दी", "hi", "flag_india"),
    LanguageModel("Indonesia", "in", "flag_indonesia"),
    LanguageModel("Afrikaans", "af", "flag_afrika_af"),
    LanguageModel("русский", "ru", "flag_russia_ru"),
    LanguageModel("Tiếng Việt", "vi", "flag_vietnam_vi"),
    LanguageModel("Português", "pt", "flag_portugal_pt"),
)

val isQPlus
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

val isRPlus
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

val isOreoPlus
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

val isSPlus
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

val isTiramisuPlus
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

val isUpsideDownCakePlus
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE

val isMarshmallowPlus
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
