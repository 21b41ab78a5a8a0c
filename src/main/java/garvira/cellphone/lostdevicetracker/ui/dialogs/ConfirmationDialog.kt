/*
 * Puts the message into the shared message layout, shows it immediately and reports the choice
 * through okBtn. Both buttons dismiss first, so okBtn runs after the dialog is gone and can show
 * another one.
 */
package garvira.cellphone.lostdevicetracker.ui.dialogs

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import garvira.cellphone.lostdevicetracker.R

/** Asks to confirm message: okBtn gets true for yes, false for no. */
class ConfirmationDialog(val activity: Activity, message: String, val okBtn: (Boolean) -> Unit) {
    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_message, null, false)
        view.findViewById<TextView>(R.id.tv_message).text = message
        val dialog = showDialogView(activity, view)
        view.findViewById<View>(R.id.tv_yes).setOnClickListener {
            dialog.dismiss()
            okBtn(true)
        }
        view.findViewById<View>(R.id.tv_no).setOnClickListener {
            dialog.dismiss()
            okBtn(false)
        }
    }
}
