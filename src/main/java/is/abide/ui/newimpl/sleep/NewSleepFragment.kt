package `is`.abide.ui.newimpl.sleep

import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this fragment. Everything else comes from BaseComposeFragment constructed with
 * true.
 */
@AndroidEntryPoint
class NewSleepFragment : BaseComposeFragment(true)
