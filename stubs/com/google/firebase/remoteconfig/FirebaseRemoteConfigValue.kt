// Stand-in for Remote Config's FirebaseRemoteConfigValue: a default value read as the type asked for.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigValue internal constructor(private val value: String) {
    /**
     * Unlike Firebase, text it can't read as a boolean gives false instead of throwing.
     */
    fun asBoolean(): Boolean = value.lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    fun asLong(): Long = value.toLongOrNull() ?: 0L
}
