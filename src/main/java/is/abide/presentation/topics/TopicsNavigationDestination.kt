/*
 * Closed set of navigation targets from topic screens, each carrying the href of the content to
 * open.
 */
package `is`.abide.presentation.topics

import `is`.abide.presentation.base.NavigationDestination

sealed class TopicsNavigationDestination : NavigationDestination {
    data class MeditationPlayer(val href: String, val useDefaultCategoryLength: Boolean) : TopicsNavigationDestination()
    data class Guide(val href: String) : TopicsNavigationDestination()
    data class NarratorDetail(val href: String) : TopicsNavigationDestination()
}
