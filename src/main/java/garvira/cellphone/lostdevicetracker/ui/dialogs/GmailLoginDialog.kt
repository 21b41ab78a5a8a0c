/*
 * Inflates the sign-in layout through view binding and shows it as soon as the object is built.
 */
package garvira.cellphone.lostdevicetracker.ui.dialogs

import android.app.Activity
import android.view.LayoutInflater
import garvira.cellphone.lostdevicetracker.databinding.GmailLayoutBinding

/**
 * Asks the user to sign in with Google. The sign-in button answers true and the cross false; the
 * caller launches the sign-in flow itself.
 */
class GmailLoginDialog(val activity: Activity, val callback: (Boolean) -> Unit) {
    private val binding = GmailLayoutBinding.inflate(LayoutInflater.from(activity), null, false)
    /**
     * Property initializers run in order before init. So binding exists when the dialog is built,
     * and the dialog exists when the listeners refer to it.
     */
    private val dialog = showDialogView(activity, binding.root)

    init {
        binding.signInGoogleId.setOnClickListener {
            dialog.dismiss()
            callback(true)
        }
        binding.crossId.setOnClickListener {
            dialog.dismiss()
            callback(false)
        }
    }
}
