// Stand-in for the Readium toolkit (not served): reads an EPUB (a zip) into a Publication: the package
// document that META-INF/container.xml names, its spine as the reading order, and the table of
// contents from the EPUB 3 navigation document or the EPUB 2 NCX. PDF needs the PDFium engine
// (native code), which isn't here, so a PDF fails to open.
package org.readium.r2.streamer.parser

import android.content.Context
import android.util.Xml
import java.io.File
import java.net.URI
import java.util.zip.ZipFile
import org.readium.adapter.pdfium.document.PdfiumDocumentFactory
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.Metadata
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.Error
import org.readium.r2.shared.util.Try
import org.readium.r2.shared.util.Url
import org.readium.r2.shared.util.asset.Asset
import org.readium.r2.shared.util.asset.AssetRetriever
import org.readium.r2.shared.util.http.HttpClient
import org.xmlpull.v1.XmlPullParser

class DefaultPublicationParser(
    private val context: Context,
    private val httpClient: HttpClient,
    private val assetRetriever: AssetRetriever,
    private val pdfFactory: PdfiumDocumentFactory?,
) {

    fun parse(asset: Asset): Try<Publication, Error> = try {
        ZipFile(asset.file).use { zip ->
            val text = { path: String -> zip.getEntry(path)?.let { e -> zip.getInputStream(e).use { String(it.readBytes()) } } }
            val container = text("META-INF/container.xml") ?: return Try.failure(Error("Not an EPUB: ${asset.file.name}"))
            val opfPath = elements(container, "rootfile").firstOrNull()?.get("full-path") ?: return Try.failure(Error("No package document"))
            val opf = text(opfPath) ?: return Try.failure(Error("Missing $opfPath"))
            Try.success(readPackage(opf, opfPath, asset.file, text))
        }
    } catch (e: Exception) {
        Try.failure(Error("Can't open ${asset.file.name}: ${e.message}"))
    }

    private fun readPackage(opf: String, opfPath: String, file: File, text: (String) -> String?): Publication {
        val manifest = elements(opf, "item").associateBy { it["id"] }
        val spine = elements(opf, "spine").firstOrNull()
        val readingOrder = elements(opf, "itemref").mapNotNull { manifest[it["idref"]] }.map { item ->
            Link(Url.fromRelative(resolve(opfPath, item["href"]!!)), item["media-type"])
        }
        val nav = manifest.values.firstOrNull { it["properties"]?.split(' ')?.contains("nav") == true }
        val ncx = manifest[spine?.get("toc")]
        val toc = when {
            nav != null -> resolve(opfPath, nav["href"]!!).let { path -> links(text(path), path, "a", "href") }
            ncx != null -> resolve(opfPath, ncx["href"]!!).let { path -> links(text(path), path, "content", "src") }
            else -> emptyList()
        }
        val pages = elements(opf, "meta").firstOrNull { it["property"] == "schema:numberOfPages" }?.get("#text")?.trim()?.toIntOrNull()
        val title = elements(opf, "title").firstOrNull()?.get("#text")?.trim()
        return Publication(Metadata(title, pages), readingOrder, toc, file)
    }

    /**
     * The table of contents: each [tag] (an EPUB 3 nav `a`, or an NCX `content`) gives a link to its
     * target, titled with the text of the entry (an `a`'s own text, or the NCX label before it).
     */
    private fun links(document: String?, path: String, tag: String, attribute: String): List<Link> {
        document ?: return emptyList()
        val result = mutableListOf<Link>()
        var label: String? = null
        var inToc = tag != "a"
        for (element in elements(document, null)) {
            when {
                element["#name"] == "nav" -> inToc = element["type"]?.split(' ')?.contains("toc") == true
                element["#name"] == "text" -> label = element["#text"]?.trim()
                element["#name"] == tag && inToc && element[attribute] != null -> {
                    val title = if (tag == "a") element["#text"]?.trim() else label
                    result += Link(Url.fromRelative(resolve(path, element[attribute]!!)), title = title)
                }
            }
        }
        return result
    }

    /** [href] taken relative to the document at [base], as a path inside the zip. */
    private fun resolve(base: String, href: String): String =
        URI("zip:/$base").resolve(URI(null, null, href.substringBefore('#'), null)).path.removePrefix("/") +
            (href.substringAfter('#', "").takeIf { it.isNotEmpty() }?.let { "#$it" } ?: "")

    /**
     * Start tags named [name] (any, when null) with their attributes by local name, plus "#name" and
     * "#text" (all the text inside the element).
     */
    private fun elements(xml: String, name: String?): List<Map<String, String>> {
        val parser = Xml.newPullParser().apply { setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true); setInput(xml.reader()) }
        val result = mutableListOf<MutableMap<String, String>>()
        val open = ArrayDeque<MutableMap<String, String>>()
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    val element = mutableMapOf("#name" to parser.name)
                    for (i in 0 until parser.attributeCount) element[parser.getAttributeName(i)] = parser.getAttributeValue(i)
                    if (name == null || parser.name == name) result += element
                    open.addLast(element)
                }
                XmlPullParser.TEXT -> open.forEach { it["#text"] = (it["#text"] ?: "") + parser.text }
                XmlPullParser.END_TAG -> open.removeLastOrNull()
            }
        }
        return result
    }
}
