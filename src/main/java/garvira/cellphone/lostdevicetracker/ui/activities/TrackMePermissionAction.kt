/*
 * A zero-argument action that opens TrackMeActivity from the home screen, but only after a
 * fine-location permission check. A denied result is dropped without any message.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.content.Intent
import garvira.cellphone.lostdevicetracker.helpers.PERMISSION_ACCESS_FINE_LOCATION

internal class TrackMePermissionAction(private val activity: HomeScreenActivity) : () -> Unit {
    override fun invoke() {
        // Asks for fine location. The screen opens only on a granted result.
        activity.handlePermission(PERMISSION_ACCESS_FINE_LOCATION) {
            if (it) {
                activity.startActivity(
                    Intent(
                        activity,
                        TrackMeActivity::class.java
                    )
                )
            }
        }
    }
}
