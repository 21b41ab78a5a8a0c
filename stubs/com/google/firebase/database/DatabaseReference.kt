// Stand-in for the Realtime Database's DatabaseReference (no database server here): reads and writes the in-process tree.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DatabaseReference internal constructor(private val tree: DatabaseTree, private val path: List<String>) {
    fun child(pathString: String) = DatabaseReference(tree, path + segments(pathString))

    // Maps, strings, numbers and booleans; null removes the node.
    fun setValue(value: Any?): Task<Void> {
        // A refused write never touches the tree or its listeners, whereas the real client applies
        // the write locally at once and reverts it when the server refuses.
        if (tree.writesDenied) return Tasks.forException(DatabaseException("Permission denied"))
        tree.write(path, value)
        return Tasks.forResult(null)
    }

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        tree.watch(path, listener)
        return listener
    }

    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        tree.readOnce(path, listener)
    }

    fun removeEventListener(listener: ValueEventListener) {
        tree.unwatch(listener)
    }

    internal companion object {
        fun segments(path: String) = path.split("/").filter { it.isNotEmpty() }
    }
}
