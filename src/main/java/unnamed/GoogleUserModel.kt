/*
 * Holds a user's name and email; either may be null.
 */
package unnamed

data class GoogleUserModel(
    val name: String?,
    val email: String?
)
