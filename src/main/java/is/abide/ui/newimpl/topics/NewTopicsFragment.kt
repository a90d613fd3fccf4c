package `is`.abide.ui.newimpl.topics

import dagger.hilt.android.AndroidEntryPoint

/** The Topics tab. */
@AndroidEntryPoint
class NewTopicsFragment : Hilt_NewTopicsFragment(false)
