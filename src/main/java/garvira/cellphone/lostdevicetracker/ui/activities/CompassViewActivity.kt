/*
 * Shows a live compass from the device's rotation-vector sensor and, when allowed, a native ad.
 * The sensor listener is registered in onResume and removed in onPause, so readings arrive only
 * while the screen is in the foreground. Each reading is turned into an azimuth by
 * MathUtils.calculateAzimuth and passed straight to the compass view. No state is kept between
 * events.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.util.Log
import com.google.firebase.remoteconfig.ktx.get
import dagger.hilt.android.AndroidEntryPoint
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.admobAds.showInterBackAfterTime
import garvira.cellphone.lostdevicetracker.ads.NativeAdsExt
import garvira.cellphone.lostdevicetracker.databinding.ActivityMyCompassBinding
import garvira.cellphone.lostdevicetracker.extension.beGone
import garvira.cellphone.lostdevicetracker.extension.changeStatusBarColor
import garvira.cellphone.lostdevicetracker.extension.isNetworkConnected
import garvira.cellphone.lostdevicetracker.model.RotationVector
import garvira.cellphone.lostdevicetracker.utils.MathUtils

@AndroidEntryPoint(BaseActivity::class)
class CompassViewActivity : Hilt_CompassViewActivity<ActivityMyCompassBinding>(),
SensorEventListener {

    private val remoteConfig = getRemoteConfig()

    override fun getViewBinding() = ActivityMyCompassBinding.inflate(layoutInflater)

    private lateinit var sensorManager: SensorManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(R.color.white, true)

        val isNativeOn: Boolean = remoteConfig["native_function"].asBoolean()

        if (isNetworkConnected() && isNativeOn){
            NativeAdsExt.getInstance(this).loadAndShowNativeAd(this,getString(R.string.native_function),
                "native_function",binding.flAdNative,binding.includeShimmer.shimmerContainerNative, true, true,R.layout.custom_native_layout_1)
        }else{binding.flAdNative.beGone()}

        // It is fetched here because onResume, which runs after onCreate, needs it; reading the
        // lateinit field before this point would throw.
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager

        binding.backButtonId.setOnClickListener {
            showInterBackAfterTime("inter_back") {finish()}
        }
    }

    override fun onResume() {
        super.onResume()
        // SENSOR_DELAY_FASTEST asks for events as fast as the hardware delivers them, so
        // updateCompass may run many times per second.
        sensorManager.registerListener(
            this, sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR),
            SensorManager.SENSOR_DELAY_FASTEST
        )
        Log.i(getTAG(), "Started compass")
    }

    override fun onPause() {
        super.onPause()
        sensorManager.unregisterListener(this)
        Log.i(getTAG(), "Stopped compass")
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // no-op
    }

    override fun onSensorChanged(event: SensorEvent?) {
        when (event?.sensor?.type) {
            // A non-null sensor type means event is non-null, so the !! cannot throw here. A null
            // event or sensor falls through to the else branch and is only logged.
            Sensor.TYPE_ROTATION_VECTOR -> updateCompass(event!!)
            else -> Log.w(getTAG(), "Unexpected sensor changed event of type " + event?.sensor?.type)
        }
    }

    private fun updateCompass(event: SensorEvent) {
        // Only the first three values, the x, y and z parts of the rotation vector, are used; any
        // further entries the sensor supplies are ignored.
        val azimuth = MathUtils.calculateAzimuth(
            rotationVector = RotationVector(event.values[0], event.values[1], event.values[2])
        )

        binding.compass.setAzimuth(azimuth)

        Log.v(getTAG(), "Azimuth $azimuth")
    }

}
