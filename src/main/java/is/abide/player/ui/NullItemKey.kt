/*
 * A key function that ignores its item and always returns null.
 */
package `is`.abide.player.ui

private object NullItemKey : (Any?) -> Any? {
  override fun invoke(item: Any?): Any? = null
}
