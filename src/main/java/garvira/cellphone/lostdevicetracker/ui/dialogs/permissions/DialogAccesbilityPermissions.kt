/*
 * Shows a dialog with two buttons, one for reading contacts and one for reading phone state. Each
 * button asks the host activity's handlePermission to request its runtime permission, but only
 * when that permission is not yet granted. When the dialog is created, any button whose permission
 * is already held is restyled as allowed. After a grant, the result callback restyles the button
 * and calls checkIfDismiss, which invokes actionOnDismiss with true and closes the dialog only
 * when both permissions are held. A denial shows a toast and leaves the dialog open.
 */
package garvira.cellphone.lostdevicetracker.ui.dialogs.permissions

import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.extension.toast
import garvira.cellphone.lostdevicetracker.helpers.PERMISSION_READ_CONTACTS
import garvira.cellphone.lostdevicetracker.helpers.PERMISSION_READ_PHONE_STATE
import garvira.cellphone.lostdevicetracker.ui.activities.HomeScreenActivity
import garvira.cellphone.lostdevicetracker.ui.dialogs.BaseDialog

class DialogAccesbilityPermissions : BaseDialog {
    /**
     * Receives true just before dismissal once both permissions are held; while it is null,
     * checkIfDismiss never closes the dialog, even with both granted.
     */
    var actionOnDismiss: ((Boolean) -> Unit)? = null
    /**
     * Host used to start permission requests and to show the contacts toast; left null by the
     * no-argument constructor, in which case both button clicks request nothing.
     */
    var activity: HomeScreenActivity? = null
    var btnAllowReadContacts: TextView? = null
    var btnAllowPhoneState: TextView? = null

    constructor()

    constructor(

        activity: HomeScreenActivity,
        callback: (Boolean) -> Unit

    ) : this() {

        this.actionOnDismiss = callback
        this.activity = activity
    }

    override fun getLayoutResource(): Int = R.layout.custom_dialog_permissions

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        btnAllowReadContacts = view.findViewById<TextView>(R.id.btnAllowreadContacts)
        btnAllowPhoneState = view.findViewById<TextView>(R.id.btnAllowReadPhnState)


        btnAllowReadContacts?.setOnClickListener {

            checkReadContactsPermissions()
        }

        btnAllowPhoneState?.setOnClickListener {

            checkReadPhoneStatePermissions()
        }

        // Restyles at creation so that a permission granted earlier already shows as allowed; the
        // button stays clickable, but its click finds the permission held and does nothing.
        btnAllowReadContacts?.apply {
            if (ContextCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.READ_CONTACTS) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                text = getString(R.string.allowed)
                setTextColor(resources.getColor(R.color.white))
                background = resources.getDrawable(R.drawable.bg_round_txt_sel)
            }
        }

        btnAllowPhoneState?.apply {
            if (ContextCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.READ_PHONE_STATE) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                text = getString(R.string.allowed)
                setTextColor(resources.getColor(R.color.white))
                background = resources.getDrawable(R.drawable.bg_round_txt_sel)
            }
        }
    }

    /**
     * Needs both permissions at once: with contacts granted but phone state missing, it only logs,
     * and the dialog stays open so the other button can still be pressed.
     */
    internal fun checkIfDismiss() {

        if (ContextCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
        ) {

            if (actionOnDismiss != null) {
                actionOnDismiss?.invoke(true)

                // Dismissal comes after the callback, so the callback runs while the dialog is
                // still showing.
                dialog?.dismiss()
            }
        } else {

            Log.d("dismisscheck", "checkIfDismiss: not complete")
        }
    }

    private fun checkReadContactsPermissions() {

        Log.d("dismisscheck", "checkReadContactsPermissions")

        // Only a missing permission starts a request; a tap after a grant falls through without
        // any feedback.
        if (ContextCompat.checkSelfPermission(
                requireActivity(), android.Manifest.permission.READ_CONTACTS
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            // Starts the request only while the fragment is added, since the result callback uses
            // getString and resources from the fragment.
            if (isAdded) {

                activity?.handlePermission(PERMISSION_READ_CONTACTS, onPermissionResult = {

                    Log.d("dismisscheck", "callback handle permission = $it")

                    if (it) {

                        // Same allowed styling as in onViewCreated, so a grant made here looks the
                        // same as one found at creation.
                        btnAllowReadContacts?.apply {
                            text = getString(R.string.allowed)
                            setTextColor(resources.getColor(R.color.white))
                            background = resources.getDrawable(R.drawable.bg_round_txt_sel)
                        }

                        checkIfDismiss()

                    } else {
                        activity?.let {
                            // On denial, the activity's toast extension shows the message; the
                            // button keeps its old look and can be tapped to ask again.
                            it.toast(getString(R.string.contact_perm_required))
                        }
                    }
                })
            }
        }
    }

    private fun checkReadPhoneStatePermissions() {

        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                android.Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            if (isAdded) {
                activity?.let {
                    it.handlePermission(PERMISSION_READ_PHONE_STATE, onPermissionResult = { result ->

                        Log.d("dismisscheck", "callback handle permission = $result")

                        if (result) {

                            btnAllowPhoneState?.apply {
                                text = getString(R.string.allowed)
                                setTextColor(resources.getColor(R.color.white))
                                background = resources.getDrawable(R.drawable.bg_round_txt_sel)
                            }

                            checkIfDismiss()

                        } else {
                            // On denial, a long toast is shown and the dialog stays open for
                            // another attempt.
                            Toast.makeText(activity, getString(R.string.calls_per_required), Toast.LENGTH_LONG)
                                .show()
                        }
                    })
                }


            }


        }
    }
}
