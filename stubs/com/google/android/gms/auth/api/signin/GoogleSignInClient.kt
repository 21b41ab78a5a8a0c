// Stand-in for Google Sign-In's GoogleSignInClient (no Google account server here): signs in through SignInActivity.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GoogleSignInClient internal constructor(private val context: Context) {
    val signInIntent: Intent
        get() = Intent(context, SignInActivity::class.java)

    fun signOut(): Task<Void> {
        GoogleSignIn.prefs(context).edit().clear().apply()
        // The task is already done here, unlike Google Sign-In, whose sign-out completes later.
        return Tasks.forResult(null)
    }
}
