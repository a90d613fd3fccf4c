/*
 * Holds topic details and narrators, and its empty defaults let a screen render before any data
 * arrives.
 */
package `is`.abide.presentation.topics

import `is`.abide.presentation.base.ViewState
import `is`.abide.repository.domainmodels.narrator.Narrator
import `is`.abide.repository.domainmodels.topics.TopicsDetails

data class NewTopicsViewState(
    val topicsData: TopicsDetails = TopicsDetails("", emptyList(), emptyList()),
    val narrators: List<Narrator> = listOf()
) : ViewState()
