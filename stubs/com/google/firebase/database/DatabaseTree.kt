// Stand-in for the Realtime Database server (none here): one in-process tree shared by every reference, with its value listeners.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import java.util.TreeMap

// A node with children; leaves are String, Long, Double or Boolean. Empty nodes don't exist.
internal class Node : TreeMap<String, Any>()

internal class DatabaseTree {
    // The root sits under the key "" so that every write is a write into a node.
    private val top = Node()
    private val watches = ArrayList<Watch>()
    var writesDenied = false

    private class Watch(val path: List<String>, val listener: ValueEventListener) {
        var last: Any? = null
    }

    fun write(path: List<String>, value: Any?) {
        val due = ArrayList<Pair<ValueEventListener, DataSnapshot>>()
        synchronized(this) {
            put(top, listOf("") + path, normalize(value))
            for (watch in watches) {
                val now = read(watch.path)
                if (now != watch.last) {
                    watch.last = now
                    due.add(watch.listener to DataSnapshot(watch.path.lastOrNull(), now))
                }
            }
        }
        due.forEach { (listener, snapshot) -> deliver(listener, snapshot) }
    }

    fun watch(path: List<String>, listener: ValueEventListener) {
        val snapshot = synchronized(this) {
            val watch = Watch(path, listener)
            watch.last = read(path)
            watches.add(watch)
            DataSnapshot(path.lastOrNull(), watch.last)
        }
        deliver(listener, snapshot)
    }

    fun readOnce(path: List<String>, listener: ValueEventListener) {
        deliver(listener, synchronized(this) { DataSnapshot(path.lastOrNull(), read(path)) })
    }

    fun unwatch(listener: ValueEventListener) {
        // Drops the listener from every path, whereas the real client removes it only from the
        // reference it is called on.
        synchronized(this) { watches.removeAll { it.listener === listener } }
    }

    // Listeners run on the main thread, as the real client's do: at once when called there.
    private fun deliver(listener: ValueEventListener, snapshot: DataSnapshot) {
        if (Looper.myLooper() == Looper.getMainLooper()) listener.onDataChange(snapshot)
        else Handler(Looper.getMainLooper()).post { listener.onDataChange(snapshot) }
    }

    // A copy of the value at path, so later writes don't change a snapshot.
    private fun read(path: List<String>): Any? {
        var value: Any? = top[""]
        for (key in path) value = (value as? Node)?.get(key)
        return copy(value)
    }

    private fun copy(value: Any?): Any? =
        if (value is Node) Node().also { node -> value.forEach { (key, child) -> node[key] = copy(child)!! } } else value

    private fun put(node: Node, path: List<String>, value: Any?) {
        val key = path[0]
        if (path.size == 1) {
            if (value == null) node.remove(key) else node[key] = value
            return
        }
        val child = node[key] as? Node ?: Node()
        put(child, path.subList(1, path.size), value)
        if (child.isEmpty()) node.remove(key) else node[key] = child
    }

    /**
     * Lists and other objects throw, whereas the real client stores lists and bean properties; a
     * whole Double such as 2.0 stays a Double, where the real client reads it back as a Long.
     */
    private fun normalize(value: Any?): Any? = when (value) {
        null -> null
        is Map<*, *> -> Node().also { node ->
            value.forEach { (key, child) -> normalize(child)?.let { node[key.toString()] = it } }
        }.takeIf { it.isNotEmpty() }
        is Int, is Long, is Short, is Byte -> (value as Number).toLong()
        is Number -> value.toDouble()
        is String, is Boolean -> value
        else -> throw IllegalArgumentException("The stand-in database stores maps, strings, numbers and booleans, not ${value.javaClass.name}")
    }
}

// What DataSnapshot.value gives: nodes as HashMaps, as the real client does.
internal fun plain(value: Any?): Any? =
    if (value is Node) HashMap<String, Any?>().also { map -> value.forEach { (key, child) -> map[key] = plain(child) } } else value
