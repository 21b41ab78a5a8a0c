/*
 * Ignores its boolean result and always starts ClapActivity from the home screen activity, with no
 * extras.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.content.Intent

internal class OpenClapActivityCallback(private val activity: HomeScreenActivity) :
    (Boolean) -> Unit {
    override fun invoke(res: Boolean) {
        activity.startActivity(Intent(activity, ClapActivity::class.java))
    }
}
