// Stand-in for the Readium toolkit (not served): a locator for a progression through the whole
// publication, weighing each reading-order resource by its size.
package org.readium.r2.shared.publication.services

import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication

suspend fun Publication.locateProgression(totalProgression: Double): Locator? {
    if (readingOrder.isEmpty() || totalProgression !in 0.0..1.0) return null
    val sizes = resourceSizes
    val target = totalProgression * sizes.sum()
    var start = 0L
    for ((index, size) in sizes.withIndex()) {
        if (target < start + size || index == sizes.lastIndex) {
            val link = readingOrder[index]
            return Locator(
                href = link.href,
                mediaType = link.mediaType ?: "application/xhtml+xml",
                title = link.title,
                locations = Locator.Locations(
                    progression = ((target - start) / size).coerceIn(0.0, 1.0),
                    position = index + 1,
                    totalProgression = totalProgression,
                ),
            )
        }
        start += size
    }
    return null
}
