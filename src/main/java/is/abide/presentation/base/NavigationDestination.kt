package `is`.abide.presentation.base

/**
 * Where a view model asks its screen to go; each screen's sealed class lists its own.
 */
interface NavigationDestination
