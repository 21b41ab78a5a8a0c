/*
 * Shows and edits the stored call announcer settings: a master switch, five option cards for
 * ringer, silent and vibrate modes, caller name and unknown numbers, two before/after cards, a
 * repeat-count seek bar and a test button. Each toggle flips its flag through getBaseConfig() and
 * then redraws its card from the value just written, so the screen mirrors the stored settings.
 * onCreate first decides whether to show the native ad, then calls initViews to paint the saved
 * state before any listener is attached. The master switch overwrites all seven option flags at
 * once, and the test button hands a phrase to the TextToSpeech service.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.firebase.remoteconfig.ktx.get
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import dagger.hilt.android.AndroidEntryPoint
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.admobAds.showInterBackAfterTime
import garvira.cellphone.lostdevicetracker.ads.NativeAdsExt
import garvira.cellphone.lostdevicetracker.databinding.ActivityCallAnnouncerBinding
import garvira.cellphone.lostdevicetracker.extension.beGone
import garvira.cellphone.lostdevicetracker.extension.changeStatusBarColor
import garvira.cellphone.lostdevicetracker.extension.getBaseConfig
import garvira.cellphone.lostdevicetracker.extension.isNetworkConnected
import garvira.cellphone.lostdevicetracker.ui.BaseClass
import garvira.cellphone.lostdevicetracker.utils.callAnnounce.TextToSpeech

@AndroidEntryPoint(BaseClass::class)
class CallAnnouncerActivity : Hilt_CallAnnouncerActivity<ActivityCallAnnouncerBinding>() {
    /**
     * Read once, when the activity is constructed; onCreate uses it to decide whether the native
     * ad is shown.
     */
    private val remoteConfig = getRemoteConfig()
    /**
     * Inflates the layout binding from this activity's layoutInflater.
     */
    override fun getViewBinding(): ActivityCallAnnouncerBinding {
        return ActivityCallAnnouncerBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(R.color.white, true)
        // The ad loads only when the remote flag "native_function" is true and a network is
        // connected; otherwise its container is hidden so no empty ad space remains.
        val isNativeAdOn = remoteConfig["native_function"].asBoolean()
        if (isNetworkConnected() && isNativeAdOn) {
            NativeAdsExt.getInstance(this).loadAndShowNativeAd(
                this,
                getString(R.string.native_function),
                "native_function",
                binding.flAdNative,
                binding.includeShimmer.shimmerContainerNative,
                true,
                true,
                R.layout.custom_native_layout_1
            )
        } else {
            binding.flAdNative.beGone()
        }
        // finish() is passed as the callback to showInterBackAfterTime, so the screen closes only
        // when that call runs the lambda rather than straight after the tap.
        binding.backButtonId.setOnClickListener {
            showInterBackAfterTime("inter_back") {
                finish()
            }
        }
        // Runs before the listeners below are attached, so painting the saved state cannot trigger
        // any of them.
        initViews()
        // The bar spans 0 to 50 and holds ten times the repeat count; for example, a stored count
        // of 3 becomes progress 30.
        binding.rangeSeekbar.setRange(0f, 50f)
        binding.rangeSeekbar.setProgress(getBaseConfig().numberOfRepeats * 10.0f)
        binding.tvSelectedNumber.text = getBaseConfig().numberOfRepeats.toString()
        binding.rangeSeekbar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                rangeSeekBar: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // Seek bar steps of 10 map to a repeat count of 0..5
                when (leftValue.toInt()) {
                    // Only exact multiples of 10 change the label; a value such as 27 matches no
                    // branch and leaves the previous text in place.
                    0 -> binding.tvSelectedNumber.text = leftValue.toInt().toString()
                    // Takes the first digit of the value, so 10 becomes "1"; the branches for 20
                    // through 50 give "2" to "5" the same way.
                    10 -> binding.tvSelectedNumber.text = leftValue.toInt().toString().substring(0, 1)
                    20 -> binding.tvSelectedNumber.text = leftValue.toInt().toString().substring(0, 1)
                    30 -> binding.tvSelectedNumber.text = leftValue.toInt().toString().substring(0, 1)
                    40 -> binding.tvSelectedNumber.text = leftValue.toInt().toString().substring(0, 1)
                    50 -> binding.tvSelectedNumber.text = leftValue.toInt().toString().substring(0, 1)
                }
                // For any non-zero position, the stored count is parsed back from the label, so it
                // is always the last multiple of 10 divided by ten; for example, dragging from 30
                // to 34 still stores 3.
                if (leftValue.toInt() != 0) {
                    getBaseConfig().numberOfRepeats = (
                        binding.tvSelectedNumber.text.trim().toString().toInt()
                    )
                }
            }

            // Only the value change matters here; the start and end of a drag are ignored.
            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}
            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}
        })
        binding.turnOnButton.setOnClickListener {
            // The master switch also drives every option flag: turning it off clears all seven and
            // turning it on sets all seven, replacing whatever the user had chosen for each one.
            if (getBaseConfig().annouceCalls) {
                getBaseConfig().annouceCalls = false
                setAllUnselected()
                binding.turnOnButton.background = getDrawable(R.drawable.activated_btn_bg_unsel)
                binding.turnOnButton.setTextColor(resources.getColor(R.color.app_color_black))
                binding.turnOnButton.setText(getString(R.string.activate_call_announcer))
            } else {
                getBaseConfig().annouceCalls = true
                setAllSelected()
                binding.turnOnButton.background = getDrawable(R.drawable.activated_btn_bg_sel)
                binding.turnOnButton.setTextColor(resources.getColor(R.color.white))
                binding.turnOnButton.setText(getString(R.string.activated))
            }
        }
        // Each option card toggles its own flag and redraws from the new value, so the card and
        // the stored setting stay in step.
        binding.onRingerMode.setOnClickListener {
            getBaseConfig().onRingerMode = !getBaseConfig().onRingerMode
            setSelected(
                getBaseConfig().onRingerMode,
                binding.onRingerMode,
                binding.imageView4
            )
        }
        binding.onSilentMode.setOnClickListener {
            getBaseConfig().onSilentMode = !getBaseConfig().onSilentMode
            setSelected(
                getBaseConfig().onSilentMode,
                binding.onSilentMode,
                binding.imageView2
            )
        }
        binding.onVibrateMode.setOnClickListener {
            getBaseConfig().onVibrateMode = !getBaseConfig().onVibrateMode
            setSelected(
                getBaseConfig().onVibrateMode,
                binding.onVibrateMode,
                binding.imageView3
            )
        }
        binding.callerName.setOnClickListener {
            getBaseConfig().announceCallerName = !getBaseConfig().announceCallerName
            setSelected(
                getBaseConfig().announceCallerName,
                binding.callerName,
                binding.imvcallerName
            )
        }
        binding.unknownNumbers.setOnClickListener {
            getBaseConfig().announceUnknownCaller = !getBaseConfig().announceUnknownCaller
            setSelected(
                getBaseConfig().announceUnknownCaller,
                binding.unknownNumbers,
                binding.imvunknownNumbers
            )
        }
        // The before and after cards show their state only through the card background; they have
        // no icon to tint, so they do not go through setSelected.
        binding.edtBeforeAnnounce.setOnClickListener {
            if (getBaseConfig().announceBefore) {
                getBaseConfig().announceBefore = false
                binding.edtBeforeAnnounce.background = getDrawable(R.drawable.call_annouce_card_bg)
            } else {
                getBaseConfig().announceBefore = true
                binding.edtBeforeAnnounce.background =
                    getDrawable(R.drawable.call_annouce_card_bg_sel)
            }
        }
        binding.edtAfterAnnounce.setOnClickListener {
            if (getBaseConfig().announceAfter) {
                getBaseConfig().announceAfter = false
                binding.edtAfterAnnounce.background = getDrawable(R.drawable.call_annouce_card_bg)
            } else {
                getBaseConfig().announceAfter = true
                binding.edtAfterAnnounce.background =
                    getDrawable(R.drawable.call_annouce_card_bg_sel)
            }
        }
        binding.testSpeechButton.setOnClickListener({
            // The test phrase depends on announceBefore, so the sample reflects the
            // before-announce setting.
            val speak: String = if (getBaseConfig().announceBefore)
                "hello you have a call"
            else
                "you have a call"
            // On Android O and later the service is started with startForegroundService; such a
            // service must call startForeground within a short time or the system stops it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The phrase travels in the "CallAnnounceActivity" extra; TextToSpeech reads it
                // under that same key.
                startForegroundService(
                    Intent(this, TextToSpeech::class.java)
                        .putExtra("CallAnnounceActivity", speak))
            } else {
                startService(
                    Intent(this, TextToSpeech::class.java)
                        .putExtra("CallAnnounceActivity", speak))
            }
        })
    }

    /**
     * Writes all seven option flags to true and then redraws each card from the stored values, so
     * the screen matches what was saved.
     */
    private fun setAllSelected() {
        getBaseConfig().onRingerMode = true
        getBaseConfig().onSilentMode = true
        getBaseConfig().onVibrateMode = true
        getBaseConfig().announceCallerName = true
        getBaseConfig().announceUnknownCaller = true
        getBaseConfig().announceBefore = true
        getBaseConfig().announceAfter = true
        setSelected(
            getBaseConfig().onRingerMode,
            binding.onRingerMode,
            binding.imageView4
        )
        setSelected(
            getBaseConfig().onSilentMode,
            binding.onSilentMode,
            binding.imageView2
        )
        setSelected(
            getBaseConfig().onVibrateMode,
            binding.onVibrateMode,
            binding.imageView3
        )
        setSelected(
            getBaseConfig().announceCallerName,
            binding.callerName,
            binding.imvcallerName
        )
        setSelected(
            getBaseConfig().announceUnknownCaller,
            binding.unknownNumbers,
            binding.imvunknownNumbers
        )
        // The before and after cards are given the selected background directly, because they have
        // no icon to tint.
        binding.edtBeforeAnnounce.background = getDrawable(R.drawable.call_annouce_card_bg_sel)
        binding.edtAfterAnnounce.background = getDrawable(R.drawable.call_annouce_card_bg_sel)
    }

    /**
     * Mirrors setAllSelected, setting every option flag to false and showing each card as
     * unselected.
     */
    private fun setAllUnselected() {
        getBaseConfig().onRingerMode = false
        getBaseConfig().onSilentMode = false
        getBaseConfig().onVibrateMode = false
        getBaseConfig().announceCallerName = false
        getBaseConfig().announceUnknownCaller = false
        getBaseConfig().announceBefore = false
        getBaseConfig().announceAfter = false
        setSelected(
            getBaseConfig().onRingerMode,
            binding.onRingerMode,
            binding.imageView4
        )
        setSelected(
            getBaseConfig().onSilentMode,
            binding.onSilentMode,
            binding.imageView2
        )
        setSelected(
            getBaseConfig().onVibrateMode,
            binding.onVibrateMode,
            binding.imageView3
        )
        setSelected(
            getBaseConfig().announceCallerName,
            binding.callerName,
            binding.imvcallerName
        )
        setSelected(
            getBaseConfig().announceUnknownCaller,
            binding.unknownNumbers,
            binding.imvunknownNumbers
        )
        // The before and after cards are reset to the plain background directly, matching the
        // flags cleared above.
        binding.edtBeforeAnnounce.background = getDrawable(R.drawable.call_annouce_card_bg)
        binding.edtAfterAnnounce.background = getDrawable(R.drawable.call_annouce_card_bg)
    }

    /**
     * Paints the button and every card from the stored flags without writing any of them; the
     * toggle listeners reuse the same drawables and colours, so a card looks the same whether it
     * was loaded or toggled.
     */
    private fun initViews() {
        // Shows the master switch as active or inactive, using the same background, text colour
        // and label that its click listener applies.
        if (getBaseConfig().annouceCalls) {
            binding.turnOnButton.background = getDrawable(R.drawable.activated_btn_bg_sel)
            binding.turnOnButton.setTextColor(resources.getColor(R.color.white))
            binding.turnOnButton.setText(getString(R.string.activated))
        } else {
            binding.turnOnButton.background = getDrawable(R.drawable.activated_btn_bg_unsel)
            binding.turnOnButton.setTextColor(resources.getColor(R.color.app_color_black))
            binding.turnOnButton.setText(getString(R.string.activate_call_announcer))
        }

        setSelected(
            getBaseConfig().onRingerMode,
            binding.onRingerMode,
            binding.imageView4
        )
        setSelected(
            getBaseConfig().onSilentMode,
            binding.onSilentMode,
            binding.imageView2
        )
        setSelected(
            getBaseConfig().onVibrateMode,
            binding.onVibrateMode,
            binding.imageView3
        )

        setSelected(
            getBaseConfig().announceCallerName,
            binding.callerName,
            binding.imvcallerName
        )
        setSelected(
            getBaseConfig().announceUnknownCaller,
            binding.unknownNumbers,
            binding.imvunknownNumbers
        )

        // The before card reuses the option-card backgrounds but has no icon, so only its
        // background is set.
        if (getBaseConfig().announceBefore) {
            binding.edtBeforeAnnounce.background = getDrawable(R.drawable.call_annouce_card_bg_sel)
        } else {
            binding.edtBeforeAnnounce.background = getDrawable(R.drawable.call_annouce_card_bg)
        }
        if (getBaseConfig().announceAfter) {
            binding.edtAfterAnnounce.background = getDrawable(R.drawable.call_annouce_card_bg_sel)
        } else {
            binding.edtAfterAnnounce.background = getDrawable(R.drawable.call_annouce_card_bg)
        }
    }

    /**
     * Draws a card's state: the card background shows the selection, and the card's icon is tinted
     * when the card is selected.
     */
    private fun setSelected(
        selection: Boolean,
        constraintLayout: ConstraintLayout,
        imageView: ImageView
    ) {
        // When selected, the icon is blended with app_color_black using PorterDuff MULTIPLY.
        if (selection) {
            constraintLayout.background = getDrawable(R.drawable.call_annouce_card_bg_sel)
            imageView.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.app_color_black
                ), PorterDuff.Mode.MULTIPLY
            )
        } else {
            constraintLayout.background = getDrawable(R.drawable.call_annouce_card_bg)
            // Clearing the filter returns the icon to its own colours, undoing the tint from a
            // previous selection.
            imageView.colorFilter = null
        }
    }
}
