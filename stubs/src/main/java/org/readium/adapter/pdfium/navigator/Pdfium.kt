// Stand-in for Readium's PDFium adapter (not served; PDFium is native code): the engine and its
// preferences as the PDF reader names them.
package org.readium.adapter.pdfium.navigator

import org.readium.r2.navigator.preferences.Axis
import org.readium.r2.navigator.preferences.Fit
import org.readium.r2.navigator.preferences.ReadingProgression

class PdfiumEngineProvider

data class PdfiumPreferences(
    val fit: Fit? = null,
    val scrollAxis: Axis? = null,
    val readingProgression: ReadingProgression? = null,
    val pageSpacing: Double? = null,
)
