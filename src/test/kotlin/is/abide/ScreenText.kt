package `is`.abide

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The text a screen shows under [view]: its shown TextViews and its Compose text, depth first. */
fun shownTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is ViewRootForTest -> composeNodes(view).mapNotNull { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
    }
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Every Compose semantics node under [view], unmerged, depth first. */
fun composeNodes(view: View): List<SemanticsNode> = when (view) {
    is ViewRootForTest -> view.semanticsOwner.unmergedRootSemanticsNode.let(::withChildren)
    is ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) }
    else -> emptyList()
}

private fun withChildren(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::withChildren)

/**
 * Measures and lays out each Compose view under [view], as a device's frame does when it draws:
 * Compose lays out what it composed (a lazy list's rows too) while drawing, and Robolectric draws
 * no frames.
 */
fun layOut(view: View) {
    if (view is ViewRootForTest) view.measureAndLayoutForTest()
    else if (view is ViewGroup) (0 until view.childCount).forEach { layOut(view.getChildAt(it)) }
}

/** Clicks the Compose node under [view] showing [label] as its text or description, or its nearest clickable parent. */
fun clickNode(view: View, label: String) {
    var node: SemanticsNode? = composeNodes(view).first {
        it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == label } == true ||
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true
    }
    while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    node.config[SemanticsActions.OnClick].action!!.invoke()
}

/** Clicks the last Compose node under [view] that shows [text] and takes clicks (itself or an ancestor). */
fun clickLastNode(view: View, text: String) = composeNodes(view)
    .filter { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == text }
    .mapNotNull { node -> generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
    .last().config[SemanticsActions.OnClick].action!!()
