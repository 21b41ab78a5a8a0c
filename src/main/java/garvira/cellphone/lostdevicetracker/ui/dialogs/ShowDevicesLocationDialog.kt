/*
 * Fills the popup with the given device name and address before showing it, then reports the
 * user's choice through callback.
 */
package garvira.cellphone.lostdevicetracker.ui.dialogs

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import garvira.cellphone.lostdevicetracker.R

/** Shows a device's name and address: seeDeviceLocation answers true (show it on the map), the cross false. */
class ShowDevicesLocationDialog(val activity: Activity, deviceName: String, location: String, val callback: (Boolean) -> Unit) {
    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.show_location_popup_layout, null, false)
        view.findViewById<TextView>(R.id.popup_deviceNameId).text = deviceName
        view.findViewById<TextView>(R.id.deviceLocationAddress).text = location
        val dialog = showDialogView(activity, view)
        // Each button dismisses before calling back, so the caller acts with the popup already
        // closed.
        view.findViewById<View>(R.id.seeDeviceLocation).setOnClickListener {
            dialog.dismiss()
            callback(true)
        }
        view.findViewById<View>(R.id.crossId).setOnClickListener {
            dialog.dismiss()
            callback(false)
        }
    }
}
