/*
 * Runs a two-choice welcome question. Tapping either option card highlights it, clears the other
 * and enables Continue, which opens LanguageActivity and closes this screen. Two lifecycle
 * observers hold native-ad reload logic tied to resume events. Each is guarded by a loading flag
 * and a network check, and each removes itself on destroy. The first option tap also calls
 * startShowingNativeQuestionDupAd, once.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.nativead.NativeAd
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.databinding.ActivityWelcomeBinding
import garvira.cellphone.lostdevicetracker.extension.isNetworkAvailable
import garvira.cellphone.lostdevicetracker.ui.BaseClass

class WelcomeActivity : BaseClass<ActivityWelcomeBinding>() {

    /**
     * Stays false until either card is tapped; Continue ignores taps while it is false, which
     * matches its 0.5 alpha.
     */
    private var isItemSelectionChanged = false


    var isHomeFragNativeAdisLoading = false
    /**
     * Initialised as a property, so getRemoteConfig runs when the activity object is constructed,
     * before onCreate.
     */
    private val remoteConfig = getRemoteConfig()

    /**
     * Cleared by the first RESUMED event, so the first observer skips only the initial resume.
     */
    var isFirstResume = true

    // Reloads the question native ad on every resume except the first one
    private val lifeCycleObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // targetState is RESUMED only for ON_RESUME and DESTROYED only for ON_DESTROY;
            // ON_PAUSE targets STARTED and falls through to else.
            when (event.targetState) {
                Lifecycle.State.RESUMED -> {
                    // A load already in flight blocks another request. This check comes before
                    // isFirstResume, so a resume during loading does not use up the first-resume
                    // skip.
                    if (isHomeFragNativeAdisLoading) {
                        Log.w("WelcomeTAG", "onStateChanged: NativeAdisLoading...")
                        return
                    }
                    Log.d("WelcomeTAG", "onStateChanged: RESUMED loadNativeAd frag0")
                    if (isFirstResume) {
                        isFirstResume = false
                        Log.d("WelcomeTAG", "onStateChanged:frag0 firstResume skip")
                        return
                    }
                    if (isNetworkAvailable()) {
                        // Set before the load call, so a resume that arrives while loading is
                        // rejected by the check above.
                        isHomeFragNativeAdisLoading = true
                        loadQuestionNativeAds()
                    }
                }
                Lifecycle.State.DESTROYED -> {
                    Log.e("WelcomeTAG", "onStateChanged: DESTROYED")
                    lifecycle.removeObserver(this)
                }
                else -> {}
            }
        }
    }

    override fun getViewBinding(): ActivityWelcomeBinding {
        return ActivityWelcomeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideNavigationBar()

        // The two cards act as a single-choice pair: each click fills its own check icon and
        // tinted background and resets the other card to white with an empty icon.
        binding.cvPeaceOFMind.setOnClickListener {
            binding.cvPeaceOFMind.setCardBackgroundColor(resources.getColor(R.color.transparent_appcolor))
            binding.imvCheck1.setImageResource(R.drawable.ic_user_check_fill)
            binding.cvTimeSaving.setCardBackgroundColor(resources.getColor(R.color.white))
            binding.imvCheck2.setImageResource(R.drawable.ic_user_check_empty)

            // isNativeDupLoaded makes this run on the first card tap only, whichever card it is.
            if (!isNativeDupLoaded) {
                isNativeDupLoaded = true
                startShowingNativeQuestionDupAd()
            }
            isItemSelectionChanged = true
            binding.cvContinue.alpha = 1.0f
        }
        binding.cvTimeSaving.setOnClickListener {

            binding.cvTimeSaving.setCardBackgroundColor(resources.getColor(R.color.transparent_appcolor))
            binding.imvCheck2.setImageResource(R.drawable.ic_user_check_fill)
            binding.cvPeaceOFMind.setCardBackgroundColor(resources.getColor(R.color.white))
            binding.imvCheck1.setImageResource(R.drawable.ic_user_check_empty)
            if (!isNativeDupLoaded) {
                isNativeDupLoaded = true
                startShowingNativeQuestionDupAd()
            }
            isItemSelectionChanged = true
            binding.cvContinue.alpha = 1.0f
        }
        // Continue starts dimmed; either card click raises it to full opacity.
        binding.cvContinue.alpha = 0.5f
        binding.cvContinue.setOnClickListener {
            if (!isItemSelectionChanged) return@setOnClickListener

            startActivity(Intent(this, LanguageActivity::class.java))
            finish()
        }

    }

    private fun showWelcomeNativeAd(nativeAd: NativeAd) {
        Log.e("WelcomeTAG", "showWelcomeNativeAd 1")
    }

    /**
     * Registers the first observer; resume-driven reloads happen only after this call.
     */
    private fun handleNativeTripAdLoading() {
        lifecycle.addObserver(lifeCycleObserver)
    }

    private var isNativeDupLoaded = false


    var isNativeQuestionDupAdLoading = false
    private var wasShowingNativeWelcome = false

    /**
     * Only logs, and only when wasShowingNativeWelcome is false; when the flag is true it does
     * nothing.
     */
    private fun startShowingNativeQuestionDupAd() {
        if (!wasShowingNativeWelcome) {
            Log.e("WelcomeTAG", "**** native question not showing skip ****")
        }
    }


    private fun handleDupNativeAdLoading() {
        lifecycle.addObserver(lifeCycleObserverAd2)
    }

    var isDupFirstResume = true
    /**
     * Unlike the first observer, this one does not return after clearing isDupFirstResume. It
     * requests a load on every resume, the first included, whenever no load is in flight and the
     * network is up.
     */
    private val lifeCycleObserverAd2 = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event.targetState) {
                Lifecycle.State.RESUMED -> {
                    if (isNativeQuestionDupAdLoading) {
                        Log.w(
                            "WelcomeTAG",
                            "onStateChanged: lifeCycleObserverAd2 NativeTripDupAdisLoading....")
                    } else {
                        if (isDupFirstResume) {
                            isDupFirstResume = false

                        }
                        Log.d("WelcomeTAG", "onStateChanged: lifeCycleObserverAd2 RESUMED load NativeQuestionDupAd")
                        if (isNetworkAvailable()) {
                            isNativeQuestionDupAdLoading = true
                            loadNativeQuestionDupAd()
                        }
                    }
                }
                Lifecycle.State.DESTROYED -> {
                    Log.e("WelcomeTAG", "onStateChanged: observer2 DESTROYED")
                    lifecycle.removeObserver(this)
                }
                else -> {}
            }
        }
    }

    private fun loadQuestionNativeAds() {
        val custom_native_admob_media = R.layout.custom_native_admob_media
    }

    private fun loadNativeQuestionDupAd() {
        val custom_native_admob_media = R.layout.custom_native_admob_media
    }
}
