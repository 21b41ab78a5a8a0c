// Stand-in for Google's sign-in screen (no Google account server here): the user types an e-mail and a name and that account is signed in.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

class SignInActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tags "email", "name" and "ok" let a test find the views.
        val email = EditText(this).apply {
            hint = "E-mail"
            tag = "email"
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        val name = EditText(this).apply {
            hint = "Name"
            tag = "name"
        }
        val ok = Button(this).apply {
            text = "OK"
            tag = "ok"
        }
        ok.setOnClickListener {
            val mail = email.text.toString().trim()
            if (mail.isEmpty()) return@setOnClickListener
            // The id is derived from the e-mail, so signing in again with it gives the same account.
            GoogleSignIn.prefs(this).edit()
                .putString(GoogleSignIn.KEY_ID, mail.lowercase().hashCode().toUInt().toString())
                .putString(GoogleSignIn.KEY_EMAIL, mail)
                .putString(GoogleSignIn.KEY_NAME, name.text.toString().trim())
                .apply()
            // No data Intent is set, unlike Google's sign-in screen, whose result carries the
            // account; here the account is only in the prefs that getLastSignedInAccount reads.
            setResult(RESULT_OK)
            finish()
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(email)
            addView(name)
            addView(ok)
        })
    }
}
