/*
 * Shows an EPUB publication held by the shared activity view model inside a Readium navigator
 * fragment and reports the reading position back to that model. When the view is created, the
 * total progression of the saved "currentPosition" bookmark is resolved to a locator off the main
 * thread. The child fragment manager then gets a navigator factory seeded with that locator, and
 * the navigator is added on the main thread. After that, href and progress requests from the view
 * model move the navigator, page changes push the locator into the model, taps toggle the reader
 * UI, and stopping or destroying saves progress.
 */
package `is`.abide.ui.newimpl.books.reader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.databinding.EpubReaderFragmentBinding
import `is`.abide.ui.newimpl.books.BooksViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.readium.r2.navigator.epub.EpubDefaults
import org.readium.r2.navigator.epub.EpubNavigatorFactory
import org.readium.r2.navigator.epub.EpubNavigatorFragment
import org.readium.r2.navigator.input.InputListener
import org.readium.r2.navigator.input.TapEvent
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.publication.services.locateProgression
import org.readium.r2.shared.util.AbsoluteUrl

@AndroidEntryPoint
class EpubReaderFragment : Hilt_EpubReaderFragment(), EpubNavigatorFragment.Listener, InputListener,
    EpubNavigatorFragment.PaginationListener {
    /**
     * Set in onCreateView, where the non-null assertion relies on inflation having just assigned
     * it.
     */
    private var binding: EpubReaderFragmentBinding? = null
    /**
     * Assigned only inside the coroutine in attachNavigator, so reads elsewhere check
     * isInitialized first.
     */
    lateinit var navigator: EpubNavigatorFragment


    /**
     * Scoped to the activity, so the publication, bookmarks, UI state and navigation requests are
     * shared with the activity's other fragments.
     */
    val viewmodel: BooksViewModel by activityViewModels()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EpubReaderFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If no publication is loaded yet, no navigator is attached and the container stays empty.
        viewmodel.currentPublication.value?.let { publication ->
            attachNavigator(publication, savedInstanceState)
        }
    }


    override fun onPageChanged(pageIndex: Int, totalPages: Int, locator: Locator) {
        // Keeps the model's locator in step with the visible page on every page turn.
        viewmodel.localLocator.value = locator
        super.onPageChanged(pageIndex, totalPages, locator)
    }

    /**
     * Consumes every tap by returning true. It hides the UI when the close control is showing and
     * otherwise shows the default UI.
     */
    override fun onTap(event: TapEvent): Boolean {
        if (viewmodel.uiState.showClose.value) {
            viewmodel.hideUi()
        } else {
            viewmodel.onShowDefaultUi()
        }
        return true
    }


    private fun attachNavigator(publication: Publication, savedInstanceState: Bundle?) {
        // Only the first bookmark of type "currentPosition" is used. With none, progression falls
        // back to 0.0, the start of the book.
        val bookmark = viewmodel.selectedBook.value?.bookmarks?.find {
            it.type == "currentPosition"
        }

        val factory = EpubNavigatorFactory(
            publication = publication,
            configuration = EpubNavigatorFactory.Configuration(
                defaults = EpubDefaults(lineHeight = 1.4)
            )
        )

        lifecycleScope.launch(Dispatchers.IO) {
            // For example, a totalProgression of 0.5 resolves to a locator about halfway through
            // the publication.
            val locator = publication.locateProgression(bookmark?.totalProgression ?: 0.0)
            viewmodel.setLocator(locator)


            val manager = childFragmentManager

            // The factory must be set before the instantiate call below, because the navigator's
            // constructor arguments come from it.
            manager.fragmentFactory =
                factory.createFragmentFactory(
                    initialLocator = locator,
                    listener = this@EpubReaderFragment,
                    paginationListener = this@EpubReaderFragment,
                    configuration = EpubNavigatorFragment.Configuration()
                )

            // Fragment transactions and LiveData observer registration must run on the main
            // thread.
            withContext(Dispatchers.Main) {
                val tag = "EpubNavigatorFragment"
                val maybeFragment = manager.findFragmentByTag(tag) as EpubNavigatorFragment?
                if (maybeFragment != null) {
                    maybeFragment.addInputListener(this@EpubReaderFragment)
                    navigator = maybeFragment
                } else {
                    val newFragment = manager.fragmentFactory.instantiate(
                        requireContext().classLoader,
                        EpubNavigatorFragment::class.java.name
                    ) as EpubNavigatorFragment
                    newFragment.addInputListener(this@EpubReaderFragment)
                    navigator = newFragment

                    // commitNow attaches the navigator synchronously, before the observers below can
                    // call go on it.
                    manager.beginTransaction()
                        .add(R.id.navigator_container, navigator, tag)
                        .commitNow()
                }


                // Observers are bound to the view lifecycle, so they stop delivering once the view
                // is destroyed.
                viewmodel.navigateHref.observe(viewLifecycleOwner) { href ->
                    if (this@EpubReaderFragment::navigator.isInitialized && navigator != null && href != null) {
                        navigator.go(href)
                    }
                }

                // The percent is converted to Double and resolved off the main thread; a null
                // locator is ignored.
                viewmodel.navigateProgress.observe(viewLifecycleOwner) { percent ->
                    if (this@EpubReaderFragment::navigator.isInitialized && navigator != null && percent != null) {
                        lifecycleScope.launch(Dispatchers.IO) {
                            val locator = publication.locateProgression(percent.toDouble())
                            if (locator != null) {
                                withContext(Dispatchers.Main) {
                                    navigator.go(locator)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun navigateToInitialPosition(publication: Publication, progression: Double) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Waits 100 ms before resolving the progression and moving the navigator to it.
            delay(100)
            val locator = publication.locateProgression(progression)
            if (locator != null) {
                navigator.go(locator)
            }
        }
    }

    override fun onDestroy() {
        // Progress is saved only once the navigator exists, using its current locator.
        if (::navigator.isInitialized) {
            viewmodel.onSaveProgress(navigator.currentLocator.value)
        }
        super.onDestroy()
    }

    override fun onStop() {
        // Saving on stop as well keeps progress when the fragment is stopped but not destroyed.
        if (::navigator.isInitialized) {
            viewmodel.onSaveProgress(navigator.currentLocator.value)
        }
        super.onStop()
    }

    override fun onExternalLinkActivated(url: AbsoluteUrl) {
        // External links are ignored.
    }
}
