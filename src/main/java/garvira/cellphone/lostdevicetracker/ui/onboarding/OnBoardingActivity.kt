/*
 * Runs a paged introduction in a ViewPager2 and, when it ends, leads the user through location,
 * overlay and notification-policy access before opening HomeScreenActivity. The remote flag
 * native_fullscreen picks the adapter. With it on, a full-screen ad page sits at index 2 and the
 * last page is 4; with it off, the last index is 3. A page-change callback relabels the button on
 * the last page and, once the observed full-screen native ad is present, hides the button and
 * indicator on page 2. The next button or onAskPermission calls endHelp, which either finishes or
 * starts the permission chain.
 */
package garvira.cellphone.lostdevicetracker.ui.onboarding

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.permissionx.guolindev.PermissionX
import garvira.cellphone.lostdevicetracker.MyApplication
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.databinding.ActivityOnboardingBinding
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
import garvira.cellphone.lostdevicetracker.ui.dialogs.permissions.RequestOverlayPermissionDialog

class OnBoardingActivity : BaseClass<ActivityOnboardingBinding>(), OnBoardingFragment4.OnAskPermissionListener {
    /**
     * Mirrors whether the observed nativeFullScreenAd value is non-null. The page callback toggles
     * the full-screen layout only while this is true.
     */
    private var isFullScrNativeAdLoaded = false

    override fun getViewBinding(): ActivityOnboardingBinding {
        return ActivityOnboardingBinding.inflate(layoutInflater)
    }

    /**
     * Initialized at construction, before onCreate. The native_fullscreen key is read from it at
     * each use rather than cached.
     */
    private val remoteConfig: FirebaseRemoteConfig = getRemoteConfig()
    /**
     * Reaching the last page switches the button to "get started", and pressing the button there
     * ends onboarding.
     */
    private var lastPageIndex = 3
    /**
     * Overwritten in onCreate together with lastPageIndex, before the page callback is registered,
     * so this default never reaches the callback.
     */
    private var isWithNativeAd = true

    /**
     * Delay between auto-scroll runs in milliseconds: 6000 ms is 6 s.
     */
    private var autoScrollTime = 6000L

    override fun onResume() {
        super.onResume()
        // Posts only when the ad layout is in use. onPause removes the runnable, so repeated
        // resume and pause pairs do not stack duplicate posts.
        if (remoteConfig["native_fullscreen"].asBoolean()) {
            handler.postDelayed(autoScrollRunnable, autoScrollTime)
        }
    }

