// Stand-in for FirebaseApp (no Firebase project here): keeps the application context for the other Firebase stand-ins.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        private var instance: FirebaseApp? = null

        // Another Application (a new process, as in each Robolectric test) gets a new FirebaseApp.
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? = synchronized(this) {
            // Never gives null, whereas Firebase gives null when the app's resources hold no
            // project options.
            val appContext = context.applicationContext
            instance?.takeIf { it.applicationContext === appContext } ?: FirebaseApp(appContext).also { instance = it }
        }

        @JvmStatic
        fun getInstance(): FirebaseApp =
            instance ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process.")
    }
}
