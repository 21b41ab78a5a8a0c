/*
 * Requests RECORD_AUDIO through PermissionX for the home screen, ignoring the granted argument it
 * is given. Denials that can still be explained show a reason dialog, and denials PermissionX
 * forwards to system settings show a settings dialog, both with localized OK and Cancel labels. If
 * the permission ends up granted, the caller's permission-type dialog is dismissed and an
 * interstitial is requested with a callback that opens whistle detection. Otherwise a toast asks
 * for the permission.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.Manifest
import android.util.Log
import androidx.appcompat.app.AlertDialog
import com.permissionx.guolindev.PermissionX
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.extension.toast

class RecordAudioPermissionHandler(
    private val activity: HomeScreenActivity,
) : (Boolean, AlertDialog?) -> Unit {
    override fun invoke(granted: Boolean, permissionTypeDialog: AlertDialog?) {
        PermissionX.init(activity)
            .permissions(Manifest.permission.RECORD_AUDIO)
            .onExplainRequestReason { scope, deniedList ->
                val message = activity.getString(R.string.permission_des)
                val positiveBtnText = activity.getString(R.string.ok)
                val negativeBtnText = activity.getString(R.string.cancel)
                scope.showRequestReasonDialog(deniedList, message, positiveBtnText, negativeBtnText)
            }
            .onForwardToSettings { scope, deniedList ->
                val message = activity.getString(R.string.allow_permission_in_setting)
                val positiveBtnText = activity.getString(R.string.ok)
                val negativeBtnText = activity.getString(R.string.cancel)
                scope.showForwardToSettingsDialog(
                    deniedList,
                    message,
                    positiveBtnText,
                    negativeBtnText
                )
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // The dialog is optional, so a null one is simply skipped.
                    permissionTypeDialog?.dismiss()
                    Log.d("ghdhdddd", "record audio granted")
                    // showInterstitial receives OpenWhisleDetectionCallback, which starts
                    // WhisleDetectionActivity when it is called.
                    activity.showInterstitial(OpenWhisleDetectionCallback(activity))
                } else {
                    // Reached whenever any requested permission is still denied after the dialogs.
                    activity.toast("Permission Required!")
                }
            }
    }
}
