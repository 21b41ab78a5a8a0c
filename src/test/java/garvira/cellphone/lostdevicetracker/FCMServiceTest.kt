/*
 * Starts a local HTTP server and points the push server URL setting at it. It then checks that
 * FCMService.sendMessage sends a POST whose JSON has the token under "to" and the text and a
 * non-empty title under "data".
 */
package garvira.cellphone.lostdevicetracker

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.sun.net.httpserver.HttpServer
import garvira.cellphone.lostdevicetracker.extension.getSharedPrefs
import garvira.cellphone.lostdevicetracker.helpers.FCMService
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FCMServiceTest {
    /**
     * Port 0 lets the system pick a free port, which the test reads back through
     * server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() = server.stop(0)

    @Test
    fun sendMessagePostsTheDataMessageToTheConfiguredUrl() {
        val received = ArrayBlockingQueue<Pair<String, String>>(1)
        server.createContext("/fcm/send") { exchange ->
            received.add(exchange.requestMethod to exchange.requestBody.readBytes().decodeToString())
            // A length of -1 sends the 200 status with no body.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        val context: Context = RuntimeEnvironment.getApplication()
        context.getSharedPrefs().edit().putString(
            context.getString(R.string.push_server_url_key), "http://127.0.0.1:${server.address.port}/fcm/send"
        ).commit()

        FCMService(context).sendMessage("device-token", "Ring Silent")

        // Waits up to ten seconds, so the test holds whether the request is sent on this thread or
        // another. If no request arrives, poll returns null and the !! fails the test.
        val (method, body) = received.poll(10, TimeUnit.SECONDS)!!
        assertEquals("POST", method)
        val json = JSONObject(body)
        assertEquals("device-token", json.getString("to"))
        assertEquals("Ring Silent", json.getJSONObject("data").getString("message"))
        assertTrue(json.getJSONObject("data").getString("title").isNotEmpty())
    }
}
