/*
 * Shows saved GPS tracks as a RecyclerView list, one row per TrackModel, each with a compact
 * summary and a detail block that can be expanded. setData replaces the shared trackList and
 * redraws every row. onBindViewHolder passes only the position, and the holder reads that entry
 * from trackList to fill its views. Summary and delete taps go to one callback, set through
 * setOnItemClickListeners, with the position and an action string, while the arrow expands or
 * collapses the row by itself.
 */
package garvira.cellphone.lostdevicetracker.adopters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.databinding.ItemViewGpsHistoryBinding
import garvira.cellphone.lostdevicetracker.extension.beGone
import garvira.cellphone.lostdevicetracker.extension.beVisible
import garvira.cellphone.lostdevicetracker.extension.isVisible
import garvira.cellphone.lostdevicetracker.model.TrackModel
import garvira.cellphone.lostdevicetracker.utils.GpsTrackingUtility

/**
 * The Context is used only to get the LayoutInflater for row views.
 */
class GpsHistoryAdapter(private val context: Context) :
    RecyclerView.Adapter<GpsHistoryAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemViewGpsHistoryBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bindItems(position: Int) {
            // The formatted duration is shared by the summary line and the detail field.
            val duration = GpsTrackingUtility.getFormattedStopwatchTime(trackList[position].duration)
            binding.tvDateTime.text = "${trackList[position].dateCreated} ${
                trackList[position].timeCreated
            }"
            binding.tvDurationMain.text = "Duration: $duration"
            binding.tvTrackTitle.text = "Track#" + trackList[position].id
            binding.tvStartLocation.text = trackList[position].startAddress
            binding.tvEndLocation.text = trackList[position].endAddress
            // Distance is stored in metres and shown in km to one decimal; speeds are shown as stored.
            binding.tvDistance.text = "${Math.round(trackList[position].distance / 100f) / 10f}km"
            binding.tvDuration.text = duration
            binding.tvAvgSpeed.text = "${trackList[position].avgSpeed}km/h"
            binding.tvMaxSpeed.text = "${trackList[position].maxSpeed}km/h"
            // Every bind starts collapsed, with the detail block hidden, the compact summary
            // shown and the arrow up.
            binding.clLarge.beGone()
            binding.clSmall.beVisible()
            binding.ivExpand.setImageResource(R.drawable.ic_arrow_up)
            // Each handler keeps the position from this bind and sends "detail" or "delete" with
            // it; if no listener is set, the tap does nothing.
            binding.clSmall.setOnClickListener {
                onItemCListener?.invoke(position, "detail")
            }
            binding.btnDeleteJourney.setOnClickListener {
                onItemCListener?.invoke(position, "delete")
            }
            // The toggle changes only this row's views and does not call the adapter, so the next
            // bind collapses the row again.
            binding.ivExpand.setOnClickListener {
                if (binding.clLarge.isVisible()) {
                    binding.clLarge.beGone()
                    binding.ivExpand.setImageResource(R.drawable.ic_arrow_up)
                } else {
                    binding.clLarge.beVisible()
                    binding.ivExpand.setImageResource(R.drawable.ic_arrow_down)
                }
            }

        }
    }

    /**
     * The list starts empty, so the count is 0 until setData is called.
     */
    private var trackList: List<TrackModel> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemViewGpsHistoryBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return trackList.size
    }

    /**
     * The caller's list is stored as given, not copied.
     */
    fun setData(listOfData: List<TrackModel>) {
        trackList = listOfData
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(position)
    }

    var onItemCListener: ((Int, String) -> Unit)? = null
    fun setOnItemClickListeners(listener: (Int, String) -> Unit) {
        onItemCListener = listener
    }

    init {
        setHasStableIds(true)
    }

    /**
     * The id is simply the row's position, so row 3 has id 3 whatever track it shows.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position has its own view type, so a holder is reused only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    private var pointer: String = ""
}
