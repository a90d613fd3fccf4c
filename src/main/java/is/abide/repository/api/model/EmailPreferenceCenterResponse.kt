package `is`.abide.repository.api.model

/**
 * Link to the account's email preference page.
 */
data class EmailPreferenceCenterResponse(val url: String? = null)
