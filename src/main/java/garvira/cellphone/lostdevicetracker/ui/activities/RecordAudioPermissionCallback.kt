/*
 * Requests RECORD_AUDIO through PermissionX; the isPermissionGranted argument is never read. If
 * the permission ends up granted, it dismisses the dialog it was given, shows an interstitial and
 * then opens ClapActivity. If not, it shows a toast. PermissionX can first show a reason dialog,
 * or a dialog pointing to the system settings once the user can no longer be prompted directly.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AlertDialog
import com.permissionx.guolindev.PermissionX
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.extension.toast

internal class RecordAudioPermissionCallback(private val activity: HomeScreenActivity) : (Boolean, AlertDialog?) -> Unit {
    override fun invoke(isPermissionGranted: Boolean, alertDialog: AlertDialog?) {
        // The reason dialog and the settings dialog both use OK and Cancel labels from string
        // resources; only their message text differs.
        PermissionX.init(activity)
            .permissions(android.Manifest.permission.RECORD_AUDIO)
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    activity.getString(R.string.permission_des),
                    activity.getString(R.string.ok),
                    activity.getString(R.string.cancel)
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    activity.getString(R.string.allow_permission_in_setting),
                    activity.getString(R.string.ok),
                    activity.getString(R.string.cancel)
                )
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    // A null dialog is allowed and simply skipped.
                    alertDialog?.dismiss()
                    Log.d("ghdhdddd", "record audio granted")
                    // ClapActivity starts only inside the block passed to showInterstitial, so the
                    // interstitial step comes first.
                    activity.showInterstitial {
                        activity.startActivity(Intent(activity, ClapActivity::class.java))
                    }
                } else {
                    // This literal message is not taken from string resources, unlike the other
                    // texts in this request.
                    activity.toast("Permission Required!")
                }
            }
    }
}
