// Stand-in for FirebaseMessaging (no FCM server here): a per-install token made once and kept in the stand-in's own prefs.
package com.google.firebase.messaging

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseMessaging private constructor() {
    val token: Task<String>
        get() {
            val prefs = FirebaseApp.getInstance().applicationContext
                .getSharedPreferences("stand_in_firebase_messaging", Context.MODE_PRIVATE)
            // Makes a random UUID and keeps it in prefs, whereas Firebase gets its token from the
            // FCM server.
            val token = prefs.getString("token", null)
                ?: UUID.randomUUID().toString().also { prefs.edit().putString("token", it).apply() }
            return Tasks.forResult(token)
        }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
