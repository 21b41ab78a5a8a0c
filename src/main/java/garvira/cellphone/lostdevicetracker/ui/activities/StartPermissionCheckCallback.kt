/*
 * Handles the device-admin result. It clears the activity's adminPermissionCheckCallback, and on a
 * grant it requests notification policy access unless that access is already granted. On a denial
 * it shows a toast and closes the task.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.util.Log
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.extension.notificationManager
import garvira.cellphone.lostdevicetracker.extension.toast

internal class StartPermissionCheckCallback(private val activity: HomeScreenActivity) : (Boolean) -> Unit {
    /**
     * isAdminGranted is the device-admin result. Notification policy access is requested only after
     * admin is granted.
     */
    override fun invoke(isAdminGranted: Boolean) {
        Log.d("fdffdsss", "callback response: $isAdminGranted")
        Log.d("fdffdsss", "callback response: ${activity.adminPermissionCheckCallback}")
        // Cleared on every result, granted or not, so the activity keeps no reference to this
        // callback afterward.
        activity.adminPermissionCheckCallback = null

        if (isAdminGranted) {
            Log.d("fdffdsss", "request other permission")
            if (!activity.notificationManager.isNotificationPolicyAccessGranted) {
                activity.requestNotificationPolicyAccessPermissions()
            }
        } else {
            activity.toast(activity.getString(R.string.admin_permission_required))
            // finishAffinity closes this activity and every activity below it in the task that
            // shares its affinity.
            activity.finishAffinity()
        }
    }
}
