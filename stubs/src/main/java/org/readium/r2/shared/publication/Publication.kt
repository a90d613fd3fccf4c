// Stand-in for the Readium toolkit (not served): an opened publication (an EPUB's spine, table of
// contents and resources), its links and locators.
package org.readium.r2.shared.publication

import java.io.File
import java.util.zip.ZipFile
import org.readium.r2.shared.util.Url

data class Link(val href: Url, val mediaType: String? = null, val title: String? = null)

data class Locator(val href: Url, val mediaType: String, val title: String? = null, val locations: Locations = Locations()) {
    data class Locations(val progression: Double? = null, val position: Int? = null, val totalProgression: Double? = null)
}

class Metadata(val title: String?, val numberOfPages: Int?)

class Publication(
    val metadata: Metadata,
    val readingOrder: List<Link>,
    val tableOfContents: List<Link>,
    private val file: File,
) {
    /** Uncompressed size of each reading-order resource, in reading order. */
    internal val resourceSizes: List<Long> by lazy {
        ZipFile(file).use { zip -> readingOrder.map { zip.getEntry(it.href.toString())?.size?.coerceAtLeast(1) ?: 1L } }
    }

    /** The text of the resource at [href], or null when the publication has none there. */
    fun readResource(href: Url): String? = ZipFile(file).use { zip ->
        zip.getEntry(href.toString().substringBefore('#'))?.let { entry -> zip.getInputStream(entry).use { String(it.readBytes()) } }
    }

    /** Each read opens and closes the file itself, so closing has nothing left to release. */
    fun close() {}
}
