// Stand-in for the Realtime Database's DatabaseException: the error of a write the server refused.
package com.google.firebase.database

class DatabaseException(message: String) : RuntimeException(message)
