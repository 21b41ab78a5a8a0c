/*
 * Inflates the anti-pocket explanation, shows it at once through showDialogView and answers
 * through the callback. Each button dismisses the dialog before calling back, so the callback can
 * open another dialog or screen.
 */
package garvira.cellphone.lostdevicetracker.ui.dialogs

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import garvira.cellphone.lostdevicetracker.R

/** Explains the anti-pocket alarm before it starts: true to start it, false to decline. */
class AntiPocketAlertDialog(val activity: Activity, val callback: (Boolean) -> Unit) {
    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_anti_pocket_alert, null, false)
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
