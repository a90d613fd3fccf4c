package `is`.abide.utils

/**
 * Label of an audio alternate from its length category: "05m" reads "5 min". A category in
 * another form is shown as it is.
 */
fun formatAlternate(category: String?): String =
    category?.removeSuffix("m")?.toIntOrNull()?.let { "$it min" } ?: category.orEmpty()
