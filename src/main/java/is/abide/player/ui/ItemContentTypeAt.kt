/*
 * Maps an index to the content type of the item at that index; out-of-range indices throw.
 */
package `is`.abide.player.ui

private class ItemContentTypeAt internal constructor(
  private val contentType: (Any?) -> Any?,
  private val items: List<Any?>
) : (Int) -> Any? {
  override fun invoke(index: Int) = contentType(items[index])
}
