// Stand-in for the Readium toolkit (not served): the PDF navigator. Drawing PDF pages needs the PDFium
// engine (native code), which isn't here; this is the same plain text view as the EPUB one.
package org.readium.r2.navigator.pdf

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import org.readium.adapter.pdfium.navigator.PdfiumEngineProvider
import org.readium.adapter.pdfium.navigator.PdfiumPreferences
import org.readium.r2.navigator.TextNavigatorFragment
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication

class PdfNavigatorFactory(private val publication: Publication, private val pdfEngineProvider: PdfiumEngineProvider) {

    fun createFragmentFactory(
        initialLocator: Locator? = null,
        initialPreferences: PdfiumPreferences = PdfiumPreferences(),
        listener: PdfNavigatorFragment.Listener? = null,
    ): FragmentFactory = object : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            if (className == PdfNavigatorFragment::class.java.name) {
                PdfNavigatorFragment<PdfiumPreferences, Unit>(publication, initialLocator)
            } else {
                super.instantiate(classLoader, className)
            }
    }
}

class PdfNavigatorFragment<S, P> internal constructor(publication: Publication, initialLocator: Locator?) :
    TextNavigatorFragment(publication, initialLocator) {

    interface Listener
}
