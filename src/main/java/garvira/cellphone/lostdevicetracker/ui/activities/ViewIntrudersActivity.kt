/*
 * Lists the image files in the app's private intruder-images folder and hands their paths to an
 * injected ViewIntrudersAdapter, or shows an empty-state view when the folder has no files.
 * initViews and refreshData run the same load. getImages scans the folder, refills the shared
 * listdata and passes it to the adapter together with this activity.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.adopters.ViewIntrudersAdapter
import garvira.cellphone.lostdevicetracker.databinding.ActivityViewIntrudersBinding
import garvira.cellphone.lostdevicetracker.extension.beGone
import garvira.cellphone.lostdevicetracker.extension.beVisible
import garvira.cellphone.lostdevicetracker.extension.changeStatusBarColor

@AndroidEntryPoint(AppCompatActivity::class)
class ViewIntrudersActivity : Hilt_ViewIntrudersActivity() {
    @Inject
    lateinit var adapter: ViewIntrudersAdapter
    lateinit var binding: ActivityViewIntrudersBinding
    /**
     * Reused across loads: it is cleared and refilled on each non-empty scan, and the same
     * instance goes to the adapter each time.
     */
    var listdata: ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewIntrudersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        changeStatusBarColor(R.color.white,true)
        initViews()

        binding.imvBack.setOnClickListener {
            finish()
        }
    }

    private fun initViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        fun loadImages() {
            getImages { imageList ->
                adapter.setData(imageList, this@ViewIntrudersActivity)
            }
        }
        loadImages()
    }
    fun refreshData() {
        fun loadImages() {
            getImages { imageList ->
                adapter.setData(imageList, this@ViewIntrudersActivity)
            }
        }
        loadImages()
    }

    /**
     * Runs directly on the caller's thread. The callback fires only when the folder holds at least
     * one file, so an empty folder leaves the adapter's earlier data in place.
     */
    fun getImages(callback: (ArrayList<String>) -> Unit) {
        val dir = getDir()
        // Creates the folder if it is absent, so the listing that follows refers to an existing
        // directory.
        dir.mkdirs()
        var files = dir.listFiles()
        // Newest images first
        if (files.size > 1) files.sortDescending()
        if (files.isEmpty()) {
            binding.clEmpty.beVisible()
            binding.recyclerView.beGone()
        } else {
            listdata.clear()
            for (file in files) {
                listdata.add(file.toString())
            }
            callback(listdata)
        }
    }

    private fun getDir(): File {
        return File(applicationContext.filesDir, "FindLostPhoneIntrudersImages")
    }
}
