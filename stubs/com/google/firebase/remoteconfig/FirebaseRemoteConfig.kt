// Stand-in for Firebase Remote Config (no config server here): the values are the app's res/xml/remote_config_defaults.xml, which stands for what the config server holds (and what a test sets); fetchAndActivate succeeds with them.
package com.google.firebase.remoteconfig

import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor() {
    private var app: FirebaseApp? = null
    private var defaults = HashMap<String, String>()

    // The defaults are read on first use after FirebaseApp.initializeApp, and again for a new
    // FirebaseApp (a new Application, as in each Robolectric test).
    private fun values(): MutableMap<String, String> = synchronized(this) {
        val current = FirebaseApp.getInstance()
        if (app !== current) {
            app = current
            defaults = HashMap()
            val context = current.applicationContext
            val id = context.resources.getIdentifier("remote_config_defaults", "xml", context.packageName)
            if (id != 0) defaults.putAll(readXml(context.resources.getXml(id)))
        }
        defaults
    }

    fun getValue(key: String): FirebaseRemoteConfigValue = FirebaseRemoteConfigValue(values()[key] ?: "")

    /**
     * Always true, whereas Firebase gives false when nothing new was fetched or the fetched config
     * was already active.
     */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(true)

    // Unlike the real one, it keeps the keys the map doesn't name, so a test can change one value.
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        synchronized(this) { defaults.forEach { (key, value) -> values()[key] = value.toString() } }
        return Tasks.forResult(null)
    }

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance

        // <defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>
        private fun readXml(parser: XmlResourceParser): Map<String, String> {
            val map = HashMap<String, String>()
            var tag: String? = null
            var key: String? = null
            var value: String? = null
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlPullParser.START_TAG -> tag = parser.name
                    XmlPullParser.TEXT -> if (tag == "key") key = parser.text.trim() else if (tag == "value") value = parser.text.trim()
                    XmlPullParser.END_TAG -> {
                        if (parser.name == "entry") {
                            key?.let { map[it] = value ?: "" }
                            key = null
                            value = null
                        }
                        tag = null
                    }
                }
            }
            parser.close()
            return map
        }
    }
}
