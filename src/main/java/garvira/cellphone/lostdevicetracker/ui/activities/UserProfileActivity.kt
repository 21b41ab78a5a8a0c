/*
 * Shows the Google account that last signed in, with its email and photo, and lets the user sign
 * out. onCreate fills the views and wires the buttons only when such an account exists, so with no
 * account the screen stays empty and its buttons do nothing.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.os.Bundle

import com.bumptech.glide.Glide
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

import dagger.hilt.android.AndroidEntryPoint

import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.databinding.ActivityMyProfileBinding
import garvira.cellphone.lostdevicetracker.extension.changeStatusBarColor
import garvira.cellphone.lostdevicetracker.extension.toast
import garvira.cellphone.lostdevicetracker.helpers.userLoggedIn

@AndroidEntryPoint(BaseActivity::class)
class UserProfileActivity : Hilt_UserProfileActivity<ActivityMyProfileBinding>() {
    override fun getViewBinding() = ActivityMyProfileBinding.inflate(layoutInflater)

    private var mGoogleSignInClient: GoogleSignInClient? = null
    /**
     * Built with the activity and used only in signOutGmail to create the sign-in client.
     */
    private val mGoogleSignInOptions =
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()

    private val remoteConfig = getRemoteConfig()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(R.color.white, true)

        if (GoogleSignIn.getLastSignedInAccount(this) != null) {
            setProfileInfo()
            initListener()
        }
    }

    private fun initListener() {
        binding.backButtonId.setOnClickListener {
            finish()
        }

        binding.signOutId.setOnClickListener {
            signOutGmail()
        }
    }

    private fun setProfileInfo() {
        val gmailData = GoogleSignIn.getLastSignedInAccount(this)
        if (gmailData != null) {
            binding.usermail.text = gmailData.email
            if (gmailData.photoUrl != null) {
                // Glide loads the photo URL into the image view; accounts without a photo get the
                // placeholder drawable.
                Glide.with(baseContext).load(gmailData.photoUrl).into(binding.shapeableImageView)
            } else {
                binding.shapeableImageView.setImageResource(R.drawable.ic_profile_placeholder)
            }
        }
    }

    private fun signOutGmail() {
        try {
            mGoogleSignInClient = GoogleSignIn.getClient(this, mGoogleSignInOptions)
            // The returned Task is not awaited, so the app's login record is cleared, the toast
            // shown and the activity finished before sign-out completes.
            mGoogleSignInClient?.signOut()
            userLoggedIn(null)
            toast(getString(R.string.sign_out_sucess))
            finish()
        } catch (e: Exception) {
            // Only exceptions thrown synchronously in the try block reach here; an asynchronous
            // sign-out failure does not.
            toast(getString(R.string.something_went_wrong))
        }
    }
}
