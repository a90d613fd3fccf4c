/*
 * Maps each named topic to a fixed list of strings, held as constant enum data with no behaviour
 * beyond its two properties. Entries fall into two groups: lowercase topic keys with either seven
 * strings or none, and GOAL_ entries whose topic is a display-style phrase with a single string.
 * Callers pick an entry and read `track`. Nothing here looks entries up by `topic`, so any reverse
 * lookup must match its text exactly, including case and spaces.
 */
package `is`.abide.repository

/**
 * Both properties are fixed when each constant is built, and `track` is a read-only List. The same
 * string can appear under several entries, so code that counts or de-duplicates across entries
 * must not assume each string belongs to one topic. Declaration order sets ordinal and the order
 * of values(), so inserting an entry shifts the ordinals of every later one.
 */
enum class TrackForTopic(val topic: String, val track: List<String>) {
    SLEEP("sleep",
        listOf("5e5c94183e1d1600017d283b","5e6e9364984b0000012b2b84", "5d06f2daea84cc0001743301","5c923579e984df0001662ec7","5e614e9fa18dfb0001140495","600af1e215201f000191dd51","5f7f43e6410be90001882c5c")
    ),

    ANXIETY("anxiety",
        listOf("57129fea53c54b73da227d7b","6047fa91ad4fcb00016ccd1a", "578d305253c54b6a475ca84e","56ba148b53c54b3ed6252894","602adf8d2ba7ba00011cefaf","56ba153f53c54b3ed6252e7c","57d0927b8b43367e411cf920")
    ),

    /**
     * The last string here, 57129fea53c54b73da227d7b, is also the first in ANXIETY and appears in
     * EMOTIONS and PURPOSE too.
     */
    GROW("grow",
        listOf("5f10498fc0564f00014933b1","5f1048a4c0564f00014933b0", "60468a2196b954000151499a","602ad7195954b8000166d91d","5f0c5f92c0564f00014932d3","5f0c6087c0564f00014932d4","57129fea53c54b73da227d7b")
    ),

    /**
     * Empty list: code reading this entry gets no strings, so track.first() or indexing throws
     * here, while iteration does nothing. MARRIAGE, KIDS, WOMEN, LOSS and RELATIONSHIPS behave the
     * same.
     */
    BIBLE_READING("bible_reading",
        emptyList()
    ),

    EMOTIONS("emotions",
        listOf("5f0c5f92c0564f00014932d3","5f0c6087c0564f00014932d4", "603ff1b1e110da00013007ac","57129fea53c54b73da227d7b","578d305253c54b6a475ca84e","5f4e76fb45ff8f0001e50f4b","56ba148b53c54b3ed6252894")
    ),

    ANGER("anger",
        listOf("60381fdef4061300019394c7", "602adf8d2ba7ba00011cefaf", "569930bc53c54b16ee2646e5", "60808ed2d32d700001e05574", "604a810f6cdea7000175dd4d", "605a4359986e37000185f5da", "573cf95253c54b35897f7c5d")
    ),

    DEPRESSION("depression",
        listOf("602adf8d2ba7ba00011cefaf", "60e5f84d0ece1600018173cd", "6135a2b440e8b600012e47e3", "60e605393a3e5700019cbdf3", "60e609003a3e5700019cbdf4", "60e5f01422cd1700010f437b", "60ee1d8a3a3e5700019cbf18")
    ),

    MARRIAGE("marriage",
        emptyList()
    ),

    /**
     * The last string also appears in MEN, so these two entries overlap by one.
     */
    PARENTING("parenting",
        listOf("60a7f9fecb16c700014e8ed9", "5712a51653c54b73da228a3b", "5d6fc82a6eefb50001305b04", "57ab741d53c54b6d980e46cc", "5c95365be984df0001662fbf", "56f9adf453c54b44bf55bbe2",
            "5ce2c4e5a96f8b0001ac896e")
    ),

    KIDS("kids",
        emptyList()
    ),

    WOMEN("women",
        emptyList()
    ),

    MEN("men",
        listOf("57ab738053c54b6d980e453a", "57d091a953c54b1c3275299e", "57ab70d38b433625cc0f007f", "5ce2c4e5a96f8b0001ac896e", "5eb14d747f1d3b00019d6bd1", "578d2fa88b43361e545b1742",
            "5ea043e71550050001c656b7")
    ),

    FORGIVENESS("forgiveness",
        listOf("603824a6f4061300019394c8", "5f1ee171c0564f00014935d8", "5ad4e7e046253c0001569cc9", "596d3a1133c2770001a36c2c", "57d093d18b43367e411cfcd7", "5e4e7975f155810001dc88f5",
            "60380669f4061300019394c6")
    ),

    GRIEF("grief",
        listOf("5b07112bd61f5200019b9e06", "5819134b53c54b309a067e1f", "60380669f4061300019394c6", "5768523a53c54b795b30081f", "56ba160853c54b3ed6253530", "60a7f8255c1f6f0001a289d7",
            "56f9aa738b433628e68e045c")
    ),

