/*
 * Runs the onboarding pager, then takes the user through location and notification-policy access
 * before opening Home. The next button and the fourth page both lead to endHelp. endHelp either
 * finishes at once or locks swiping and walks a chain: an explanation dialog, then the GPS prompt
 * or a location request, then policy access, each step moving on only when it succeeds. Ads loaded
 * by the application arrive through LiveData into nativeAds and are drawn per page as pages are
 * selected. introDone marks the chain complete, so later visits only close the screen.
 */
package garvira.cellphone.lostdevicetracker.ui.helpScreen

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.tabs.TabLayoutMediator
import com.permissionx.guolindev.PermissionX
import garvira.cellphone.lostdevicetracker.MyApplication
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.admobAds.showLoadedNoMediaNativeAd
import garvira.cellphone.lostdevicetracker.databinding.ActivityHelpBinding
import garvira.cellphone.lostdevicetracker.extension.baseConfig
import garvira.cellphone.lostdevicetracker.extension.beInvisible
import garvira.cellphone.lostdevicetracker.extension.beVisible
import garvira.cellphone.lostdevicetracker.extension.changeStatusBarColor
import garvira.cellphone.lostdevicetracker.extension.hasPermission
import garvira.cellphone.lostdevicetracker.extension.notificationManager
import garvira.cellphone.lostdevicetracker.helpers.PERMISSION_ACCESS_FINE_LOCATION
import garvira.cellphone.lostdevicetracker.ui.BaseClass
import garvira.cellphone.lostdevicetracker.ui.activities.HomeScreenActivity
import garvira.cellphone.lostdevicetracker.ui.dialogs.permissions.RequestBackgroundLocationPermissionDialog
import garvira.cellphone.lostdevicetracker.ui.dialogs.permissions.RequestNotificationPolicyAccessPermissionDialog
import garvira.cellphone.lostdevicetracker.ui.onboarding.OnBoardingFragment4

/**
 * Hosts the four onboarding pages. The fourth page can end onboarding through onAskPermission,
 * just like the button on the last page.
 */
class HelpActivity : BaseClass<ActivityHelpBinding>(), OnBoardingFragment4.OnAskPermissionListener {

    private var isRequestingPermission = false

    override fun getViewBinding(): ActivityHelpBinding {
        return ActivityHelpBinding.inflate(layoutInflater)

    }

    /**
     * Replaced as a whole by the onboarding ad observer. showNativeAd indexes it by page, so ad i
     * belongs to page i.
     */
    var nativeAds = arrayListOf<NativeAd>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideNavigationBar()
        changeStatusBarColor(R.color.white, true)

        // Prompts for GPS at launch when location services are off, before the pager is built.
        if (!isPhoneGPSEnable()) {
            grantGpsRuntimePermission()
        }

