/*
 * Shows a non-cancelable dialog as soon as the class is constructed, with the yesId button as its
 * only control. Unlike the other request dialogs, this one does not close itself: it hands the
 * dialog to the callback, so the caller decides when to dismiss it.
 */
package garvira.cellphone.lostdevicetracker.ui.dialogs.permissions

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import garvira.cellphone.lostdevicetracker.databinding.MicrophonePermissionRequestDialogLayoutBinding

class RequestMicroPhonePermissionDialog(val activity: Activity, val callback:(Boolean, AlertDialog?)->Unit){


    private val binding: MicrophonePermissionRequestDialogLayoutBinding = MicrophonePermissionRequestDialogLayoutBinding.inflate(LayoutInflater.from(activity), null, false)
    private var dialog: AlertDialog? = null

    init {
        dialog = AlertDialog.Builder(activity)
            .setView(binding.root)
            .setCancelable(false)
            .create()

        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.show()

        binding.yesId.setOnClickListener {

            // The flag is always true here, and the dialog stays open; if the callback never calls
            // dismiss on the AlertDialog it receives, the dialog remains on screen.
            callback(true,dialog)
            }
        }


}
