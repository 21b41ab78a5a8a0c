package garvira.cellphone.lostdevicetracker.ui.activities

import android.content.Intent

internal class TrackMePermissionAction(private val activity: HomeScreenActivity) : () -> Unit {
    override fun invoke() {
        // Passes request code 21. The screen opens only on a granted result.
        activity.handlePermission(21) {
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
