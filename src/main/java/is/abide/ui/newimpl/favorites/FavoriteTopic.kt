/*
 * Pairs a topic with its title, with data-class value equality.
 */
package `is`.abide.ui.newimpl.favorites

data class FavoriteTopic(val topic: String, val title: String)
