/*
 * Runs on each phone-state broadcast and branches on its EXTRA_STATE; any other state, or none at
 * all, does nothing. Results reach the rest of the app through static fields of
 * StartServiceActivity and an EventBus StopTts event, not through return values.
 */
package garvira.cellphone.lostdevicetracker.broadCastReceivers

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract
import android.telephony.TelephonyManager
import android.util.Log

import androidx.core.content.ContextCompat

import org.greenrobot.eventbus.EventBus

import garvira.cellphone.lostdevicetracker.extension.baseConfig
import garvira.cellphone.lostdevicetracker.model.Events
import garvira.cellphone.lostdevicetracker.ui.activities.StartServiceActivity

/**
 * Phone-state receiver of the call announcer. A ringing call opens StartServiceActivity, which
 * starts the speech service with the caller's contact name (or number); answering or ending the
 * call stops the speech.
 */
class CallReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val state = intent.getStringExtra(TelephonyManager.EXTRA_STATE)
        Log.d("myPhoneCallReciver", "onReceive: $state")
        when (state) {
            TelephonyManager.EXTRA_STATE_RINGING -> {
                // The announce switch gates only ringing; speech is stopped on answer or hang-up
                // either way.
                if (!context.baseConfig.annouceCalls) return
                val number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)
                // With READ_CALL_LOG the ring is broadcast twice, once without the number: that
                // one is skipped. Without it the number never comes and the caller is unknown.
                if (number == null && granted(context, Manifest.permission.READ_CALL_LOG)) return
                val name = number?.let { contactName(context, it) }
                StartServiceActivity.from = "CallReceiver"
                StartServiceActivity.nameIncluded = name != null
                // The title falls back from contact name, to number, to "unknown". A saved caller
                // gives its name with nameIncluded true; an unsaved caller gives its number with
                // nameIncluded false.
                StartServiceActivity.notificationTitle = name ?: number ?: "unknown"
                // The fields are static and shared, so they must be set before the start, and a
                // later ring overwrites them.
                context.startActivity(StartServiceActivity.getStartIntent(context))
            }
            TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE ->
                EventBus.getDefault().post(Events.StopTts())
        }
    }

    private fun granted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    private fun contactName(context: Context, number: String): String? {
        // Without READ_CONTACTS no lookup is tried, and the caller shows as the number instead.
        if (!granted(context, Manifest.permission.READ_CONTACTS)) return null
        val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
        // The first matching contact's name wins, and use closes the cursor even on the early
        // return. A null cursor, or one with no rows, gives null.
        context.contentResolver.query(uri, arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) return it.getString(0)
        }
        return null
    }
}
