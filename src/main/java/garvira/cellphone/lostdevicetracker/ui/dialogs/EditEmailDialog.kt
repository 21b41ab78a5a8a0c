/*
 * Shows the e-mail field prefilled with the stored address and saves the trimmed text on confirm.
 * Blank input marks the field with an error and keeps the dialog open. Cancel leaves the config
 * unchanged and answers false.
 */
package garvira.cellphone.lostdevicetracker.ui.dialogs

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.extension.getBaseConfig

/** Edits the e-mail address intruder alerts go to (BaseConfig.providedEmail); true once saved. */
class EditEmailDialog(val activity: Activity, val callback: (Boolean) -> Unit) {
    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_edit_email, null, false)
        val email = view.findViewById<EditText>(R.id.edt_email_address)
        email.setText(activity.getBaseConfig().providedEmail)
        val dialog = showDialogView(activity, view)
        view.findViewById<View>(R.id.tv_yes).setOnClickListener {
            // Trimming happens before the check, so input made only of spaces counts as empty and
            // is never stored.
            val text = email.text.toString().trim()
            if (text.isEmpty()) {
                email.error = activity.getString(R.string.enter_email)
                return@setOnClickListener
            }
            activity.getBaseConfig().providedEmail = text
            dialog.dismiss()
            callback(true)
        }
        view.findViewById<View>(R.id.tv_no).setOnClickListener {
            dialog.dismiss()
            callback(false)
        }
    }
}
