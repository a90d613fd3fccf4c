package `is`.abide.ui.newimpl.util

/**
 * Screens a sign-up prompt returns to. The deep link travels as an extra and is read back with
 * valueOf, so it is the constant's own name.
 */
enum class InternalDeepLinks {
    PERSONAL_HISTORY;

    val deepLink: String get() = name
}
