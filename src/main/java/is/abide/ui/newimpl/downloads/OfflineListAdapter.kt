/*
 * Shows downloaded tracks in a RecyclerView, picking one row layout for the whole adapter from the
 * type string: "guide_step" gets the guide row and holder, and any other value gets the meditation
 * row. Binding loads each track's image from the app's internal files directory with Picasso. It
 * also sends a tap on the row container to the fragment's onTrackSelected. setList swaps the
 * backing list and redraws every row.
 */
package `is`.abide.ui.newimpl.downloads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.squareup.picasso.Picasso
import `is`.abide.R
import `is`.abide.repository.database.table.TrackOffline
import `is`.abide.ui.newimpl.guides.GuidesListAdapter
import java.io.File
import java.io.IOException

/**
 * trackList is replaced only through setList. The callback is the fragment itself, which supplies
 * the onTrackSelected called on taps.
 */
class OfflineListAdapter(private var trackList: List<TrackOffline>, private val type: String, private val callback: OfflineItemsFragment) : RecyclerView.Adapter<ViewHolder>() {

    class OfflineMeditationViewHolder(itemView: View) : ViewHolder(itemView) {
        val ivTrack: ImageView = itemView.findViewById(R.id.iv_track)
        val tvTrackName: TextView = itemView.findViewById(R.id.tv_offline_name)
        val tvScripture: TextView = itemView.findViewById(R.id.tv_offline_scripture)
        val container: View = itemView.findViewById(R.id.container)
    }

    interface OnTrackSelectedListener {
        fun onTrackSelected(track: TrackOffline)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // viewType is ignored, so every row in one adapter uses the same layout.
        lateinit var holder: ViewHolder
        if (type == "guide_step") {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_guide, parent, false)
            holder = GuidesListAdapter.GuideViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_meditation, parent, false)
            holder = OfflineMeditationViewHolder(view)
        }

        return holder

    }

    fun setList(trackList: List<TrackOffline>) {
        this.trackList = trackList
        // There is no diff, so all visible rows are rebound.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val track = trackList[position]
        val trackImage = track.getTrackImage()
        // The holder's class, fixed by type in onCreateViewHolder, decides which views are filled.
        if (holder is OfflineMeditationViewHolder) {
            val context = holder.ivTrack.context
            val imgFile = getImageFile(context, trackImage)
            // Picasso is called whenever a File object comes back. Whether that file exists on
            // disk isn't checked here.
            if (imgFile != null) {
                Picasso.get().load(imgFile).fit().centerCrop().into(holder.ivTrack)
            }

            if (type == "story") {
                holder.tvScripture.text = track.scripture
                holder.tvTrackName.text = track.title
            } else {
                holder.tvScripture.text = track.scripture
                holder.tvTrackName.text = track.title
            }

            // The lambda captures this row's track, and rebinding replaces it with the new one.
            holder.container.setOnClickListener {
                callback.onTrackSelected(track)
            }
        } else if (holder is GuidesListAdapter.GuideViewHolder) {
            val imgFile = getImageFile(holder.ivPicture.context, trackImage)
            if (imgFile != null) {
                Picasso.get().load(imgFile).fit().centerCrop().into(holder.ivPicture)
            }
            holder.tvTitle.text = track.title

            holder.container.setOnClickListener { callback.onTrackSelected(track) }
        }

    }

    /**
     * Gets the local image file from the application's internal file storage
     */
    private fun getImageFile(context: Context, fileName: String): File? {
        var imgFile: File? = null
        try {
            val dir = context.filesDir
            // fileName is resolved under filesDir, so "a.jpg" becomes filesDir/a.jpg.
            imgFile = File(dir, fileName)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return imgFile
    }

    override fun getItemCount(): Int {
        return trackList.size
    }

}
