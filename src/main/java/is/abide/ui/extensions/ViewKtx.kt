package `is`.abide.ui.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.internal.managers.ViewComponentManager

val View.layoutInflater
    get() = LayoutInflater.from(context)

/**
 * Returns a property delegate to access a [ViewModel] scoped to the
 * Activity or Fragment containing this View.
 *
 * ```
 * val myView: MyView = ...
 * val viewModel: UsefulViewModel by myView.viewModels()
 * ```
 *
 * @throws IllegalArgumentException When View is not attached to Window or when the Context is not
 * [AppCompatActivity]
 */
inline fun <reified VM : ViewModel> View.viewModels() = lazy {
    // Checked inside lazy, so this runs on first access, not when the delegate is created.
    require(isAttachedToWindow) { "View must be attached to window before you can make this call" }

    ViewModelProvider(
        viewModelStore(),
        viewModelProviderFactory(),
    ).get(VM::class.java)
}

/**
 * Returns the [ViewModel] scoped to the Activity or Fragment containing this View.
 *
 * ```
 * val myView: MyView = ...
 * val viewModel: UsefulViewModel = myView.getViewModel()
 * ```
 *
 * @throws IllegalArgumentException When the Context is not [AppCompatActivity]
 */
inline fun <reified VM : ViewModel> View.getViewModel() = ViewModelProvider(
    viewModelStore(),
    viewModelProviderFactory(),
).get(VM::class.java)

/**
 * Hilt wraps a fragment's context in FragmentContextWrapper, so the fragment is looked up from the
 * view tree; any other context throws IllegalContextException.
 */
fun View.viewModelProviderFactory() = when (context) {
    is ViewComponentManager.FragmentContextWrapper -> findFragment<Fragment>().defaultViewModelProviderFactory
    is AppCompatActivity -> (context as AppCompatActivity).defaultViewModelProviderFactory
    else -> throw IllegalContextException()
}

/**
 * A ViewTreeViewModelStoreOwner on this view or an ancestor wins; the context is used only when
 * none is set.
 */
fun View.viewModelStore() = findViewTreeViewModelStoreOwner()
    ?.viewModelStore
    ?: viewModelStoreOfContext()

/**
 * Same context rules as viewModelProviderFactory.
 */
private fun View.viewModelStoreOfContext() = when (context) {
    is ViewComponentManager.FragmentContextWrapper -> findFragment<Fragment>().viewModelStore
    is AppCompatActivity -> (context as AppCompatActivity).viewModelStore
    else -> throw IllegalContextException()
}

/**
 * A RecyclerView matches itself before any children are checked; non-group views have no children.
 */
fun View.hasChildRecyclerView(): Boolean = when (this) {
    is RecyclerView -> true
    is ViewGroup -> hasChildRecyclerView()
    else -> false
}
