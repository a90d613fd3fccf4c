// Stand-in for the Readium toolkit (not served): the EPUB navigator as a plain view of the text (see
// TextNavigatorFragment), made by the fragment factory the reader installs.
package org.readium.r2.navigator.epub

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import org.readium.r2.navigator.TextNavigatorFragment
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.AbsoluteUrl

data class EpubDefaults(val lineHeight: Double? = null)

class EpubNavigatorFactory(private val publication: Publication, private val configuration: Configuration = Configuration()) {

    data class Configuration(val defaults: EpubDefaults = EpubDefaults())

    fun createFragmentFactory(
        initialLocator: Locator?,
        listener: EpubNavigatorFragment.Listener? = null,
        paginationListener: EpubNavigatorFragment.PaginationListener? = null,
        configuration: EpubNavigatorFragment.Configuration = EpubNavigatorFragment.Configuration(),
    ): FragmentFactory = object : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            if (className == EpubNavigatorFragment::class.java.name) {
                // In this stub both configuration arguments are ignored and
                // onExternalLinkActivated is never called, unlike Readium, which applies the
                // configuration and reports tapped external links.
                EpubNavigatorFragment(publication, initialLocator, listener, paginationListener)
            } else {
                super.instantiate(classLoader, className)
            }
    }
}

class EpubNavigatorFragment internal constructor(
    publication: Publication,
    initialLocator: Locator?,
    private val listener: Listener?,
    private val paginationListener: PaginationListener?,
) : TextNavigatorFragment(publication, initialLocator) {

    class Configuration

    interface Listener {
        fun onExternalLinkActivated(url: AbsoluteUrl) {}
    }

    interface PaginationListener {
        /** Here a "page" is a resource of the reading order: [pageIndex] of [totalPages]. */
        fun onPageChanged(pageIndex: Int, totalPages: Int, locator: Locator) {}
    }

    override fun onLocatorShown(locator: Locator) {
        paginationListener?.onPageChanged((locator.locations.position ?: 1) - 1, publication.readingOrder.size, locator)
    }
}
