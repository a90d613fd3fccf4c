/*
 * Shows a PDF publication in a Readium navigator child fragment driven by the Pdfium engine, and
 * keeps the activity-scoped BooksViewModel in step with it. Setup runs in a coroutine tied to the
 * view lifecycle. It turns the saved bookmark into a locator, installs the navigator's fragment
 * factory, then adds a new navigator or reuses the one found by tag. After that, observers copy
 * the current position into the view model and turn the view model's navigation requests into
 * jumps. Taps toggle the reader UI, and the position is saved on stop and on destroy.
 */
package `is`.abide.ui.newimpl.books.reader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import `is`.abide.R
import `is`.abide.databinding.PdfReaderFragmentBinding
import `is`.abide.ui.newimpl.books.BooksViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.readium.adapter.pdfium.navigator.PdfiumEngineProvider
import org.readium.adapter.pdfium.navigator.PdfiumPreferences
import org.readium.r2.navigator.input.InputListener
import org.readium.r2.navigator.input.TapEvent
import org.readium.r2.navigator.pdf.PdfNavigatorFactory
import org.readium.r2.navigator.pdf.PdfNavigatorFragment
import org.readium.r2.navigator.preferences.Axis
import org.readium.r2.navigator.preferences.Fit
import org.readium.r2.navigator.preferences.ReadingProgression
import org.readium.r2.shared.ExperimentalReadiumApi
import org.readium.r2.shared.publication.services.locateProgression

class PdfReaderFragment : Fragment(), PdfNavigatorFragment.Listener, InputListener {

    companion object {
        /**
         * Tag used to add the navigator child and to find it again, so a recreated view reuses the
         * restored child instead of adding a second one.
         */
        private const val NAV_TAG = "PdfNavigatorFragment"
    }

    private val viewmodel: BooksViewModel by activityViewModels()

    private var binding: PdfReaderFragmentBinding? = null

    /**
     * Assigned either by the commit callback or from the existing child; later uses check
     * isInitialized because it can still be unset.
     */
    private lateinit var navigator: PdfNavigatorFragment<*, *>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PdfReaderFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    @OptIn(ExperimentalReadiumApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a loaded publication nothing is set up and the container stays empty.
        val publication = viewmodel.currentPublication.value ?: return
        var pubProgression = 0.0
        // Prefers totalProgression over progression from the "currentPosition" bookmark; if there
        // is no such bookmark or both values are null, the reader opens at 0.0, the start.
        viewmodel.selectedBook.value?.bookmarks?.firstOrNull { it.type == "currentPosition" }
            ?.let {
                pubProgression = it.totalProgression ?: it.progression ?: 0.0
            }

        viewLifecycleOwner.lifecycleScope.launch {
            // locateProgression suspends, which is why it runs inside the coroutine; the locator
            // it returns may be null.
            val initialLocator = publication.locateProgression(pubProgression)

            viewmodel.setLocator(initialLocator)

            val pdfFactory = PdfNavigatorFactory(
                publication = publication,
                pdfEngineProvider = PdfiumEngineProvider()
            )
            val navigatorFactory = pdfFactory.createFragmentFactory(
                initialLocator = initialLocator,
                initialPreferences = PdfiumPreferences(
                    fit = Fit.CONTAIN,
                    scrollAxis = Axis.HORIZONTAL,
                    readingProgression = ReadingProgression.LTR,
                    pageSpacing = 8.0
                ),
                listener = this@PdfReaderFragment
            )

            // Must be installed before the child is added or restored by class, because the
            // navigator needs the publication, locator and preferences that a default constructor
            // cannot supply.
            childFragmentManager.fragmentFactory = navigatorFactory

            val existingNav =
                (childFragmentManager.findFragmentByTag(NAV_TAG) as? PdfNavigatorFragment<*, *>)?.also {
                    it.addInputListener(this@PdfReaderFragment)
                }

            if (existingNav == null) {
                // commitNow runs the add synchronously, so runOnCommit has assigned navigator
                // before the observers below are registered.
                childFragmentManager.beginTransaction().apply {
                    add(
                        R.id.navigator_container,
                        PdfNavigatorFragment::class.java,
                        null,
                        NAV_TAG,
                    )
                    runOnCommit {
                        navigator = childFragmentManager.findFragmentByTag(NAV_TAG) as PdfNavigatorFragment<*, *>
                    }
                }.commitNow()
            } else {
                navigator = existingNav
                navigator.addInputListener(this@PdfReaderFragment)
                // A reused navigator keeps its own position, so it is moved to the bookmark
                // locator once its view reaches the resumed state.
                navigator.viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                    initialLocator?.let { navigator.go(it, animated = false) }
                }
            }

            // Each emission records the navigator's current position in the view model; the
            // emitted value itself is ignored.
            viewmodel.repository.shouldCaptureProgress.observe(viewLifecycleOwner) {
                if (::navigator.isInitialized) {
                    viewmodel.setLocator(navigator.currentLocator.value)
                }
            }
            navigator.addInputListener(this@PdfReaderFragment)
            if (::navigator.isInitialized) {
                // Mirrors every change of reading position into the view model.
                navigator.currentLocator.asLiveData().observe(viewLifecycleOwner) {
                    viewmodel.setLocator(navigator.currentLocator.value)
                }
            }

            viewmodel.navigateHref.observe(viewLifecycleOwner) {
                if (::navigator.isInitialized) {
                    // Jumps to the requested locator, then advances one more step with goForward.
                    navigator.run {
                        it?.let {
                            navigator.go(it, animated = false)
                            goForward(animated = false)
                        }
                    }
                }
            }

            viewmodel.navigateProgress.observe(viewLifecycleOwner) {
                if (!::navigator.isInitialized) {
                    return@observe
                }
                it?.let {
                    // Resolves the progression away from the main thread, and ignores it when no
                    // locator is found.
                    lifecycleScope.launch(Dispatchers.IO) {
                        val locator = publication.locateProgression(it)
                        if (locator != null) {
                            withContext(Dispatchers.Main) {
                                navigator.go(locator, animated = false)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onTap(event: TapEvent): Boolean {
        // Toggles the UI: it hides the UI while the close control is showing, otherwise it shows
        // the default UI. Returning true marks the tap as handled.
        if (viewmodel.uiState.showClose.value) viewmodel.hideUi() else viewmodel.onShowDefaultUi()
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        if (::navigator.isInitialized) {
            viewmodel.onSaveProgress(navigator.currentLocator.value)
        }
        super.onDestroy()
    }

    override fun onStop() {
        // Saving on stop as well as on destroy records the position whenever the reader leaves the
        // screen, even if the fragment is never destroyed.
        if (::navigator.isInitialized) {
            viewmodel.onSaveProgress(navigator.currentLocator.value)
        }
        super.onStop()
    }
}
