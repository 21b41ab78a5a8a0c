/*
 * Takes a possibly null Location, saves its coordinates in baseConfig and writes one record for
 * this device under the signed-in account's id through the activity's database reference. When
 * that write completes, it fills the navigation header with the account's display name and photo.
 * A null location does nothing at all. Exceptions thrown while building the record or starting the
 * write are logged and swallowed, and a failed write is only logged by its failure listener.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.location.Location
import android.util.Log
import com.bumptech.glide.Glide
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import garvira.cellphone.lostdevicetracker.extension.baseConfig
import garvira.cellphone.lostdevicetracker.extension.beInvisible
import garvira.cellphone.lostdevicetracker.extension.beVisible
import garvira.cellphone.lostdevicetracker.extension.connectedWifiName
import garvira.cellphone.lostdevicetracker.extension.deviceBatteryPercentage

internal class AddUserDataLocationCallback(private val activity: HomeScreenActivity, private val userAccount: GoogleSignInAccount, private val deviceName: String?, private val newToken: String) : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        Log.d("updateUserInfoServer", "mLocatio:  $location")
        if (location != null) {
            // Both coordinates are stored before the try, so they are kept even if the upload
            // later throws; the longitude sent below is read back from here.
            activity.baseConfig.currentLocationLat = location.latitude.toString()
            activity.baseConfig.currentLocationLng = location.longitude.toString()
            try {
                activity.baseConfig.emailId = userAccount.id.toString()
                activity.profileInfo(userAccount)
                // Kotlin string concatenation turns a null deviceName into the text "null". For
                // example, id "123" and device "Pixel" give the node path "123/Pixel".
                val devicePath = userAccount.id + "/" + deviceName
                Log.d("updateUserInfoServer", "user id:: " + userAccount.id)
                Log.d("updateUserInfoServer", "base url to update:: $devicePath")
                val locationMap = HashMap<String, String?>()
                // The !! throws NullPointerException when userLoginGmail is null. The catch below
                // then logs it, and no write is started.
                locationMap["email_id"] = activity.baseConfig.userLoginGmail!!
                locationMap["tokenKey"] = newToken
                locationMap["last_Location_Lat"] = location.latitude.toString()
                locationMap["last_Location_Lng"] = activity.baseConfig.currentLocationLng!!
                locationMap["battery_level"] = activity.applicationContext.deviceBatteryPercentage.toString()
                locationMap["connected_Wifi"] = activity.applicationContext.connectedWifiName
                locationMap["last_seen"] = System.currentTimeMillis().toString()


                // If mDatabaseReference is null, the safe calls skip the write and both listeners
                // without any log. setValue replaces whatever data is already stored at this path.
                activity.mDatabaseReference?.child(devicePath)?.setValue(locationMap)
                    ?.addOnCompleteListener {
                        Log.d("updateUserInfoServer", "Data added to DB: ***** ")

                        userAccount.displayName?.let { activity.binding.navLytId.UserName.text = it }

                        if (userAccount.photoUrl != null) {
                            // The rounded placeholder is hidden when the account has a photo and
                            // shown when it has none.
                            activity.binding.navLytId.roundCornerId.beInvisible()
                            // Glide is not started for an activity that is destroyed or finishing.
                            if (!(activity.isDestroyed || activity.isFinishing)) {
                                Glide.with(activity)
                                    .load(userAccount.photoUrl)
                                    .into(activity.binding.navLytId.userProfileImg)
                            }

                        } else {
                            activity.binding.navLytId.roundCornerId.beVisible()
                        }
                    }?.addOnFailureListener { exception: Exception ->
                        Log.d("updateUserInfoServer", "addUserDataToDataBase: ${exception.message}$ ***** $exception")
                    }
            } catch (e: Exception) {

                Log.d("updateUserInfoServer", "Exception:  ${e.message}")

            }
        }
    }
}
