package `is`.abide.appconfig

/**
 * Backend the app talks to. DEV_CUSTOM uses the address typed on the debug screen.
 */
enum class BuildEnvironment {
    DEV, DEV_CUSTOM, STAGING, PROD
}
