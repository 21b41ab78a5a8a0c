/*
 * Lists the saved journeys from the view model in a RecyclerView and routes row actions. The
 * observer sorts each new list and keeps it in journeys. It hands that same list to the adapter,
 * so a row position always indexes the list on screen. An empty list shows the empty-state view.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import garvira.cellphone.lostdevicetracker.adopters.GpsHistoryAdapter
import garvira.cellphone.lostdevicetracker.databinding.ActivityGpsTrackerHistoryBinding
import garvira.cellphone.lostdevicetracker.extension.beGone
import garvira.cellphone.lostdevicetracker.extension.beVisible
import garvira.cellphone.lostdevicetracker.gpsTracker.GpsTrackerViewModel
import garvira.cellphone.lostdevicetracker.model.TrackModel

/**
 * Lists the saved journeys, newest first. A row opens its details; its delete button removes it.
 */
@AndroidEntryPoint(BaseActivity::class)
class GpsTrackerHistoryActivity : Hilt_GpsTrackerHistoryActivity<ActivityGpsTrackerHistoryBinding>() {
    override fun getViewBinding() = ActivityGpsTrackerHistoryBinding.inflate(layoutInflater)

    private val viewModel: GpsTrackerViewModel by viewModels()
    /**
     * Must stay the exact list given to the adapter, because click positions index into it.
     */
    private var journeys: List<TrackModel> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.flBannerAd.beGone()
        binding.imvBack.setOnClickListener { finish() }

        val adapter = GpsHistoryAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // The adapter reports a position and an action string, and strings other than detail and
        // delete are ignored. A deletion comes back to the screen through journeyList.
        adapter.setOnItemClickListeners { position, action ->
            when (action) {
                "detail" -> startActivity(
                    Intent(this, DetailGpsActivity::class.java).putExtra("journeyId", journeys[position].id)
                )
                "delete" -> viewModel.deleteJourney(journeys[position])
            }
        }

        viewModel.getTrackingData()
        // Each emission is re-sorted by descending id. For example, ids 1, 3, 2 become 3, 2, 1, so
        // row 0 opens id 3.
        viewModel.journeyList.observe(this) { list ->
            journeys = list.sortedByDescending { it.id }
            adapter.setData(journeys)
            if (journeys.isEmpty()) binding.clEmpty.beVisible() else binding.clEmpty.beGone()
        }
    }
}
