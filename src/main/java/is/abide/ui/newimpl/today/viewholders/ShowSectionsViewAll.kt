/*
 * Lists section kinds, each carrying a fixed title string and no behaviour.
 */
package `is`.abide.ui.newimpl.today.viewholders

enum class ShowSectionsViewAll(val title: String) {
    RECENTLY_PLAYED("home screen recently played"),

    SLEEP_STORIES("topic-sleep"),

    RELAXING_MUSIC("home screen music"),

    TOPIC_PLAYED("topic-")
}
