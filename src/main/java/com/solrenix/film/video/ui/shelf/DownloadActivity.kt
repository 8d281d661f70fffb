/*
 * Lists media3 downloads from VodDownloads in one RecyclerView, whose rows refreshList rebuilds
 * according to DownloadState.listType: completed downloads grouped per video, or each unfinished
 * download on its own row. The download listener, the tab listener and the edit button hand off to
 * DownloadPageHandler kinds 3, 0 and 1. The editing observer clears the selection, shows or hides
 * delete and rebuilds the list. In edit mode, taps collect download ids, and delete sends a remove
 * for each to VodDownloadService, then leaves edit mode. bindCheckRow is shared with the shelf
 * screens.
 */
package com.solrenix.film.video.ui.shelf

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadService
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.c.data.VodDownloadItem
import com.download.VodDownloadService
import com.download.VodDownloads
import com.google.android.material.tabs.TabLayout
import com.ixleza.ActivityClickListener
import com.jaldanix.DownloadPageHandler
import com.jaldanix.DownloadState
import com.solrenix.film.video.R
import com.solrenix.film.video.ui.detail.VodPlayerActivity

/** The download manager: finished episodes grouped by title, running tasks, and an edit mode to delete them. */
class DownloadActivity : AppCompatActivity() {
    /**
     * Handed to DownloadPageHandler through getDownloadState; its listType and editing values
     * decide both the rows and what a tap does.
     */
    private val downloadState = DownloadState()

    @JvmField
    val editButton: Lazy<TextView> = lazy { findViewById<TextView>(R.id.btn_edit)!! }

    private val adapter = RowAdapter()
    /**
     * Download request ids checked in edit mode; a grouped row adds the ids of all its episodes.
     */
    private val selected = HashSet<String>()
    /**
     * Both changes and removals go to DownloadPageHandler kind 3 with the affected Download.
     */
    private val downloadListener = object : DownloadManager.Listener {
        override fun onDownloadChanged(manager: DownloadManager, download: Download, finalException: Exception?) {
            DownloadPageHandler(this@DownloadActivity, 3).invoke(download)
        }

        override fun onDownloadRemoved(manager: DownloadManager, download: Download) {
            DownloadPageHandler(this@DownloadActivity, 3).invoke(download)
        }
    }

    fun getDownloadState(): DownloadState = downloadState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_download)
        findViewById<View>(R.id.btn_back)!!.setOnClickListener(ActivityClickListener(this, 22))
        val tabs = findViewById<TabLayout>(R.id.download_tabs)!!
        tabs.addTab(tabs.newTab().setText(R.string.download_tab_done))
        tabs.addTab(tabs.newTab().setText(R.string.download_tab_task))
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                DownloadPageHandler(this@DownloadActivity, 0).invoke(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // The click is passed to DownloadPageHandler kind 1 together with the button view.
        editButton.value.setOnClickListener { DownloadPageHandler(this, 1).invoke(it) }
        // Runs on every editing change; the selection is always emptied, so both entering and
        // leaving edit mode start with nothing checked.
        downloadState.observeEditing { editing ->
            DownloadPageHandler(this, 2).invoke(editing)
            selected.clear()
            // editing is compared with true, so a null value hides the button just like false.
            findViewById<View>(R.id.btn_delete)!!.visibility = if (editing == true) View.VISIBLE else View.GONE
            refreshList()
        }
        findViewById<View>(R.id.btn_delete)!!.setOnClickListener { deleteSelected() }
        val list = findViewById<RecyclerView>(R.id.download_list)!!
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // Paired with removeListener in onDestroy, so the manager keeps no listener pointing at a
        // destroyed activity.
        VodDownloads.manager(this).addListener(downloadListener)
        refreshList()
    }

    override fun onDestroy() {
        VodDownloads.manager(this).removeListener(downloadListener)
        super.onDestroy()
    }

    /** Rebuilds the rows of the current list type from the download index. */
    fun refreshList() {
        val all = VodDownloads.items(this)
        // DW_GROUP gives the grouped finished list; any other listType shows the unfinished
        // downloads.
        adapter.rows = if (downloadState.listType == "DW_GROUP") {
            all.filter { it.first.state == Download.STATE_COMPLETED }
                .groupBy { it.second.id }
                .map { (_, episodes) -> Row(episodes.map { it.first.request.id }, episodes.first().second.title, getString(R.string.download_episodes, episodes.size), episodes.first().second) }
        } else {
            // Each unfinished download, failed ones included, gets its own row with no played
            // item, so tapping it outside edit mode does nothing.
            all.filter { it.first.state != Download.STATE_COMPLETED }
                .map { (download, item) -> Row(listOf(download.request.id), item.title + " " + item.episodeTitle, stateText(download, item)) }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Queued and restarting read as waiting; downloading, stopped and removing states fall to the
     * percent text, where maxOf shows a negative percent such as -1 as 0.
     */
    private fun stateText(download: Download, item: VodDownloadItem): String = when (download.state) {
        Download.STATE_QUEUED, Download.STATE_RESTARTING -> getString(R.string.download_waiting)
        Download.STATE_FAILED -> getString(R.string.download_failed)
        Download.STATE_COMPLETED -> getString(R.string.download_done)
        else -> getString(R.string.download_running, maxOf(0f, item.percent))
    }

    private fun play(item: VodDownloadItem?) {
        if (item == null) return
        startActivity(Intent(this, VodPlayerActivity::class.java).putExtra("vodId", item.id).putExtra("episodeId", item.episodeId))
    }

    private fun deleteSelected() {
        // One remove command per id, sent without foreground; each removal then reaches
        // downloadListener.onDownloadRemoved.
        for (id in selected) DownloadService.sendRemoveDownload(this, VodDownloadService::class.java, id, false)
        // The editing observer then clears the selection and rebuilds the list.
        downloadState.setEditing(false)
    }

    /** [played] is the finished episode a tap plays; running tasks have none. */
    private class Row(val ids: List<String>, val name: String, val info: String, val played: VodDownloadItem? = null)

    /**
     * Inner, so its rows read the activity's selected set and downloadState directly.
     */
    private inner class RowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var rows: List<Row> = emptyList()

        override fun getItemCount(): Int = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_download, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = rows[position]
            // A row counts as checked only when all its ids are selected: if any is missing the
            // toggle adds all of them, otherwise it removes all, then reports the new state.
            // Example: a group with ids a and b where only a is selected becomes fully selected.
            bindCheckRow(holder.itemView, row.name, row.info, downloadState, selected.containsAll(row.ids), {
                if (selected.containsAll(row.ids)) selected.removeAll(row.ids.toSet()) else selected.addAll(row.ids)
                selected.containsAll(row.ids)
            }) { play(row.played) }
        }
    }
}

/** Binds an item_download row: its texts and, in edit mode, its check, which a tap flips ([toggle] answers the new state); otherwise a tap opens the row. */
fun bindCheckRow(view: View, name: String, info: String, state: DownloadState, checked: Boolean, toggle: () -> Boolean, open: () -> Unit) {
    view.findViewById<TextView>(R.id.download_name)!!.text = name
    view.findViewById<TextView>(R.id.download_info)!!.text = info
    val check = view.findViewById<CheckBox>(R.id.download_check)!!
    // Visibility is fixed at bind time, but the click handler reads state.editing again, so a tap
    // follows the current mode.
    check.visibility = if (state.editing) View.VISIBLE else View.GONE
    check.isChecked = checked
    // The box takes toggle's answer rather than flipping itself, so it always matches the owner's
    // selection set.
    view.setOnClickListener { if (state.editing) check.isChecked = toggle() else open() }
}
