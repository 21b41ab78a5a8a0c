/*
 * Ignores its boolean result and always starts CompassViewActivity from the home screen, with no
 * extras.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.content.Intent

internal class OpenCompassCallback(private val activity: HomeScreenActivity) : (Boolean) -> Unit {
    override fun invoke(res: Boolean) {
        activity.startActivity(Intent(activity, CompassViewActivity::class.java))
    }
}
