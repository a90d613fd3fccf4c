/*
 * Hosts the Bible plans Compose screen and wires its back, search and link callbacks to
 * navigation. A link typed "expanded-plan" opens plan detail for the id cut from the link, and any
 * other type, null included, opens a guide step for the raw link. All navigation casts the host
 * activity to HomeActivity, so this fragment must live inside one.
 */
package `is`.abide.ui.newimpl.bible.plans

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.ui.newimpl.bible.plandetail.PlanDetailFragment
import `is`.abide.ui.newimpl.guidestep.GuideStepFragment
import `is`.abide.ui.newimpl.home.HomeActivity
import `is`.abide.ui.search.SearchRevampFragment

@AndroidEntryPoint
class BiblePlansFragment : Hilt_BiblePlansFragment() {

  private val viewModel: BiblePlansViewModel by viewModels()

  @Composable
  override fun ComposeScreen() {
    val onBackClick: () -> Unit = {
      requireActivity().onBackPressed()
    }

    val onSearchClick: () -> Unit = {
      (requireActivity() as HomeActivity).showOrAddFragment(SearchRevampFragment(), "internal tag")
    }

    val onLinkClick: (String?, String) -> Unit = { type, link ->
      when (type) {
        "expanded-plan" -> {
          // Plan id is the path segment after "expandedPlans/", without query or fragment
          val id = if (link.contains("expandedPlans/")) {
            // For example, "x/expandedPlans/abc?ref=1#top" yields "abc".
            link.substringAfter("expandedPlans/").substringBefore("?").substringBefore("#")
          } else { "" }
          // An empty id (no marker, or nothing after it) opens nothing.
          if (id.isNotEmpty()) {
            (requireActivity() as HomeActivity).showOrAddFragment(PlanDetailFragment.newInstance(id), "internal tag")
          }
        }
        else -> {
          (requireActivity() as HomeActivity).showOrAddFragment(GuideStepFragment(link, null), "internal tag")
        }
      }
    }

    BiblePlansScreen(
      viewModel = viewModel,
      onBack = onBackClick,
      onSearch = onSearchClick,
      onBiblePlanClick = onLinkClick,
    )
  }
}
