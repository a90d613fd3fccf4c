/*
 * Declares a timer view model with no members beyond BaseViewModel.
 */
package `is`.abide.ui.newimpl.player.playertimer

import android.app.Application

import `is`.abide.base.BaseViewModel

class PlayerTimerViewModel(app: Application) : BaseViewModel(app)
