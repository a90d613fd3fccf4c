/*
 * Fixed set of topic pills, each pairing a lowercase key string with the label shown to the user.
 */
package `is`.abide.ui.newimpl.playlist.detail

enum class FavoritePillsTopics (val kind: String , val value:String){

    TOPIC_ALL("all" ,"All") ,
    TOPIC_MEDITATION("meditation","Meditation"),
    TOPIC_BEDTIME("story","Sleep Stories"),
    TOPIC_MUSIC("music", "Music"),
    TOPIC_BIBLE_READING("bible-reading" , "Bible Plan"),
    TOPI_DEVOTIONAL("devotional","Devotional")
}
