package `is`.abide.presentation.base

/**
 * Destinations every screen handles the same way.
 */
sealed class GeneralNavigationDestination : NavigationDestination {
    data class SubscribeActivity(val enteredFrom: String) : GeneralNavigationDestination()
}
