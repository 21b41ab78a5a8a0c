/*
 * One helper builds, styles and shows every dialog in this package. It returns the shown dialog so
 * the caller's buttons can dismiss it.
 */
package garvira.cellphone.lostdevicetracker.ui.dialogs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog

/** Shows the view as a dialog the way the permission dialogs do: not cancellable, own background. */
internal fun showDialogView(context: Context, view: View): AlertDialog {
    val dialog = AlertDialog.Builder(context).setView(view).setCancelable(false).create()
    dialog.setCanceledOnTouchOutside(false)
    // A transparent window background lets the inflated layout's own background and shape show.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    dialog.show()
    return dialog
}
