/*
 * Maps an index to the key of the item at that index in items.
 */
package `is`.abide.player.ui

private class ItemKeyAt internal constructor(
  private val key: (Any?) -> Any?,
  private val items: List<Any?>
) : (Int) -> Any? {
  override fun invoke(index: Int) = key(items[index])
}
