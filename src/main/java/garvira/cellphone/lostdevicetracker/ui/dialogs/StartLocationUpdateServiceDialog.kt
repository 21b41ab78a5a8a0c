/*
 * Inflates the start-sharing prompt and shows it immediately through showDialogView. Yes and No
 * both dismiss the dialog before the callback runs, so the caller decides afterwards whether to
 * start anything.
 */
package garvira.cellphone.lostdevicetracker.ui.dialogs

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import garvira.cellphone.lostdevicetracker.R

/** Offers to start sharing this phone's location in the background: true to start, false to decline. */
class StartLocationUpdateServiceDialog(val activity: Activity, val callback: (Boolean) -> Unit) {
    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.start_location_update_service_dialog_layout, null, false)
        val dialog = showDialogView(activity, view)
        view.findViewById<View>(R.id.tv_yes).setOnClickListener {
            dialog.dismiss()
            callback(true)
        }
        view.findViewById<View>(R.id.tv_no).setOnClickListener {
            dialog.dismiss()
            callback(false)
        }
    }
}
