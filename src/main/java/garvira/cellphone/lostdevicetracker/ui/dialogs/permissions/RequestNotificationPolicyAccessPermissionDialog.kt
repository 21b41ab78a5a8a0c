/*
 * Builds and shows a non-cancelable dialog as soon as the class is constructed. Back press and
 * outside taps cannot close it. Pressing yesId dismisses the dialog first and then runs callback,
 * which is the only signal the caller gets.
 */
package garvira.cellphone.lostdevicetracker.ui.dialogs.permissions

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import garvira.cellphone.lostdevicetracker.databinding.NotificationPolicyPermissionDialogLytBinding

class RequestNotificationPolicyAccessPermissionDialog(val activity: Activity, val callback:()->Unit){


    private val binding: NotificationPolicyPermissionDialogLytBinding = NotificationPolicyPermissionDialogLytBinding.inflate(LayoutInflater.from(activity), null, false)
    private var dialog: AlertDialog? = null

    init {
        dialog = AlertDialog.Builder(activity)
            .setView(binding.root)
            .setCancelable(false)
            .create()

        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // WRAP_CONTENT in both directions sizes the window to the layout rather than to the
        // default dialog width.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.show()

        binding.yesId.setOnClickListener {
            dialog?.dismiss()
            callback()
            }
        }


}
