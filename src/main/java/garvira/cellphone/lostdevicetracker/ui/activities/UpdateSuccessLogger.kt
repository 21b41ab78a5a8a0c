/*
 * Stateless success listener that only logs a debug message; its Void? argument is ignored.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.util.Log

object UpdateSuccessLogger : (Void?) -> Unit {
    override fun invoke(unused: Void?) {
        Log.d("updateUserInfoServer", "updated success")
    }
}
