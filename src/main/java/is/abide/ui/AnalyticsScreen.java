package is.abide.ui;

/**
 * Interface for specifying the name of the current screen for use with screen analytics handling
 */
public interface AnalyticsScreen {
    /**
     * Returns the name that screen analytics records for this screen.
     */
    String getScreenName();
}
