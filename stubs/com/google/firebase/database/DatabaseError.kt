// Stand-in for the Realtime Database's DatabaseError: never raised, as the in-process tree refuses no read.
package com.google.firebase.database

class DatabaseError private constructor(val message: String)
