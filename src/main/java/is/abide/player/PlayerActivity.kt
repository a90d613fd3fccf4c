package `is`.abide.player

class PlayerActivity {
    companion object {

        const val PLAYER_SHARED_PREFS = "PlayerSharedPreferences"

        const val REQUEST_CODE_COMPLETE = 303

        const val REQUEST_PLAYER = 833
        const val PLAYER_SCREEN = "player_screen"

        const val ENTERED_FROM = "entered_from"

        /**
         * Content type codes compared as plain ints, so each value must stay distinct.
         */
        const val CONTENT_TYPE_PRAYER = 0
        const val CONTENT_TYPE_STORY = 1
        const val CONTENT_TYPE_GUIDE = 2
        const val CONTENT_TYPE_MUSIC = 3

        val TAG: String = PlayerActivity::class.java.simpleName
    }
}
