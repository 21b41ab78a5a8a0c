// Stand-in for FirebaseMessagingService (no FCM here): a delivered intent's extras become a RemoteMessage for onMessageReceived; action NEW_TOKEN with extra "token" calls onNewToken.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // These run on the main thread, whereas Firebase calls them on a background thread.
        if (intent?.action == ACTION_NEW_TOKEN) onNewToken(intent.getStringExtra("token") ?: "")
        else if (intent != null) onMessageReceived(RemoteMessage(intent.extras ?: Bundle()))
        stopSelf(startId)
        return START_NOT_STICKY
    }

    private companion object {
        const val ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN"
    }
}
