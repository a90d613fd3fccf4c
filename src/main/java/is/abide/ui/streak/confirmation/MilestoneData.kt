/*
 * Defines the fixed set of streak milestones and maps a streak length onto them in two ways. Each
 * milestone pairs a day threshold with a title, a scripture quote, its reference and a drawable
 * for sharing. checkMilestoneConfirmation answers only on the exact day a milestone is reached, so
 * a caller can tell whether to show a confirmation. getMilestoneByDays returns the latest
 * milestone reached for any count. Both when blocks list the thresholds by hand instead of reading
 * each entry's days, so every threshold change must be made in the enum and in both functions.
 */
package `is`.abide.ui.streak.confirmation

import `is`.abide.R

/**
 * Entries are declared in ascending order of days. The titles, quotes and references are literal
 * English strings, not string resources like the button label, so they do not change with the
 * device locale. shareImage holds an R.drawable resource id.
 */
enum class MilestoneData(
    val days: Int,
    val title: String,
    val scripture: String,
    val reference: String,
    val shareImage: Int,
) {
    /**
     * Day zero has no exact-match trigger of its own. checkMilestoneConfirmation returns this
     * entry for day 1, and getMilestoneByDays returns it for every count from 0 through 2.
     */
    DAY_0(
        days = 0,
        title = "You’re off to a great start!",
        scripture = "“This is the day that the Lord has made; let us rejoice and be glad in it.”",
        reference = "Psalm 118:24",
        shareImage = R.drawable.milestone_0
    ),
    DAY_3(
        days = 3,
        title = "Feeling renewed?",
        scripture = "“Blessed is the one…whose delight is in the law of the Lord, and who meditates on His law day and night.”",
        reference = "Psalm 1:2 (NIV)",
        shareImage = R.drawable.milestone_3
    ),
    DAY_5(
        days = 5,
        title = "We’re cheering you on!",
        scripture = "“Therefore, since we are surrounded by so great a cloud of witnesses, let us also lay aside every weight, and sin which clings so closely, and let us run with endurance the race that is set before us.”",
        reference = "Hebrews 12:1 (ESV)",
        shareImage = R.drawable.milestone_5
    ),
    DAY_7(
        days = 7,
        title = "Keep it going!",
        scripture = "“Like newborn infants, long for the pure spiritual milk, that by it you may grow up into salvation—if indeed you have tasted that the Lord is good.”",
        reference = "1 Peter 2:2-3 (ESV)",
        shareImage = R.drawable.milestone_7
    ),
    DAY_10(
        days = 10,
        title = "You’re doing so well!",
        scripture = "“In the same way, let your light shine before others, so that they may see your good works and give glory to your Father who is in heaven.”",
        reference = "Matthew 5:16 (ESV)",
        shareImage = R.drawable.milestone_10
    ),
    DAY_14(
        days = 14,
        title = "What a great habit you’re forming!",
        scripture = "“The righteous will rejoice in the Lord and take refuge in Him; All the upright in heart will glory and offer praise.”",
        reference = "Psalm 64:9-10 (AMP)",
        shareImage = R.drawable.milestone_14
    ),
    DAY_20(
        days = 20,
        title = "Feel the peace of God welling up inside!",
        scripture = "“I meditate on your precepts and consider your ways.”",
        reference = "Psalm 119:15 (NIV)",
        shareImage = R.drawable.milestone_20
    ),
    DAY_30(
        days = 30,
        title = "You’re on your way to a healthy lifestyle!",
        scripture = "“That person is like a tree planted by streams of water, which yields its fruit in season and whose leaf does not wither—whatever they do prospers.”",
        reference = "Psalm 1:3 (NIV)",
        shareImage = R.drawable.milestone_30
    ),
    DAY_45(
        days = 45,
        title = "Woohoo! You are a meditation maven!",
        scripture = "“Your word is a lamp to my feet and a light to my path.”",
        reference = "Psalm 119:105 (ESV)",
        shareImage = R.drawable.milestone_45
    ),
    DAY_60(
        days = 60,
        title = "Keep putting on that armor!",
        scripture = "“In all circumstances take up the shield of faith, with which you can extinguish all the flaming darts of the evil one; and take the helmet of salvation, and the sword of the Spirit, which is the word of God.”",
        reference = "Ephesians 6:16-17 (ESV)",
        shareImage = R.drawable.milestone_60
    ),
    DAY_75(
        days = 75,
        title = "Wow! You’re crushing it!",
        scripture = "“Commit to the Lord whatever you do, and he will establish your plans.”",
        reference = "Proverbs 16:3 (NIV)",
        shareImage = R.drawable.milestone_70
    ),
    DAY_100(
        days = 100,
        title = "That’s amazing!",
        scripture = "“Blessed are all who fear the Lord, who walk in obedience to him. You will eat the fruit of your labor; blessings and prosperity will be yours.”",
        reference = "Psalm 128:1-2 (NIV)",
        shareImage = R.drawable.milestone_100
    ),
    DAY_150(
        days = 150,
        title = "You’re really in the swing of things now!",
        scripture = "“But you, take courage! Do not let your hands be weak, for your work shall be rewarded.”",
        reference = "2 Chronicles 15:7 (ESV)",
        shareImage = R.drawable.milestone_150
    ),
    DAY_200(
        days = 200,
        title = "Keep it up! You’re doing great!",
        scripture = "“But they who wait for the Lord shall renew their strength; they shall mount up with wings like eagles; they shall run and not be weary; they shall walk and not faint.”",
        reference = "Isaiah 40:31 (ESV)",
        shareImage = R.drawable.milestone_200
    ),
    DAY_250(
        days = 250,
        title = "Outstanding!",
        scripture = "“Let the word of Christ dwell in you richly, teaching and admonishing one another in all wisdom, singing psalms and hymns and spiritual songs, with thankfulness in your hearts to God.”",
        reference = "Colossians 3:16 (ESV)",
        shareImage = R.drawable.milestone_250
    ),
    DAY_300(
        days = 300,
        title = "Kudos to you!",
        scripture = "“One thing I ask from the Lord, this only do I seek: that I may dwell in the house of the Lord all the days of my life, to gaze on the beauty of the Lord and to seek him in his temple.”",
        reference = "Psalm 27:4 (NIV)",
        shareImage = R.drawable.milestone_300
    ),
    /**
     * Last and highest entry. getMilestoneByDays returns it for every count from 365 upward.
     */
    DAY_365(
        days = 365,
        title = "Congratulations! You have encouraged the peace of Christ to rule in your heart for a whole year!",
        scripture = "“Finally, brothers and sisters, whatever is true, whatever is noble, whatever is right, whatever is pure, whatever is lovely, whatever is admirable—if anything is excellent or praiseworthy—think about such things.”",
        reference = "Philippians 4:8 (NIV)",
        shareImage = R.drawable.milestone_365
    );

    companion object {
        /**
         * Returns a milestone only when days equals a threshold exactly, and null otherwise. For
         * example, 14 gives DAY_14 but 15 gives null. Both 0 and 2 also give null, even though
         * DAY_0 holds days = 0, because only 1 maps to it. Any value above 365 gives null, so no
         * milestone comes up again after a year.
         */
        fun checkMilestoneConfirmation(days: Int): MilestoneData? {
            // Every branch is an equality test against a distinct constant, so each value matches
            // at most one entry and the order of the branches does not matter.
            return when (days) {
                1 -> DAY_0 // The first day of a streak shows the starting milestone.
                3 -> DAY_3
                5 -> DAY_5
                7 -> DAY_7
                10 -> DAY_10
                14 -> DAY_14
                20 -> DAY_20
                30 -> DAY_30
                45 -> DAY_45
                60 -> DAY_60
                75 -> DAY_75
                100 -> DAY_100
                150 -> DAY_150
                200 -> DAY_200
                250 -> DAY_250
                300 -> DAY_300
                365 -> DAY_365
                else -> null
            }
        }

        /**
         * Picks the highest milestone whose threshold is at or below days. It uses inclusive
         * ranges that each stop one short of the next threshold, so 0 through 364 is covered with
         * no gaps. For example, 50 falls in 45..59 and yields DAY_45, and 400 reaches the else
         * branch and yields DAY_365. Unlike checkMilestoneConfirmation, it never returns null.
         */
        fun getMilestoneByDays(days: Int): MilestoneData {
            // Adding a milestone needs three changes: a new entry, a branch here and in
            // checkMilestoneConfirmation, and a shorter range for the entry just below it so the
            // ranges do not overlap.
            return when (days) {
                in 0..2 -> DAY_0
                in 3..4 -> DAY_3
                in 5..6 -> DAY_5
                in 7..9 -> DAY_7
                in 10..13 -> DAY_10
                in 14..19 -> DAY_14
                in 20..29 -> DAY_20
                in 30..44 -> DAY_30
                in 45..59 -> DAY_45
                in 60..74 -> DAY_60
                in 75..99 -> DAY_75
                in 100..149 -> DAY_100
                in 150..199 -> DAY_150
                in 200..249 -> DAY_200
                in 250..299 -> DAY_250
                in 300..364 -> DAY_300
                else -> DAY_365
            }
        }
    }
}
