package `is`.abide.api.model

/**
 * Google sign-in token sent to the backend.
 */
data class GoogleCredentialModel(val token: String?)
