package `is`.abide.appconfig

import android.content.Context

/**
 * API and web hosts. The debug screen stores a base URL under "override_base_url" in the
 * "api_store" preferences; load() reads it back after the restart: a stored address wins, with
 * none the production host is used.
 */
object AppUrls {
    private const val DEV_API_BASE_URL = "https://test-api.service.example"
    private const val STAGING_API_BASE_URL = "https://staging-api.service.example"
    private const val PROD_API_BASE_URL = "https://api.service.example"

    const val API_STORE = "api_store"
    const val OVERRIDE_BASE_URL = "override_base_url"

    var overwriteBaseUrl: BuildEnvironment = BuildEnvironment.PROD
    var customIpBase: String? = null

    val webBaseUrl = "https://service.example"

    fun load(context: Context) {
        val stored = context.getSharedPreferences(API_STORE, Context.MODE_PRIVATE)
            .getString(OVERRIDE_BASE_URL, null)
        customIpBase = stored
        overwriteBaseUrl = if (stored.isNullOrEmpty()) BuildEnvironment.PROD else BuildEnvironment.DEV_CUSTOM
    }

    fun apiBaseUrl(): String = when (overwriteBaseUrl) {
        BuildEnvironment.DEV -> DEV_API_BASE_URL
        BuildEnvironment.DEV_CUSTOM -> customIpBase?.takeIf { it.isNotEmpty() } ?: PROD_API_BASE_URL
        BuildEnvironment.STAGING -> STAGING_API_BASE_URL
        BuildEnvironment.PROD -> PROD_API_BASE_URL
    }
}
