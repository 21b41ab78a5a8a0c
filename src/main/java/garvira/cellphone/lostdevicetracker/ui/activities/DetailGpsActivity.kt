/*
 * Shows one saved journey by picking it out of the view model's journey list. The id comes from
 * the launching intent. The screen asks the view model to load, then fills its views each time the
 * observed list changes. The Start New button replaces this screen with the tracking screen.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import garvira.cellphone.lostdevicetracker.databinding.ActivityDetailGpsBinding
import garvira.cellphone.lostdevicetracker.extension.beGone
import garvira.cellphone.lostdevicetracker.gpsTracker.GpsTrackerViewModel
import garvira.cellphone.lostdevicetracker.utils.GpsTrackingUtility

/**
 * Shows one saved journey (extra "journeyId"): its map image, addresses, distance, duration and
 * speeds, in the units the history rows use.
 */
@AndroidEntryPoint(BaseActivity::class)
class DetailGpsActivity : Hilt_DetailGpsActivity<ActivityDetailGpsBinding>() {
    override fun getViewBinding() = ActivityDetailGpsBinding.inflate(layoutInflater)

    /**
     * Scoped to this activity, so the loaded list lives as long as the screen does.
     */
    private val viewModel: GpsTrackerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.flBannerAd.beGone()
        binding.imvBack.setOnClickListener { finish() }
        binding.cvStartNew.setOnClickListener {
            startActivity(Intent(this, TrackMeActivity::class.java))
            // Finishing here means leaving the tracker does not return to this detail screen.
            finish()
        }

        // The default is -1 when the extra is absent. No journey then matches, and the views keep
        // their layout defaults.
        val journeyId = intent.getIntExtra("journeyId", -1)
        // Loading starts before observing. The observer below runs again whenever journeyList
        // changes.
        viewModel.getTrackingData()
        viewModel.journeyList.observe(this) { list ->
            val journey = list.firstOrNull { it.id == journeyId } ?: return@observe
            binding.ivTrackImg.setImageBitmap(journey.img)
            binding.tvStartLocation.text = journey.startAddress
            binding.tvEndLocation.text = journey.endAddress
            // Distance is treated as metres and shown with one decimal: 12345 / 100 = 123.45,
            // which rounds to 123, and / 10 gives 12.3km.
            binding.tvDistance.text = "${Math.round(journey.distance / 100f) / 10f}km"
            binding.tvDuration.text = GpsTrackingUtility.getFormattedStopwatchTime(journey.duration)
            binding.tvAvgSpeed.text = "${journey.avgSpeed}km/h"
            binding.tvMaxSpeed.text = "${journey.maxSpeed}km/h"
        }
    }
}
