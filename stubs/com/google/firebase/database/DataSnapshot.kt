// Stand-in for the Realtime Database's DataSnapshot: a copy of one node of the in-process tree.
package com.google.firebase.database

class DataSnapshot internal constructor(val key: String?, private val data: Any?) {
    val value: Any?
        get() = plain(data)

    val children: Iterable<DataSnapshot>
        get() = (data as? Node)?.map { (key, child) -> DataSnapshot(key, child) } ?: emptyList()

    fun child(path: String): DataSnapshot {
        val keys = DatabaseReference.segments(path)
        var value = data
        for (key in keys) value = (value as? Node)?.get(key)
        return DataSnapshot(keys.lastOrNull() ?: key, value)
    }

    fun exists() = data != null
}
