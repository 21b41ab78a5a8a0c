// Stand-in for FirebaseDatabase (no database server here): references into one in-process tree.
package com.google.firebase.database

import com.google.firebase.FirebaseApp

class FirebaseDatabase private constructor(private val app: FirebaseApp) {
    private val tree = DatabaseTree()

    /**
     * Unlike Firebase, path characters such as '.', '#', '$', '[' and ']' aren't refused.
     */
    fun getReference(path: String) = DatabaseReference(tree, DatabaseReference.segments(path))

    // A test's way to have the server refuse every write, as its security rules would: setValue's task fails.
    var writesDenied by tree::writesDenied

    companion object {
        private var instance: FirebaseDatabase? = null

        // A new FirebaseApp (a new Application, as in each Robolectric test) starts with an empty tree.
        @JvmStatic
        fun getInstance(): FirebaseDatabase = synchronized(this) {
            val app = FirebaseApp.getInstance()
            instance?.takeIf { it.app === app } ?: FirebaseDatabase(app).also { instance = it }
        }
    }
}
