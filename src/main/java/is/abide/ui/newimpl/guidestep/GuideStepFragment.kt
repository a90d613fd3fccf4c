/*
 * Shows a guide's steps, hosted either in HomeActivity's overlay frame or in GuideStepActivity.
 * The href and entry source live in the arguments bundle, so a copy rebuilt through the
 * no-argument constructor still has them. onViewCreated starts observing GuidesViewModel's guide
 * detail, then sets currentGuideHref and asks for the detail. Each successful result refills the
 * header and progress and installs a new StepsAdapter. The rows and the Play button share
 * openStep, which uses HomeActivity's own methods when that is the host and plain intents
 * otherwise.
 */
package `is`.abide.ui.newimpl.guidestep

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.databinding.ActivityGuideStepsBinding
import `is`.abide.databinding.ItemGuideStepBinding
import `is`.abide.player.PlayerActivity
import `is`.abide.repository.api.model.Track
import `is`.abide.repository.api.util.Status
import `is`.abide.ui.extensions.layoutInflater
import `is`.abide.ui.newimpl.guides.GuidesViewModel
import `is`.abide.ui.newimpl.home.HomeActivity
import `is`.abide.ui.newimpl.payment.SubscribeActivity
import `is`.abide.utils.AmplitudeLogger
import `is`.abide.utils.UserPreferences
import javax.inject.Inject

/**
 * The steps of the guide at [href]: its title, description and progress, and a list of steps.
 * Play starts the next step; a step plays when tapped, or opens the paywall when it is premium and
 * the user is not.
 */
@AndroidEntryPoint
class GuideStepFragment() : Hilt_GuideStepFragment() {

    /**
     * The values go into arguments rather than fields because the framework recreates a fragment
     * through the empty constructor and restores only its arguments. The getters below read them
     * back from there.
     */
    constructor(href: String?, enteredFrom: String?) : this() {
        arguments = bundleOf(HREF to href, ENTERED_FROM to enteredFrom)
    }

    /**
     * Null when the fragment has no arguments or the value was missing. The view model then
     * receives a null href.
     */
    private val href get() = arguments?.getString(HREF)
    private val enteredFrom get() = arguments?.getString(ENTERED_FROM)

    @Inject
    lateinit var preferences: UserPreferences

    private val viewModel: GuidesViewModel by viewModels()

    private lateinit var viewBinding: ActivityGuideStepsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = ActivityGuideStepsBinding.inflate(inflater, container, false)
        // The screen scrolls, so the steps show below the guide's header on a small screen too.
        return NestedScrollView(requireContext()).apply { isFillViewport = true; addView(viewBinding.root) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.arrowBack.setOnClickListener { requireActivity().onBackPressed() }
        viewBinding.rvSteps.layoutManager = LinearLayoutManager(requireContext())
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view registers a fresh one instead of stacking them.
        viewModel.guideDetailEvent.observe(viewLifecycleOwner) { resource ->
            viewBinding.pbGuideDetail.visibility = View.GONE
            val guide = resource.data
            // The spinner above is hidden for every status. Only a success that carries data fills
            // the screen; anything else leaves the previous content as it was.
            if (resource.status != Status.SUCCESS || guide == null) return@observe
            viewBinding.tvGuideTitle.text = guide.title
            viewBinding.tvHeaderTitle.text = guide.title
            viewBinding.tvGuideDescription.text = guide.description
            // Null entries are dropped before prepareList, which also receives the index of the
            // next step to play from currentGuideStatus.
            val steps = viewModel.prepareList(guide.items.orEmpty().filterNotNull(), viewModel.currentGuideStatus.nextToPlayIndex)
            // The count goes in as text, so seven steps fill the format argument with "7".
            viewBinding.tvStepsCount.text = getString(R.string.steps_count, steps.size.toString())
            // A missing percentage shows as zero progress.
            viewBinding.pgbFull.progress = viewModel.currentGuideStatus.percentage ?: 0
            // A new adapter is set for each result, so every update redraws the whole list.
            viewBinding.rvSteps.adapter = StepsAdapter(steps, ::openStep)
            viewBinding.btnPlay.setOnClickListener { viewModel.getNextToPlay()?.let(::openStep) }
        }
        viewModel.currentGuideHref = href
        viewModel.getGuideDetail()
    }

    /**
     * Over home, the step plays in home's player (or opens the paywall); in GuideStepActivity it opens them the way
     * other screens do, through SubscribeActivity and PlayerActivity's intent.
     */
    private fun openStep(track: Track) {
        // Null when GuideStepActivity is the host; the elvis branches below then start activities
        // with intents.
        val home = requireActivity() as? HomeActivity
        // Only an isPremium of exactly true gates a step; null counts as free.
        if (track.isPremium == true && !preferences.isPremiumUser()) {
            home?.openSubscribeActivity("guide_step")
                ?: startActivity(Intent(requireContext(), SubscribeActivity::class.java).putExtra("entered_from", "guide_step"))
        } else {
            // Inside home, the entry source comes from the arguments and falls back to
            // "guide_step". The PlayerActivity path passes empty strings and a fixed event
            // location instead.
            home?.addPlayerFragment(track.href, false, enteredFrom ?: "guide_step")
                ?: startActivity(PlayerActivity.getIntent(requireContext(), 0, track.href, false, "", "",
                    AmplitudeLogger.EventLocation.GUIDE_DETAIL_SCREEN_STEP_CELL))
        }
    }

    private class StepsAdapter(private val steps: List<Track>, private val onClick: (Track) -> Unit) :
        RecyclerView.Adapter<StepsAdapter.StepViewHolder>() {

        class StepViewHolder(val viewBinding: ItemGuideStepBinding) : RecyclerView.ViewHolder(viewBinding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            StepViewHolder(ItemGuideStepBinding.inflate(parent.layoutInflater, parent, false))

        override fun getItemCount() = steps.size

        override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
            val step = steps[position]
            // Numbering starts at 1, so position 0 shows "1".
            holder.viewBinding.tvDayNumber.text = (position + 1).toString()
            holder.viewBinding.tvStepTitle.text = step.title
            holder.viewBinding.tvScripture.text = step.scripture
            // A null isPlayed hides the tick, just as false does; the lock below treats a null
            // isPremium the same way.
            holder.viewBinding.ivCompleted.visibility = if (step.isPlayed == true) View.VISIBLE else View.GONE
            holder.viewBinding.lockedTileImageView.visibility = if (step.isPremium == true) View.VISIBLE else View.GONE
            // Locked rows still call onClick, and openStep chooses between playing and the
            // paywall.
            holder.itemView.setOnClickListener { onClick(step) }
        }
    }

    companion object {
        private const val HREF = "href"
        private const val ENTERED_FROM = "entered_from"
    }
}
