/*
 * Sends one remote command to another device through an HTTP POST to an FCM send endpoint.
 * sendMessage first resolves the endpoint URL and server key, taking stored settings over bundled
 * resources. It then builds the JSON body on the calling thread and hands the network work to
 * ensureBackgroundThread. The result is only logged, and the caller gets neither a status nor an
 * error.
 */
package garvira.cellphone.lostdevicetracker.helpers

import android.content.Context
import android.util.Log
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.extension.getSharedPrefs
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/**
 * Sends a remote command to another phone as an FCM data message {"to": token, "data": {"title",
 * "message"}}; ReceiveFirebasePushNotificationService on that phone acts on "message". The send URL
 * and the server key come from settings whose keys are string resources, defaulting to resources.
 */
class FCMService(private val context: Context) {

    fun sendMessage(token: String, message: String) {
        val prefs = context.getSharedPrefs()
        // A stored value replaces the resource default; a missing key yields null and falls back.
        val url = prefs.getString(context.getString(R.string.push_server_url_key), null)
            ?: context.getString(R.string.pushNotificationServerUrl)
        val serverKey = prefs.getString(context.getString(R.string.push_server_key_key), null)
            ?: context.getString(R.string.push_server_key)
        val body = JSONObject()
            .put("to", token)
            .put("data", JSONObject().put("title", context.getString(R.string.app_name)).put("message", message))
            .toString()
        // Android forbids network calls on the main thread, so the connection runs inside this
        // block.
        ensureBackgroundThread {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Authorization", "key=$serverKey")
                // Writing the body sends the request; use closes the stream even if write throws.
                connection.outputStream.use { it.write(body.toByteArray()) }
                // Reading responseCode waits for the server's reply; any status, success or not,
                // is only logged.
                Log.d("FCMService", "sendMessage: $message -> ${connection.responseCode}")
                connection.disconnect()
            } catch (e: Exception) {
                Log.d("FCMService", "sendMessage failed: $e")
            }
        }
    }
}
