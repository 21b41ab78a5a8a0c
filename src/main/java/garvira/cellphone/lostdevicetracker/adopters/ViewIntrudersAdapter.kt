/*
 * Turns a list of image file paths into rows, each showing its file through Glide. The owning
 * ViewIntrudersActivity passes in both the list and itself through setData, and a delete tap works
 * on that same shared list before asking the activity to reload.
 */
package garvira.cellphone.lostdevicetracker.adopters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.ui.activities.ViewIntrudersActivity
import java.io.File
import javax.inject.Inject

/** The intruder selfies, one per row, each with a delete button that removes its file. */
class ViewIntrudersAdapter @Inject constructor() : RecyclerView.Adapter<ViewIntrudersAdapter.ViewHolder>() {

    /**
     * This is empty until setData is called, so the list shows no rows before that.
     */
    private var imageList: ArrayList<String> = ArrayList()
    /**
     * This is null until setData is called; a delete tap then still removes the file and the row,
     * but no refresh is requested.
     */
    private var activity: ViewIntrudersActivity? = null

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.iv_img)
        val delete: View = itemView.findViewById(R.id.btnDeleteIntruder)
    }

    /** Keeps the given list by reference and redraws every row. */
    fun setData(list: ArrayList<String>, activity: ViewIntrudersActivity) {
        imageList = list
        this.activity = activity
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_intruders_item, parent, false))

    override fun getItemCount() = imageList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val path = imageList[position]
        Glide.with(holder.image).load(File(path)).into(holder.image)
        // The handler captures the path, not the position, so a later shift of rows can't make it
        // delete another file. A path listed twice loses only its first entry, and since the list
        // is shared, the caller's list shrinks too.
        holder.delete.setOnClickListener {
            File(path).delete()
            // The row goes at once; the screen then reloads the folder (and shows its empty view
            // once the last image is gone).
            imageList.remove(path)
            notifyDataSetChanged()
            activity?.refreshData()
        }
    }
}