    LOSS("loss",
        emptyList()
    ),

    HOPE("hope",
        listOf("5f10498fc0564f00014933b1", "5f1048a4c0564f00014933b0", "5b60def77a67f80001050825", "5b044b60d61f5200019b9dfa", "5b3b73c6312d230001c6090b", "5ffe304c3b47c30001b9a417",
            "591e411ba267ad0001e29e98")
    ),

    THANKFULNESS("thankfulness",
        listOf("60468f62dad1380001738cda", "6047fa91ad4fcb00016ccd1a", "5f63c969c9aa2c000188deba", "5ae5e95976a7b30001177341", "5f6145404e461900011aa108", "5ce527bfa96f8b0001ac930b",
            "5d4c495306b6f00001aefcc6")
    ),

    BLESSING("blessing",
        listOf("602ade5d2ba7ba00011cefae", "602313aaeb71520001239b8f", "5f63c969c9aa2c000188deba", "5cbb5feee984df00016646c7", "5d6475e53b8bf3000119b73c", "5b3b73c6312d230001c6090b",
            "5acd3bf6384225000149c564")
    ),

    HEALING("healing",
        listOf("602ad8e809f3b3000107e8e8", "5cbb5feee984df00016646c7", "5fbeb59b477e0500019be9b0", "56ba156c53c54b3ed6253008", "6046747796b9540001514905", "5e4e7975f155810001dc88f5",
            "5ae5ea3476a7b30001177343")
    ),

    PROTECTION("protection",
        listOf("5fd2aa6d47294d00016d5bc5", "602313aaeb71520001239b8f", "5fd2ac78e3a56600017ddc5d", "5fd2bde9e3a56600017dddc2", "5fd29bd447294d00016d5bc4", "5c8955eae984df00016622b5",
            "5ae60eb476a7b3000117736d")
    ),

    RELATIONSHIPS("relationships",
        emptyList()
    ),

    LOVE("love",
        listOf("60468f62dad1380001738cda", "602adac45954b8000166d91e", "5d6475e53b8bf3000119b73c", "5b60def77a67f80001050825", "5b3b73c6312d230001c6090b", "5acd3e00384225000149c5bb",
            "5b1031e9d61f5200019ba231")
    ),

    PURPOSE("purpose",
        listOf("60468630ad4fcb00016ccce3", "57129fea53c54b73da227d7b", "5f37c120a645830001be505f", "6001e07c07f01e00013bf9b9", "5f367264a645830001be505a", "5b3b73c6312d230001c6090b",
            "5ae5e95976a7b30001177341")
    ),

    GUIDANCE("guidance",
        listOf("60468cb2ad4fcb00016ccce4", "602efd962f7cb40001f118af", "602adac45954b8000166d91e", "602ad7195954b8000166d91d", "60468630ad4fcb00016ccce3", "602ad8e809f3b3000107e8e8", "602ade5d2ba7ba00011cefae")
    ),

    ADDICTION("addiction",
        listOf("602adac45954b8000166d91e", "602ad8e809f3b3000107e8e8", "602ade5d2ba7ba00011cefae", "602ef57ebf91730001c9e36e", "56ba15b753c54b3ed6253282", "576851728b4336131531c354",
            "56f9aa318b433628e68e0344")
    ),

    /**
     * From here on, topic is a capitalised phrase with spaces rather than a lowercase key, so it
     * differs from ANXIETY's "anxiety" even where the subject overlaps. Each goal list holds
     * exactly one string.
     */
    GOAL_ANXIETY("Reduce Anxiety",
        listOf("5ae49a7b76a7b30001177071")
    ),
    /**
     * GOAL_SPIRITUALITY, GOAL_LOVE_WELL and GOAL_IMPROVE_CHARACTER share the same single string,
     * which is also the first string in GROW and HOPE.
     */
    GOAL_SPIRITUALITY("Grow Spiritually",
        listOf("5f10498fc0564f00014933b1")
    ),
    GOAL_LOVE_WELL("Love Well",
        listOf("5f10498fc0564f00014933b1")
    ),
    GOAL_IMPROVE_CHARACTER("Improve Character",
        listOf("5f10498fc0564f00014933b1")
    ),
    /**
     * This string is shared by the next two goals and is the fourth string in SLEEP.
     */
    GOAL_FEEL_PEACE("Feel Peace",
        listOf("5c923579e984df0001662ec7")
    ),
    GOAL_CONNECT_WITH_GOD("Connect with God",
        listOf("5c923579e984df0001662ec7")
    ),
    GOAL_RECEIVE_HEALING("Receive Healing",
        listOf("5c923579e984df0001662ec7")
    ),
    /**
     * Shares its single string with GOAL_INCREASE_HOPE, and that string is also the sixth in
     * SLEEP.
     */
    GOAL_STRENGTHEN_RELATIONSHIPS("Strengthen Relationships",
        listOf("600af1e215201f000191dd51")
    ),
    GOAL_INCREASE_HOPE("Increase Hope",
        listOf("600af1e215201f000191dd51")
    ),
}
