package `is`.abide.ui.newimpl.sleep

import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this fragment. Everything else comes from BaseTopicsFragment constructed with
 * true.
 */
@AndroidEntryPoint
class NewSleepFragment : Hilt_NewSleepFragment(true)
