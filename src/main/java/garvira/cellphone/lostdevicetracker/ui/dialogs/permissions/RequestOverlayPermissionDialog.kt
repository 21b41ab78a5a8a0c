/*
 * Inflates the overlay-permission explanation and shows it through showDialogView. It has a single
 * button and no decline path, so that button is the only way the dialog closes.
 */
package garvira.cellphone.lostdevicetracker.ui.dialogs.permissions

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.ui.dialogs.showDialogView

/**
 * Shows itself on construction and cannot be cancelled by back or an outside touch. The callback
 * runs only from accessOverLay, after dismissal.
 */
class RequestOverlayPermissionDialog(val activity: Activity, val callback: () -> Unit) {
    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.overlay_permission_layout, null, false)
        val dialog = showDialogView(activity, view)
        view.findViewById<View>(R.id.accessOverLay).setOnClickListener {
            dialog.dismiss()
            callback()
        }
    }
}
