// Stand-in for Google Sign-In's GoogleSignIn (no Google account server here): the last account typed into SignInActivity, kept in its own prefs.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.SharedPreferences

object GoogleSignIn {
    internal const val KEY_ID = "id"
    internal const val KEY_EMAIL = "email"
    internal const val KEY_NAME = "name"

    internal fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences("stand_in_google_sign_in", Context.MODE_PRIVATE)

    /**
     * The options are ignored here, unlike Google Sign-In, which asks for what they request.
     */
    fun getClient(context: Context, options: GoogleSignInOptions) = GoogleSignInClient(context.applicationContext)

    fun getLastSignedInAccount(context: Context): GoogleSignInAccount? {
        val prefs = prefs(context)
        val id = prefs.getString(KEY_ID, null) ?: return null
        return GoogleSignInAccount(id, prefs.getString(KEY_EMAIL, null), prefs.getString(KEY_NAME, null))
    }
}
