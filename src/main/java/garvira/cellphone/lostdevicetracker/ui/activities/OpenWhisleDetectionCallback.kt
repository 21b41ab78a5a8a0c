/*
 * Opens WhisleDetectionActivity from the home screen each time it is called; the finished flag
 * does not change the outcome.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.content.Intent

class OpenWhisleDetectionCallback(
    private val activity: HomeScreenActivity,
) : (Boolean) -> Unit {
    override fun invoke(finished: Boolean) {
        val intent = Intent(activity, WhisleDetectionActivity::class.java)
        activity.startActivity(intent)
    }
}
