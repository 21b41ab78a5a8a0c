/*
 * Wraps the app's SharedPreferences in typed properties so callers can read and write settings as
 * plain fields. The object caches no values: every getter reads the preferences at call time, and
 * every setter opens an editor and calls apply. apply updates memory at once and writes to disk in
 * the background. Because all state lives in the preferences, separate BaseConfig instances see
 * the same values as long as getSharedPrefs returns the same file. The key strings form the
 * persisted contract, so renaming one silently resets that setting to its default.
 */
package garvira.cellphone.lostdevicetracker

import android.content.Context
import android.content.SharedPreferences

import garvira.cellphone.lostdevicetracker.extension.getSharedPrefs

class BaseConfig(val context: Context) {
    companion object {
        /**
         * Builds a fresh wrapper on each call. That is cheap, because the wrapper holds nothing
         * but the preferences handle.
         */
        fun newInstance(context: Context) = BaseConfig(context)
    }

    /**
     * Obtained once at construction, and every property below reads and writes through this
     * handle.
     */
    protected val prefs: SharedPreferences = context.getSharedPrefs()

    /**
     * The !! can only trip if getString returns null. An absent key returns the non-null default
     * instead, and the setter accepts only a non-null String.
     */
    var appId: String
        get() = prefs.getString("app_id", "")!!
        set(appId) = prefs.edit().putString("app_id", appId).apply()

    var appRunCount: Int
        get() = prefs.getInt("mm_app_run_count", 0)
        set(appRunCount) = prefs.edit().putInt("mm_app_run_count", appRunCount).apply()

    var introDone: Boolean
        get() = prefs.getBoolean("INTRO_DONE_PREFS", false)
        set(introDone) = prefs.edit().putBoolean("INTRO_DONE_PREFS", introDone).apply()

    var appLanguage: String?
        get() = prefs.getString("PREFS_Language_Name", "")
        set(appLanguage) = prefs.edit().putString("PREFS_Language_Name", appLanguage).apply()

    /**
     * toString would turn a null result into the text null. An absent key returns the empty
     * default, so callers normally get an empty string. The same pattern applies to the next four
     * properties.
     */
    var userLoginGmail: String?
        get() = prefs.getString("UL_GMAIL", "").toString()
        set(userLoginGmail) = prefs.edit().putString("UL_GMAIL", userLoginGmail).apply()

    var deviceToken: String?
        get() = prefs.getString("DEVICE_TOKEN", "").toString()
        set(deviceToken) = prefs.edit().putString("DEVICE_TOKEN", deviceToken).apply()

    var emailId: String?
        get() = prefs.getString("EMAIL_NUMBER_ID", "").toString()
        set(emailId) = prefs.edit().putString("EMAIL_NUMBER_ID", emailId).apply()

    /**
     * Coordinates are kept as text, so callers must parse them. An unset value comes back empty
     * rather than as a number.
     */
    var currentLocationLat: String?
        get() = prefs.getString("M_CURRENT_LOCATION_LATITUDE", "").toString()
        set(value) = prefs.edit().putString("M_CURRENT_LOCATION_LATITUDE", value).apply()

    var currentLocationLng: String?
        get() = prefs.getString("M_CURRENT_LOCATION_LONGITUDE", "").toString()
        set(mCurrentLocationLng) = prefs.edit().putString("M_CURRENT_LOCATION_LONGITUDE", mCurrentLocationLng).apply()

    var annouceCalls: Boolean
        get() = prefs.getBoolean("ANNOUCE_CALLS", false)
        set(annouceCalls) = prefs.edit().putBoolean("ANNOUCE_CALLS", annouceCalls).apply()

    /**
     * Unlike the silent and vibrate flags, this one defaults to true. A fresh install therefore
     * reports ringer mode on and the other two modes off.
     */
    var onRingerMode: Boolean
        get() = prefs.getBoolean("ON_RINGER_MODE", true)
        set(onRingerMode) = prefs.edit().putBoolean("ON_RINGER_MODE", onRingerMode).apply()

    var onSilentMode: Boolean
        get() = prefs.getBoolean("ON_SILENT_MODE", false)
        set(onSilentMode) = prefs.edit().putBoolean("ON_SILENT_MODE", onSilentMode).apply()

    var onVibrateMode: Boolean
        get() = prefs.getBoolean("ON_VIBRATE_MODE", false)
        set(onVibrateMode) = prefs.edit().putBoolean("ON_VIBRATE_MODE", onVibrateMode).apply()

    var announceCallerName: Boolean
        get() = prefs.getBoolean("ANNOUNCE_CALLER_NAME", false)
        set(announceCallerName) = prefs.edit().putBoolean("ANNOUNCE_CALLER_NAME", announceCallerName).apply()

    var announceUnknownCaller: Boolean
        get() = prefs.getBoolean("ANNOUNCE_UNKNOWN_CALLER", false)
        set(announceUnknownCaller) = prefs.edit().putBoolean("ANNOUNCE_UNKNOWN_CALLER", announceUnknownCaller).apply()

