// Stand-in for the Realtime Database's ValueEventListener: told the value now and on each change.
package com.google.firebase.database

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)

    fun onCancelled(error: DatabaseError)
}
