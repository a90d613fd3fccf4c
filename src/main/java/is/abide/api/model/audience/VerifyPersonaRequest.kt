/*
 * Request body carrying a single persona string to verify.
 */
package `is`.abide.api.model.audience

data class VerifyPersonaRequest(
    val persona: String
)
