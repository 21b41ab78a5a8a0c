/*
 * Opens CallAnnouncerActivity after the activity's interstitial, and only for a true permission
 * result; a false result does nothing.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.content.Intent

internal class CallAnnouncerAdCallback(private val activity: HomeScreenActivity) : (Boolean) -> Unit {
    override fun invoke(isPermissionGranted: Boolean) {
        if (isPermissionGranted) {
            activity.showInterstitial {
                activity.startActivity(Intent(activity, CallAnnouncerActivity::class.java))
            }
        }
    }
}
