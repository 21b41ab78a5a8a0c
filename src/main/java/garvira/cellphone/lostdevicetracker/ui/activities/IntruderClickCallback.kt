/*
 * Sends a tap on the intruder feature to one of three screens, chosen by two baseConfig flags; the
 * res argument is never read. If the feature is not unlocked by ad, it opens the locked screen. If
 * it is unlocked and the first-time flag is set, it opens the first-time landing page. In every
 * other case it asks for the camera permission and opens IntruderAlertActivity, or shows a toast
 * when the permission is refused.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.content.Intent
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.extension.baseConfig
import garvira.cellphone.lostdevicetracker.extension.toast
import garvira.cellphone.lostdevicetracker.helpers.PERMISSION_CAMERA
import garvira.cellphone.lostdevicetracker.ui.activities.landingPage.FirstTimeLandingActivity
import garvira.cellphone.lostdevicetracker.ui.activities.landingPage.LockedActivity

internal class IntruderClickCallback(private val activity: HomeScreenActivity) : (Boolean) -> Unit {
    override fun invoke(res: Boolean) {
        // This flag is checked first, so the first-time flag matters only after the feature is
        // unlocked.
        if (!activity.baseConfig.isIntruderUnlockedByAd) {
            activity.startActivity(
                Intent(
                    activity,
                    LockedActivity::class.java
                ).putExtra("Locked_Extra_Type", "Intruder_Locked")
            )
        } else if (activity.baseConfig.isIntruderUnlockedByAd && activity.baseConfig.intruderLandingFirstTime) {
            // This branch passes the same Locked_Extra_Type value as the locked branch, so both
            // screens receive Intruder_Locked.
            activity.startActivity(
                Intent(
                    activity,
                    FirstTimeLandingActivity::class.java
                ).putExtra("Locked_Extra_Type", "Intruder_Locked")
            )
        } else {
            // This branch is reached only when the feature is unlocked and the first-time flag is
            // false.
            activity.handlePermission(PERMISSION_CAMERA) {
                if (it) {
                    activity.startActivity(
                        Intent(
                            activity,
                            IntruderAlertActivity::class.java
                        )
                    )
                } else {
                    activity.toast(activity.getString(R.string.camera_permission_required))
                }
            }
        }
    }
}
