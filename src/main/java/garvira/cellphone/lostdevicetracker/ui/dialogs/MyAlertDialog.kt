/*
 * Fills the custom alert layout with the given icon, title, message and button labels, then shows
 * it at once. Unlike the other dialogs, it takes a plain Context, and its negative button reports
 * nothing to the caller.
 */
package garvira.cellphone.lostdevicetracker.ui.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import garvira.cellphone.lostdevicetracker.R

/** A titled message with an icon; the positive button runs function, the negative one only closes. */
class MyAlertDialog(
    context: Context,
    msg: String,
    iconRes: Int,
    title: String,
    negativeBtn: String,
    positiveBtn: String,
    function: () -> Unit,
) {
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_alert_custom, null, false)
        view.findViewById<ImageView>(R.id.imageView).setImageResource(iconRes)
        view.findViewById<TextView>(R.id.tv_title).text = title
        view.findViewById<TextView>(R.id.tv_message).text = msg
        val no = view.findViewById<TextView>(R.id.tv_no)
        val yes = view.findViewById<TextView>(R.id.tv_yes)
        no.text = negativeBtn
        yes.text = positiveBtn
        val dialog = showDialogView(context, view)
        no.setOnClickListener { dialog.dismiss() }
        // function runs after dismissal, so it may open another dialog or screen.
        yes.setOnClickListener {
            dialog.dismiss()
            function()
        }
    }
}
