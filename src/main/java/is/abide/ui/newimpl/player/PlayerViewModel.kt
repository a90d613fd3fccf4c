package `is`.abide.ui.newimpl.player

import android.app.Application
import dagger.hilt.android.lifecycle.HiltViewModel
import `is`.abide.base.BaseViewModel
import javax.inject.Inject

/** The player screen's application-scoped model, as the component builds it; it holds no state of its own. */
@HiltViewModel
class PlayerViewModel @Inject constructor(app: Application) : BaseViewModel(app)
