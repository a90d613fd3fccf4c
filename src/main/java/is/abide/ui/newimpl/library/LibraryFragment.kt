/*
 * Shows the library screen: a fixed list of four entries, each opening either an activity or an
 * in-app fragment. Views are inflated in onCreateView, then onViewCreated builds the list and
 * starts observing downloaded tracks. Each downloads update rebinds the Downloads row. The adapter
 * reads mItems directly, and each row's ViewHolder keeps the intent or fragment set at bind time
 * for its click handler.
 */
package `is`.abide.ui.newimpl.library

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.base.BaseFragment
import `is`.abide.databinding.FragmentLibraryBinding
import `is`.abide.ui.newimpl.downloads.DownloadsActivity
import `is`.abide.ui.newimpl.favorites.FavoritesActivity
import `is`.abide.ui.newimpl.home.HomeActivity
import `is`.abide.ui.newimpl.personalhistory.PersonalHistoryFragment
import `is`.abide.ui.newimpl.playlist.list.PlaylistListFragment
import `is`.abide.ui.recyclerviewdecorators.VerticalMarginItemDecoration

/**
 * Library Fragment - lists the library entries in a RecyclerView.
 */
@AndroidEntryPoint
class LibraryFragment : Hilt_LibraryFragment() {

    private var _binding: FragmentLibraryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null then.
     */
    private val binding get() = _binding!!

    private var mLayoutManager: LinearLayoutManager? = null
    private var mLibraryItemAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
    private var mLibraryItemRecyclerView: RecyclerView? = null
    private val libraryViewModel: LibraryViewModel by viewModels()
    /**
     * The fragment entries are built once, when this LibraryFragment is constructed, so every
     * click on such a row reuses the same fragment instance.
     */
    private var mItems: MutableList<LibraryItem> = mutableListOf(
        LibraryItem(R.string.downloads, DownloadsActivity::class.java, R.drawable.ic_download_new),
        LibraryItem(R.string.title_favorites, FavoritesActivity::class.java, R.drawable.ic_favorite_border_24dp),
        LibraryItem(R.string.playlist_title, iconRes = R.drawable.ic_playlist, fragment = PlaylistListFragment()),
        LibraryItem(R.string.history_title_short, iconRes = R.drawable.ic_history_new, fragment = PersonalHistoryFragment())
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLibraryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds the adapter before observing, so downloads updates from observeData have an
        // adapter to notify.
        setupRecyclerView()
        observeData()
    }

    private fun setupRecyclerView() {
        mLayoutManager = LinearLayoutManager(activity)

        mLibraryItemRecyclerView = binding.recyclerViewLibraryItems
        // Row changes never resize the list view itself, since the entry list is a fixed four
        // items.
        mLibraryItemRecyclerView?.setHasFixedSize(true)
        mLibraryItemRecyclerView?.layoutManager = mLayoutManager
        mLibraryItemRecyclerView?.addItemDecoration(
            VerticalMarginItemDecoration(
                resources.getDimensionPixelSize(
                    R.dimen.profile_fragment_list_item_margin_top
                )
            )
        )

        setupAdapter()
    }

    private fun setupAdapter() {
        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_profile_item, parent, false)
                return ViewHolder(view)
            }

            override fun getItemCount(): Int = mItems.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val libraryItem = mItems[position]
                holder as ViewHolder
                holder.mTitleTextView.text = getString(libraryItem.titleRes)
                holder.mIcon.setImageResource(libraryItem.iconRes)
                // getIntent gives null for fragment-backed entries, which makes the click handler
                // fall through to the fragment; requireActivity throws if this fragment is not
                // attached.
                holder.mIntent = requireActivity().let { libraryItem.getIntent(it) }
                holder.mfragment = libraryItem.fragment

                // The shared row layout has a detail line that no library entry uses, so it is
                // hidden on every bind.
                holder.mDetailTextView.visibility = View.GONE
            }
        }
        mLibraryItemAdapter = adapter
        mLibraryItemRecyclerView?.adapter = adapter
    }

    private fun observeData() {
        // Tied to the view lifecycle so the observer stops at onDestroyView, when the binding is
        // cleared; a null list counts as zero tracks.
        libraryViewModel.downloadedTracks.observe(viewLifecycleOwner) { tracks ->
            Log.d("LibraryFragment", "Received ${tracks?.size ?: 0} tracks from ViewModel")
            updateDownloadsCount(tracks?.size ?: 0)
        }
    }

    private fun updateDownloadsCount(count: Int) {
        // Finds the Downloads row by its title resource and rebinds it through onBindViewHolder;
        // nothing happens if no such row exists.
        val index = mItems.indexOfFirst { it.titleRes == R.string.downloads }
        if (index != -1) {
            mLibraryItemAdapter?.notifyItemChanged(index)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        _binding = null
        mLibraryItemRecyclerView = null
        mLayoutManager = null
        mLibraryItemAdapter = null
    }

    companion object {
        fun newInstance() = LibraryFragment()
    }

    /**
     * ViewHolder for library items (reuses list_item_profile_item layout)
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mTitleTextView: TextView = itemView.findViewById(R.id.text_view_profile_item_title)
        val mDetailTextView: TextView = itemView.findViewById(R.id.text_view_profile_item_detail)
        val mIcon: ImageView = itemView.findViewById(R.id.image_view_icon)
        var mIntent: Intent? = null
        var mfragment: Fragment? = null

        init {
            // An intent takes priority over a fragment; a fragment is shown only when the row's
            // context is a HomeActivity, otherwise the click does nothing.
            itemView.setOnClickListener {
                if (mIntent != null) {
                    itemView.context.startActivity(mIntent!!)
                } else if (mfragment != null) {
                    val activity = itemView.context as? HomeActivity
                    activity?.let {
                        it.showOrAddFragment(mfragment!!, "internal tag")
                    }
                }
            }
        }
    }
}
