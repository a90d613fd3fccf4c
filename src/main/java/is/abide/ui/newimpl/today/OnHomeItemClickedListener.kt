/*
 * Callback contract for reporting clicks on the previous-meditation home item.
 */
package `is`.abide.ui.newimpl.today

interface OnHomeItemClickedListener {
  fun onPreviousMeditationClicked()
}
