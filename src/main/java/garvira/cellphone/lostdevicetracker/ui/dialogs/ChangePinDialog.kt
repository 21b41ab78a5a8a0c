/*
 * Builds the change-PIN form, shows it at once and validates it on the confirm button. The checks
 * run in order, and the first failure puts an error on its field while the dialog stays open. Only
 * a full pass writes the new PIN to the shared config and calls back true.
 */
package garvira.cellphone.lostdevicetracker.ui.dialogs

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.extension.getBaseConfig

/**
 * Sets the PIN that stops the intruder alert (BaseConfig.userPassword). When a PIN is set, the old
 * one must be given first. The new PIN must not be empty and must be typed twice alike. True once
 * saved, false on cancel.
 */
class ChangePinDialog(val activity: Activity, val callback: (Boolean) -> Unit) {
    init {
        val config = activity.getBaseConfig()
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_change_pin, null, false)
        val oldPin = view.findViewById<EditText>(R.id.edt_password)
        val newPin = view.findViewById<EditText>(R.id.edt_new_pin)
        val confirmPin = view.findViewById<EditText>(R.id.edt_confirm_pin)
        // Fixed at construction. With no PIN saved, the old-PIN field is hidden and never checked.
        val hasPin = !config.userPassword.isNullOrEmpty()
        if (!hasPin) oldPin.visibility = View.GONE
        val dialog = showDialogView(activity, view)
        view.findViewById<View>(R.id.tv_yes).setOnClickListener {
            // Example with saved PIN 1234: old 1234, new 5678 and confirm 5679 fails the third
            // check, while confirm 5678 saves 5678 as plain text.
            when {
                hasPin && oldPin.text.toString() != config.userPassword ->
                    oldPin.error = activity.getString(R.string.wrong_pin)
                newPin.text.isEmpty() -> newPin.error = activity.getString(R.string.enter_new_4_digit_password)
                confirmPin.text.toString() != newPin.text.toString() ->
                    confirmPin.error = activity.getString(R.string.pin_not_matched)
                else -> {
                    config.userPassword = newPin.text.toString()
                    dialog.dismiss()
                    callback(true)
                }
            }
        }
        view.findViewById<View>(R.id.tv_no).setOnClickListener {
            dialog.dismiss()
            callback(false)
        }
    }
}
