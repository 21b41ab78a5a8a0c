// Stand-in for Google Sign-In's GoogleSignInAccount (no Google account server here): the account typed into SignInActivity.
package com.google.android.gms.auth.api.signin

import android.net.Uri

class GoogleSignInAccount internal constructor(val id: String?, val email: String?, val displayName: String?) {
    // The stand-in screen asks for no picture.
    val photoUrl: Uri? = null
}
