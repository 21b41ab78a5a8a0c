/*
 * Takes a location and pushes the device's status to the database under a per-user, per-device
 * path. The coordinates are first cached in baseConfig. A string map of email, token, coordinates,
 * battery, Wi-Fi name and timestamp is then written with setValue at that path on the activity's
 * mDatabaseReference. Success and failure are only logged, and a null location does nothing at
 * all.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.location.Location
import android.util.Log
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import garvira.cellphone.lostdevicetracker.extension.baseConfig
import garvira.cellphone.lostdevicetracker.extension.connectedWifiName
import garvira.cellphone.lostdevicetracker.extension.deviceBatteryPercentage

class UpdateUserInfoLocationCallback(
    private val activity: HomeScreenActivity,
    private val account: GoogleSignInAccount?,
    private val deviceName: String?,
    private val newDeviceToken: String?,
) : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        Log.d("updateUserInfoServer", "mLocatio:  " + location)
        if (location != null) {
            // Stored as text, for example 12.5 becomes "12.5".
            activity.baseConfig.currentLocationLat = location.latitude.toString()
            activity.baseConfig.currentLocationLng = location.longitude.toString()

            // The key is the signed-in account id when one is present, otherwise the stored
            // emailId, followed by the device name, e.g. "abc/Pixel"; a null deviceName is
            // appended as the text "null".
            var parentUrlReference = ""
            if (account != null) {
                parentUrlReference = account.id + "/" + deviceName
            } else {
                parentUrlReference = activity.baseConfig.emailId + "/" + deviceName
            }
            Log.d("updateUserInfoServer", "user id:: " + account?.id)
            Log.d("updateUserInfoServer", "base url to update:: $parentUrlReference")

            try {
                val databaseMap = HashMap<String, String?>()

                // If userLoginGmail is null this throws, the catch below logs it, and nothing is
                // written.
                databaseMap["email_id"] = activity.baseConfig.userLoginGmail!!
                databaseMap["tokenKey"] = newDeviceToken
                databaseMap["last_Location_Lat"] = location.latitude.toString()
                databaseMap["last_Location_Lng"] = location.longitude.toString()
                databaseMap["battery_level"] =
                    activity.applicationContext.deviceBatteryPercentage.toString()
                databaseMap["connected_Wifi"] =
                    activity.applicationContext.connectedWifiName
                // Epoch milliseconds as text.
                databaseMap["last_seen"] = System.currentTimeMillis().toString()

                // setValue replaces whatever is stored at that path with this map; if
                // mDatabaseReference is null, the safe calls skip the write without logging.
                activity.mDatabaseReference?.child(parentUrlReference)?.setValue(databaseMap)
                    ?.addOnSuccessListener(UpdateSuccessLogger::invoke)
                    ?.addOnFailureListener {
                        Log.d("updateUserInfoServer", "updated failure :" + it.message)
                    }
            } catch (e: Exception) {
                Log.d("updateUserInfoServer", e.toString())
            }
        }
    }
}
