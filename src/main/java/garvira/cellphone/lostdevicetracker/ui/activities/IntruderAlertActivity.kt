/*
 * Shows the intruder alert settings screen and keeps its controls in step with the stored config
 * returned by getBaseConfig(). onCreate loads a native ad only when the device is online and the
 * remote flag allows it. It then resyncs the active flag from the running services before
 * initViews paints the controls, and sets up the seekbar that stores numberOfPasswords.
 * handleClicks wires each control to flip its stored flag and restyle through setSelected. The
 * main button starts or stops CameraService, but only once a PIN exists.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar

import dagger.hilt.android.AndroidEntryPoint

import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.admobAds.showInterBackAfterTime
import garvira.cellphone.lostdevicetracker.ads.NativeAdsExt
import garvira.cellphone.lostdevicetracker.databinding.ActivityIntruderAlertBinding
import garvira.cellphone.lostdevicetracker.extension.beGone
import garvira.cellphone.lostdevicetracker.extension.changeStatusBarColor
import garvira.cellphone.lostdevicetracker.extension.getBaseConfig
import garvira.cellphone.lostdevicetracker.extension.isNetworkConnected
import garvira.cellphone.lostdevicetracker.extension.toast
import garvira.cellphone.lostdevicetracker.ui.dialogs.ChangePinDialog
import garvira.cellphone.lostdevicetracker.ui.dialogs.EditEmailDialog
import garvira.cellphone.lostdevicetracker.utils.intruderSelfie.CameraService

@AndroidEntryPoint(BaseActivity::class)
class IntruderAlertActivity : Hilt_IntruderAlertActivity<ActivityIntruderAlertBinding>() {
    /**
     * Built once with the activity, before onCreate runs, and read here only for the
     * native_function flag.
     */
    private val remoteConfig: FirebaseRemoteConfig = getRemoteConfig()

    override fun getViewBinding() = ActivityIntruderAlertBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(R.color.white, true)
        // The ad loads only when both the network check and the remote flag pass; otherwise its
        // container is hidden so it takes no space.
        val fetchNative = remoteConfig["native_function"].asBoolean()
        if (isNetworkConnected()&&fetchNative) {
            NativeAdsExt.getInstance(this).loadAndShowNativeAd(
                this, getString(R.string.native_function), "native_function",
                binding.flAdNative, binding.includeShimmer.shimmerContainerNative, true,true,R.layout.custom_native_layout_1
            )
        } else {
            binding.flAdNative.beGone()
        }

        binding.backButtonId.setOnClickListener {
            // finish is passed as the callback, so the screen closes only when
            // showInterBackAfterTime invokes it.
            showInterBackAfterTime("inter_back") { finish() }

        }

        // The stored flag is overwritten with what the system reports, so a stale value cannot
        // style the main button; this must happen before initViews reads it.
        getBaseConfig().isIntruderActive = isMyServiceRunning(CameraService::class.java)
        initViews()

        // Progress is kept in tens; the label shows only the leading digit
        binding.rangeSeekbar.setRange(0f, 30f)
        // A stored count of 2 becomes progress 20, matching the tens scale of the range.
        binding.rangeSeekbar.setProgress(getBaseConfig().numberOfPasswords.toFloat() * 10)
        binding.tvSelectedNumber.text = getBaseConfig().numberOfPasswords.toString()

        binding.rangeSeekbar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                rangeSeekBar: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean
            ) {
                // Only exact multiples of ten change the label: 20 becomes "20" and then "2" after
                // taking its first character, while 0 stays "0". A value such as 15 matches no
                // branch and leaves the label unchanged.
                when (val selectedValue = leftValue.toInt()) {
                    0 -> binding.tvSelectedNumber.text = selectedValue.toString()
                    10 -> binding.tvSelectedNumber.text = selectedValue.toString().substring(0, 1)
                    20 -> binding.tvSelectedNumber.text = selectedValue.toString().substring(0, 1)
                    30 -> binding.tvSelectedNumber.text = selectedValue.toString().substring(0, 1)
                    40 -> binding.tvSelectedNumber.text = selectedValue.toString().substring(0, 1)
                    50 -> binding.tvSelectedNumber.text = selectedValue.toString().substring(0, 1)
                }
                // At 0 the label shows "0", but the stored count is not written, so the last
                // nonzero count stays saved. Otherwise the count is parsed back from the label, so
                // an in-between value such as 15 saves whatever the label last held.
                if (leftValue.toInt() != 0) {
                    getBaseConfig().numberOfPasswords =
                        binding.tvSelectedNumber.text.toString().trim().toInt()
                }
            }

            // Both tracking callbacks do nothing; all saving happens in onRangeChanged.
            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}
            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}
        })
        handleClicks()
    }

    /**
     * Paints every control from the stored config; handleClicks repeats the same styling when a
     * flag is toggled.
     */
    private fun initViews() {
        if (getBaseConfig().isIntruderActive) {
            binding.turnOnButton.background =
                this.getDrawable(R.drawable.activated_btn_bg_sel)
            binding.turnOnButton.setTextColor(this.resources.getColor(R.color.white))
            binding.turnOnButton.text =
                this.resources.getString(R.string.intruder_alert_active)
        } else {
            binding.turnOnButton.background = this.getDrawable(R.drawable.activated_btn_bg_unsel)
            binding.turnOnButton.setTextColor(this.resources.getColor(R.color.app_color_black))
            binding.turnOnButton.text = this.getString(R.string.activate_intruder_alert)
        }

        // Each option pairs a card with an icon; only the alarm option also has an on/off text
        // label.
        setSelected(getBaseConfig().alarmOnIntruder, binding.ringerAlarm, binding.imageView4)
        binding.ringAlarmState.text =
            if (getBaseConfig().alarmOnIntruder) this.getString(R.string.onn) else this.getString(R.string.off)

        setSelected(getBaseConfig().emailIntruder, binding.emailIntruder, binding.imageView2)
        setSelected(
            getBaseConfig().emailIntruderLocation, binding.emailLocation, binding.imageView3
        )

        // A null or empty address shows the add prompt on the plain card; a saved address is shown
        // on the highlighted card.
        if (getBaseConfig().providedEmail.isNullOrEmpty()) {
            binding.tvUserEmail.background = this.getDrawable(R.drawable.call_annouce_card_bg)
            binding.tvUserEmail.text = this.getString(R.string.add_email)
        } else {
            binding.tvUserEmail.background = this.getDrawable(R.drawable.call_annouce_card_bg_sel)
            binding.tvUserEmail.text = getBaseConfig().providedEmail
        }
    }

    private fun handleClicks() {
        binding.turnOnButton.setOnClickListener {
            // Without a PIN, the dialog opens and the click ends here. Even after a PIN is set,
            // the service is not toggled until the button is tapped again.
            if (this.getBaseConfig().userPassword.isNullOrEmpty()) {
                ChangePinDialog(this@IntruderAlertActivity) {
                   if (it){
                       this@IntruderAlertActivity.toast(this.getString(R.string.pin_activated))
                   }
                }
                return@setOnClickListener
            }
            // This branch relies on the service's own static flag, while onCreate asks
            // ActivityManager instead.
            if (CameraService.serviceRunning) {
                this.stopService(Intent(this, CameraService::class.java))
            } else {
                // From Android O on, a service started while the app may be in the background must
                // be started as a foreground service, and it must then call startForeground
                // promptly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    this.startForegroundService(Intent(this, CameraService::class.java))
                } else {
                    this.startService(Intent(this, CameraService::class.java))
                }
            }

            // The stored flag is flipped on its own, not read from the service. The two stay in
            // agreement only because onCreate synced them.
            if (this.getBaseConfig().isIntruderActive) {
                this.getBaseConfig().isIntruderActive = false
                binding.turnOnButton.background =
                    this.getDrawable(R.drawable.activated_btn_bg_unsel)
                binding.turnOnButton.setTextColor(this.resources.getColor(R.color.app_color_black))
                binding.turnOnButton.text =
                    this.getString(R.string.activate_intruder_alert)
            } else {
                this.getBaseConfig().isIntruderActive = true
                binding.turnOnButton.background = this.getDrawable(R.drawable.activated_btn_bg_sel)
                binding.turnOnButton.setTextColor(this.resources.getColor(R.color.white))
                binding.turnOnButton.text =
                    this.getString(R.string.intruder_alert_active)

            }
        }

        binding.ringerAlarm.setOnClickListener {
            // The flag is flipped first, and the card is then restyled from the newly stored
            // value.
            this.getBaseConfig().alarmOnIntruder = !this.getBaseConfig().alarmOnIntruder
            setSelected(
                this.getBaseConfig().alarmOnIntruder,
                binding.ringerAlarm,
                binding.imageView4
            )

            if (this.getBaseConfig().alarmOnIntruder) {
                binding.ringAlarmState.text = this.getString(R.string.onn)
            } else binding.ringAlarmState.text = this.getString(R.string.off)
        }

        binding.emailIntruder.setOnClickListener {
            this.getBaseConfig().emailIntruder = !this.getBaseConfig().emailIntruder
            setSelected(
                this.getBaseConfig().emailIntruder, binding.emailIntruder, binding.imageView2
            )
        }
        binding.emailLocation.setOnClickListener {
            this.getBaseConfig().emailIntruderLocation =
                !this.getBaseConfig().emailIntruderLocation
            setSelected(
                this.getBaseConfig().emailIntruderLocation,
                binding.emailLocation,
                binding.imageView3
            )
        }
        binding.addEmail.setOnClickListener {
            // When the dialog reports success, the label is reloaded from the config, where the
            // dialog is expected to have saved the address.
            EditEmailDialog(this@IntruderAlertActivity) {

                if (it){
                    binding.tvUserEmail.text= getBaseConfig().providedEmail
                }
            }
        }
        binding.showIntruders.setOnClickListener {
            startActivity(Intent(this, ViewIntrudersActivity::class.java))
        }

        binding.changePin.setOnClickListener {

            // The same dialog used to set the first PIN is reused here to change an existing one.
            ChangePinDialog(this) {
                if (it){
                    this.toast(this.getString(R.string.pin_changed))
                }

            }
        }
    }

    /**
     * When selected, the card gets the highlighted background and the icon is tinted with
     * app_color using MULTIPLY. When unselected, the plain background returns and the tint is
     * removed.
     */
    private fun setSelected(selection: Boolean, constraintLayout: ConstraintLayout, imageView: ImageView){
        if (selection) {
            constraintLayout.background = this.getDrawable(R.drawable.call_annouce_card_bg_sel)
            imageView.setColorFilter(
                ContextCompat.getColor(this, R.color.app_color), android.graphics.PorterDuff.Mode.MULTIPLY
            )
        } else {
            constraintLayout.background = this.getDrawable(R.drawable.call_annouce_card_bg)
            imageView.colorFilter = null
        }
    }


    /**
     * Sets all three option flags to true and then restyles each control from the stored values.
     */
    private fun setAllSelected() {
        this.getBaseConfig().alarmOnIntruder = true
        this.getBaseConfig().emailIntruder = true
        this.getBaseConfig().emailIntruderLocation = true

        setSelected(this.getBaseConfig().alarmOnIntruder, binding.ringerAlarm, binding.imageView4)
        binding.ringAlarmState.text = this.getString(R.string.onn)
        setSelected(this.getBaseConfig().emailIntruder, binding.emailIntruder, binding.imageView2)
        setSelected(
            this.getBaseConfig().emailIntruderLocation, binding.emailLocation, binding.imageView3
        )
    }

    /**
     * Mirror of setAllSelected: clears all three flags and shows the alarm label as off.
     */
    private fun setAllUnselected() {
        this.getBaseConfig().alarmOnIntruder = false
        this.getBaseConfig().emailIntruder = false
        this.getBaseConfig().emailIntruderLocation = false

        setSelected(this.getBaseConfig().alarmOnIntruder, binding.ringerAlarm, binding.imageView4)
        binding.ringAlarmState.text = this.getString(R.string.off)
        setSelected(this.getBaseConfig().emailIntruder, binding.emailIntruder, binding.imageView2)
        setSelected(
            this.getBaseConfig().emailIntruderLocation, binding.emailLocation, binding.imageView3
        )
    }

    /**
     * Compares fully qualified class names against every running service, with Int.MAX_VALUE
     * meaning no cap on the list. On newer Android versions this list holds only the caller's own
     * services, which is enough for finding CameraService. Returns false when nothing matches.
     */
    private fun isMyServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }


}