        binding.viewPager.adapter = OnboardPagerAdapter(this, this)
        // Keeps one neighbouring page on each side alive while paging.
        binding.viewPager.offscreenPageLimit = 1

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            // Index 3 is the last of the adapter's four pages, so its button reads "get started"
            // instead of "next".
            override fun onPageSelected(position: Int) {
                showNativeAd(position)
                if (position == 3) {
                    binding.btnNextStep.text = getString(R.string.get_started)
                }else{
                    binding.btnNextStep.text = getString(R.string.next)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Attached after the pager has its adapter, which TabLayoutMediator requires. The empty
        // configure lambda leaves each tab blank, one per page, serving as position dots.
        TabLayoutMediator(
            binding.pageIndicator, binding.viewPager
        ) { _, _ -> }.attach()


        binding.btnNextStep.setOnClickListener {
            // On the last page the button ends onboarding instead of advancing the pager.
            if (binding.viewPager.currentItem >= 3) {
                // The pager stays on page 3 here, and endHelp either closes the screen or starts
                // the permission chain.
                endHelp()
            } else {
                // Advances one page with animation, for example from page 1 to page 2.
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
            }
        }

        // The observer is tied to this activity's lifecycle. A null list hides the ad container. A
        // new list replaces nativeAds, and only later page selections draw from it.
        MyApplication.instance?.nativeOnBoardings?.observe(this) {
            if (it != null) {
                Log.d("tutorialNative", "nativeOnBoardings : ${it.size}")
                // Read by showNativeAd, which hides the container unless at least three ads are
                // present.
                nativeAds = it
                binding.flAdNative.beVisible()
            } else {
                binding.flAdNative.beInvisible()
            }
        }
    }



    /**
     * Called by the fourth page. It follows the same path as the get-started button.
     */
    override fun onAskPermission() {
        endHelp()
    }


    private fun showNativeAd(position: Int) {
        // The ad is picked by the page index. Fewer than three loaded ads hides the container; a
        // page past the last loaded ad keeps what is shown.
        if (nativeAds.isNotEmpty() && nativeAds.size > 2){
            // Example: with four ads, page 3 shows nativeAds[3]. With three ads, page 3 finds none
            // and the previous ad stays.
            if (nativeAds.getOrNull(position) != null) {
                Log.d("tutorialNative", "showNativeAd Tutorial at $position , ad:${nativeAds[position]}")
                // Passes the ad container, the shimmer view inside it, the layout to draw with and
                // the chosen ad.
                showLoadedNoMediaNativeAd(
                    context = this,
                    bindingAdNative = binding.flAdNative,
                    binding.includeShimmer.shimmerContainerNative,
                    R.layout.custom_native_admob_media,
                    nativeAds[position]
                )
            }
        }else{
            binding.flAdNative.beInvisible()
        }
    }

    private fun endHelp() {
        // Once the intro is done this only closes the screen. Otherwise swiping is locked while
        // the permission dialogs run.
        if (!baseConfig.introDone) {
            binding.viewPager.isUserInputEnabled = false
            // Goes home right away only when both checks already pass. Otherwise the dialog leads
            // to either the GPS prompt or the runtime location request.
            if (hasPermission(this, PERMISSION_ACCESS_FINE_LOCATION) && notificationManager.isNotificationPolicyAccessGranted) {
                // Marks onboarding done before leaving. finish then removes the help screen from
                // the back stack.
                baseConfig.introDone = true
                startActivity(Intent(this, HomeScreenActivity::class.java))
                finish()
            }else{
                // The callback runs when the user accepts. With GPS on, it moves to the location
                // request; otherwise it calls grantGpsRuntimePermission, so the request is never
                // made while GPS is off.
                RequestBackgroundLocationPermissionDialog(this){
                    if (isPhoneGPSEnable()) {
                        checkRuntimePermission()
                    } else {
                        grantGpsRuntimePermission()
                    }
                }
            }
        } else {
            // Opened by the splash or version screen, the help pages lead on to Home.
            if (intent.getBooleanExtra("IsComingFromSplash", false)) startActivity(Intent(this, HomeScreenActivity::class.java))
            finish()
        }
    }

    private fun checkRuntimePermission() {
        // The flag is cleared only when every requested permission is granted. A denial leaves it
        // set.
        isRequestingPermission = true
        // PermissionX asks for fine and coarse location together. Denied permissions that can
        // still be asked get the reason dialog, and permanently denied ones get the dialog
        // pointing to Settings. Only allGranted is read from the result.
        PermissionX.init(this).permissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
            ).onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    getString(R.string.permission_des),
                    getString(R.string.ok),
                    getString(R.string.cancel)
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    getString(R.string.allow_permission_in_setting),
                    getString(R.string.ok),
                    getString(R.string.cancel)
                )
            }.request { allGranted, _, _ ->
                if (allGranted) {
                    isRequestingPermission = false
                    // Location is settled, so policy access is the one remaining step before Home.
                    if (!notificationManager.isNotificationPolicyAccessGranted) {
                        requestPolicyAccessPermissions()
                    } else {
                        // introDone is set before leaving, so a later endHelp call just finishes.
                        baseConfig.introDone = true
                        startActivity(Intent(this, HomeScreenActivity::class.java))
                        finish()
                    }
                }
            }
    }

    /*=========================== Start Permissions ===========================*/

    internal fun requestPolicyAccessPermissions(){
        // The dialog is shown again after every refusal, so this repeats until access is granted.
        RequestNotificationPolicyAccessPermissionDialog(this){
            // The boolean decides the next step. True completes onboarding and opens Home; false
            // shows the explanation dialog again through a new call.
            handleNotificationPolicyPermission {
                if (it) {
                    baseConfig.introDone = true
                    startActivity(Intent(this, HomeScreenActivity::class.java))
                    finish()
                }else{
                    requestPolicyAccessPermissions()
                }
            }
        }
    }

}