    override fun onPause() {
        super.onPause()
        // Without this removal, the self-reposting runnable would keep ticking on the main looper
        // after the activity leaves the foreground.
        handler.removeCallbacks(autoScrollRunnable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideNavigationBar()
        changeStatusBarColor(R.color.white, true)
        // GPS is prompted at startup. endHelp's dialog action checks it again before requesting
        // location permission.
        if (!isPhoneGPSEnable()) {
            grantGpsRuntimePermission()
        }

        // Example: with the flag on, the ad adapter gives pages 0..4 with the ad at 2, so
        // lastPageIndex is 4. With it off, the other adapter is used with a last index of 3.
        if (remoteConfig["native_fullscreen"].asBoolean()) {
            binding.viewPager.adapter = OnBoardingAdapterNativeAd(this)
            lastPageIndex = 4
            isWithNativeAd = true
        } else {
            binding.viewPager.adapter = OnboardPagerAdapter(this)
            lastPageIndex = 3
            isWithNativeAd = false
        }

        MyApplication.instance?.nativeFullScreenAd?.observe(this) { fsNativeAd ->
            Log.e("tutorialNative411", "isFullScrNativeAdLoaded observe: $fsNativeAd")
            isFullScrNativeAdLoaded = fsNativeAd != null
        }

        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(currentPosition: Int) {
                // This only sets the label. The click handler separately compares currentItem with
                // lastPageIndex to decide whether to end.
                if (currentPosition == lastPageIndex) {
                    binding.btnNextStep.text = getString(R.string.get_started)
                } else {
                    binding.btnNextStep.text = getString(R.string.next)
                }

                if (isWithNativeAd) {
                    // Until the ad has loaded, this block is skipped, so the button and indicator
                    // keep whatever visibility they last had.
                    if (isFullScrNativeAdLoaded) {
                        // Page 2 is the ad page in OnBoardingAdapterNativeAd. Removing and
                        // reposting the runnable restarts the 6 s countdown from the moment the
                        // user lands here.
                        if (currentPosition == 2) {
                            Log.w("SEcondssTAG", "reset autoscroll")
                            handler.removeCallbacks(autoScrollRunnable)
                            handler.postDelayed(autoScrollRunnable, autoScrollTime)
                            gotoFullScreenView()
                            binding.btnNextStep.beInvisible()
                            binding.pageIndicator.beInvisible()
                        } else {
                            gotoNormalView()
                            hideNavigationBar()
                            binding.btnNextStep.beVisible()
                            binding.pageIndicator.beVisible()
                        }
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // The empty lambda leaves the tabs without text. attach ties one indicator tab to each
        // pager page.
        TabLayoutMediator(binding.pageIndicator, binding.viewPager) { tab, position ->
        }.attach()

        binding.btnNextStep.setOnClickListener {
            // Using >= rather than == means a press on or past the last page always ends
            // onboarding.
            if (binding.viewPager.currentItem >= lastPageIndex) {
                endHelp()
            } else {
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
            }
        }
    }

    override fun onAskPermission() {
        endHelp()
    }

    private fun endHelp() {
        // When the intro was completed before, the activity just finishes without opening the home
        // screen or asking for permissions.
        if (baseConfig.introDone) {
            finish()
        } else {
            // Swiping is disabled once the permission flow begins, so the pages stay put while the
            // dialogs are shown.
            binding.viewPager.isUserInputEnabled = false
            // If location and notification-policy access are both present, every dialog is skipped
            // and the intro is marked done.
            if (hasPermission(this, PERMISSION_ACCESS_FINE_LOCATION) && notificationManager.isNotificationPolicyAccessGranted) {
                baseConfig.introDone = true
                startActivity(Intent(this, HomeScreenActivity::class.java))
                finish()
            } else {
                // The dialog's action requests location permission only when GPS is on; otherwise
                // it shows the GPS prompt instead.
                RequestBackgroundLocationPermissionDialog(this) {
                    if (isPhoneGPSEnable()) {
                        checkRuntimePermission()
                    } else {
                        grantGpsRuntimePermission()
                    }
                }
            }
        }
    }

    private var isRequestingPermission = false

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Each run reposts itself every 6 s until onPause removes it. It advances the pager only while
     * on page 2 with the flag on; on any other page it only reschedules.
     */
    private val autoScrollRunnable = object : Runnable {
        override fun run() {
            val currentItem = binding.viewPager.currentItem
            Log.d("SEcondssTAG", "run: currentPage:$currentItem")
            if (remoteConfig["native_fullscreen"].asBoolean() && currentItem == 2) {
                Log.w("SEcondssTAG", "native enabled and page is native ad")
                // With five pages, (2 + 1) % 5 = 3, so the ad page always moves on to the next
                // content page.
                val nextItem = (currentItem + 1) % binding.viewPager.adapter!!.itemCount
                binding.viewPager.setCurrentItem(nextItem, true)
                handler.postDelayed(this, autoScrollTime) // Schedule the next run
            } else {
                Log.e("SEcondssTAG", "currentItem is not native ad")
                handler.postDelayed(this, autoScrollTime)
            }
        }
    }

    private fun checkRuntimePermission() {
        isRequestingPermission = true
        // Requests fine and coarse location together. Only when everything is granted does the
        // chain continue to overlay and then notification-policy access; if anything is denied,
        // the request callback does nothing further.
        PermissionX.init(this).permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .onExplainRequestReason { scope, deniedList -> scope.showRequestReasonDialog(deniedList, getString(R.string.permission_des), getString(R.string.ok), getString(R.string.cancel)) }.onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    getString(R.string.allow_permission_in_setting),
                    getString(R.string.ok),
                    getString(R.string.cancel)
                )
            }.request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    isRequestingPermission = false
                    // Overlay access is handled before notification-policy access. The dialog's
                    // action requests overlay access and continues only when the result is true.
                    if (canDrawOverlays()) {
                        handleNotificationPolicyPermission()
                    } else {
                        RequestOverlayPermissionDialog(this) {
                            requestDrawOverLayPermission { enabled ->
                                if (enabled!!) {
                                    handleNotificationPolicyPermission()
                                }
                            }
                        }
                    }
                }
            }
    }

    /**
     * End of the chain: it either asks for notification-policy access or, if that is already
     * granted, marks the intro done, opens HomeScreenActivity and finishes.
     */
    internal fun handleNotificationPolicyPermission() {
        if (!notificationManager.isNotificationPolicyAccessGranted) {
            requestPolicyAccessPermissions()
        } else {
            baseConfig.introDone = true
            startActivity(Intent(this, HomeScreenActivity::class.java))
            finish()
        }
    }

    internal fun requestPolicyAccessPermissions() {
        RequestNotificationPolicyAccessPermissionDialog(this) {
            // This is a different overload that takes a result callback, not the no-argument
            // method above.
            handleNotificationPolicyPermission { granted ->
                if (granted!!) {
                    // App-resume handling is re-enabled only on this path, after access was
                    // granted through the dialog.
                    MyApplication.instance?.appResumeAdHelper?.setEnableAppResumeOnScreen()
                    baseConfig.introDone = true
                    startActivity(Intent(this, HomeScreenActivity::class.java))
                    finish()
                } else {
                    // On refusal the dialog is shown again, so the flow repeats until access is
                    // granted.
                    requestPolicyAccessPermissions()
                }
            }
        }
    }
}
