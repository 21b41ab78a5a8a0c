/*
 * Shows the privacy policy layout under a white status bar with dark icons, and the back button
 * goes through the normal back handling.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.graphics.Color
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat

import dagger.hilt.android.AndroidEntryPoint

import garvira.cellphone.lostdevicetracker.databinding.ActivityPrivacyPolicyBinding

@AndroidEntryPoint(AppCompatActivity::class)
class PrivacyPolicyActivity : Hilt_PrivacyPolicyActivity() {
    lateinit var binding: ActivityPrivacyPolicyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.statusBarColor = Color.WHITE
        val windowInsetsController =
            WindowInsetsControllerCompat(window, window.decorView)
        // Light-status-bar appearance draws dark icons, which keeps them visible on the white bar.
        windowInsetsController.isAppearanceLightStatusBars = true

        binding.backBtnPrivacy.setOnClickListener {
            onBackPressed()
        }
    }

}
