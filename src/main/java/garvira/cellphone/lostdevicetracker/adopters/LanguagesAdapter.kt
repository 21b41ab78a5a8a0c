/*
 * Lists languages with a flag and a radio mark, lets the user pick one and filters the list by
 * name. setItems fills the full list and the shown list, and getFilter builds a filtered copy that
 * publishResults then swaps in. The radio mark follows the language code stored in
 * getBaseConfig(), not the row that was tapped. A tap saves that code, calls the listener from
 * setOnClickListener and rebinds all rows. setOnClickListener must be called before any tap,
 * because the listener is lateinit and calling it unset throws.
 */
package garvira.cellphone.lostdevicetracker.adopters

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.databinding.ItemViewLanguagesBinding
import garvira.cellphone.lostdevicetracker.extension.getBaseConfig
import garvira.cellphone.lostdevicetracker.model.LanguageModel

class LanguagesAdapter(val activity: Activity) :
    RecyclerView.Adapter<LanguagesAdapter.ViewHolder>(), Filterable {

    /**
     * items always holds the full list; filterItems is what the rows show and what positions
     * index.
     */
    private val items = ArrayList<LanguageModel>()
    private var filterItems = ArrayList<LanguageModel>()
    private lateinit var onClickListener: (LanguageModel) -> Unit
    /**
     * -1 means no row tapped yet. Positions index filterItems, so a new filter result sets it back
     * to -1: the same number can mean a different language after filtering.
     */
    private var lastSelectedPosition = -1


    inner class ViewHolder(val binding: ItemViewLanguagesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun onBind(country: LanguageModel, position: Int) {
            binding.tvTitle.text = country.name

            val storedLangCode = activity.getBaseConfig().appLanguage

            Log.d("fgjshh", "onBind: code:${country.code}")
            Log.d("fgjshh", "onBind: storedcode:${storedLangCode}")

            // The codes are compared case-insensitively, so a stored "EN" marks the row with code
            // "en".
            if (country.code.equals(storedLangCode, ignoreCase = true)) {
                binding.ivSelected.setImageResource(R.drawable.ic_radio_checked)
            } else {
                binding.ivSelected.setImageResource(R.drawable.ic_radio_uncheck)
            }

            // The flag drawable is looked up by resource name at runtime, so flagName must match a
            // drawable's name.
            val drawable = activity.resources.getIdentifier(
                country.flagName,
                "drawable",
                activity.packageName
            )

            binding.ivCountryFlag.setImageDrawable(activity.getDrawable(drawable))

            binding.root.setOnClickListener {
                // A second tap on the same row does nothing, while the starting -1 lets the first
                // tap through.
                if (lastSelectedPosition != position) {
                    lastSelectedPosition = position
                    binding.ivSelected.setImageResource(R.drawable.ic_radio_checked)
                    activity.getBaseConfig().appLanguage = country.code
                    onClickListener.invoke(country)
                    // Rebinding every row moves the radio mark off the previous language, because
                    // each bind reads the stored code again.
                    notifyDataSetChanged()
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemViewLanguagesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Both lists are replaced with the same contents, so the full list is shown unfiltered.
     */
    fun setItems(items: List<LanguageModel>) {
        this.items.clear()
        filterItems.clear()
        this.items.addAll(items)
        filterItems.addAll(items)
        notifyDataSetChanged()
    }

    fun setOnClickListener(listener: (LanguageModel) -> Unit) {
        onClickListener = listener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(filterItems[position], position)
    }

    override fun getItemCount(): Int {
        return filterItems.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Matches are case-insensitive substrings of the name: the key "en" keeps both
             * "English" and "French".
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val key = charSequence.toString()
                // Built on the filter's worker thread; filterItems changes only in publishResults,
                // on the main thread that reads it.
                val result = if (key.isEmpty()) {
                    // a copy, so filterItems never shares its backing list with items
                    ArrayList(items)
                } else {
                    val filteredList = ArrayList<LanguageModel>()
                    for (model in items) {
                        if (model.name.contains(key, true)) {
                            filteredList.add(model)
                        }
                    }
                    filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // performFiltering always returns an ArrayList, so this cast matches what it
                // built.
                filterItems = filterResults?.values as ArrayList<LanguageModel>
                lastSelectedPosition = -1
                notifyDataSetChanged()
            }
        }
    }
}
