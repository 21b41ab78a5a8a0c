// Stand-in for Google Sign-In's GoogleSignInOptions (no Google account server here): the options are taken and not used.
package com.google.android.gms.auth.api.signin

class GoogleSignInOptions private constructor() {
    class Builder(options: GoogleSignInOptions) {
        /**
         * Asks for nothing here, unlike Google Sign-In, which adds the e-mail to what sign-in
         * returns.
         */
        fun requestEmail() = this

        fun build() = GoogleSignInOptions()
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions()
    }
}
