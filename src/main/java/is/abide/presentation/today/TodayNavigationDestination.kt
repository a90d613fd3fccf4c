/*
 * Closed set of navigation targets: the data-class variants carry the href and options their
 * target needs, and the object variants take no arguments, so a `when` over them can be
 * exhaustive.
 */
package `is`.abide.presentation.today

import `is`.abide.presentation.base.NavigationDestination

sealed class TodayNavigationDestination : NavigationDestination {
    data class QuickHelp(val name: String, val href: String, val contentType: Int, val autoPlay: Boolean) : TodayNavigationDestination()
    data class MeditationPlayer(val href: String, val sectionName: String) : TodayNavigationDestination()
    object PreviousMeditations : TodayNavigationDestination()
    data class Guide(val href: String) : TodayNavigationDestination()
    object Journal : TodayNavigationDestination()
    object GuestPass : TodayNavigationDestination()
}
