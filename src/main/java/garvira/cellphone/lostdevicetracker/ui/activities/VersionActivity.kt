/*
 * Shows a version screen with a white status bar, a hidden navigation bar, an update button and a
 * skip button. Skip routes by the saved intro flag: users who finished the intro go to
 * HelpActivity marked as coming from splash, and the others go to LanguageActivity.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.content.Intent
import android.os.Bundle
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.databinding.ActivityVersionBinding
import garvira.cellphone.lostdevicetracker.extension.changeStatusBarColor
import garvira.cellphone.lostdevicetracker.extension.getBaseConfig
import garvira.cellphone.lostdevicetracker.extension.launchCheckForUpdateIntent
import garvira.cellphone.lostdevicetracker.ui.BaseClass
import garvira.cellphone.lostdevicetracker.ui.helpScreen.HelpActivity

class VersionActivity : BaseClass<ActivityVersionBinding>() {
    override fun getViewBinding(): ActivityVersionBinding {
        return ActivityVersionBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        hideNavigationBar()
        changeStatusBarColor(R.color.white, true)

        binding.btnUpdate.setOnClickListener {
            launchCheckForUpdateIntent()
        }

        binding.btnSkip.setOnClickListener {
            if (getBaseConfig().introDone){
                this.startActivity(Intent(this, HelpActivity::class.java).putExtra("IsComingFromSplash",true))
                // Finishing removes this screen from the back stack, so Back on the next screen
                // does not return here.
                finish()
            }else{
                startActivity(Intent(this, LanguageActivity::class.java))
                finish()
            }
        }
    }
}
