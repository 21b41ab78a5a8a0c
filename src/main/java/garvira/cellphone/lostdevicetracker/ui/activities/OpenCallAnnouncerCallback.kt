/*
 * Callback for a boolean result. It starts CallAnnouncerActivity from the home screen with a plain
 * intent and no extras.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.content.Intent

internal class OpenCallAnnouncerCallback(private val activity: HomeScreenActivity) : (Boolean) -> Unit {
    /**
     * Opens the call announcer whatever res says.
     */
    override fun invoke(res: Boolean) {
        activity.startActivity(Intent(activity, CallAnnouncerActivity::class.java))
    }
}