    /**
     * The property name differs from its stored key ANNOUNCE_HELLO, and announceAfter below works
     * the same way with ANNOUNCE_IS_CALLING. Keep both keys unchanged, or saved choices fall back
     * to false.
     */
    var announceBefore: Boolean
        get() = prefs.getBoolean("ANNOUNCE_HELLO", false)
        set(announceHello) = prefs.edit().putBoolean("ANNOUNCE_HELLO", announceHello).apply()

    var announceAfter: Boolean
        get() = prefs.getBoolean("ANNOUNCE_IS_CALLING", false)
        set(announceIsCalling) = prefs.edit().putBoolean("ANNOUNCE_IS_CALLING", announceIsCalling).apply()

    /**
     * Defaults to 1 when never set. The setter stores any Int unchecked, including zero or
     * negatives.
     */
    var numberOfRepeats: Int
        get() = prefs.getInt("NUMBER_OF_REPEATS", 1)
        set(value) = prefs.edit().putInt("NUMBER_OF_REPEATS", value).apply()

    /**
     * Backed by the NUMBER_OF_WRONG_PASSWORD key and defaults to 2 when unset. As with
     * numberOfRepeats, no range is enforced.
     */
    var numberOfPasswords: Int
        get() = prefs.getInt("NUMBER_OF_WRONG_PASSWORD", 2)
        set(nuberOfWrongPasswords) = prefs.edit().putInt("NUMBER_OF_WRONG_PASSWORD", nuberOfWrongPasswords).apply()

    var isIntruderActive: Boolean
        get() = prefs.getBoolean("IS_INTRUDER_ACTIVE_PREFS", false)
        set(value) = prefs.edit().putBoolean("IS_INTRUDER_ACTIVE_PREFS", value).apply()
    var emailIntruder: Boolean
        get() = prefs.getBoolean("EMAIL_INTRUDER_PREFS", false)
        set(value) = prefs.edit().putBoolean("EMAIL_INTRUDER_PREFS", value).apply()
    var emailIntruderLocation: Boolean
        get() = prefs.getBoolean("EMAIL_INTRUDER_LOCATION_PREFS", false)
        set(value) = prefs.edit().putBoolean("EMAIL_INTRUDER_LOCATION_PREFS", value).apply()
    var alarmOnIntruder: Boolean
        get() = prefs.getBoolean("PLAY_ALARM_INTRUDER_PREFS", false)
        set(playAlarmOnWrongPassword) = prefs.edit().putBoolean("PLAY_ALARM_INTRUDER_PREFS", playAlarmOnWrongPassword).apply()

    var providedEmail: String?
        get() = prefs.getString("USER_PROVIDED_EMAIL_PREFS", "")
        set(userProvidedEmail) = prefs.edit().putString("USER_PROVIDED_EMAIL_PREFS", userProvidedEmail).apply()

    var userPassword: String?
        get() = prefs.getString("USER_PROVIDED_PASSWORD_PREFS", "")
        set(userPassword) = prefs.edit().putString("USER_PROVIDED_PASSWORD_PREFS", userPassword).apply()

    /**
     * These three first-time flags start as true and stay true until a caller writes false.
     * Nothing in this class ever resets them.
     */
    var intruderLandingFirstTime: Boolean
        get() = prefs.getBoolean("intruderLandingFirstTime_PREFS", true)
        set(value) = prefs.edit().putBoolean("intruderLandingFirstTime_PREFS", value).apply()

    var ringSilentLandingFirstTime: Boolean
        get() = prefs.getBoolean("ringSilentLandingFirstTime_PREFS", true)
        set(value) = prefs.edit().putBoolean("ringSilentLandingFirstTime_PREFS", value).apply()

    var eraseLandingFirstTime: Boolean
        get() = prefs.getBoolean("eraseLandingFirstTime_PREFS", true)
        set(value) = prefs.edit().putBoolean("eraseLandingFirstTime_PREFS", value).apply()

    /**
     * The three unlock flags default to false and persist until overwritten or until the app's
     * data is cleared.
     */
    var isIntruderUnlockedByAd: Boolean
        get() = prefs.getBoolean("isIntruderUnlockedByAd_Prefs", false)
        set(userPassword) = prefs.edit().putBoolean("isIntruderUnlockedByAd_Prefs", userPassword).apply()

    var isEraseUnlockedByAd: Boolean
        get() = prefs.getBoolean("isEraseUnlockedByAd_Prefs", false)
        set(userPassword) = prefs.edit().putBoolean("isEraseUnlockedByAd_Prefs", userPassword).apply()

    var isRingUnlockedByAd: Boolean
        get() = prefs.getBoolean("isRingUnlockedByAd_Prefs", false)
        set(userPassword) = prefs.edit().putBoolean("isRingUnlockedByAd_Prefs", userPassword).apply()

}
