/*
 * Builds the profile tab: a header showing the user's name, email and edit button, a premium entry
 * point, a list of fixed menu rows kept in mItems, and an optional content card supplied by
 * HomeActivity. The rows are created once in init. Later they are changed in place by the account
 * load, the downloaded-track observer and the badge-count coroutine, each of which ends with
 * notifyDataSetChanged. Row clicks go to the view holders. Signed-out users get a create-account
 * prompt for some rows. Otherwise a row opens its activity, adds its fragment through
 * HomeActivity, or runs an action chosen by its displayed title. onResume reloads the account
 * through ProfileViewModel, and logging out goes through the API with OnLogoutCallback.
 */
package `is`.abide.ui.newimpl.profile

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.AppsFlyerLib
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.analytics.Analytics
import `is`.abide.api.AbideApiError
import `is`.abide.api.BaseCallback
import `is`.abide.core.AbideApp
import `is`.abide.core.AbideServices
import `is`.abide.event.AccountUpdateEvent
import `is`.abide.journal.JournalActivity
import `is`.abide.repository.api.model.Account
import `is`.abide.ui.AnalyticsScreen
import `is`.abide.ui.BaseActivity
import `is`.abide.ui.CounterView
import `is`.abide.ui.benefits.PremiumBenefitsActivity
import `is`.abide.ui.extensions.loadFit
import `is`.abide.ui.newimpl.achievement.list.AchievementListFragment
import `is`.abide.ui.newimpl.donate.dialog.DonateDialogFragment
import `is`.abide.ui.newimpl.home.HomeActivity
import `is`.abide.ui.newimpl.onboarding.OnboardingActivity
import `is`.abide.ui.newimpl.payment.SubscribeActivity
import `is`.abide.ui.newimpl.personalhistory.PersonalHistoryFragment
import `is`.abide.ui.newimpl.playlist.list.PlaylistListFragment
import `is`.abide.ui.newimpl.settings.SettingsActivity
import `is`.abide.ui.newimpl.settings.accountdetails.AccountDetailsActivity
import `is`.abide.ui.newimpl.share.ShareFragment
import `is`.abide.ui.recyclerviewdecorators.VerticalMarginItemDecoration
import `is`.abide.ui.streak.dashboard.StreakDashboardFragment
import `is`.abide.utils.NetworkUtil
import `is`.abide.utils.UserPreferences
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment(), AnalyticsScreen {
    /**
     * The last account loaded by loadAccount; it is null until that coroutine finishes. The
     * adapter, the view holders and onResume treat a null account and an account with an empty
     * email alike, as signed out.
     */
    private var mAccount: Account? = null
    private var mNameTextView: TextView? = null
    private var mProfileItemRecyclerView: RecyclerView? = null
    /**
     * Built as an anonymous adapter in onCreateView and null before that.
     * updateAccountAndNotifyChanged dereferences it with !!, so that method has to run after
     * onCreateView.
     */
    private var mProfileItemAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? =
        null
    private var mPremiumLayout: LinearLayout? = null
    /**
     * Set from the host activity in onAttach and cleared in onDetach.
     */
    private var mListener: OnHistoryItemSelectionListener? = null
    /**
     * The list order is the display order. Adapter positions index straight into this list with no
     * copy, so changing a row's detail or iconRes and then calling notifyDataSetChanged is enough
     * to update the screen.
     */
    private val mItems: MutableList<ProfileItem> = ArrayList()
    private var mLayoutManager: RecyclerView.LayoutManager? = null
    private var spaceViewOne: View? = null
    private var spaceViewTwo: View? = null


    private var mPremiumLayoutGo: LinearLayout? = null

    private var meditationsCompleted: CounterView? = null
    private var mParam1: String? = null
    private var mParam2: String? = null
    private var mDivider: View? = null
    private var mEditButton: TextView? = null
    private var mEmailTextView: TextView? = null
    private var mContentCard: ImageView? = null

    @Inject
    lateinit var networkUtil: NetworkUtil

    @Inject
    lateinit var preferences: UserPreferences

    private val profileViewModel: ProfileViewModel by viewModels()

    /**
     * The rows are built when the fragment is constructed, before any context exists, so each row
     * holds only string and drawable resource ids and resolves its title lazily later. Fragment
     * rows keep one instance each, and that same instance is handed to addFragment on every click
     * of that row.
     */
    init {
        // The favorites row is the only row with isBanner set, so it is the only row bound through
        // ViewHolderBanner.
        mItems.add(
            ProfileItem(
                R.string.title_favorites,
                null,
                R.drawable.ic_library_point,
                PlaylistListFragment(),
                isBanner = true
            )
        )
        mItems.add(
            ProfileItem(
                R.string.streaks_title,
                null,
                R.drawable.ic_streak,
                StreakDashboardFragment()
            )
        )
        mItems.add(
            ProfileItem(
                R.string.achievement_title,
                null,
                R.drawable.ic_achivements,
                AchievementListFragment()
            )
        )
        mItems.add(
            ProfileItem(
                R.string.history_title_short,
                null,
                R.drawable.ic_history_new,
                PersonalHistoryFragment()
            )
        )
        // Journal is an activity row: getIntent returns an Intent for JournalActivity, and a click
        // launches it with startActivityForResult.
        mItems.add(
            ProfileItem(
                R.string.title_journal,
                JournalActivity::class.java,
                R.drawable.ic_journal_new
            )
        )
        // This row passes "" as versionName and true as isDivider. Because getItemViewType checks
        // versionName != null first, the row gets the version layout. During binding, isDivider
        // hides parentLayout and shows mdivider, so it renders as a separator line rather than a
        // tappable row.
        mItems.add(
            ProfileItem(
                R.string.divider, null,
                R.drawable.ic_downloads_24dp, null, "", true, false
            )
        )
        // Share has a fragment, so a click normally goes to addFragment. The showGuestPass branch
        // in onClick is reached only by a row that has neither an intent nor a fragment.
        mItems.add(
            ProfileItem(
                R.string.share_abide_title, null, R.drawable.ic_gift,
                ShareFragment()

            )
        )

        mItems.add(
            ProfileItem(
                R.string.donate,
                null,
                R.drawable.ic_donate,
                DonateDialogFragment()
            )
        )

        // The settings row is matched by an empty branch in the signed-out check, so signed-out
        // users still open SettingsActivity.
        mItems.add(
            ProfileItem(
                R.string.menu_settings,
                SettingsActivity::class.java,
                R.drawable.ic_settings
            )
        )
        // About and log out have neither an activity class nor a fragment. Their clicks fall
        // through to the title-matched branch in onClick.
        mItems.add(ProfileItem(R.string.about, null, R.drawable.ic_about))
        mItems.add(
            ProfileItem(
                R.string.log_out,
                null,
                R.drawable.ic_logout_new
            )
        )
        // A non-null versionName makes this the VersionItem row. onBindViewHolder overwrites its
        // detail text with the version label.
        mItems.add(
            ProfileItem(
                R.string.back,
                null,
                R.drawable.abide_logo_normal, null, "Version 3.58.21"
            )
        )
    }

    /**
     * Screen name reported through AnalyticsScreen; the same value is sent as the source tag on
     * logout.
     */
    override fun getScreenName(): String = "profile_screen"

    /**
     * The two parameters are read only when newInstance supplied an arguments bundle; otherwise
     * they stay null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            mParam1 = requireArguments().getString(ARG_PARAM1)
            mParam2 = requireArguments().getString(ARG_PARAM2)
        }
        resources.getBoolean(R.bool.IS_SUBSCRIPTION_SUPPORTED)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    /**
     * Inflates the layout and looks up the header views. It wires the premium and edit buttons,
     * builds the row adapter, and sets the email visibility from the account AbideServices
     * currently holds, before loadAccount has produced mAccount.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(
            R.layout.fragment_profile_revamped, container, false
        )
        mLayoutManager = LinearLayoutManager(activity)
        mContentCard = view.findViewById(R.id.content_card_image)

        mNameTextView = view.findViewById(R.id.textview_profile_name)

        val goPremiumButton = view.findViewById<ImageView>(R.id.iv_go_premium_button)

         // The button is visible for both kinds of user. Only premium users get the
         // ic_premium_start drawable.
         val isPremiumUser = preferences.isPremiumUser()
        if (isPremiumUser) {
            goPremiumButton.visibility = View.VISIBLE
            goPremiumButton.setImageDrawable(requireContext().getDrawable(R.drawable.ic_premium_start))
        } else {
            goPremiumButton.visibility = View.VISIBLE
        }

        // The premium flag is read again at click time, not taken from the value above. A user
        // whose status changed after the view was built goes to PremiumBenefitsActivity if
        // premium, and to SubscribeActivity if not.
        goPremiumButton.setOnClickListener {
            if (!preferences.isPremiumUser()) {
                 val intent = Intent(requireActivity(), SubscribeActivity::class.java)
                requireActivity().startActivity(intent)
            } else {
                 val intent = Intent(requireActivity(), PremiumBenefitsActivity::class.java)
                requireActivity().startActivity(intent)
            }
        }
        mPremiumLayoutGo = view.findViewById(R.id.go_premium_layout)
        if (mPremiumLayoutGo != null) {
            val isPremiumUserress = preferences.accountData?.premiumAccess == true
            mPremiumLayoutGo!!.visibility =
                 View.VISIBLE
        }
        if (spaceViewOne != null) {
            val isPremiumUser = preferences.accountData?.premiumAccess == true
            spaceViewOne!!.visibility = if (isPremiumUser) View.GONE else View.VISIBLE
        }
        if (spaceViewTwo != null) {
            val isPremiumUser = preferences.accountData?.premiumAccess == true
            spaceViewTwo!!.visibility = if (isPremiumUser) View.GONE else View.VISIBLE
        }
        if (mPremiumLayout != null) {
            val isPremiumUser = preferences.accountData?.premiumAccess == true
            mPremiumLayout!!.visibility =
                 View.VISIBLE
        }
        // The "entered_from" extra tells SubscribeActivity the purchase flow was opened from the
        // profile screen.
        mPremiumLayout?.setOnClickListener {
            val intent =
                Intent(context, SubscribeActivity::class.java)
            intent.putExtra("entered_from", "profile_screen")
            startActivity(intent)
        }
        mEditButton = view.findViewById(R.id.editButton)
        if (mEditButton != null) {
            // A loaded account with a non-empty email opens AccountDetailsActivity. Both other
            // cases, no account yet or an empty email, show the onboarding create-account prompt
            // and log the same analytics screen event.
            mEditButton!!.setOnClickListener {
                if (mAccount != null) {
                    if (mAccount?.email?.isNotEmpty() == true) {
                        val intent = Intent(
                            context,
                            AccountDetailsActivity::class.java
                        )
                        requireActivity().startActivity(intent)
                    } else {
                        OnboardingActivity.launchPrompt(
                            requireContext(),
                            resources.getString(R.string.contextual_prompt_track_progress),
                            resources.getString(R.string.account_create_account),
                            "profile tab"
                        )
                        Analytics.getInstance().userLogger?.onScreenShown("create account screen shown")
                    }
                } else {
                    OnboardingActivity.launchPrompt(
                        requireContext(),
                        resources.getString(R.string.contextual_prompt_track_progress),
                        resources.getString(R.string.account_create_account),
                        "profile tab"
                    )
                    Analytics.getInstance().userLogger?.onScreenShown("create account screen shown")
                }
            }
        }
        mEmailTextView = view.findViewById(R.id.emailTextView)
        mProfileItemRecyclerView =
            view.findViewById(R.id.recycler_view_profile_items)
        // Fixed size suits this list because mItems never changes length after init; only row
        // contents change.
        mProfileItemRecyclerView?.setHasFixedSize(true)
        mProfileItemRecyclerView?.layoutManager = mLayoutManager
        mProfileItemRecyclerView?.addItemDecoration(
            VerticalMarginItemDecoration(
                resources.getDimensionPixelSize(R.dimen.profile_fragment_list_item_margin_top)
            )
        )
        // Three view types are chosen per row from mItems. Version and plain rows share the
        // ViewHolder class with different layouts, and banner rows use ViewHolderBanner. Every
        // cast in onBindViewHolder therefore checks banner against non-banner, not all three
        // types.
        mProfileItemAdapter =
            object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                val ProfileItem = 0
                val VersionItem = 1
                val BannerItem = 2
                // versionName wins over isBanner. For example, the favorites row (versionName
                // null, isBanner true) gives BannerItem, the about row gives ProfileItem, and the
                // divider row (versionName "") gives VersionItem.
                override fun getItemViewType(position: Int): Int {
                    if (mItems[position].versionName != null) {
                        return VersionItem
                    } else if (mItems[position].isBanner) {
                        return BannerItem
                    } else
                        return ProfileItem
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): RecyclerView.ViewHolder {
                    // Create a new view.
                    val holder: RecyclerView.ViewHolder
                    var v: View? = null
                    if (viewType == ProfileItem) {
                        v = LayoutInflater.from(parent.context)
                            .inflate(
                                R.layout.list_item_profile_item_revamped,
                                parent,
                                false
                            )
                    } else if (viewType == BannerItem) {
                         v = LayoutInflater.from(parent.context).inflate( R.layout.list_item_profile_item_revamped_banner, parent, false)
                    } else {
                        v = LayoutInflater.from(parent.context)
                            .inflate(R.layout.list_item_profile_item_revamped_version, parent, false
                            )
                    }
                    // Only BannerItem builds a ViewHolderBanner. Version and plain layouts both
                    // use ViewHolder, which looks up the same view ids in either layout.
                    if (viewType == BannerItem) {
                         holder = ViewHolderBanner(v)
                    } else {
                        holder = ViewHolder(v)
                    }
                    return holder
                }

                override fun onBindViewHolder(
                    holder: RecyclerView.ViewHolder,
                    position: Int
                ) {
                    // Binding runs in this order: icon and click target, version text, banner
                    // visibility, divider or content visibility, title (with the log out/log in
                    // swap), then detail. A later step can override an earlier one; for example,
                    // isDivider overrides the title-based divider check.
                    val item: ProfileItem = mItems[position]
                    if (getItemViewType(position) == BannerItem) {
                        (holder as ViewHolderBanner).mIcon.setImageResource(
                            mItems[position].iconRes
                        )
                        // A fresh Intent is created on every bind. A row with no activity class
                        // gets null, which sends its click to the fragment or title branch.
                        holder.mIntent = mItems[position].getIntent(activity!!)
                        holder.mfragment = mItems[position].fragment
                    }
                    if (getItemViewType(position) != BannerItem) {
                        (holder as ViewHolder).mIcon.setImageResource(
                            mItems[position].iconRes
                        )
                        holder.mIntent = mItems[position].getIntent(activity!!)
                        holder.mfragment = mItems[position].fragment
                    }
                    if (getItemViewType(position) == VersionItem) {
                        (holder as ViewHolder).mDetailTextView.text =
                            "version 3.58.21"
                    }

                    // The banner's extra views are hidden when the playListBanner preference is
                    // false. The close button stores false and rebinds everything, so the banner
                    // stays hidden on later binds and after the view is recreated.
                    if (getItemViewType(position) == BannerItem) {
                        val banner = holder as ViewHolderBanner
                        val isplaylistbanner = preferences.playListBanner
                        if (!isplaylistbanner) {
                            banner.bannerContainer?.visibility =  View.GONE
                            banner.closeIcon?.visibility =  View.GONE
                            banner.bannerArrow?.visibility =  View.GONE
                            banner.bannertitle?.visibility =  View.GONE
                        }
                        banner.closeIcon?.setOnClickListener {
                            banner.bannerContainer?.visibility =  View.GONE
                            banner.closeIcon?.visibility =  View.GONE
                            banner.bannerArrow?.visibility =  View.GONE
                            banner.bannertitle?.visibility =  View.GONE
                            preferences.playListBanner  = false
                            notifyDataSetChanged()
                        }
                    }
                    // A row counts as the divider when its resolved title equals the divider
                    // string. It then shows only mdivider; any other non-banner row shows its
                    // parentLayout and hides the divider.
                    if (item.title == getString(R.string.divider) &&
                        getItemViewType(position) != BannerItem
                    ) {
                        (holder as ViewHolder).mdivider?.visibility =
                             View.VISIBLE
                        holder.parentLayout?.visibility =  View.GONE
                    } else if (item.title != getString(R.string.divider) &&
                        getItemViewType(position) != BannerItem
                    ) {
                        (holder as ViewHolder).mdivider?.visibility =
                             View.GONE
                        holder.parentLayout?.visibility =  View.VISIBLE
                    }

                    // The same divider-or-content visibility rule, applied through
                    // ViewHolderBanner for the banner row.
                    if (item.title == getString(R.string.divider) &&
                        getItemViewType(position) == BannerItem
                    ) {
                        (holder as ViewHolderBanner).mdivider?.visibility =
                             View.VISIBLE
                        holder.parentLayout?.visibility =  View.GONE
                    } else if (item.title != getString(R.string.divider) &&
                        getItemViewType(position) == BannerItem
                    ) {
                        (holder as ViewHolderBanner).mdivider?.visibility =
                             View.GONE
                        holder.parentLayout?.visibility =  View.VISIBLE
                    }

                    // isDivider is a nullable Boolean, so it is compared with true; null and false
                    // both skip this override.
                    if (item.isDivider == true) {
                        (holder as ViewHolder).parentLayout?.visibility =
                             View.GONE
                        holder.mdivider?.visibility =  View.VISIBLE
                    }
                    // When signed out, the log out row is relabelled as log in. onClick dispatches
                    // on the displayed text, so this relabel also switches the click to the log-in
                    // branch. Banner rows keep their title and hide the detail text.
                    if (mAccount?.email.isNullOrEmpty()) {
                        if (item.title == getString(R.string.log_out) &&
                            getItemViewType(position) != BannerItem
                        ) {
                            (holder as ViewHolder).mTitleTextView
                                .text = getString(R.string.log_in)
                        } else if (getItemViewType(position) != BannerItem) {
                            (holder as ViewHolder).mTitleTextView.text = item.title
                        } else if (getItemViewType(position) == BannerItem) {
                            (holder as ViewHolderBanner).mTitleTextView.text =
                                item.title
                            (holder as ViewHolderBanner).mDetailTextView.visibility =
                                 View.INVISIBLE
                        }
                    } else if (getItemViewType(position) != BannerItem) {
                        (holder as ViewHolder).mTitleTextView.text = item.title
                    } else if (getItemViewType(position) == BannerItem) {
                        (holder as ViewHolderBanner).mTitleTextView.text =
                            item.title
                        (holder as ViewHolderBanner).mDetailTextView.visibility =
                             View.INVISIBLE
                    }
                    // A null detail on a plain row is written as an empty string. Recycled holders
                    // would otherwise keep another row's count text.
                    if (item.detail != null && getItemViewType(position) != BannerItem) {
                        (holder as ViewHolder).mDetailTextView.text = item.detail
                    } else if (getItemViewType(position) == ProfileItem) {
                        (holder as ViewHolder).mDetailTextView.text = ""
                    }
                    if (item.detail != null && getItemViewType(position) == BannerItem) {
                        (holder as ViewHolderBanner).mDetailTextView.text =
                            item.detail
                    } else if (getItemViewType(position) == BannerItem) {
                        (holder as ViewHolderBanner).mDetailTextView.text = ""
                    }
                }

                override fun getItemCount(): Int {
                    return mItems.size
                }
            }
        mProfileItemRecyclerView!!.adapter =
            mProfileItemAdapter
        // Sets the initial email visibility from the current AbideServices account.
        // updateAccountAndNotifyChanged repeats this once loadAccount returns the view model's
        // account.
        if (AbideServices.get().account.email?.isNotEmpty() == true) {
            if (mEmailTextView != null) {
                mEmailTextView!!.visibility =  View.VISIBLE
            }
            if (mDivider != null) {
                mDivider!!.visibility =  View.VISIBLE
            }
        } else {
            if (mEmailTextView != null) {
                mEmailTextView!!.visibility =  View.GONE
            }
            if (mDivider != null) {
                mDivider!!.visibility =  View.GONE
            }
        }
        return view
    }

    /**
     * Attaches the live data sources that change rows after creation: downloaded-track count,
     * achievement badge count, and the home activity's content card. Each one refreshes the list
     * itself.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. For
        // a count of 4, any row titled with the downloads string gets the detail "(4)".
        profileViewModel.downloadedTrackCount().observe(viewLifecycleOwner) {
                for (item in mItems) {
                    if (item.title == getString(R.string.downloads)) {
                        item.detail = "($it)"
                    }
                }
                mProfileItemAdapter?.notifyDataSetChanged()
            }

        // Runs once per view creation in the fragment's lifecycleScope. For example, 3 badges give
        // the achievements row "(3)" and 0 give an empty detail. The achievementBullet preference
        // picks between the new-achievement icon and the plain one.
        lifecycleScope.launch {
            val badgesCount = profileViewModel.getBadgesCount()
            for (item in mItems) {
                if (item.title == getString(R.string.achievement_title)) {
                    if (badgesCount > 0) {
                        item.detail = "($badgesCount)"
                    } else {
                        item.detail = ""
                    }

                    val achievementBullet = preferences.achievementBullet

                    if (achievementBullet) {
                        item.iconRes = R.drawable.ic_achievement_new
                    } else item.iconRes = R.drawable.ic_achivements
                }

                mProfileItemAdapter?.notifyDataSetChanged()
            }


        }

        (requireActivity() as HomeActivity).contentCardInfo.observe(viewLifecycleOwner) { atomBombInfo ->
            if (atomBombInfo != null) {
                // The image reference is read from the "i" key of the JSON the card info builds.
                val cardImage = atomBombInfo.forJsonPut().getString("i")
                // A fixed prefix of the action URL is rewritten before it is used as the deep
                // link.
                val actionUrl = atomBombInfo.url?.replace("app://company-legacy.example/", "app://company.example/")
                mContentCard?.loadFit(cardImage)
                mContentCard?.scaleType = ImageView.ScaleType.FIT_XY
                mContentCard?.visibility =  View.VISIBLE
                mContentCard?.setOnClickListener {
                    // The deep link is opened in a new task. If no activity can handle the URI,
                    // startActivity throws, and the catch swallows that so the tap just does
                    // nothing.
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(actionUrl)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        requireContext().startActivity(intent)
                    } catch (_: Exception) {
                        // Avoid crashing if no suitable Activity available to route deep link.
                    }
                }
            } else {
                mContentCard?.visibility =  View.GONE
            }
        }
    }

    /**
     * Fetches the account through the view model in the fragment's lifecycleScope, then updates
     * the header and row details on the main thread. onResume and a successful name edit both
     * trigger it.
     */
    private fun loadAccount() {
        lifecycleScope.launch {
            val account = profileViewModel.getAccountData()
            updateAccountAndNotifyChanged(account)
        }
    }

    /**
     * The nullable cast lets a null activity pass as null. A non-null host that does not implement
     * OnHistoryItemSelectionListener raises a ClassCastException that includes the activity's
     * description.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mListener = activity as OnHistoryItemSelectionListener?
        } catch (e: ClassCastException) {
            throw ClassCastException(
                requireActivity().toString() +
                        " must implement OnboardingFragmentInteractionListener"
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    /**
     * Unregisters from EventBus before super, matching onStart. Any API requests tagged with TAG,
     * such as the updateAccount call from the name dialog, are cancelled, so their callbacks do
     * not fire after the fragment stops.
     */
    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
        sAbideApi.cancelRequestsByTag(TAG)
    }

    /**
     * The host must be HomeActivity; showOrAddFragment receives the row's single fragment instance
     * and the given tag.
     */
    fun addFragment(fragment: Fragment, tag: String) {
        (activity as HomeActivity).showOrAddFragment(fragment, tag)
    }

    interface OnHistoryItemSelectionListener {
        fun onHistoryItemSelected(trackItem: Uri?)
    }

    /**
     * Holder for plain and version rows. It caches the row's views and its click target (mIntent
     * or mfragment), which onBindViewHolder sets on every bind.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val mIcon: ImageView
        val mTitleTextView: TextView
        val mDetailTextView: TextView
        var mIntent: Intent? = null
        var mfragment: Fragment? = null
        var mdivider: View? = null
        var parentLayout: LinearLayout? = null
        /**
         * First, signed-out users who tap favorites, downloads, journal or streaks get a
         * create-account prompt and the click stops there. Next, an activity-only row starts for
         * result, and a fragment-only row is added through HomeActivity. Finally, a row with
         * neither runs the action matching its displayed title.
         */
        override fun onClick(v: View) {
            if (mAccount == null || mAccount!!.email.isNullOrEmpty()) {
                var subTitle = ""
                var mainTitle = ""
                val titleText = mTitleTextView.text
                if (titleText == getString(R.string.title_favorites)) {
                    subTitle = "Save your favorite meditations"
                    mainTitle = "Create Account"
                } else if (titleText == getString(R.string.downloads)) {
                    subTitle = "Access offline content"
                    mainTitle = "Create account"
                } else if (titleText == getString(R.string.journal_title)) {
                    mainTitle = "Track your daily mood with journal entries"
                    subTitle = "How are you feeling today?"
                } else if (titleText == getString(R.string.streaks_title)) {
                    mainTitle = "Create an account to track your listening streaks and grow a healthy habit of meditation."
                    subTitle = "Grow your daily practice"
                } else if (titleText == getString(R.string.menu_settings)) {

                }

                // Only rows that set mainTitle are gated. Settings and any unlisted title leave it
                // empty and fall through to normal dispatch.
                if (mainTitle.isNotEmpty()) {
                    OnboardingActivity.launchPrompt(
                        requireContext(),
                        subTitle,
                        mainTitle,
                        "profile tab"
                    )
                    Analytics.getInstance().userLogger?.onScreenShown("create account screen shown")
                    return
                }
            }

            // For example, the settings row has SettingsActivity and no fragment, so it starts for
            // result with REQUEST_ACCOUNT_INFO_CHANGED. The streaks row has only a fragment and
            // goes to addFragment.
            if (mIntent != null && mfragment == null) {
                startActivityForResult(mIntent!!, REQUEST_ACCOUNT_INFO_CHANGED)
            } else if (mIntent == null && mfragment != null) {

                if (mfragment != null) {
                    addFragment(mfragment!!, "internal tag")
                }
            } else if (mTitleTextView.text != getString(R.string.divider)) {

                // The about page opens in a new task as an ACTION_VIEW intent. It opens only while
                // the fragment still has a context.
                if (mTitleTextView.text == getString(R.string.about)) {
                    val uri = Uri.parse("https://company.example/about/")
                    val myIntent = Intent(Intent.ACTION_VIEW, uri).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    if (context != null)
                        context!!.startActivity(myIntent)
                } else if (mTitleTextView.text == getString(R.string.log_out)) {
                    // The current email is stored as the last used one before logging out. A
                    // non-cancellable-looking progress message is shown, and OnLogoutCallback
                    // dismisses it when the API answers.
                    AbideServices.get().lastUsedEmail = AbideServices.get().account.email ?: ""
                    val context = requireContext()
                    val dialog = AlertDialog.Builder(context)
                        .setMessage(R.string.logging_out_progress_title)
                        .show()
                    AbideServices.get().abideApi.logout( OnLogoutCallback(activity as BaseActivity, dialog), "profile_screen")
                } else if (mTitleTextView.text == getString(R.string.log_in)) {
                    val context = requireContext()
                    val intent = Intent(context, OnboardingActivity::class.java)
                    intent.putExtra(OnboardingActivity.FRAGMENT_ENTER_FROM_EXTRA, "profile screen")
                    startActivity(intent)
                } else if (mTitleTextView.text == getString(R.string.share_abide_title)) {
                    (activity as HomeActivity).showGuestPass()
                }
            }
        }

        /**
         * The whole row is clickable. The divider row also has a listener, but it matches no
         * branch because its title is the divider string.
         */
        init {
            itemView.setOnClickListener(this)
            mIcon =
                itemView.findViewById(R.id.image_view_icon)
            mTitleTextView =
                itemView.findViewById(R.id.text_view_profile_item_title)
            mDetailTextView =
                itemView.findViewById(R.id.text_view_profile_item_detail)
            mdivider = itemView.findViewById(R.id.dividerMiddle)
            parentLayout = itemView.findViewById(R.id.parentLayout)
        }
    }

    /**
     * Holder for the banner row. It adds the close icon, the container, the title and the arrow to
     * the ViewHolder fields, and its click handling follows the same steps as ViewHolder.onClick.
     */
    inner class ViewHolderBanner(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val mIcon: ImageView
        val mTitleTextView: TextView
        val mDetailTextView: TextView
        var mIntent: Intent? = null
        var mfragment: Fragment? = null
        var mdivider: View? = null
        var parentLayout: LinearLayout? = null
        var closeIcon: ImageView? = null
        var bannerContainer: ConstraintLayout? = null
        var bannertitle: TextView? = null
        var bannerArrow: ImageView? = null
        /**
         * The same three-step click handling as ViewHolder: a signed-out prompt, then activity or
         * fragment dispatch, then the title-matched action.
         */
        override fun onClick(v: View) {
            if (mAccount == null || mAccount!!.email.isNullOrEmpty()) {
                var subTitle = ""
                var mainTitle = ""
                val titleText = mTitleTextView.text
                if (titleText == getString(R.string.title_favorites)) {
                    subTitle = "Save your favorite meditations"
                    mainTitle = "Create Account"
                } else if (titleText == getString(R.string.downloads)) {
                    subTitle = "Access offline content"
                    mainTitle = "Create account"
                } else if (titleText == getString(R.string.journal_title)) {
                    mainTitle = "Track your daily mood with journal entries"
                    subTitle = "How are you feeling today?"
                } else if (titleText == getString(R.string.streaks_title)) {
                    mainTitle = "Create an account to track your listening streaks and grow a healthy habit of meditation."
                    subTitle = "Grow your daily practice"
                } else if (titleText == getString(R.string.menu_settings)) {

                }

                if (mainTitle.isNotEmpty()) {
                    OnboardingActivity.launchPrompt(
                        requireContext(),
                        subTitle,
                        mainTitle,
                        "profile tab"
                    )
                    Analytics.getInstance().userLogger?.onScreenShown("create account screen shown")
                    return
                }
            }

            if (mIntent != null && mfragment == null) {
                startActivityForResult(mIntent!!, REQUEST_ACCOUNT_INFO_CHANGED)
            } else if (mIntent == null && mfragment != null) {

                if (mfragment != null) {
                    addFragment(mfragment!!, "internal tag")
                }
            } else if (mTitleTextView.text != getString(R.string.divider)) {

                if (mTitleTextView.text == getString(R.string.about)) {
                    val uri = Uri.parse("https://company.example/about/")
                    val myIntent = Intent(Intent.ACTION_VIEW, uri).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    if (context != null)
                        context!!.startActivity(myIntent)
                } else if (mTitleTextView.text == getString(R.string.log_out)) {
                    AbideServices.get().lastUsedEmail = AbideServices.get().account.email ?: ""
                    val context = requireContext()
                    val dialog = AlertDialog.Builder(context)
                        .setMessage(R.string.logging_out_progress_title)
                        .show()
                    AbideServices.get().abideApi.logout( OnLogoutCallback(activity as BaseActivity, dialog), "profile_screen")
                } else if (mTitleTextView.text == getString(R.string.log_in)) {
                    val context = requireContext()
                    val intent = Intent(context, OnboardingActivity::class.java)
                    intent.putExtra(OnboardingActivity.FRAGMENT_ENTER_FROM_EXTRA, "profile screen")
                    startActivity(intent)
                } else if (mTitleTextView.text == getString(R.string.share_abide_title)) {
                    (activity as HomeActivity).showGuestPass()
                }
            }
        }

        /**
         * The banner views are looked up by id and may be null. Binding touches them only through
         * safe calls.
         */
        init {
            itemView.setOnClickListener(this)
            mIcon =
                itemView.findViewById(R.id.image_view_icon)
            mTitleTextView =
                itemView.findViewById(R.id.text_view_profile_item_title)
            mDetailTextView =
                itemView.findViewById(R.id.text_view_profile_item_detail)
            mdivider = itemView.findViewById(R.id.dividerMiddle)
            parentLayout = itemView.findViewById(R.id.parentLayout)
            closeIcon = itemView.findViewById(R.id.banner_close)
            bannerContainer = itemView.findViewById(R.id.constraintLayout2)
            bannertitle = itemView.findViewById(R.id.new_now_favorite)
            bannerArrow = itemView.findViewById(R.id.arrow_top)
        }
    }

    /**
     * Stores the account and updates the header: a signed-in user gets the first name (or
     * "Welcome"), the email and an "Edit" label; everyone else gets "Welcome" and "Create
     * Account". It then resets every row's detail. For example, an account with 2 favorites gives
     * the favorites row "(2)", and rows not listed get null, which binds as empty text.
     */
    private fun updateAccountAndNotifyChanged(account: Account?) {
        mAccount = account
        meditationsCompleted?.setNumberValue(preferences.accountData?.history?.size ?: 0)
        if (mAccount?.email?.isNotEmpty() == true) {
            if (mNameTextView != null) {
                mNameTextView!!.text = if (mAccount?.firstName.isNullOrEmpty()) "Welcome" else mAccount?.firstName
            }
            if (mEmailTextView != null) {
                mEmailTextView!!.visibility = View.VISIBLE
            }
            if (mDivider != null) {
                mDivider!!.visibility = View.VISIBLE
            }
            if (mEmailTextView != null) {
                mEmailTextView!!.text = mAccount?.email ?: ""
            }
            if (mEditButton != null) {
                mEditButton!!.text = "Edit"
            }
        } else {
            if (mEmailTextView != null) {
                mEmailTextView!!.visibility = View.GONE
            }
            if (mDivider != null) {
                mDivider!!.visibility = View.GONE
            }
            if (mEditButton != null) {
                mEditButton!!.text = "Create Account"
            }
            if (mNameTextView != null) {
                mNameTextView!!.text = "Welcome"
            }
        }


        meditationsCompleted?.setNumberValue(preferences.accountData?.history?.size ?: 0)
        // The details are rebuilt from scratch on each call. A row not matched by any branch loses
        // a detail set earlier by the badge or download updates until those sources run again.
        for (item in mItems) {
            if (item.title == getString(R.string.history_title) ||
                item.title == getString(R.string.donate)
            ) {
                item.detail = ""
            } else if (item.title == getString(R.string.journal_title)) {
                item.detail = "(" + mAccount?.journalEntries?.size + ")"
            } else if (item.title == getString(R.string.title_favorites)) {
                item.detail = "(" + mAccount?.favorites?.size + ")"
            } else if (item.title == getString(R.string.title_guest_pass)) {
                item.detail = ""
            } else {
                item.detail = null
            }
        }
        mProfileItemAdapter!!.notifyDataSetChanged()
    }

    /**
     * One menu row. Its title is resolved from titleRes through the fragment's activity on first
     * read and cached in _title, so it must first be read while the fragment is attached. detail
     * and iconRes stay mutable for later updates.
     */
    private inner class ProfileItem(
        val titleRes: Int,
        private val mActivityClass: Class<*>? = null, val iconResource: Int,
        val fragment: Fragment? = null,
        val versionName: String? = null,
        val isDivider: Boolean? = false,
        val isBanner: Boolean = false
    ) {
        var iconRes: Int = iconResource
        var _title: String? = null
        val title: String
            get() {
                if (_title.isNullOrEmpty()) {
                    // An empty cached title is treated like a missing one, so a resource resolving
                    // to "" is looked up again on every read.
                    _title = activity!!.getString(titleRes)
                }
                return _title!!
            }
        var detail: String? = null

        /**
         * Returns a new explicit Intent for the row's activity class, or null for fragment and
         * action rows. That null is what steers onClick away from startActivityForResult.
         */
        fun getIntent(context: Context): Intent? {
            return if (mActivityClass == null) {
                null
            } else Intent(context, mActivityClass)
        }
    }

    /**
     * Shows a dialog prefilled with the account's first and last name. Saving sends a new Account
     * object holding only those two names to the account's hrefNew, or to "" when it is null. The
     * request carries TAG, so onStop cancels it if it is still pending.
     */
    private fun showEditNameDialog(context: Context, account: Account) {
         val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_edit_name, null)
         val firstNameEditText = view.findViewById<EditText>(R.id.first_name_edittext)
        firstNameEditText.setText(account.firstName)
         val lastNameEditText = view.findViewById<EditText>(R.id.last_name_edittext)
        lastNameEditText.setText(account.lastName)
         val dialog = AlertDialog.Builder(context)
            .setView(view)
            .setTitle(R.string.edit_name)
            .setPositiveButton(R.string.edit_name_save) { _: DialogInterface?, _: Int ->
                 val updatedAccount = `is`.abide.api.model.Account()
                updatedAccount.firstName = firstNameEditText.text.toString()
                updatedAccount.lastName = lastNameEditText.text.toString()
                 val url = account.hrefNew ?: ""
                sAbideApi.updateAccount(
                    url,
                    updatedAccount,
                    EditNameCallback(activity),
                    TAG
                )
            }
            .setNegativeButton(R.string.edit_name_cancel) { di: DialogInterface, _: Int -> di.cancel() }
            .show()
    }

    /**
     * On success, the account is reloaded so the header shows the new name. onError is empty, so a
     * failed update leaves the screen unchanged.
     */
    private inner class EditNameCallback(activity: FragmentActivity?) :
        BaseCallback<`is`.abide.api.model.Account>(activity as BaseActivity?) {
        override fun onSuccess(response: `is`.abide.api.model.Account) {
            loadAccount()
        }

        override fun onError(error: AbideApiError) {
        }
    }

    /**
     * The header is refreshed right away from the last known mAccount, which is null on first
     * resume and so shows the signed-out state. loadAccount then fetches fresh data. When there is
     * no network, the BaseActivity host is told to show its offline dialog.
     */
    override fun onResume() {
        super.onResume()
        if (mAccount?.email?.isNotEmpty() == true) {
            if (mNameTextView != null) {
                mNameTextView!!.text =  mAccount?.firstName ?: ""
            }
            if (mEmailTextView != null) {
                mEmailTextView!!.visibility = View.VISIBLE
            }
            if (mDivider != null) {
                mDivider!!.visibility = View.VISIBLE
            }
            if (mEmailTextView != null) {
                mEmailTextView!!.text = mAccount?.email ?: ""
            }
            if (mEditButton != null) {
                mEditButton!!.text = "Edit"
            }
        } else {
            if (mEmailTextView != null) {
                mEmailTextView!!.visibility = View.GONE
            }
            if (mDivider != null) {
                mDivider!!.visibility = View.GONE
            }
            if (mEditButton != null) {
                mEditButton!!.text = "Create Account"
            }
            if (mNameTextView != null) {
                mNameTextView!!.text = "Welcome"
            }
        }

        activity?.setTitle(R.string.tab_profile)
        loadAccount()
        if (!networkUtil.isConnected()) {
            (requireActivity() as BaseActivity).showOfflineDialog = true
            (requireActivity() as BaseActivity).showOfflineDialog()
        }
    }

    /**
     * Receives the logout API result; the progress dialog passed in is dismissed on success.
     */
    private inner class OnLogoutCallback(activity: BaseActivity, private val dialog: DialogInterface) :
        BaseCallback<Void?>(activity) {
        /**
         * On success: the progress dialog is dismissed, stored preferences are cleared, the
         * session is cleared in a coroutine, and the app's network stack is reset. A confirmation
         * dialog then appears. finishLogout runs from its dismiss listener, so it runs whether the
         * user taps OK or dismisses the dialog another way.
         */
        override fun onSuccess(response: Void?) {
            dialog.dismiss()
            preferences.clear()
            lifecycleScope.launch {
                clearSessionAfterLogout(this@ProfileFragment)
            }
            val context = this@ProfileFragment.context
            (application as AbideApp).resetNetwork()
            if (context != null) {
                AlertDialog.Builder(context)
                    .setTitle(R.string.logout_confirm_title)
                    .setMessage(R.string.logout_confirm_message)
                    .setPositiveButton(
                        activity!!.getString(android.R.string.ok)
                    ) { dialogInterface1: DialogInterface?, _: Int ->
                        dialogInterface1?.dismiss()
                    }
                    .setOnDismissListener {
                        lifecycleScope.launch {
                            finishLogout(this@ProfileFragment, context)
                        }
                    }
                    .create()
                    .show()
                // The logout analytics event is sent only when the fragment still had a context,
                // the same condition that shows the dialog.
                AppsFlyerLib.getInstance().logEvent(context, "af_logout", null)
            }
        }

        /**
         * A failed logout still clears the preferences held by the activity's app object and
         * clears the session. The error is then reported through notifyLogoutError, with this
         * callback and the error passed along.
         */
        override fun onError(error: AbideApiError) {
            val preferences = (this@ProfileFragment.activity as BaseActivity).abideApp.preferences
            preferences?.clear()
            lifecycleScope.launch {
                clearSessionAfterLogoutError(this@ProfileFragment)
            }
            val context = this@ProfileFragment.context
            lifecycleScope.launch {
                notifyLogoutError(this@ProfileFragment, context, this@OnLogoutCallback, error)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountUpdateEvent(event: AccountUpdateEvent) {
    }

    /**
     * Companion values are initialized when ProfileFragment's class is first loaded, so
     * AbideServices.get() is called at that moment for sAbideApi.
     */
    companion object {
        private val TAG = ProfileFragment::class.java.name
        /**
         * The request code passed to startActivityForResult for every activity row.
         */
        private const val REQUEST_ACCOUNT_INFO_CHANGED = 1978
        private val sAbideApi = AbideServices.get().abideApi

        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        /**
         * Stores the two strings under ARG_PARAM1 and ARG_PARAM2 in the arguments bundle, which
         * onCreate reads back into mParam1 and mParam2.
         */
        fun newInstance(param1: String, param2: String): ProfileFragment {
            val fragment = ProfileFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }
}
