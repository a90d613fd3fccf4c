// Stand-in for the Readium toolkit (not served): what the EPUB and PDF navigator stand-ins share. A
// navigator here is a plain view of its current resource's text, scrolled to the locator's
// progression; scrolling moves the current locator, a tap goes to the input listeners.
package org.readium.r2.navigator

import android.annotation.SuppressLint
import android.graphics.PointF
import android.os.Bundle
import android.text.Html
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.readium.r2.navigator.input.InputListener
import org.readium.r2.navigator.input.TapEvent
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.Url

abstract class TextNavigatorFragment(protected val publication: Publication, initialLocator: Locator?) : Fragment() {

    private val inputListeners = mutableListOf<InputListener>()
    private val _currentLocator = MutableStateFlow(initialLocator ?: locatorAt(0, 0.0))
    val currentLocator: StateFlow<Locator> = _currentLocator
    private var scrollView: ScrollView? = null
    private var shownHref: Url? = null

    fun addInputListener(listener: InputListener) {
        inputListeners += listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(inflater.context).apply { setPadding(32, 32, 32, 32) }
        val taps = GestureDetector(inflater.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent) = inputListeners.any { it.onTap(TapEvent(PointF(e.x, e.y))) }
        })
        return ScrollView(inflater.context).apply {
            addView(text)
            setOnTouchListener { _, event -> taps.onTouchEvent(event); false }
            setOnScrollChangeListener { _, _, y, _, _ -> onScrolled(y) }
            scrollView = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        show(_currentLocator.value)
    }

    override fun onDestroyView() {
        scrollView = null
        shownHref = null
        super.onDestroyView()
    }

    fun go(link: Link, animated: Boolean = false): Boolean {
        val index = indexOf(link.href)
        if (index < 0) return false
        return go(locatorAt(index, 0.0), animated)
    }

    /**
     * animated is ignored in this stub, unlike Readium, where it asks for an animated move.
     */
    fun go(locator: Locator, animated: Boolean = false): Boolean {
        if (indexOf(locator.href) < 0) return false
        show(locator)
        return true
    }

    /** To the start of the next resource in the reading order. */
    fun goForward(animated: Boolean = false): Boolean {
        // Readium moves one screen forward. This stub skips the rest of the current resource, and
        // gives false on the last one.
        val next = indexOf(_currentLocator.value.href) + 1
        return next in publication.readingOrder.indices && go(locatorAt(next, 0.0), animated)
    }

    protected open fun onLocatorShown(locator: Locator) {}

    private fun show(locator: Locator) {
        val index = indexOf(locator.href)
        val current = if (index < 0) locator else locatorAt(index, locator.locations.progression ?: 0.0)
        _currentLocator.value = current
        val scroll = scrollView ?: return
        if (shownHref != current.href) {
            val html = publication.readResource(current.href) ?: ""
            val body = if ("<body" in html) html.substringAfter("<body").substringAfter('>') else html
            (scroll.getChildAt(0) as TextView).text = Html.fromHtml(body, Html.FROM_HTML_MODE_COMPACT)
            shownHref = current.href
        }
        scroll.post { scroll.scrollTo(0, ((current.locations.progression ?: 0.0) * scrollRange(scroll)).toInt()) }
        onLocatorShown(current)
    }

    private fun onScrolled(y: Int) {
        val scroll = scrollView ?: return
        val index = indexOf(_currentLocator.value.href)
        if (index < 0 || scrollRange(scroll) <= 0) return
        _currentLocator.value = locatorAt(index, (y.toDouble() / scrollRange(scroll)).coerceIn(0.0, 1.0))
    }

    private fun scrollRange(scroll: ScrollView) = ((scroll.getChildAt(0)?.height ?: 0) - scroll.height).coerceAtLeast(0)

    private fun indexOf(href: Url) = publication.readingOrder.indexOfFirst { it.href.toString() == href.toString().substringBefore('#') }

    private fun locatorAt(index: Int, progression: Double): Locator {
        val link = publication.readingOrder.getOrNull(index) ?: return Locator(Url.fromRelative(""), "text/plain")
        val sizes = publication.resourceSizes
        val total = sizes.sum().toDouble()
        // Each resource has a single position here, its index plus one (the second resource is
        // position 2). Readium's EPUB positions split each resource into many. totalProgression is
        // weighted by resource size instead.
        return Locator(
            href = link.href,
            mediaType = link.mediaType ?: "application/xhtml+xml",
            title = link.title,
            locations = Locator.Locations(progression, index + 1, (sizes.take(index).sum() + progression * sizes[index]) / total),
        )
    }
}
