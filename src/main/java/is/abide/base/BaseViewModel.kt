package `is`.abide.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import `is`.abide.core.AbideApp

/**
 * Base class for ViewModel
 */
abstract class BaseViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Throws ClassCastException if the Application is not an AbideApp.
     */
    val abideApplication: AbideApp
        get() = getApplication()
}

/** The app, for the Kotlin callers that ask for it as a getter (quick help). */
fun BaseViewModel.getAbideApplication(): AbideApp = abideApplication
