/*
 * Describes the follow and unfollow requests a narrator row sends, each carrying its follow URL.
 */
package `is`.abide.ui.newimpl.topics.adapters

sealed class TilesActions {
    data class OnFollow(val followUrl: String) : TilesActions()
    data class OnUnFollow(val followUrl: String) : TilesActions()
}
